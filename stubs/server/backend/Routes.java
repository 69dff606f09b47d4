/*
 * Stand-in backend's endpoints (see BackendServer): the primary API under /api, the v2 API under
 * /v2. Each answer is computed from the State.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;

final class Routes {

    /** How long a session token lasts from its issue. */
    static final Duration TOKEN_LIFETIME = Duration.ofDays(30);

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
            State.User user = state.userByFacebookToken(facebookToken);
            return user.blacklisted ? error(403, "UserIsBlacklisted")
                    : user.profile.has("disabled") ? error(403, "UserIsDisabled") : ok(tokenOf(state, user));
        });
        s.route("POST", "/v2/auth/linkedin/login", false, call -> {
            JsonObject code = call.json().has("code") && call.json().get("code").isJsonObject()
                    ? call.json().getAsJsonObject("code") : call.json();
            String authCode = string(code, "code");
            if (authCode == null || authCode.isEmpty() || string(code, "redirectUri") == null) {
                return error(400, "InvalidLinkedInCode");
            }
            // The authorization code itself becomes the user's key, so each new code signs in as a
            // new user. The stub never calls LinkedIn, while in LinkedIn's OAuth 2.0 sign-in the
            // code and redirect URI are exchanged with LinkedIn for an access token, and only that
            // token tells which member signed in.
            State.User user = state.userByFacebookToken("linkedin:" + authCode);
            return user.profile.has("disabled") ? error(403, "UserIsDisabled") : ok(tokenOf(state, user));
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

        VehicleRoutes.register(s, state);
        RentalRoutes.register(s, state);
        ProfileRoutes.register(s, state);
        OwnerRoutes.register(s, state);
        OldRoutes.register(s, state);
    }

    static JsonObject tokenOf(State state, State.User user) {
        JsonObject token = new JsonObject();
        token.addProperty("token", state.issueToken(user));
        token.addProperty("expireDate", LocalDateTime.now().plus(TOKEN_LIFETIME).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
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
}
