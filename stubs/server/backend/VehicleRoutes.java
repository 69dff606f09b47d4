/*
 * Stand-in backend's endpoints for finding cars: the search around a point, the location the app
 * reports, a car's short detail and its reviews (see BackendServer).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;
import static backend.Routes.number;

final class VehicleRoutes {

    private VehicleRoutes() {
    }

    static void register(BackendServer s, final State state) {
        // search
        s.route("PUT", "/v2/me/location", true, call -> {
            call.user.location = call.json();
            return ok(null);
        });
        s.route("POST", "/api/vehicle/search", false, call -> ok(search(state, call.json())));

        // a car's details and reviews
        s.route("GET", "/api/vehicle/{id}/short", false, call -> {
            JsonObject v = state.vehicle(call.intParam(0));
            if (v == null) {
                return error(404, "VehicleNotFound");
            }
            JsonObject detail = state.vehicleDetail(v);
            // the car's past rentals (seed history) and those confirmed through the app
            int rentals = v.has("rentalCount") ? v.get("rentalCount").getAsInt() : 0;
            for (Rentals.Rental r : state.rentals.all.values()) {
                if (r.vehicleId == v.get("id").getAsInt() && r.state == Rentals.CONFIRMED) {
                    rentals++;
                }
            }
            detail.addProperty("rentalCount", rentals);
            State.User owner = state.user(v.get("ownerId").getAsInt());
            if (owner != null) {
                detail.addProperty("ownerDateRegistered", owner.str("dateRegistered"));
                // the picture of a Facebook-linked owner, served by this stand-in
                if (owner.facebookToken != null) {
                    detail.addProperty("ownerProfilePictureUrl", owner.str("profilePictureUrl") != null
                            ? owner.str("profilePictureUrl") : "http://" + state.mediaUrl("profile-" + owner.id + ".jpg"));
                }
            }
            return ok(detail);
        });
        s.route("POST", "/api/vehicle/{id}/reviews", false, call -> state.vehicle(call.intParam(0)) == null
                ? error(404, "VehicleNotFound") : ok(state.reviewsOf(call.intParam(0))));

    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Rate field for the app's price types: 1 hour, 2 day, 3 week. */
    static String rateField(int priceType) {
        return priceType == 1 ? "hourlyRate" : priceType == 3 ? "weeklyRate" : "dailyRate";
    }

    /**
     * Active cars within the radius (metres) of the point, nearest first, having every feature
     * asked for and, when a price type is given, a rate for that period inside the range; then the
     * page asked for (from 1) of the given size.
     */
    static JsonArray search(State state, JsonObject params) {
        final double lat = number(params, "lat", 0);
        final double lon = number(params, "lon", 0);
        double radius = number(params, "radius", 25000);
        int page = (int) number(params, "page", 1);
        int limit = (int) number(params, "limit", 20);
        int priceType = (int) number(params, "priceType", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : state.vehicles) {
            if (!v.get("active").getAsBoolean()) {
                continue;
            }
            if (distance(lat, lon, v.get("latitude").getAsDouble(), v.get("longitude").getAsDouble()) > radius) {
                continue;
            }
            if (params.has("hasFeatures") && params.get("hasFeatures").isJsonArray()) {
                JsonArray features = v.getAsJsonArray("features");
                boolean all = true;
                for (JsonElement f : params.getAsJsonArray("hasFeatures")) {
                    all &= features.contains(f);
                }
                if (!all) {
                    continue;
                }
            }
            if (priceType > 0) {
                double rate = v.get(rateField(priceType)).getAsDouble();
                if (rate < number(params, "priceMin", 0) || rate > number(params, "priceMax", Double.MAX_VALUE)) {
                    continue;
                }
            }
            found.add(v);
        }
        found.sort((a, b) -> Double.compare(
                distance(lat, lon, a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble()),
                distance(lat, lon, b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble())));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < found.size() && i < page * limit; i++) {
            result.add(state.vehicleSummary(found.get(i)));
        }
        return result;
    }
}
