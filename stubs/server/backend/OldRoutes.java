/*
 * Stand-in backend's endpoints for the screens nothing in the app starts (the personal data step
 * before pricing, rating a finished rental) (see BackendServer).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;

final class OldRoutes {

    /** A rental review's time stamp as the old rental answer gives it. */
    private static final DateTimeFormatter TIME_STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS");

    private OldRoutes() {
    }

    static void register(BackendServer s, final State state) {
        // personal data (CPF, birth date, e-mail) before the price step; answers the new profile
        s.route("POST", "/api/me/profile/edit", true, call -> {
            JsonObject edit = call.json();
            for (String key : new String[]{"cpf", "dateOfBirth", "email"}) {
                String value = Routes.string(edit, key);
                if (value == null || value.isEmpty()) {
                    return error(400, "Invalid" + key);
                }
                call.user.profile.addProperty(key, key.equals("cpf") ? value.replaceAll("\\D", "") : value);
            }
            return ok(state.profileOf(call.user));
        });

        // rating a finished rental: the driver rates the car, the owner rates the driver
        s.route("POST", "/api/rental/{id}/review", true, call -> {
            Rentals.Rental rental = state.rentals.all.get(call.intParam(0));
            if (rental == null || (rental.driverId != call.user.id && rental.ownerId != call.user.id)) {
                return error(404, "RentalNotFound");
            }
            if (rental.state != Rentals.CONFIRMED || rental.end.isAfter(OffsetDateTime.now())) {
                return error(400, "RentalNotFinished");
            }
            JsonObject body = call.json();
            String text = Routes.string(body, "review");
            int stars = (int) Routes.number(body, "stars", 0);
            if (text == null || text.isEmpty() || stars < 1 || stars > 5) {
                return error(400, "InvalidReview");
            }
            JsonObject review = new JsonObject();
            review.addProperty("name", call.user.str("name"));
            review.addProperty("review", text);
            LocalDateTime now = LocalDateTime.now(ZoneOffset.ofHours(-3));
            review.addProperty("date", now.withNano(0).toString());
            review.addProperty("stars", stars);
            JsonObject written = new JsonObject();
            written.addProperty("timeStamp", now.format(TIME_STAMP));
            written.addProperty("stars", stars);
            written.addProperty("comments", text);
            if (rental.driverId == call.user.id) {
                rental.driverReview = written;
                review.addProperty("vehicleId", rental.vehicleId);
                state.reviews.add(review);
            } else {
                rental.ownerReview = written;
                State.User driver = state.user(rental.driverId);
                if (!driver.profile.has("reviews")) {
                    driver.profile.add("reviews", new JsonArray());
                }
                driver.profile.getAsJsonArray("reviews").add(review);
            }
            return ok(review);
        });
    }
}
