/*
 * Stand-in backend's endpoints for the rental request, vouchers, the dashboard, a rental's state changes and its messages (see BackendServer).
 */
package backend;

import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;

final class RentalRoutes {

    private RentalRoutes() {
    }

    static void register(BackendServer s, final State state) {
        final Rentals rentals = state.rentals;

        // simulation, creation and confirmation
        s.route("POST", "/api/rental/simulate", true, call -> {
            JsonObject body = call.json();
            JsonObject vehicle = state.vehicle((int) Routes.number(body, "rentalAnnouncementId", -1));
            OffsetDateTime start = Rentals.parseDate(Routes.string(body, "startDate"));
            OffsetDateTime end = Rentals.parseDate(Routes.string(body, "endDate"));
            String invalid = checkPeriod(vehicle, start, end);
            return invalid != null ? error(400, invalid) : ok(rentals.price(vehicle, start, end, 0));
        });
        s.route("POST", "/api/rental/create", true, call -> {
            JsonObject body = call.json();
            JsonObject vehicle = state.vehicle((int) Routes.number(body, "rentalAnnouncementId", -1));
            OffsetDateTime start = Rentals.parseDate(Routes.string(body, "startDate"));
            OffsetDateTime end = Rentals.parseDate(Routes.string(body, "endDate"));
            String invalid = checkPeriod(vehicle, start, end);
            if (invalid != null) {
                return error(400, invalid);
            }
            if (vehicle.get("ownerId").getAsInt() == call.user.id) {
                return error(400, "OwnVehicle");
            }
            return ok(rentals.summary(rentals.create(call.user, vehicle, start, end)));
        });
        s.route("POST", "/api/rental/{id}/installments", true, call -> {
            Rentals.Rental rental = rentals.all.get(call.intParam(0));
            if (rental == null || rental.driverId != call.user.id) {
                return error(404, "RentalNotFound");
            }
            return ok(rentals.priceOf(rental).getAsJsonArray("installments"));
        });
        s.route("POST", "/api/rental/{id}/confirm", true, call -> {
            Rentals.Rental rental = rentals.all.get(call.intParam(0));
            JsonObject body = call.json();
            if (rental == null || rental.driverId != call.user.id) {
                return error(404, "RentalNotFound");
            }
            if (rental.state != Rentals.INQUIRED) {
                return error(409, "InvalidRentalState");
            }
            int cardId = (int) Routes.number(body, "cardId", 0);
            if (!rentals.hasCard(call.user, cardId)) {
                return error(400, "CreditCardNotFound");
            }
            int installments = (int) Routes.number(body, "installmentCount", 1);
            if (installments < 1 || installments > Rentals.MAX_INSTALLMENTS) {
                return error(400, "InvalidInstallmentCount");
            }
            String voucher = Routes.string(body, "voucherName");
            if (voucher != null && !voucher.equalsIgnoreCase(rental.voucher)) {
                return error(400, "InvalidVoucher");
            }
            rental.cardId = cardId;
            rental.installmentCount = installments;
            rental.state = Rentals.REQUESTED;
            rental.requestedAt = OffsetDateTime.now();
            String message = Routes.string(body, "messageBody");
            if (message != null && !message.isEmpty()) {
                rentals.addMessage(rental, call.user.id, message);
            }
            return ok(rentals.summary(rental));
        });

        // voucher: a seed code lowers the rental's price
        s.route("POST", "/api/voucher/apply", true, call -> {
            JsonObject body = call.json();
            Rentals.Rental rental = rentals.all.get((int) Routes.number(body, "rentalId", -1));
            if (rental == null || rental.driverId != call.user.id) {
                return error(404, "RentalNotFound");
            }
            String code = Routes.string(body, "voucher");
            Double value = code == null ? null : rentals.vouchers().get(code.trim().toUpperCase());
            if (value == null) {
                return error(400, "Cupom inválido");
            }
            if (rental.state != Rentals.INQUIRED) {
                return error(409, "InvalidRentalState");
            }
            rental.voucher = code.trim().toUpperCase();
            rental.voucherValue = value;
            return ok(rentals.summary(rental));
        });

        // dashboard, detail and state changes
        s.route("POST", "/v2/me/dashboard", true, call -> ok(rentals.dashboard(call.user)));
        s.route("POST", "/api/rental/{id}", true, call -> {
            Rentals.Rental rental = visible(rentals, call);
            return rental == null ? error(404, "RentalNotFound") : ok(rentals.view(rental, call.user));
        });
        s.route("POST", "/api/rental/{id}/accept", true, call ->
                changeState(rentals, call, acceptable(rentals, call), Rentals.CONFIRMED));
        s.route("POST", "/api/rental/{id}/reject", true, call ->
                changeState(rentals, call, acceptable(rentals, call), Rentals.REJECTED));
        s.route("POST", "/api/rental/{id}/cancel", true, call -> {
            Rentals.Rental rental = visible(rentals, call);
            if (rental != null && rentals.canBeCancelled(rental, call.user)) {
                String note = Routes.string(call.json(), "messageBody");
                if (note != null && !note.isEmpty()) {
                    rentals.addMessage(rental, call.user.id, note);
                }
            }
            return changeState(rentals, call, rental != null && rentals.canBeCancelled(rental, call.user), Rentals.CANCELLED);
        });

        // messages
        s.route("GET", "/v2/rental/{id}/messages", true, call -> {
            Rentals.Rental rental = visible(rentals, call);
            return rental == null ? error(404, "RentalNotFound") : ok(rentals.thread(rental));
        });
        s.route("POST", "/v2/rental/{id}/messages", true, call -> {
            Rentals.Rental rental = visible(rentals, call);
            if (rental == null) {
                return error(404, "RentalNotFound");
            }
            String content = Routes.string(call.json(), "content");
            if (content == null || content.trim().isEmpty()) {
                return error(400, "EmptyMessage");
            }
            rentals.addMessage(rental, call.user.id, content);
            return ok(null);
        });
        s.route("PUT", "/v2/rental/{id}/messages/read", true, call -> {
            Rentals.Rental rental = visible(rentals, call);
            if (rental == null) {
                return error(404, "RentalNotFound");
            }
            String now = OffsetDateTime.now(ZoneOffset.ofHours(-3)).withNano(0).toString();
            for (Rentals.Message m : rental.messages) {
                if (m.toUserId == call.user.id && m.dateRead == null) {
                    m.dateRead = now;
                }
            }
            return ok(null);
        });
    }

    private static String checkPeriod(JsonObject vehicle, OffsetDateTime start, OffsetDateTime end) {
        if (vehicle == null) {
            return "VehicleNotFound";
        }
        if (start == null || end == null || !end.isAfter(start)) {
            return "InvalidRentalPeriod";
        }
        return null;
    }

    /** The rental of the path, if the caller is its driver or owner. */
    private static Rentals.Rental visible(Rentals rentals, BackendServer.Call call) {
        Rentals.Rental rental = rentals.all.get(call.intParam(0));
        return rental != null && (rental.driverId == call.user.id || rental.ownerId == call.user.id) ? rental : null;
    }

    private static boolean acceptable(Rentals rentals, BackendServer.Call call) {
        Rentals.Rental rental = visible(rentals, call);
        return rental != null && rentals.canBeAccepted(rental, call.user);
    }

    private static BackendServer.Reply changeState(Rentals rentals, BackendServer.Call call, boolean allowed, int newState) {
        Rentals.Rental rental = visible(rentals, call);
        if (rental == null) {
            return error(404, "RentalNotFound");
        }
        if (!allowed) {
            return error(403, "RentalActionNotAllowed");
        }
        rental.state = newState;
        // only the owner accepts or rejects: the time of the answer to the request
        if (newState == Rentals.CONFIRMED || newState == Rentals.REJECTED) {
            rental.answeredAt = OffsetDateTime.now();
        }
        return ok(rentals.view(rental, call.user));
    }
}
