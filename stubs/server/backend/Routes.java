/*
 * Stand-in backend's endpoints (see BackendServer): the primary API under /api, the v2 API under
 * /v2. Each answer is computed from the State.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;

final class Routes {

    private Routes() {
    }

    static void register(BackendServer s, final State state) {
        // pictures: what was uploaded, else a small solid image
        s.route("GET", "/media/{name}", false, call -> new BackendServer.Reply(200, state.media(call.params[0])));

        // start: minimum version and profile
        s.route("GET", "/api/versions/mobile/minimal", false, call -> {
            JsonObject version = new JsonObject();
            version.addProperty("android", state.minimalAndroidVersion);
            return ok(version);
        });
        s.route("GET", "/v2/me", true, call -> ok(state.profileOf(call.user)));

        // sign-in
        s.route("POST", "/api/auth/facebook/login", false, call -> {
            String facebookToken = string(call.json(), "token");
            if (facebookToken == null || facebookToken.isEmpty()) {
                return error(400, "InvalidFacebookToken");
            }
            return ok(tokenOf(state, state.userByFacebookToken(facebookToken)));
        });
        s.route("POST", "/v2/auth/linkedin/login", false, call -> {
            JsonObject code = call.json().has("code") && call.json().get("code").isJsonObject()
                    ? call.json().getAsJsonObject("code") : call.json();
            String authCode = string(code, "code");
            if (authCode == null || authCode.isEmpty() || string(code, "redirectUri") == null) {
                return error(400, "InvalidLinkedInCode");
            }
            return ok(tokenOf(state, state.userByFacebookToken("linkedin:" + authCode)));
        });

        // push devices
        s.route("POST", "/v2/me/devices", true, call -> {
            JsonObject device = call.json();
            String id = string(device, "imei");
            if (string(device, "handle") == null || id == null) {
                return error(400, "InvalidDevice");
            }
            call.user.devices.put(id, device);
            return ok(null);
        });
        s.route("DELETE", "/v2/me/devices/{guid}", true, call ->
                call.user.devices.remove(call.params[0]) != null ? ok(null) : error(404, "DeviceNotFound"));

        // search
        s.route("PUT", "/v2/me/location", true, call -> {
            call.user.location = call.json();
            return ok(null);
        });
        s.route("POST", "/api/vehicle/search", false, call -> ok(search(state, call.json())));

        // a car's details and reviews
        s.route("GET", "/api/vehicle/{id}/short", false, call -> {
            JsonObject v = state.vehicle(call.intParam(0));
            return v == null ? error(404, "VehicleNotFound") : ok(state.vehicleDetail(v));
        });
        s.route("POST", "/api/vehicle/{id}/reviews", false, call -> state.vehicle(call.intParam(0)) == null
                ? error(404, "VehicleNotFound") : ok(state.reviewsOf(call.intParam(0))));
    }

    static JsonObject tokenOf(State state, State.User user) {
        JsonObject token = new JsonObject();
        token.addProperty("token", state.issueToken(user));
        token.addProperty("expireDate", "2030-01-01T00:00:00");
        return token;
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double number(JsonObject o, String key, double otherwise) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? otherwise : e.getAsDouble();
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
