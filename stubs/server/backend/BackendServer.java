/*
 * Stand-in for the app's REST backend (the primary API under /api, the v2 API under /v2 and the web
 * host under /), for the tests and the start only. A small HTTP server on 127.0.0.1 at a free port:
 * it keeps its state in memory, seeded from data/seed.json, stores what the app posts and computes
 * what the app reads back from that state. The app is pointed at it by the system property
 * "lorvazo.backend" (see config/Urls).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** What a route gets: the path parameters, the body, the caller and the query string. */
    public static class Call {
        public final String[] params;
        public final String body;
        public final State.User user;
        public final String query;
        public final String contentType;

        Call(String[] params, String body, State.User user, String query, String contentType) {
            this.params = params;
            this.body = body;
            this.user = user;
            this.query = query;
            this.contentType = contentType;
        }

        public JsonObject json() {
            String text = body == null || body.isEmpty() ? "{}"
                    : new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        public int intParam(int i) {
            return Integer.parseInt(params[i]);
        }
    }

    /** A route's answer: status and JSON body (null for none). */
    public static class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    public interface Handler {
        Reply handle(Call call);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final boolean authenticated;
        final Handler handler;

        Route(String method, String path, boolean authenticated, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{[a-zA-Z]+\\}", "([^/]+)") + "/?");
            this.authenticated = authenticated;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new Gson();

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final State state;
    /** Every request seen, as "METHOD /path", for tests that check what the app called. */
    public final List<String> requests = new ArrayList<>();

    private BackendServer(State state) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        Routes.register(this, state);
    }

    /** Starts a server with fresh state from the seed data and points the app at it. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer(State.seeded());
        backend.server.start();
        backend.state.mediaHost = "127.0.0.1:" + backend.server.getAddress().getPort();
        System.setProperty("lorvazo.backend", backend.url());
        return backend;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("lorvazo.backend");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    public synchronized boolean called(String methodAndPath) {
        return requests.contains(methodAndPath);
    }

    void route(String method, String path, boolean authenticated, Handler handler) {
        routes.add(new Route(method, path, authenticated, handler));
    }

    public static Reply ok(Object body) {
        return new Reply(200, body);
    }

    /** What the app shows for each refusal (its ApiError reads "description"), in the app's language. */
    private static final Map<String, String> DESCRIPTIONS = new HashMap<>();

    static {
        String[][] texts = {
                {"Unauthorized", "Sua sessão expirou. Entre novamente."},
                {"UserIsBlacklisted", "Sua conta está bloqueada. Fale com o suporte."},
                {"UserIsDisabled", "Esta conta foi desativada."},
                {"InvalidFacebookToken", "Não foi possível entrar com o Facebook."},
                {"InvalidLinkedInCode", "Não foi possível entrar com o LinkedIn."},
                {"InvalidDevice", "Aparelho inválido."},
                {"DeviceNotFound", "Aparelho não encontrado."},
                {"VehicleNotFound", "Carro não encontrado."},
                {"InvalidPicture", "Foto inválida."},
                {"PictureNotFound", "Foto não encontrada."},
                {"CreditCardNotFound", "Cartão não encontrado."},
                {"Invalidcpf", "Informe o CPF."},
                {"InvaliddateOfBirth", "Informe a data de nascimento."},
                {"Invalidemail", "Informe o e-mail."},
                {"RentalNotFound", "Aluguel não encontrado."},
                {"RentalNotFinished", "O aluguel ainda não terminou."},
                {"InvalidReview", "Avaliação inválida."},
                {"InvalidRentalPeriod", "Período de aluguel inválido."},
                {"OwnVehicle", "Você não pode alugar o seu próprio carro."},
                {"InvalidRentalState", "Esta ação não é permitida no estado atual do aluguel."},
                {"RentalActionNotAllowed", "Esta ação não é permitida no estado atual do aluguel."},
                {"InvalidInstallmentCount", "Número de parcelas inválido."},
                {"InvalidVoucher", "Cupom inválido."},
                {"Cupom inválido", "Cupom inválido."},
                {"EmptyMessage", "Escreva uma mensagem."},
        };
        for (String[] text : texts) {
            DESCRIPTIONS.put(text[0], text[1]);
        }
    }

    public static Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        error.addProperty("message", message);
        error.addProperty("description", DESCRIPTIONS.getOrDefault(message, "Não foi possível concluir a operação."));
        return new Reply(status, error);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String body = read(exchange.getRequestBody());
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            State.User user = state.userByBearer(auth);
            Reply reply = null;
            for (Route route : routes) {
                if (!route.method.equals(method)) {
                    continue;
                }
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) {
                    continue;
                }
                if (route.authenticated && user == null) {
                    reply = error(401, "Unauthorized");
                    break;
                }
                String[] params = new String[m.groupCount()];
                for (int i = 0; i < params.length; i++) {
                    params[i] = m.group(i + 1);
                }
                synchronized (state) {
                    reply = route.handler.handle(new Call(params, body, user,
                            exchange.getRequestURI().getQuery(),
                            exchange.getRequestHeaders().getFirst("Content-Type")));
                }
                break;
            }
            if (reply == null) {
                reply = error(404, "Not found: " + method + " " + path);
            }
            // recorded once handled, so a test that waits for a call sees what it changed
            synchronized (this) {
                requests.add(method + " " + path);
            }
            byte[] out = reply.body == null ? new byte[0]
                    : reply.body instanceof byte[] ? (byte[]) reply.body
                    : (reply.body instanceof String ? (String) reply.body : GSON.toJson(reply.body))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.body instanceof byte[] ? "image/png"
                    : reply.body instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] out = GSON.toJson(error(500, String.valueOf(e)).body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    static JsonObject readSeed() {
        return readSeed("seed.json");
    }

    /** A seed data file of stubs/server/data. */
    static JsonObject readSeed(String name) {
        InputStream in = BackendServer.class.getResourceAsStream("/server-data/" + name);
        if (in == null) {
            throw new IllegalStateException("server-data/" + name + " missing from the test class path");
        }
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
