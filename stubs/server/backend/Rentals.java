/*
 * Stand-in backend's rentals (see BackendServer): each rental with its state and messages, the
 * price computed from the car's rates and the period, the seed vouchers of data/rentals.json.
 * The rules: a created rental is INQUIRED; confirming it with one of the driver's cards makes it
 * REQUESTED; only the car's owner accepts (CONFIRMED) or rejects
 * (REJECTED) a requested rental; only the driver cancels (CANCELLED) a requested or confirmed one.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Rentals {

    /** The app's RentalVO.RentalStateConstant codes. */
    public static final int INQUIRED = 0, REQUESTED = 1, CONFIRMED = 2, REJECTED = 21, CANCELLED = 22;

    /** Service fee over the rental fare. */
    static final double SERVICE_FEE = 0.10;
    static final int MAX_INSTALLMENTS = 3;

    public static class Message {
        public final int id;
        public final int fromUserId;
        public final int toUserId;
        public final String content;
        public final String dateSent;
        public String dateRead;

        Message(int id, int fromUserId, int toUserId, String content) {
            this.id = id;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.content = content;
            this.dateSent = OffsetDateTime.now(ZoneOffset.ofHours(-3)).withNano(0).toString();
        }
    }

    public static class Rental {
        public final int id;
        public final int vehicleId;
        public final int driverId;
        public final int ownerId;
        public final OffsetDateTime start;
        public final OffsetDateTime end;
        public int state = INQUIRED;
        public String voucher;
        public double voucherValue;
        public int cardId;
        public int installmentCount;
        public final List<Message> messages = new ArrayList<>();
        /** When the driver requested it and when the owner answered (accepted or rejected). */
        public OffsetDateTime requestedAt, answeredAt;
        /** What the driver and the owner wrote of this rental once it ended (timeStamp, stars, comments). */
        public JsonObject driverReview, ownerReview;

        Rental(int id, int vehicleId, int driverId, int ownerId, OffsetDateTime start, OffsetDateTime end) {
            this.id = id;
            this.vehicleId = vehicleId;
            this.driverId = driverId;
            this.ownerId = ownerId;
            this.start = start;
            this.end = end;
        }
    }

    private final State state;
    public final Map<Integer, Rental> all = new LinkedHashMap<>();
    private Map<String, Double> vouchers;
    private int nextRentalId = 500;
    private int nextMessageId = 1;

    Rentals(State state) {
        this.state = state;
    }

    /** Known voucher codes and their values, from data/rentals.json. */
    public Map<String, Double> vouchers() {
        if (vouchers == null) {
            vouchers = new LinkedHashMap<>();
            for (JsonElement e : BackendServer.readSeed("rentals.json").getAsJsonArray("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                vouchers.put(v.get("code").getAsString().toUpperCase(), v.get("value").getAsDouble());
            }
        }
        return vouchers;
    }

    /** A date as the app sends it ("2026-12-20T10:00-03:00", with or without offset or seconds). */
    public static OffsetDateTime parseDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            return OffsetDateTime.parse(text);
        } catch (DateTimeParseException e) {
            try {
                return LocalDateTime.parse(text).atOffset(ZoneOffset.ofHours(-3));
            } catch (DateTimeParseException e2) {
                return null;
            }
        }
    }

    /**
     * The price of a car for a period (the app's SimulateRental): whole hours, rounded up, split
     * into weeks, days and hours; the hours cost at most a day and the days at most a week.
     */
    public JsonObject price(JsonObject vehicle, OffsetDateTime start, OffsetDateTime end, double voucherValue) {
        long minutes = Duration.between(start, end).toMinutes();
        long totalHours = (minutes + 59) / 60;
        int weeks = (int) (totalHours / 168);
        int days = (int) (totalHours % 168 / 24);
        int hours = (int) (totalHours % 24);
        double hourly = vehicle.get("hourlyRate").getAsDouble();
        double daily = vehicle.get("dailyRate").getAsDouble();
        double weekly = vehicle.get("weeklyRate").getAsDouble();
        double rest = Math.min(days * daily + Math.min(hours * hourly, daily), weekly);
        double rentalFare = round(weeks * weekly + rest);
        double washingFee = vehicle.has("washingFee") ? vehicle.get("washingFee").getAsDouble() : 0;
        double lorvazoFare = round(rentalFare * SERVICE_FEE);
        double totalFare = round(rentalFare + washingFee + lorvazoFare);
        double finalPrice = round(Math.max(0, totalFare - voucherValue));
        JsonObject price = new JsonObject();
        price.addProperty("weeks", weeks);
        price.addProperty("days", days);
        price.addProperty("hours", hours);
        price.addProperty("rentalFare", rentalFare);
        price.addProperty("washingFee", washingFee);
        price.addProperty("lorvazoFare", lorvazoFare);
        price.addProperty("totalFare", totalFare);
        price.addProperty("ownerCredit", rentalFare);
        price.addProperty("discount", voucherValue);
        price.addProperty("voucherTotalFareVar", -voucherValue);
        price.addProperty("finalPrice", finalPrice);
        price.add("installments", installments(finalPrice));
        return price;
    }

    /** The price divided into 1 to MAX_INSTALLMENTS instalments without interest (InstallmentInfo). */
    public static JsonArray installments(double finalPrice) {
        JsonArray list = new JsonArray();
        for (int months = 1; months <= MAX_INSTALLMENTS; months++) {
            JsonObject i = new JsonObject();
            i.addProperty("months", months);
            i.addProperty("rate", 0.0);
            i.addProperty("installmentPrice", round(finalPrice / months));
            i.addProperty("finalPrice", finalPrice);
            list.add(i);
        }
        return list;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    public Rental create(State.User driver, JsonObject vehicle, OffsetDateTime start, OffsetDateTime end) {
        Rental rental = new Rental(nextRentalId++, vehicle.get("id").getAsInt(), driver.id,
                vehicle.get("ownerId").getAsInt(), start, end);
        all.put(rental.id, rental);
        return rental;
    }

    public JsonObject priceOf(Rental rental) {
        return price(state.vehicle(rental.vehicleId), rental.start, rental.end, rental.voucherValue);
    }

    public Message addMessage(Rental rental, int fromUserId, String content) {
        Message message = new Message(nextMessageId++, fromUserId,
                fromUserId == rental.driverId ? rental.ownerId : rental.driverId, content);
        rental.messages.add(message);
        return message;
    }

    public boolean hasCard(State.User user, int cardId) {
        if (user.profile.has("creditCards")) {
            for (JsonElement card : user.profile.getAsJsonArray("creditCards")) {
                if (card.getAsJsonObject().get("id").getAsInt() == cardId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A party of a rental as the old rental answers name it (Owner, Driver). */
    private JsonObject party(int userId) {
        State.User user = state.user(userId);
        JsonObject out = new JsonObject();
        out.addProperty("id", userId);
        out.addProperty("name", user.str("name"));
        out.addProperty("fullName", user.str("name") + (user.str("surname") != null ? " " + user.str("surname") : ""));
        out.addProperty("email", user.str("email"));
        out.addProperty("facebookId", user.facebookToken);
        out.addProperty("profilePictureUrl", user.str("profilePictureUrl"));
        out.addProperty("male", user.profile.has("male") && user.profile.get("male").getAsBoolean());
        out.addProperty("dateRegistered", user.str("dateRegistered"));
        JsonObject phone = user.profile.getAsJsonObject("phoneNumber");
        out.addProperty("phoneNumber", phone == null ? "" : phone.get("areaCode").getAsString() + phone.get("number").getAsString());
        out.addProperty("cpf", user.str("cpf"));
        // no licence number is kept, only its pictures
        out.addProperty("cnh", "");
        JsonArray received = user.profile.has("reviews") ? user.profile.getAsJsonArray("reviews") : new JsonArray();
        JsonObject review = new JsonObject();
        double sum = 0;
        for (JsonElement r : received) {
            sum += r.getAsJsonObject().get("stars").getAsDouble();
        }
        review.addProperty("reviewCount", received.size());
        review.addProperty("stars", received.size() == 0 ? 0 : sum / received.size());
        out.add("review", review);
        return out;
    }

    /** The rental as create, confirm and the voucher answer it (old.pojo.rentals.Rental). */
    public JsonObject summary(Rental rental) {
        JsonObject out = new JsonObject();
        out.addProperty("id", rental.id);
        out.addProperty("vehicleId", rental.vehicleId);
        out.addProperty("startDate", rental.start.toString());
        out.addProperty("endDate", rental.end.toString());
        out.add("price", priceOf(rental));
        JsonObject status = new JsonObject();
        status.addProperty("rentalState", rental.state);
        out.add("status", status);
        out.add("owner", party(rental.ownerId));
        out.add("driver", party(rental.driverId));
        return out;
    }

    private JsonObject messageOf(Message m) {
        JsonObject out = new JsonObject();
        out.addProperty("id", m.id);
        out.addProperty("content", m.content);
        out.addProperty("dateSent", m.dateSent);
        out.addProperty("dateRead", m.dateRead);
        out.addProperty("fromUserId", m.fromUserId);
        out.add("fromUser", userRef(m.fromUserId));
        out.add("toUser", userRef(m.toUserId));
        return out;
    }

    private JsonObject userRef(int userId) {
        JsonObject out = new JsonObject();
        out.addProperty("id", userId);
        out.addProperty("name", state.user(userId).str("name"));
        out.addProperty("profilePictureUrl", state.user(userId).str("profilePictureUrl"));
        return out;
    }

    /** The thread of a rental (MessageListVO): messages and both parties' pictures. */
    public JsonObject thread(Rental rental) {
        JsonObject out = new JsonObject();
        JsonArray messages = new JsonArray();
        rental.messages.forEach(m -> messages.add(messageOf(m)));
        out.add("messages", messages);
        JsonArray users = new JsonArray();
        users.add(userRef(rental.driverId));
        users.add(userRef(rental.ownerId));
        out.add("users", users);
        return out;
    }

    public boolean canBeAccepted(Rental rental, State.User viewer) {
        return viewer.id == rental.ownerId && rental.state == REQUESTED;
    }

    public boolean canBeCancelled(Rental rental, State.User viewer) {
        return viewer.id == rental.driverId && (rental.state == REQUESTED || rental.state == CONFIRMED);
    }

    /** The rental as the given user sees it on the dashboard and in the detail (RentalVO). */
    public JsonObject view(Rental rental, State.User viewer) {
        JsonObject vehicle = state.vehicle(rental.vehicleId);
        JsonObject out = new JsonObject();
        out.addProperty("id", rental.id);
        out.addProperty("vehicleId", rental.vehicleId);
        out.addProperty("state", rental.state);
        out.addProperty("manufacturer", vehicle.get("make").getAsString());
        out.addProperty("vehicleModel", vehicle.get("model").getAsString());
        out.addProperty("vehicleYearMake", vehicle.get("year").getAsInt());
        JsonArray pictures = vehicle.getAsJsonArray("pictures");
        if (pictures.size() > 0) {
            JsonObject picture = new JsonObject();
            picture.addProperty("id", rental.vehicleId * 100);
            picture.addProperty("url", state.mediaUrl(pictures.get(0).getAsString()));
            out.add("vehiclePicture", picture);
        }
        out.addProperty("startDate", rental.start.toString());
        out.addProperty("endDate", rental.end.toString());
        out.addProperty("myVehicle", viewer.id == rental.ownerId);
        out.add("owner", party(rental.ownerId));
        out.add("driver", party(rental.driverId));
        out.add("price", priceOf(rental));
        boolean unread = false;
        JsonArray messages = new JsonArray();
        for (Message m : rental.messages) {
            messages.add(messageOf(m));
            unread |= m.toUserId == viewer.id && m.dateRead == null;
        }
        out.add("messages", messages);
        out.addProperty("hasNews", unread);
        out.addProperty("canBeAccepted", canBeAccepted(rental, viewer));
        out.addProperty("canBeCancelled", canBeCancelled(rental, viewer));
        JsonObject status = new JsonObject();
        status.addProperty("rentalState", rental.state);
        out.add("status", status);
        JsonArray transactions = new JsonArray();
        if (rental.cardId != 0) {
            JsonObject charge = new JsonObject();
            charge.addProperty("cardId", rental.cardId);
            charge.add("value", out.getAsJsonObject("price").get("finalPrice"));
            charge.addProperty("success", true);
            transactions.add(charge);
        }
        out.add("transactions", transactions);
        JsonObject review = new JsonObject();
        review.add("driverReview", rental.driverReview);
        review.add("ownerReview", rental.ownerReview);
        out.add("review", review);
        return out;
    }

    /** The user's rentals as driver and as owner, newest first (DashboardVO). */
    public JsonObject dashboard(State.User user) {
        JsonArray rentals = new JsonArray();
        List<Rental> list = new ArrayList<>(all.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            Rental rental = list.get(i);
            if (rental.driverId == user.id || rental.ownerId == user.id) {
                rentals.add(view(rental, user));
            }
        }
        JsonObject out = new JsonObject();
        out.add("rentals", rentals);
        out.add("vehicles", new JsonArray());
        return out;
    }
}
