/*
 * Stand-in backend's endpoints for the profile registration steps, my profile and account (e-mail, phone, address, CEP, cards, payout account, log out, delete account) (see BackendServer).
 */
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;

import static backend.BackendServer.error;
import static backend.BackendServer.ok;
import static backend.Routes.string;

final class ProfileRoutes {

    private static final Random RANDOM = new Random();
    private static int nextId = 5000;

    private ProfileRoutes() {
    }

    static void register(BackendServer s, final State state) {
        final JsonObject ceps = BackendServer.readSeed("profile.json").getAsJsonObject("ceps");
        final JsonObject banks = BackendServer.readSeed("profile.json").getAsJsonObject("banks");

        // registration steps (v2)
        s.route("PUT", "/v2/me/terms", true, call -> {
            call.user.termsAccepted = true;
            return ok(null);
        });
        s.route("PUT", "/v2/me/personal-data", true, call -> {
            JsonObject in = call.json();
            String fullName = string(in, "fullName");
            String email = string(in, "email");
            if (fullName == null || fullName.trim().isEmpty() || email == null || !email.contains("@")) {
                return refused("InvalidPersonalData", "Preencha nome e e-mail válidos.");
            }
            String[] names = fullName.trim().split("\\s+", 2);
            JsonObject data = new JsonObject();
            data.addProperty("name", names[0]);
            data.addProperty("surname", names.length > 1 ? names[1] : "");
            data.addProperty("fullName", fullName.trim());
            data.addProperty("email", email);
            data.addProperty("birthDate", string(in, "birthDate"));
            JsonObject p = call.user.profile;
            p.add("personalData", data);
            p.add("name", data.get("name"));
            p.add("surname", data.get("surname"));
            p.add("dateOfBirth", data.get("birthDate"));
            setEmail(p, email);
            return ok(null);
        });
        s.route("PUT", "/v2/me/phone-number", true, call -> {
            JsonObject in = call.json();
            String number = string(in, "number");
            if (number == null || number.length() < 8) {
                return refused("InvalidPhoneNumber", "Número de telefone inválido.");
            }
            JsonObject phone = new JsonObject();
            phone.addProperty("countryCode", (int) Routes.number(in, "countryCode", 55));
            phone.addProperty("areaCode", (int) Routes.number(in, "areaCode", 0));
            phone.addProperty("number", number);
            phone.addProperty("verified", false);
            call.user.profile.add("phoneNumber", phone);
            // the code the SMS would carry
            call.user.phoneCode = String.format("%04d", RANDOM.nextInt(10000));
            return ok(null);
        });
        s.route("PUT", "/v2/me/phone-number/code", true, call -> {
            String code = string(call.json(), "code");
            JsonObject phone = call.user.profile.getAsJsonObject("phoneNumber");
            if (phone == null || call.user.phoneCode == null || !call.user.phoneCode.equals(code)) {
                return refused("InvalidPhoneNumberCode", "Código de confirmação inválido.");
            }
            phone.addProperty("verified", true);
            call.user.phoneCode = null;
            return ok(null);
        });
        s.route("PUT", "/v2/me/documents/cpf", true, call -> {
            String cpf = string(call.json(), "cpf");
            if (!validCpf(cpf)) {
                return refused("InvalidCpf", "CPF inválido.");
            }
            documents(call.user).addProperty("cpf", cpf);
            call.user.profile.addProperty("cpf", cpf);
            return ok(null);
        });
        s.route("PUT", "/v2/me/documents/passport", true, call -> {
            String number = string(call.json(), "number");
            if (number == null || number.length() < 8) {
                return refused("InvalidPassport", "Passaporte inválido.");
            }
            JsonObject passport = new JsonObject();
            passport.addProperty("number", number);
            documents(call.user).add("passport", passport);
            return ok(null);
        });
        s.route("PUT", "/v2/me/address", true, call -> {
            JsonObject address = call.json();
            if (string(address, "zipCode") == null || string(address, "route") == null) {
                return refused("InvalidAddress", "Endereço incompleto.");
            }
            address.addProperty("zipCode", string(address, "zipCode").replaceAll("\\D", ""));
            call.user.profile.add("address", address);
            return ok(null);
        });
        s.route("GET", "/api/cep/{cep}", false, call -> {
            JsonElement found = ceps.get(call.params[0].replaceAll("\\D", ""));
            // an unknown CEP is answered with an empty address, as the app expects
            return ok(found == null ? new JsonObject() : found);
        });

        // pictures: the upload keeps the file and answers its id; the profile then points at it
        s.route("POST", "/v2/media/picture", true, call -> {
            byte[] file = filePart(call.body);
            if (file == null || file.length == 0) {
                return refused("InvalidPicture", "Foto inválida.");
            }
            int id = nextId++;
            String name = "picture-" + id + ".jpg";
            state.media.put(name, file);
            JsonObject picture = new JsonObject();
            picture.addProperty("id", id);
            picture.addProperty("url", state.mediaUrl(name));
            JsonArray out = new JsonArray();
            out.add(picture);
            return ok(out);
        });
        s.route("PUT", "/v2/me/cnh/media", true, call -> {
            JsonObject picture = call.json();
            String type = string(picture, "type");
            if (!uploaded(state, picture) || !("Front".equals(type) || "Back".equals(type))) {
                return refused("InvalidPicture", "Foto inválida.");
            }
            JsonObject p = call.user.profile;
            if (!p.has("cnh")) {
                p.add("cnh", new JsonObject());
            }
            p.getAsJsonObject("cnh").add(type.toLowerCase(), picture.get("id"));
            return ok(null);
        });
        s.route("PUT", "/v2/me/media", true, call -> {
            JsonObject picture = call.json();
            String type = string(picture, "type");
            if (!uploaded(state, picture) || type == null) {
                return refused("InvalidPicture", "Foto inválida.");
            }
            if ("Selfie".equals(type)) {
                call.user.profile.add("selfie", picture.get("id"));
            } else {
                JsonObject passport = documents(call.user).getAsJsonObject("passport");
                if (passport == null) {
                    return refused("PassportNotFound", "Informe o passaporte antes das fotos.");
                }
                passport.add(type, picture.get("id"));
            }
            return ok(null);
        });
        s.route("PUT", "/v2/me/type", true, call -> {
            String type = string(call.json(), "type");
            if (!"Driver".equalsIgnoreCase(type) && !"Owner".equalsIgnoreCase(type)) {
                return refused("InvalidType", "Tipo de perfil inválido.");
            }
            call.user.type = type.toUpperCase();
            return ok(null);
        });

        // my profile (v2) and its editors
        s.route("POST", "/v2/me/profile", true, call -> ok(state.profileOf(call.user)));
        s.route("POST", "/v2/me/profile/edit", true, call -> {
            String email = string(call.json(), "email");
            if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return refused("InvalidEmail", "E-mail inválido.");
            }
            if (email != null) {
                setEmail(call.user.profile, email);
            }
            return ok(state.profileOf(call.user));
        });

        // my profile on the primary API: the profile as the old screens parse it, cards, payout account
        // sent with its nulls: the old parser wants every key present
        s.route("POST", "/api/me/profile", true, call -> new BackendServer.Reply(200,
                new GsonBuilder().serializeNulls().create().toJson(primaryProfile(state, call.user))));
        s.route("POST", "/api/me/profile/delete", true, call -> {
            call.user.profile.addProperty("disabled", true);
            call.user.token = null;
            call.user.devices.clear();
            return ok(null);
        });
        s.route("POST", "/api/me/profile/creditCards/all", true, call -> ok(list(call.user, "creditCards")));
        s.route("POST", "/api/me/profile/creditCards/add", true, call -> {
            JsonObject in = call.json();
            String number = string(in, "number");
            number = number == null ? "" : number.replaceAll("\\D", "");
            if (number.length() < 13 || string(in, "name") == null) {
                return refused("InvalidCreditCard", "Cartão inválido.");
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", nextId++);
            card.addProperty("number", "**** **** **** " + number.substring(number.length() - 4));
            card.addProperty("network", number.startsWith("4") ? "visa" : "mastercard");
            card.addProperty("name", string(in, "name"));
            list(call.user, "creditCards").add(card);
            return ok(card);
        });
        s.route("POST", "/api/me/profile/creditCards/{id}/delete", true, call -> {
            JsonArray cards = list(call.user, "creditCards");
            for (JsonElement card : cards) {
                if (card.getAsJsonObject().get("id").getAsInt() == call.intParam(0)) {
                    cards.remove(card);
                    return ok(card);
                }
            }
            return error(404, "CreditCardNotFound");
        });
        s.route("POST", "/api/me/profile/bankAccounts/all", true, call -> ok(list(call.user, "bankAccounts")));
        s.route("POST", "/api/me/profile/bankAccounts/add", true, call -> {
            JsonObject in = call.json();
            String code = in.has("bank") ? string(in.getAsJsonObject("bank"), "code") : null;
            JsonElement bankName = code == null ? null : banks.get(code);
            if (bankName == null || string(in, "branch") == null || string(in, "accountNumber") == null) {
                return refused("InvalidBankAccount", "Conta bancária inválida.");
            }
            JsonObject bank = new JsonObject();
            bank.addProperty("code", code);
            bank.add("name", bankName);
            JsonObject account = new JsonObject();
            account.addProperty("id", nextId++);
            account.add("bank", bank);
            account.addProperty("bankCode", code);
            account.add("bankName", bankName);
            account.add("branch", in.get("branch"));
            account.add("accountNumber", in.get("accountNumber"));
            // one payout account: the new one replaces the old
            JsonArray accounts = list(call.user, "bankAccounts");
            while (accounts.size() > 0) {
                accounts.remove(0);
            }
            accounts.add(account);
            call.user.profile.addProperty("hasBankAccount", true);
            // no body: the app's Retrofit client reads this answer as Void
            return ok(null);
        });
    }

    static JsonArray list(State.User user, String key) {
        if (!user.profile.has(key)) {
            user.profile.add(key, new JsonArray());
        }
        return user.profile.getAsJsonArray(key);
    }

    /** The profile as the primary API answers it (the old ProfileParser reads every key). */
    static JsonObject primaryProfile(State state, State.User user) {
        JsonObject v2 = state.profileOf(user);
        JsonObject p = new JsonObject();
        p.addProperty("id", user.id);
        p.addProperty("isAdmin", false);
        for (String key : new String[]{"name", "surname", "dateOfBirth", "cpf", "email", "emailUnconfirmed",
                "work", "bio", "profilePictureUrl", "facebookUserName", "profileDataFilled"}) {
            p.add(key, v2.has(key) ? v2.get(key) : com.google.gson.JsonNull.INSTANCE);
        }
        p.addProperty("facebookId", user.facebookToken);
        p.addProperty("male", v2.has("male") && v2.get("male").getAsBoolean());
        p.addProperty("emailConfirmed", v2.has("emailConfirmed") && v2.get("emailConfirmed").getAsBoolean());
        p.addProperty("firstLogin", false);
        p.addProperty("hasDriverProfile", "DRIVER".equalsIgnoreCase(user.type));
        // the driver's licence as the booking's ProfileChecker reads it (driverProfile.cnh.pictureId)
        if (v2.has("cnh") && v2.getAsJsonObject("cnh").has("front")) {
            p.add("driverProfile", JsonParser.parseString("{cnh:{pictureId:" + v2.getAsJsonObject("cnh").get("front") + "}}"));
        }
        p.addProperty("dateRegistered", user.str("dateRegistered"));
        JsonObject address = v2.getAsJsonObject("address").deepCopy();
        for (String key : new String[]{"streetNumber", "route", "complement", "neighborhood", "locality",
                "administrativeArea2", "administrativeArea1", "zipCode", "country", "formattedAddress"}) {
            if (!address.has(key)) {
                address.add(key, com.google.gson.JsonNull.INSTANCE);
            }
        }
        p.add("address", address);
        JsonObject phone = v2.has("phoneNumber") ? v2.getAsJsonObject("phoneNumber")
                : JsonParser.parseString("{countryCode:55,areaCode:0,number:null,verified:false}").getAsJsonObject();
        p.add("phoneNumber", phone);
        JsonArray cards = new JsonArray();
        for (JsonElement e : v2.getAsJsonArray("creditCards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            card.addProperty("network", "visa".equals(string(card, "network")) ? 1 : 2);
            cards.add(card);
        }
        p.add("creditCards", cards);
        p.add("review", reviewOf(state, user));
        return p;
    }

    /**
     * Reviews about the user: those of the user's cars, the newest first, with the answer statistics:
     * the share of the requests to the user's cars that the user answered (accepted or rejected) and
     * the mean minutes from request to answer (both 0 before any request).
     */
    static JsonObject reviewOf(State state, State.User user) {
        JsonObject review = new JsonObject();
        int requested = 0;
        int answered = 0;
        long minutes = 0;
        for (Rentals.Rental rental : state.rentals.all.values()) {
            if (rental.ownerId == user.id && rental.requestedAt != null) {
                requested++;
                if (rental.answeredAt != null) {
                    answered++;
                    minutes += Duration.between(rental.requestedAt, rental.answeredAt).toMinutes();
                }
            }
        }
        review.addProperty("responseRate", requested == 0 ? 0.0 : (double) answered / requested);
        review.addProperty("minutesToAnswer", answered == 0 ? 0 : Math.round((double) minutes / answered));
        JsonObject newest = null;
        for (JsonObject r : state.reviews) {
            JsonObject v = state.vehicle(r.get("vehicleId").getAsInt());
            if (v != null && v.get("ownerId").getAsInt() == user.id
                    && (newest == null || string(r, "date").compareTo(string(newest, "date")) > 0)) {
                newest = r;
            }
        }
        if (newest != null) {
            review.addProperty("isOwner", false);
            review.add("timeStamp", newest.get("date"));
            review.add("stars", newest.get("stars"));
            review.add("comments", newest.get("review"));
        }
        return review;
    }

    /** A refusal the app shows: the key as message, the user's text as description. */
    static BackendServer.Reply refused(String key, String description) {
        JsonObject body = (JsonObject) error(400, key).body;
        body.addProperty("description", description);
        return new BackendServer.Reply(400, body);
    }

    static void setEmail(JsonObject p, String email) {
        if (!email.equals(Routes.string(p, "email"))) {
            p.addProperty("email", email);
            p.addProperty("emailConfirmed", false);
        }
    }

    static JsonObject documents(State.User user) {
        if (!user.profile.has("documents")) {
            user.profile.add("documents", new JsonObject());
        }
        return user.profile.getAsJsonObject("documents");
    }

    static boolean uploaded(State state, JsonObject picture) {
        return picture.has("id") && state.media.containsKey("picture-" + picture.get("id").getAsInt() + ".jpg");
    }

    /** The bytes of the multipart body's first part. */
    static byte[] filePart(String body) {
        if (body == null) {
            return null;
        }
        int start = body.indexOf("\r\n\r\n");
        int end = body.lastIndexOf("\r\n--");
        if (start < 0 || end <= start) {
            return null;
        }
        return body.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The CPF's two check digits (mod 11), as the app's own check. */
    static boolean validCpf(String cpf) {
        if (cpf == null || !cpf.matches("\\d{11}") || cpf.chars().distinct().count() == 1) {
            return false;
        }
        for (int n = 9; n <= 10; n++) {
            int sum = 0;
            for (int i = 0; i < n; i++) {
                sum += (cpf.charAt(i) - '0') * (n + 1 - i);
            }
            int digit = 11 - sum % 11;
            if ((digit >= 10 ? 0 : digit) != cpf.charAt(n) - '0') {
                return false;
            }
        }
        return true;
    }
}
