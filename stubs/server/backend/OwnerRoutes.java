/*
 * Stand-in backend's endpoints for the owner's cars and the listing wizard (create, edit, pictures, CRLV) (see BackendServer).
 * The owner's cars are the State's vehicles with his ownerId, answered as the app's VehicleDetailVO;
 * what the app saves is kept in the seed's car format, so created cars join the search. Pictures
 * and the CRLV go to State.media. The payout bank account is ProfileRoutes' bankAccounts/add.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;
import static backend.Routes.number;
import static backend.Routes.string;

final class OwnerRoutes {

    private static int nextVehicleId = 100;

    private OwnerRoutes() {
    }

    static void register(BackendServer s, final State state) {
        s.route("POST", "/api/me/vehicle/all", true, call -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : state.vehicles) {
                if (v.get("ownerId").getAsInt() == call.user.id) {
                    out.add(detail(state, v));
                }
            }
            return ok(out);
        });
        s.route("POST", "/api/me/vehicle/create", true, call -> {
            JsonObject v = new JsonObject();
            v.addProperty("id", nextVehicleId++);
            v.addProperty("ownerId", call.user.id);
            v.add("pictures", new JsonArray());
            // a car listed by its owner is shown in the search at once
            v.addProperty("active", true);
            JsonObject refused = update(v, call.json());
            if (refused != null) {
                return new BackendServer.Reply(400, refused);
            }
            state.vehicles.add(v);
            return ok(detail(state, v));
        });
        s.route("POST", "/api/me/vehicle/{id}/edit", true, call -> {
            JsonObject v = owned(state, call);
            if (v == null) {
                return error(404, "VehicleNotFound");
            }
            JsonObject refused = update(v, call.json());
            return refused != null ? new BackendServer.Reply(400, refused) : ok(detail(state, v));
        });
        s.route("POST", "/api/me/vehicle/{id}/uploadPicture", true, call -> {
            JsonObject v = owned(state, call);
            byte[] file = ProfileRoutes.filePart(call.body);
            if (v == null || file == null || file.length == 0) {
                return error(v == null ? 404 : 400, v == null ? "VehicleNotFound" : "InvalidPicture");
            }
            String name = "vehicle-" + v.get("id").getAsInt() + "-" + state.media.size() + ".jpg";
            state.media.put(name, file);
            v.getAsJsonArray("pictures").add(name);
            JsonObject picture = new JsonObject();
            picture.addProperty("id", pictureId(v, v.getAsJsonArray("pictures").size() - 1));
            picture.addProperty("url", state.mediaUrl(name));
            return ok(picture);
        });
        s.route("POST", "/api/me/vehicle/{id}/deletePicture", true, call -> {
            JsonObject v = owned(state, call);
            if (v == null) {
                return error(404, "VehicleNotFound");
            }
            JsonArray pictures = v.getAsJsonArray("pictures");
            int index = (int) number(call.json(), "pictureId", -1) - pictureId(v, 0);
            if (index < 0 || index >= pictures.size()) {
                return error(404, "PictureNotFound");
            }
            pictures.remove(index);
            return ok(new JsonPrimitive("OK"));
        });
        s.route("POST", "/api/me/vehicle/{id}/uploadCRLV", true, call -> {
            JsonObject v = owned(state, call);
            byte[] file = ProfileRoutes.filePart(call.body);
            if (v == null || file == null || file.length == 0) {
                return error(v == null ? 404 : 400, v == null ? "VehicleNotFound" : "InvalidPicture");
            }
            String name = "crlv-" + v.get("id").getAsInt() + ".jpg";
            state.media.put(name, file);
            v.addProperty("crlv", name);
            return ok(null);
        });
    }

    /** The caller's car of the path's id, or null. */
    private static JsonObject owned(State state, BackendServer.Call call) {
        JsonObject v = state.vehicle(call.intParam(0));
        return v != null && v.get("ownerId").getAsInt() == call.user.id ? v : null;
    }

    /** Pictures are numbered from the car's id, as State.vehicleDetail does. */
    private static int pictureId(JsonObject v, int index) {
        return v.get("id").getAsInt() * 100 + index;
    }

    /** Stores what the app's VehicleDetailVO carries into the car; a refusal when a rate is not positive. */
    private static JsonObject update(JsonObject v, JsonObject in) {
        JsonObject a = object(in, "announcement");
        JsonObject d = object(in, "description");
        for (String rate : new String[]{"hourlyRate", "dailyRate", "weeklyRate"}) {
            if (number(a, rate, 0) <= 0) {
                JsonObject refused = (JsonObject) ProfileRoutes.refused("InvalidPrice", "Informe os preços.").body;
                return refused;
            }
            v.addProperty(rate, number(a, rate, 0));
        }
        JsonObject model = object(d, "vehicleModel");
        if (!v.has("make")) {
            v.addProperty("make", string(model, "manufacturer") != null ? string(model, "manufacturer") : "");
            v.addProperty("model", string(model, "name") != null ? string(model, "name") : "");
            v.addProperty("year", (int) number(d, "yearModel", 0));
        }
        v.addProperty("washingFee", number(a, "washingFee", 0));
        v.addProperty("description", string(a, "description"));
        for (String rule : new String[]{"allowPets", "allowSmoking", "allowTravel"}) {
            v.addProperty(rule, a.has(rule) && a.get(rule).getAsBoolean());
        }
        JsonObject location = object(a, "location");
        JsonObject address = object(location, "address");
        v.addProperty("latitude", number(location, "latitude", number(v, "latitude", 0)));
        v.addProperty("longitude", number(location, "longitude", number(v, "longitude", 0)));
        v.addProperty("city", string(address, "locality") != null ? string(address, "locality") : string(v, "city") != null ? string(v, "city") : "");
        if (!address.entrySet().isEmpty()) {
            v.add("address", address);
        }
        if (in.has("featureIds") && in.get("featureIds").isJsonArray()) {
            v.add("features", in.get("featureIds"));
        } else if (!v.has("features")) {
            v.add("features", new JsonArray());
        }
        for (String key : new String[]{"insurer", "renavam", "renavamOwnerCpf"}) {
            if (string(in, key) != null) {
                v.addProperty(key, string(in, key));
            }
        }
        return null;
    }

    private static JsonObject object(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The car as the app's VehicleDetailVO. */
    static JsonObject detail(State state, JsonObject v) {
        JsonObject out = new JsonObject();
        out.add("id", v.get("id"));
        out.add("active", v.get("active"));
        for (String key : new String[]{"insurer", "renavam", "renavamOwnerCpf"}) {
            if (v.has(key)) {
                out.add(key, v.get(key));
            }
        }
        out.add("featureIds", v.get("features"));
        State.User user = state.user(v.get("ownerId").getAsInt());
        JsonObject owner = new JsonObject();
        owner.addProperty("hasBankAccount", user != null && user.profile.has("hasBankAccount")
                && user.profile.get("hasBankAccount").getAsBoolean());
        out.add("owner", owner);
        JsonObject d = new JsonObject();
        JsonObject model = new JsonObject();
        model.add("manufacturer", v.get("make"));
        model.add("name", v.get("model"));
        d.add("vehicleModel", model);
        d.add("yearModel", v.get("year"));
        d.add("features", v.get("features"));
        d.add("insurer", v.get("insurer"));
        JsonArray pictures = new JsonArray();
        JsonArray names = v.getAsJsonArray("pictures");
        for (int i = 0; i < names.size(); i++) {
            JsonObject picture = new JsonObject();
            picture.addProperty("id", pictureId(v, i));
            picture.addProperty("url", state.mediaUrl(names.get(i).getAsString()));
            pictures.add(picture);
        }
        d.add("pictures", pictures);
        out.add("description", d);
        JsonObject a = new JsonObject();
        for (String key : new String[]{"hourlyRate", "dailyRate", "weeklyRate", "washingFee", "description",
                "allowPets", "allowSmoking", "allowTravel"}) {
            a.add(key, v.get(key));
        }
        JsonObject location = new JsonObject();
        location.add("latitude", v.get("latitude"));
        location.add("longitude", v.get("longitude"));
        JsonObject address = v.has("address") ? v.getAsJsonObject("address").deepCopy() : new JsonObject();
        address.add("locality", v.get("city"));
        location.add("address", address);
        a.add("location", location);
        out.add("announcement", a);
        return out;
    }
}
