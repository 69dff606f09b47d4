/*
 * Converts one rental JSON object into a DetailRental with its price, owner, driver contact card
 * and both reviews filled in. parseRental is the entry point and hands the nested objects to
 * parseRentalPrice, parseUserDetail and parseReview. Every key is read with the strict org.json
 * getters, so a missing or mistyped key raises JSONException and no partial DetailRental is
 * returned. All methods are static and share no state.
 */
package br.com.lorvazo.oficial.old.parser;

import br.com.lorvazo.oficial.util2.Formats;
import br.com.lorvazo.oficial.old.util.DateTimeUtils;
import br.com.lorvazo.oficial.old.vo.detail.DetailRental;
import br.com.lorvazo.oficial.old.vo.detail.DetailRentalDriver;
import br.com.lorvazo.oficial.old.vo.detail.RentalPrice;
import br.com.lorvazo.oficial.old.vo.detail.UserDetail;
import br.com.lorvazo.oficial.old.vo.detail.UserReviewVO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RentalJsonParser {

    /**
     * The rental id read here is passed on to both the price object and the driver card, so all
     * three carry the same id.
     */
    public static DetailRental parseRental(JSONObject rental) throws JSONException {
        DetailRental detailRental = new DetailRental();
        Integer rentalId = rental.getInt("id");

        JSONObject status = rental.getJSONObject("status");

        JSONObject price = rental.getJSONObject("price");
        RentalPrice rentalPrice = parseRentalPrice(price, rentalId);
        detailRental.setRentalPrice(rentalPrice);
        // The final price is kept twice: as a raw double inside RentalPrice and as a currency
        // string on DetailRental for display.
        String finalPrice = Formats.formatCurrency(price.getDouble("finalPrice"));

        JSONObject owner = rental.getJSONObject("owner");
        // The owner's facebookId is also used later to tag the owner's review, because parseReview
        // does not read an id from the review JSON.
        String facebookIdUser = owner.getString("facebookId");
        UserDetail userDetail = parseUserDetail(owner);
        detailRental.setOwner(userDetail);
        JSONObject driver = rental.getJSONObject("driver");

        String facebookIdDriver = driver.getString("facebookId");
        String nameDriver = driver.getString("name");
        boolean isMale = driver.getBoolean("male");
        String startDate = rental.getString("startDate");
        String endDate = rental.getString("endDate");
        // Day and hour differences are computed from the raw date strings, and the raw strings are
        // stored next to the formatted ones for later arithmetic.
        Integer diffDays = DateTimeUtils.daysBetween(startDate, endDate);
        Integer diffHours = DateTimeUtils.hoursBetween(startDate, endDate);

        String pickUpDate = Formats.formatDateTimeBr(startDate);
        String returnDate = Formats.formatDateTimeBr(endDate);

        detailRental.setRentalId(rentalId);
        detailRental.setFinalPrice(finalPrice);
        detailRental.setFacebookIdUser(facebookIdUser);
        detailRental.setNameDriver(nameDriver);
        detailRental.setFacebookIdDriver(facebookIdDriver);
        detailRental.setPickUpDate(pickUpDate);
        detailRental.setReturnDate(returnDate);
        detailRental.setStartDate(startDate);
        detailRental.setEndDate(endDate);
        detailRental.setStatus(status.getInt("rentalState"));
        detailRental.setDiffDays(diffDays);
        detailRental.setDiffHours(diffHours);


        JSONArray transations = rental.getJSONArray("transactions");
        // The card id stays empty when there are no transactions. Otherwise only the first
        // transaction's cardId is used and any later entries are ignored.
        String numberCard = "";
        if (transations.length() > 0) {
            JSONObject transation = (JSONObject) transations.get(0);
            numberCard = transation.getString("cardId");
        }

        detailRental.setCreditCardId(numberCard);
        DetailRentalDriver detailRentalDriver = new DetailRentalDriver();
        detailRentalDriver.setRentalId(rentalId);
        detailRentalDriver.setNameDriver(nameDriver);
        detailRentalDriver.setFacebookId(facebookIdDriver);
        detailRentalDriver.setMobileNumber(Formats.formatPhone(driver.getString("phoneNumber")));
        detailRentalDriver.setEmail(driver.getString("email"));
        detailRentalDriver.setIsMale(isMale);
        // The "%s" placeholder is swapped for the formatted registration year with a plain
        // replace, not String.format.
        String memberSince = "Membro desde %s";
        String formatedDate=Formats.formatYear(driver.getString("dateRegistered"));
        detailRentalDriver.setSinceMember(memberSince.replace("%s", formatedDate));
        UserReviewVO userReviewDriver = new UserReviewVO();
        // These defaults apply when the rental has no driver review: zero stars, zero review
        // count, an empty UserReviewVO and the flag false.
        boolean isReviewedDriver = false;
        Integer driverStars = 0;
        Integer reviewCount = 0;
        // isNull is true for both an absent key and a JSON null, so a missing driverReview is not
        // an error. The enclosing "review" object must still exist, or getJSONObject throws.
        if (!rental.getJSONObject("review").isNull("driverReview")) {
            JSONObject driverReview = rental.getJSONObject("review").getJSONObject("driverReview");
            driverStars = rental.getJSONObject("review").getJSONObject("driverReview").getInt("stars");
            // The review count comes from the driver's own "review" object, not the rental's. It
            // is read only when this rental has a driver review and otherwise stays 0.
            reviewCount = driver.getJSONObject("review").getInt("reviewCount");
            isReviewedDriver = true;
            parseReview(userReviewDriver, driverReview, facebookIdDriver, false);

        }
        detailRentalDriver.setNumberStars(driverStars);
        detailRentalDriver.setNumberReviews(reviewCount);
        detailRental.setDriverUserReview(userReviewDriver);
        detailRental.setDriverReview(isReviewedDriver);
        detailRental.setDetailRentalDriver(detailRentalDriver);

        // The owner branch mirrors the driver branch but records no stars or count, only the
        // review flag and its content.
        UserReviewVO userReviewOwner = new UserReviewVO();
        boolean isReviewedOwner = false;

        if (!rental.getJSONObject("review").isNull("ownerReview")) {
            JSONObject ownerReview = rental.getJSONObject("review").getJSONObject("ownerReview");
            isReviewedOwner = true;
            parseReview(userReviewOwner, ownerReview, facebookIdUser, true);
        }

        detailRental.setOwnerReview(isReviewedOwner);
        detailRental.setOwnerUserReview(userReviewOwner);
        return detailRental;
    }

    /**
     * Stamps the rental id onto the price so the two can be linked. All nine price keys are
     * required.
     */
    public static RentalPrice parseRentalPrice(JSONObject rentalPrice, int idRental) throws JSONException {
        RentalPrice rentalPriceObj = new RentalPrice();
        rentalPriceObj.setRentalId(idRental);
        rentalPriceObj.setTotalFare((rentalPrice.getDouble("totalFare")));
        rentalPriceObj.setRentalFare((rentalPrice.getDouble("rentalFare")));
        rentalPriceObj.setLorvazoFare((rentalPrice.getDouble("lorvazoFare")));
        rentalPriceObj.setWashingFee((rentalPrice.getDouble("washingFee")));
        rentalPriceObj.setDiscount((rentalPrice.getDouble("discount")));
        rentalPriceObj.setWeeks((rentalPrice.getInt("weeks")));
        rentalPriceObj.setDays((rentalPrice.getInt("days")));
        rentalPriceObj.setHours((rentalPrice.getInt("hours")));
        rentalPriceObj.setFinalPrice((rentalPrice.getDouble("finalPrice")));
        return rentalPriceObj;
    }

    /**
     * Every field is required, including cpf and cnh, so a user JSON without them fails the whole
     * rental parse.
     */
    public static UserDetail parseUserDetail(JSONObject user) throws JSONException {
        UserDetail userDetail = new UserDetail();
        userDetail.setId(user.getInt("id"));
        userDetail.setName(user.getString("name"));
        userDetail.setFullName(user.getString("fullName"));
        userDetail.setFacebookId(user.getString("facebookId"));
        userDetail.setEmail(user.getString("email"));
        userDetail.setMale(user.getBoolean("male"));
        userDetail.setDateRegistered(user.getString("dateRegistered"));
        userDetail.setCpf(user.getString("cpf"));
        userDetail.setCnh(user.getString("cnh"));
        return userDetail;
    }

    /**
     * Fills the caller's UserReviewVO in place instead of returning a new one. The caller supplies
     * the facebookId and the owner/driver role because only timeStamp, stars and comments are read
     * from the JSON.
     */
    public static void parseReview(UserReviewVO userReviewVO, JSONObject review, String idFacebook, boolean isOwner) throws JSONException {
        userReviewVO.setFacebookId(idFacebook);
        userReviewVO.setIsOwner(isOwner);
        userReviewVO.setTimeStamp(review.getString("timeStamp"));
        userReviewVO.setStars(review.getInt("stars"));
        userReviewVO.setComments(review.getString("comments"));
    }

}
