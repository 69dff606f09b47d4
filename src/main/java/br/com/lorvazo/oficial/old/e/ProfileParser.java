/*
 * Turns the server's profile JSON into a ProfileNewVO and a bank-account array into an Account.
 * parseProfile reads each field with the strict org.json getters, so any required key that is
 * missing or of the wrong type aborts the whole parse with a JSONException; only creditCards may
 * be absent. The nested address, phone and review objects are mapped into their own value objects
 * and attached to the profile.
 */
package br.com.lorvazo.oficial.old.e;

import br.com.lorvazo.oficial.old.vo.detail.ReviewStatistics;
import br.com.lorvazo.oficial.old.vo.detail.UserReviewVO;
import br.com.lorvazo.oficial.old.vo.profile.Account;
import br.com.lorvazo.oficial.vo.profileregister_new.OwnCreditCardVO;
import br.com.lorvazo.oficial.vo.profileregister_new.PhoneNumberVO;
import br.com.lorvazo.oficial.vo.profileregister_new.ProfileNewVO;
import br.com.lorvazo.oficial.vo.vehicledetail.AddressVO;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileParser {

    public static ProfileNewVO parseProfile(JSONObject objProfile) throws JSONException {
        ProfileNewVO profile = new ProfileNewVO();

        profile.setId(objProfile.getInt("id"));
        profile.setAdmin(objProfile.getBoolean("isAdmin"));
        profile.setName(objProfile.getString("name"));
        profile.setSurname(objProfile.getString("surname"));
        profile.setMale(objProfile.getBoolean("male"));
        profile.setDateOfBirth(objProfile.getString("dateOfBirth"));

        // address, phoneNumber and review are read with getJSONObject, so each must be present and
        // be a JSON object.
        JSONObject objAddress = objProfile.getJSONObject("address");
        AddressVO address = new AddressVO();
        address.setStreetNumber(objAddress.getString("streetNumber"));
        address.setRoute(objAddress.getString("route"));
        address.setComplement(objAddress.getString("complement"));
        address.setNeighborhood(objAddress.getString("neighborhood"));
        address.setLocality(objAddress.getString("locality"));
        address.setAdministrativeArea2(objAddress.getString("administrativeArea2"));
        address.setAdministrativeArea1(objAddress.getString("administrativeArea1"));
        address.setZipCode(objAddress.getString("zipCode"));
        address.setCountry(objAddress.getString("country"));
        address.setFormattedAddress(objAddress.getString("formattedAddress"));
        profile.setAddress(address);

        profile.setCpf(objProfile.getString("cpf"));
        profile.setFacebookId(objProfile.getString("facebookId"));
        profile.setFacebookUserName(objProfile.getString("facebookUserName"));
        profile.setEmail(objProfile.getString("email"));
        profile.setEmailConfirmed(objProfile.getBoolean("emailConfirmed"));
        profile.setEmailUnconfirmed(objProfile.getString("emailUnconfirmed"));
        profile.setFirstLogin(objProfile.getBoolean("firstLogin"));
        profile.setWork(objProfile.getString("work"));
        profile.setBio(objProfile.getString("bio"));
        profile.setHasDriverProfile(objProfile.getBoolean("hasDriverProfile"));
        profile.setProfilePictureUrl(objProfile.getString("profilePictureUrl"));

        JSONObject objPhoneNumber = objProfile.getJSONObject("phoneNumber");
        PhoneNumberVO phoneNumber = new PhoneNumberVO();
        // The country and area codes are read as ints while the number is kept as a string, so
        // leading zeros in the number survive.
        phoneNumber.setCountryCode(objPhoneNumber.getInt("countryCode"));
        phoneNumber.setAreaCode(objPhoneNumber.getInt("areaCode"));
        phoneNumber.setNumber(objPhoneNumber.getString("number"));
        phoneNumber.setVerified(objPhoneNumber.getBoolean("verified"));
        profile.setPhoneNumber(phoneNumber);

        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // skips the loop and leaves the profile's card list untouched.
        if (!objProfile.isNull("creditCards")) {
            JSONArray objCreditCards = objProfile.getJSONArray("creditCards");

            ArrayList<OwnCreditCardVO> creditCards = new ArrayList<>();
            for (int i = 0;i < objCreditCards.length(); i++) {
                JSONObject creditCard = objCreditCards.getJSONObject(i);
                // Network code 1 maps to the VISA name and every other value, including 0 or
                // unknown codes, maps to MASTERCARD; for example, network 2 yields MASTERCARD's
                // name.
                OwnCreditCardVO confirmedCard = new OwnCreditCardVO(
                   creditCard.getInt("id"),
                   creditCard.getString("number"),
                   creditCard.getInt("network") == 1 ? OwnCreditCardVO.NetworkEnum.VISA.getName() : OwnCreditCardVO.NetworkEnum.MASTERCARD.getName()
                );
                creditCards.add(confirmedCard);
            }
            profile.setCreditCards(creditCards);
        }

        // responseRate and minutesToAnswer are required here even when the object carries no
        // review.
        JSONObject objReviewStatistics = objProfile.getJSONObject("review");
        ReviewStatistics reviewStatistics = new ReviewStatistics(
                objReviewStatistics.getDouble("responseRate"),
                objReviewStatistics.getInt("minutesToAnswer")
        );
        profile.setReviewStatistics(reviewStatistics);
        // The same object carries the latest review about the user, when there is one.
        if (objReviewStatistics.has("stars")) {
            // Re-serializes the object to a string so that Gson can map its keys onto UserReviewVO
            // fields by name.
            profile.setReview(new Gson().fromJson(objReviewStatistics.toString(), UserReviewVO.class));
        }

        profile.setDateRegistered(objProfile.getString("dateRegistered"));

        return profile;
    }

    /**
     * Only the first element is read and any further accounts are ignored; an empty array yields
     * an Account with no fields set.
     */
    public static Account parseAccount(JSONArray objAccounts) throws JSONException {
        Account account = new Account();
        if (objAccounts.length() > 0) {
            // The cast assumes the first element is a JSON object; the bank code and name come
            // from its nested bank object.
            JSONObject objAccount = (JSONObject) objAccounts.get(0);

            JSONObject objBank = objAccount.getJSONObject("bank");
            account.setBankCode(objBank.getString("code"));
            account.setBankName(objBank.getString("name"));

            account.setBranch(objAccount.getString("branch"));
            account.setAccountNumber(objAccount.getString("accountNumber"));
        }
        return account;
    }
}
