/*
 * Stand-in backend's in-memory state (see BackendServer): users with their profiles, devices and
 * tokens, the cars, the rentals and the settings, seeded from data/seed.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {

    public static class User {
        public final int id;
        public String token;
        public String facebookToken;
        /** The profile as the app reads it (GET /me), built from what was posted. */
        public final JsonObject profile;
        /** Registration steps the server keeps track of. */
        public boolean termsAccepted;
        public String phoneCode;
        public boolean approved;
        /** A user the service refuses (answered "UserIsBlacklisted"). */
        public boolean blacklisted;
        public String type;
        public final Map<String, JsonObject> devices = new LinkedHashMap<>();
        public JsonObject location;

        User(int id, JsonObject profile) {
            this.id = id;
            this.profile = profile;
            profile.addProperty("id", id);
        }

        public String str(String key) {
            JsonElement e = profile.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    public final List<JsonObject> vehicles = new ArrayList<>();
    public final List<JsonObject> reviews = new ArrayList<>();
    public int minimalAndroidVersion;
    /** host:port of the server, for the picture URLs it hands out (the app adds the scheme). */
    public String mediaHost;
    private int nextUserId = 1000;
    /** Rentals with their states and messages (see Rentals). */
    public final Rentals rentals = new Rentals(this);

    static State seeded() {
        State state = new State();
        JsonObject seed = BackendServer.readSeed();
        state.minimalAndroidVersion = seed.get("minimalAndroidVersion").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            User user = new User(u.remove("id").getAsInt(), u.remove("profile").getAsJsonObject());
            user.token = u.get("token").getAsString();
            user.facebookToken = u.has("facebookToken") ? u.get("facebookToken").getAsString() : null;
            user.termsAccepted = u.get("termsAccepted").getAsBoolean();
            user.approved = u.get("approved").getAsBoolean();
            user.type = u.has("type") ? u.get("type").getAsString() : null;
            state.users.put(user.id, user);
        }
        for (JsonElement e : seed.getAsJsonArray("vehicles")) {
            state.vehicles.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("reviews")) {
            state.reviews.add(e.getAsJsonObject().deepCopy());
        }
        return state;
    }

    public JsonObject vehicle(int id) {
        for (JsonObject v : vehicles) {
            if (v.get("id").getAsInt() == id) {
                return v;
            }
        }
        return null;
    }

    /** The car's reviews as the app reads them (ReviewVO): average stars, count, newest first. */
    public JsonObject reviewsOf(int vehicleId) {
        JsonArray last = new JsonArray();
        double sum = 0;
        for (JsonObject r : reviews) {
            if (r.get("vehicleId").getAsInt() == vehicleId) {
                JsonObject review = r.deepCopy();
                review.remove("vehicleId");
                last.add(review);
                sum += r.get("stars").getAsDouble();
            }
        }
        List<JsonElement> sorted = new ArrayList<>();
        last.forEach(sorted::add);
        sorted.sort((a, b) -> b.getAsJsonObject().get("date").getAsString()
                .compareTo(a.getAsJsonObject().get("date").getAsString()));
        JsonArray ordered = new JsonArray();
        sorted.forEach(ordered::add);
        JsonObject out = new JsonObject();
        out.addProperty("stars", last.size() == 0 ? 0 : sum / last.size());
        out.addProperty("reviewCount", last.size());
        out.add("lastReviews", ordered);
        return out;
    }

    /** A car's short detail (the app's VehicleDetailShortVO). */
    public JsonObject vehicleDetail(JsonObject v) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "active", "ownerId", "hourlyRate", "dailyRate", "weeklyRate",
                "washingFee", "allowSmoking", "allowPets", "allowTravel", "description", "instructions",
                "latitude", "longitude", "features"}) {
            out.add(key, v.get(key));
        }
        out.add("manufacturer", v.get("make"));
        out.add("model", v.get("model"));
        out.add("yearModel", v.get("year"));
        out.add("announcementLocality", v.get("city"));
        JsonArray pictures = new JsonArray();
        int n = 0;
        for (JsonElement name : v.getAsJsonArray("pictures")) {
            JsonObject picture = new JsonObject();
            picture.addProperty("id", v.get("id").getAsInt() * 100 + n++);
            picture.addProperty("url", mediaUrl(name.getAsString()));
            pictures.add(picture);
        }
        out.add("pictures", pictures);
        JsonObject reviewed = reviewsOf(v.get("id").getAsInt());
        out.add("stars", reviewed.get("stars"));
        out.add("reviewCount", reviewed.get("reviewCount"));
        out.add("lastReviews", reviewed.get("lastReviews"));
        User owner = users.get(v.get("ownerId").getAsInt());
        if (owner != null) {
            out.addProperty("ownerFirstName", owner.str("name"));
            out.addProperty("ownerIsMale", owner.profile.has("male") && owner.profile.get("male").getAsBoolean());
            out.addProperty("ownerFacebookId", owner.facebookToken);
            out.addProperty("ownerEmailConfirmed", owner.profile.has("emailConfirmed") && owner.profile.get("emailConfirmed").getAsBoolean());
            out.addProperty("ownerPhoneNumberVerified", owner.profile.has("phoneNumber"));
        }
        return out;
    }

    public User user(int id) {
        return users.get(id);
    }

    public User userByBearer(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String token = authorization.substring("Bearer ".length()).trim();
        for (User user : users.values()) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    /** The user signed in with this Facebook token, created on its first login. */
    public User userByFacebookToken(String facebookToken) {
        for (User user : users.values()) {
            if (facebookToken.equals(user.facebookToken)) {
                return user;
            }
        }
        User user = new User(nextUserId++, new JsonObject());
        user.facebookToken = facebookToken;
        user.profile.addProperty("emailConfirmed", false);
        user.profile.addProperty("dateRegistered", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")));
        users.put(user.id, user);
        return user;
    }

    /** Issues a fresh session token for the user. */
    public String issueToken(User user) {
        user.token = UUID.randomUUID().toString();
        return user.token;
    }

    /**
     * The profile state follows what has been filled in, in the order of the app's
     * ProfileNewVO.ProfileState: terms, personal data, phone, address, documents, driver or
     * owner, then the driver's licence and selfie or the owner's car, e-mail, approval.
     */
    public static String profileState(User user, int vehicleCount) {
        JsonObject p = user.profile;
        if (!user.termsAccepted) {
            return "Terms";
        }
        if (!p.has("personalData")) {
            return "PersonalData";
        }
        JsonObject phone = p.has("phoneNumber") ? p.getAsJsonObject("phoneNumber") : null;
        if (phone == null || !phone.has("verified") || !phone.get("verified").getAsBoolean()) {
            return "PhoneNumber";
        }
        if (!p.has("address")) {
            return "Address";
        }
        JsonObject docs = p.has("documents") ? p.getAsJsonObject("documents") : new JsonObject();
        JsonObject passport = docs.has("passport") ? docs.getAsJsonObject("passport") : new JsonObject();
        if (!docs.has("cpf") && !(passport.has("passport") && passport.has("SelfieWithPassport"))) {
            return "Documents";
        }
        if (user.type == null) {
            return "Curiosity";
        }
        if ("OWNER".equalsIgnoreCase(user.type)) {
            if (vehicleCount == 0) {
                return "VehicleRegister";
            }
        } else {
            JsonObject cnh = p.has("cnh") ? p.getAsJsonObject("cnh") : null;
            if (cnh == null || !cnh.has("front") || !cnh.has("back")) {
                return "DriverLicense";
            }
            if (!p.has("selfie")) {
                return "Selfie";
            }
        }
        if (!p.has("emailConfirmed") || !p.get("emailConfirmed").getAsBoolean()) {
            return "EmailConfirmation";
        }
        if (!user.approved) {
            return "OWNER".equalsIgnoreCase(user.type) ? "OwnerWithVehicle" : "WaitingApproval";
        }
        return "Approved";
    }

    public int vehicleCount(User user) {
        int count = 0;
        for (JsonObject v : vehicles) {
            if (v.has("ownerId") && v.get("ownerId").getAsInt() == user.id) {
                count++;
            }
        }
        return count;
    }

    /** Pictures the app uploaded, by name. */
    public final Map<String, byte[]> media = new LinkedHashMap<>();

    /** An uploaded picture, or a small solid PNG whose colour follows the name. */
    public byte[] media(String name) {
        byte[] stored = media.get(name);
        return stored != null ? stored : Png.solid(8, name.hashCode());
    }

    public String mediaUrl(String name) {
        return mediaHost + "/media/" + name;
    }

    /** A car as the search lists it (the app's VehicleVO). */
    public JsonObject vehicleSummary(JsonObject v) {
        JsonObject out = new JsonObject();
        out.addProperty("id", v.get("id").getAsInt());
        out.addProperty("vehicleMake", v.get("make").getAsString());
        out.addProperty("vehicleModel", v.get("model").getAsString());
        out.addProperty("vehicleYearModel", v.get("year").getAsInt());
        JsonObject picture = new JsonObject();
        JsonArray pictures = v.getAsJsonArray("pictures");
        picture.addProperty("id", v.get("id").getAsInt() * 100);
        picture.addProperty("url", pictures.size() > 0 ? mediaUrl(pictures.get(0).getAsString()) : null);
        out.add("vehiclePicture", picture);
        out.addProperty("hourlyRate", v.get("hourlyRate").getAsDouble());
        out.addProperty("dailyRate", v.get("dailyRate").getAsDouble());
        out.addProperty("weeklyRate", v.get("weeklyRate").getAsDouble());
        JsonObject location = new JsonObject();
        location.addProperty("latitude", v.get("latitude").getAsDouble());
        location.addProperty("longitude", v.get("longitude").getAsDouble());
        location.addProperty("locality", v.get("city").getAsString());
        out.add("location", location);
        User owner = users.get(v.get("ownerId").getAsInt());
        if (owner != null) {
            out.addProperty("ownerName", owner.str("name"));
            out.addProperty("ownerMale", owner.profile.has("male") && owner.profile.get("male").getAsBoolean());
            out.addProperty("facebookId", owner.facebookToken);
            out.addProperty("profilePictureUrl", owner.str("profilePictureUrl"));
        }
        return out;
    }

    /** The profile as GET /me answers it: what was stored plus the computed fields. */
    public JsonObject profileOf(User user) {
        JsonObject p = user.profile.deepCopy();
        int count = vehicleCount(user);
        p.addProperty("vehicleCount", count);
        p.addProperty("state", profileState(user, count));
        p.addProperty("profileDataFilled", p.has("cpf") && p.has("dateOfBirth") && p.has("email"));
        JsonArray cards = p.has("creditCards") ? p.getAsJsonArray("creditCards") : new JsonArray();
        p.add("creditCards", cards);
        // the app reads the phone, the e-mail and its state inside the personal data too
        if (p.has("personalData")) {
            p.getAsJsonObject("personalData").add("phoneNumber", p.get("phoneNumber"));
            p.getAsJsonObject("personalData").add("email", p.get("email"));
            p.getAsJsonObject("personalData").add("emailConfirmed", p.get("emailConfirmed"));
        }
        // the birth date as the app parses it ("yyyy-MM-dd HH:mm:ss", a 'T' taken for the space),
        // whichever form it was sent in ("1990-04-12", "1990/04/12", "1990-04-12T01:00:00-03:00")
        if (p.has("dateOfBirth") && !p.get("dateOfBirth").isJsonNull()) {
            p.addProperty("dateOfBirth", p.get("dateOfBirth").getAsString().substring(0, 10).replace('/', '-') + "T00:00:00");
        }
        // the app reads these objects before they are filled in
        for (String key : new String[]{"address", "documents"}) {
            if (!p.has(key)) {
                p.add(key, new JsonObject());
            }
        }
        return p;
    }
}
