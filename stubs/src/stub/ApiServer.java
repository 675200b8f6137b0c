/*
 * Stand-in for the app's backend, which can't be had here. It answers the seven calls of
 * ir.velroria.users.Util.ApiService on 127.0.0.1, keeps users, codes and tokens in memory, and
 * "sends" each login code by printing it (the stand-in for the SMS gateway). Its catalogue comes
 * from a JSON data file; image names there are served from the images/ folder beside that file.
 *
 * Run: java stub.ApiServer <port> <data file>
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

    private static final Set<String> TYPES = Set.of("customer", "producer", "supplier", "exporter");

    private final HttpServer server;
    private final JsonObject data;
    private final Path images;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();

    public ApiServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        images = dataFile.toAbsolutePath().getParent().resolve("images");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer apiServer = new ApiServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Stand-in API at " + apiServer.getBaseUrl());
    }

    /** The base URL the app is pointed at with -Dvelroria.baseUrl. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last code "sent" to this mobile and not yet used. */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/images/")) {
            Path file = images.resolve(Paths.get(path.substring("/images/".length())).getFileName());
            boolean found = Files.isRegularFile(file);
            send(exchange, found ? 200 : 404, "image/png", found ? Files.readAllBytes(file) : new byte[0]);
            return;
        }
        Map<String, String> form = readForm(exchange);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String mobile = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        JsonObject reply;
        switch (path) {
            case "/login/sendOtp.php": reply = sendOtp(form.getOrDefault("mobile", "")); break;
            case "/login/verifyOtp.php": reply = verifyOtp(form.getOrDefault("mobile", ""), form.getOrDefault("code", "")); break;
            case "/login/checkUser.php": reply = checkUser(mobile); break;
            case "/login/register.php": reply = register(mobile, form.getOrDefault("type", ""), form.getOrDefault("name", "")); break;
            case "/user/blogsGet.php": reply = list(mobile, "blogs"); break;
            case "/user/faqGet.php": reply = list(mobile, "faq"); break;
            case "/user/homeGet.php": reply = home(mobile, form.getOrDefault("category_id", "")); break;
            default:
                send(exchange, 404, "text/plain", new byte[0]);
                return;
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject sendOtp(String mobile) {
        if (!mobile.matches("09\\d{9}")) {
            return reply("error", "شماره موبایل معتبر نیست", null);
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return reply("success", "کد ارسال شد", null);
    }

    private JsonObject verifyOtp(String mobile, String code) {
        if (!code.equals(codes.get(mobile))) {
            return reply("wrong", "کد وارد شده اشتباه است", null);
        }
        codes.remove(mobile);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        return reply(users.containsKey(mobile) ? "success" : "first", "", new JsonPrimitive(token));
    }

    private JsonObject checkUser(String mobile) {
        if (mobile == null) {
            return expired();
        }
        JsonObject user = users.get(mobile);
        return user == null ? reply("error", "ابتدا ثبت نام کنید", null) : reply("success", "", user);
    }

    private JsonObject register(String mobile, String type, String name) {
        if (mobile == null) {
            return expired();
        }
        if (name.trim().isEmpty() || !TYPES.contains(type)) {
            return reply("error", "نام و نوع کاربری را درست وارد کنید", null);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(users.size() + 1));
        user.addProperty("name", name);
        user.addProperty("type", type);
        user.addProperty("block", "0");
        users.put(mobile, user);
        return reply("success", "ثبت نام انجام شد", null);
    }

    private JsonObject list(String mobile, String key) {
        if (mobile == null) {
            return expired();
        }
        JsonArray items = withImageUrls(data.getAsJsonArray(key));
        return items.size() == 0 ? reply("empty", "موردی یافت نشد", null) : reply("success", "", items);
    }

    private JsonObject home(String mobile, String categoryId) {
        if (mobile == null) {
            return expired();
        }
        JsonArray products = new JsonArray();
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (categoryId.isEmpty() || categoryId.equals(product.getAsJsonObject().get("category_id").getAsString())) {
                products.add(product);
            }
        }
        JsonObject result = new JsonObject();
        result.add("slider", withImageUrls(data.getAsJsonArray("slider")));
        result.add("categories", withImageUrls(data.getAsJsonArray("categories")));
        result.add("products", withImageUrls(products));
        return reply("success", "", result);
    }

    /** Copies the items with each non-empty image or gallery name turned into this server's URL. */
    private JsonArray withImageUrls(JsonArray items) {
        JsonArray copy = new JsonArray();
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject().deepCopy();
            for (String field : new String[]{"image", "gallery1", "gallery2", "gallery3", "gallery4"}) {
                if (object.has(field) && !object.get(field).getAsString().isEmpty()) {
                    object.addProperty(field, getBaseUrl() + "images/" + object.get(field).getAsString());
                }
            }
            copy.add(object);
        }
        return copy;
    }

    private static JsonObject expired() {
        return reply("expire", "توکن ورود منقضی شده است", null);
    }

    private static JsonObject reply(String message, String show, JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        reply.addProperty("show", show);
        reply.add("result", result);
        return reply;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
