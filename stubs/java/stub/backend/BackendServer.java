/*
 * Stand-in for the shop's backend, which can't be had here: the server behind the app's Retrofit APIs
 * (com.zalvovik.data.cloud.api: CloudApi, FeedApi, LoyaltyApi, MerchantApi, PaymentApi, WheelApi, CommentApi,
 * BannerApi, and BranchApi's link look-up). A plain JDK HTTP server on 127.0.0.1 that keeps its state in memory,
 * seeded from shop.json next to this file. The app's base URL is baseUrl() (http://127.0.0.1:<port>/api/).
 * Calls carry "Authorization: Bearer <token>" from v1/token (anonymous) or v1/login (signed in).
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public final class BackendServer {

    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC);
    private static final int PUBLIC = 0, TOKEN = 1, USER = 2;
    /** The payment services' answer (the card processor's to v1/order/{id}/pay, PayPal's and Klarna's pages, Klarna's
     *  pay-by-points): there are none here, so "not paid" unless a test sets this. */
    public static volatile boolean paymentsSucceed;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject seed;
    private final Random random = new Random();
    private int nextId = 1000;
    /** The currency the current request asks its local prices in (its Preferred-Currency header) and its rate to EUR. */
    private String currency = "EUR";
    private double rate = 1;

    private final Map<String, JsonObject> categories = new LinkedHashMap<>(), merchants = new LinkedHashMap<>(),
            products = new LinkedHashMap<>(), countries = new LinkedHashMap<>(), vouchers = new LinkedHashMap<>();
    private final Map<String, Variant> variants = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Fuser> fusers = new HashMap<>();
    private final Map<String, Item> items = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<JsonObject> reviews = new ArrayList<>(), events = new ArrayList<>();
    private final Map<String, JsonObject> subscriptions = new LinkedHashMap<>();
    private final Map<String, Integer> failedLogins = new HashMap<>(), views = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();

    static final class Variant { String id; JsonObject p, color, size; }
    static final class Session { String token, refresh; Fuser fuser; }
    static final class User {
        String id, email, password, firstName, lastName, lastOpenDay; int numericId, points, pointsGot;
        boolean justCreated; Fuser fuser; Set<String> lootBoxes = new HashSet<>();
        List<JsonObject> addresses = new ArrayList<>(), methods = new ArrayList<>(), history = new ArrayList<>();
    }
    static final class Fuser {
        String id, promocode, pushToken; User user; Set<String> usedPromos = new HashSet<>();
        List<JsonObject> wishlist = new ArrayList<>(); List<String> recent = new ArrayList<>();
        JsonObject personalization; TreeMap<String, String> experiments = new TreeMap<>();
        Map<String, JsonObject> reservations = new LinkedHashMap<>(); JsonObject game;
    }
    static final class Item {
        String id, publicId, type, listingId; Fuser fuser; Variant v; int qty; boolean byPoints, wof, reviewed;
        String status = "cart"; Order order; Instant created = Instant.now(), updated = created;
        List<JsonObject> checkpoints = new ArrayList<>(); // the item's way since its order, newest first
    }
    static final class Order {
        String id, publicId, method, paymentStatus = "pending", promo; Fuser fuser; JsonObject address;
        List<Item> items = new ArrayList<>(); double amount; int points; Instant created = Instant.now();
    }

    /** An answer other than 200: the status and the message the app may show. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    interface Handler { Object handle(Req r) throws IOException; }

    /** A web page (the hosted payment pages the app's web views load): its text, or a redirect to location. */
    static final class Page {
        final String location, text;
        Page(String location, String text) { this.location = location; this.text = text; }
    }

    static final class Route {
        final String method; final Pattern path; final int access; final Handler handler;
        Route(String method, String path, int access, Handler handler) {
            this.method = method; this.access = access; this.handler = handler;
            this.path = Pattern.compile(path.replaceAll("\\{[^}]+}", "([^/]+)"));
        }
    }

    /** One request: path parameters, query, form or JSON body, and the caller's session. */
    final class Req {
        Matcher m; Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        JsonObject json; byte[] raw; String contentType; Session session;
        String path(int i) { return m.group(i); }
        String q(String key) { return query.get(key); }
        String f(String key) { return form.get(key); }
        Fuser fuser() { return session.fuser; }
        User user() { return session.fuser.user; }
        int page(String key) { return Math.max(1, intOr(q(key), 1)); }
    }

    public BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("shop.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        loadSeed();
        addRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + getPort() + "/api/"; }

    public void stop() { http.stop(0); }

    /** Starts the server: java stub.backend.BackendServer [port] (0 or none: any free port). */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + server.baseUrl());
    }

    // ---- seed ----

    private void loadSeed() {
        for (JsonElement e : seed.getAsJsonArray("categories")) put(categories, e);
        for (JsonElement e : seed.getAsJsonArray("merchants")) put(merchants, e);
        for (JsonElement e : seed.getAsJsonArray("countries")) put(countries, e);
        for (JsonElement e : seed.getAsJsonArray("vouchers")) vouchers.put(str(e.getAsJsonObject(), "promocode"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("banners")) { // a timer banner ends its "days" after the start
            JsonObject params = e.getAsJsonObject().getAsJsonObject("params");
            if (params != null && params.has("days"))
                params.addProperty("endDate", date(Instant.now().plus(params.get("days").getAsInt(), ChronoUnit.DAYS)));
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = put(products, e);
            List<JsonElement> sizes = new ArrayList<>();
            p.getAsJsonArray("sizes").forEach(sizes::add);
            if (sizes.isEmpty()) sizes.add(null);
            for (JsonElement c : p.getAsJsonArray("colors")) {
                for (JsonElement s : sizes) {
                    Variant v = new Variant();
                    v.p = p; v.color = c.getAsJsonObject(); v.size = s == null ? null : s.getAsJsonObject();
                    v.id = p.get("id").getAsString() + "-" + str(v.color, "id") + (s == null ? "" : "-" + str(v.size, "id"));
                    variants.put(v.id, v);
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(str(u, "email"), str(u, "password"), str(u, "firstName"), str(u, "lastName"), newFuser());
            user.justCreated = false;
            user.points = user.pointsGot = u.get("points").getAsInt();
        }
    }

    private static JsonObject put(Map<String, JsonObject> map, JsonElement e) {
        map.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        return e.getAsJsonObject();
    }

    private String id() { return String.valueOf(++nextId); }

    private Fuser newFuser() {
        Fuser f = new Fuser();
        f.id = "f" + id();
        fusers.put(f.id, f);
        return f;
    }

    private User newUser(String email, String password, String first, String last, Fuser fuser) {
        User u = new User();
        u.id = "u" + id(); u.numericId = nextId; u.email = email; u.password = password;
        u.firstName = first; u.lastName = last; u.fuser = fuser; u.justCreated = true;
        fuser.user = u;
        users.put(email.toLowerCase(Locale.ROOT), u);
        return u;
    }

    // ---- http ----

    private synchronized void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Object result = dispatch(ex);
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = "application/octet-stream";
            } else if (result instanceof Page) {
                Page page = (Page) result;
                if (page.location != null) { status = 302; ex.getResponseHeaders().set("Location", page.location); }
                out = ("<html><body><p>" + page.text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                out = gson.toJson(result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.code;
            JsonObject meta = meta(f.code, f.getMessage());
            out = gson.toJson(obj("meta", meta, "message", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            out = gson.toJson(obj("meta", meta(400, "Bad request: " + e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object dispatch(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath().replaceFirst("^/(api/)?", "");
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!route.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
            Req r = new Req();
            r.m = m;
            r.query = parseForm(uri.getRawQuery());
            r.raw = readAll(ex.getRequestBody());
            r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(r.raw, StandardCharsets.UTF_8);
            if (r.contentType.startsWith("application/x-www-form-urlencoded")) r.form = parseForm(body);
            else if (r.contentType.startsWith("application/json") && !body.trim().isEmpty()) {
                JsonElement parsed = new JsonParser().parse(body);
                r.json = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            }
            currency = "EUR";
            rate = 1;
            for (JsonElement c : seed.getAsJsonArray("currencies"))
                if (str(c.getAsJsonObject(), "key").equals(ex.getRequestHeaders().getFirst("Preferred-Currency"))) {
                    currency = str(c.getAsJsonObject(), "key");
                    rate = num(c.getAsJsonObject(), "rate");
                }
            if (route.access != PUBLIC) {
                String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
                r.session = sessions.get(auth.replaceFirst("^Bearer ", ""));
                if (r.session == null) throw new Fail(401, "Unauthenticated");
                if (route.access == USER && r.user() == null) throw new Fail(403, "Sign in first");
            }
            return route.handler.handle(r);
        }
        throw new Fail(404, "No such endpoint: " + ex.getRequestMethod() + " " + path);
    }

    private void on(String method, String path, int access, Handler h) { routes.add(new Route(method, path, access, h)); }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    private static Map<String, String> parseForm(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return map;
    }

    // ---- json helpers ----

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE : gson.toJsonTree(v));
        }
        return o;
    }

    private static JsonArray arr(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static boolean flag(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static int intOr(String s, int or) {
        try { return s == null ? or : Integer.parseInt(s); } catch (NumberFormatException e) { return or; }
    }

    private static String date(Instant t) { return t == null ? null : DATE.format(t); }

    private static JsonObject meta(int code, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("code", code);
        m.addProperty("message", message);
        m.addProperty("error_code", code == 200 ? 0 : code);
        m.addProperty("error_message", code == 200 ? "" : message);
        return m;
    }

    private JsonObject ok(Object data) { return obj("meta", meta(200, "OK"), "data", data); }

    private JsonObject page(List<? extends JsonElement> all, int page, int perPage) {
        perPage = Math.max(1, perPage);
        int from = Math.min(all.size(), (page - 1) * perPage), to = Math.min(all.size(), from + perPage);
        JsonObject env = ok(arr(all.subList(from, to)));
        env.add("paginator", obj("totalCount", all.size(), "totalPages", Math.max(1, (all.size() + perPage - 1) / perPage),
                "currentPage", page, "step", perPage));
        return env;
    }

    /** A local price: the EUR amount in the request's currency. */
    private JsonObject price(double euro) {
        double value = Math.round(euro * rate * 100) / 100.0;
        return obj("value", value, "valueInt", Math.round(value * 100), "currencyKey", currency,
                "formatted", String.format(Locale.ROOT, "%.2f %s", value, currency));
    }

    private JsonObject image(String id) {
        return obj("id", id, "urlTemplate", "https://images.storefront.example/" + id,
                "urlOrigin", "https://images-original.storefront.example/" + id);
    }

    private <T> T find(Map<String, T> map, String id, String what) {
        T t = id == null ? null : map.get(id);
        if (t == null) throw new Fail(404, what + " not found");
        return t;
    }

    // ---- catalog ----

    private int discount(JsonObject p) {
        return discount(p, num(p, "price"));
    }

    /** How far [price] is below the product's list price, in percent. */
    private int discount(JsonObject p, double price) {
        double msrp = num(p, "msrp");
        return msrp <= 0 ? 0 : (int) Math.round((msrp - price) * 100 / msrp);
    }

    /** The product's price less [extra] percent, in cents. */
    private static double offPrice(JsonObject p, int extra) {
        return Math.round(num(p, "price") * (100 - extra)) / 100.0;
    }

    private boolean inCategory(JsonObject p, String categoryId) {
        // the loyalty (bonus) category holds every product that can be had for points
        if (flag(categories.get(categoryId), "isBonus")) return num(p, "points") > 0;
        for (String c = str(p, "categoryId"); c != null; c = str(categories.get(c), "parent"))
            if (c.equals(categoryId)) return true;
        return false;
    }

    private List<JsonObject> productReviews(String productId) {
        return reviews.stream().filter(r -> productId.equals(str(r, "entityId"))).collect(Collectors.toList());
    }

    private Double rating(String productId) {
        List<JsonObject> rs = productReviews(productId);
        return rs.isEmpty() ? null : rs.stream().mapToDouble(r -> num(r, "rating")).average().orElse(0);
    }

    private JsonObject feedItem(JsonObject p) {
        String id = str(p, "id");
        List<JsonObject> rs = productReviews(id);
        return obj("objectId", id, "id", id, "active", true, "title", str(p, "title"), "sourceTitle", str(p, "title"),
                "merchantId", str(p, "merchantId"), "imageUrl", str(image(id), "urlTemplate"), "image", image(id),
                "quantity", 100, "discount", discount(p), "status", "active", "countReviews", rs.size(),
                "isBestseller", flag(p, "bestseller"), "productRating", rating(id), "badgeList", new JsonArray(),
                "priceLocal", price(num(p, "price")), "msrpLocal", price(num(p, "msrp")),
                "shippingPriceLocal", price(num(p, "shipping")),
                "meta", obj("bucket", "b1"), "pricePoints", num(p, "points"), "qualityType", 0);
    }

    /** The product's card, its prices less [extra] percent (the wheel's discount). */
    private JsonObject productJson(JsonObject p, int extra) {
        String id = str(p, "id");
        JsonObject item = feedItem(p);
        double now = offPrice(p, extra);
        List<JsonObject> vs = new ArrayList<>(), colors = new ArrayList<>();
        for (Variant v : variants.values()) {
            if (v.p != p) continue;
            vs.add(obj("id", v.id, "colorPropertyId", str(v.color, "id"), "sizePropertyId", str(v.size, "id"),
                    "priceLocal", price(now), "msrpLocal", price(num(p, "msrp")),
                    "shippingPriceLocal", price(num(p, "shipping")), "pricePoints", num(p, "points"), "ean", str(p, "ean")));
        }
        for (JsonElement c : p.getAsJsonArray("colors")) {
            JsonObject co = c.getAsJsonObject();
            colors.add(obj("id", str(co, "id"), "type", "hex", "title", str(co, "title"),
                    "colorList", Collections.singletonList(str(co, "hex")), "imageId", id));
        }
        JsonObject category = categories.get(str(p, "categoryId"));
        JsonObject merchant = merchants.get(str(p, "merchantId"));
        for (Map.Entry<String, JsonElement> e : obj("variants", arr(vs), "colorList", arr(colors),
                "sizeList", p.get("sizes"), "imageList", arr(Collections.singletonList(image(id))),
                "merchant", merchantJson(merchant), "shortTitle", str(p, "title"), "description", str(p, "description"),
                "publicSalesCount", sold(id), "minShippingTime", 2, "maxShippingTime", 5, "rating", rating(id),
                "sizeChartType", str(p, "sizeChartType"),
                "ratesCount", productReviews(id).size(), "businessCategories", new JsonArray(),
                "category", Collections.singletonList(obj("id", str(category, "id"), "title", str(category, "title"),
                        "sourceTitle", str(category, "title"))),
                "priceEuro", now, "msrpEuro", num(p, "msrp"), "shippingCostEuro", num(p, "shipping"),
                "sku", "SKU-" + id, "reservationAvailable", flag(merchant, "offline"), "imageId", id,
                "priceLocal", price(now), "discount", discount(p, now)).entrySet())
            item.add(e.getKey(), e.getValue());
        return item;
    }

    private int sold(String productId) {
        return items.values().stream().filter(i -> i.order != null && i.v.p.get("id").getAsString().equals(productId)
                && !"cancelled".equals(i.status)).mapToInt(i -> i.qty).sum();
    }

    private JsonObject lightItem(JsonObject p, int extraDiscount) {
        double price = offPrice(p, extraDiscount);
        return obj("id", str(p, "id"), "title", str(p, "title"), "image", obj("url", str(image(str(p, "id")), "urlOrigin"),
                "urlTemplate", str(image(str(p, "id")), "urlTemplate")), "priceLocal", price(price),
                "msrpLocal", price(num(p, "msrp")), "discount", discount(p, price), "meta", obj("bucket", "b1"),
                "shippingPriceLocal", price(num(p, "shipping")));
    }

    private JsonObject categoryJson(JsonObject c) {
        String id = str(c, "id");
        List<JsonObject> children = categories.values().stream().filter(x -> id.equals(str(x, "parent")))
                .map(this::categoryJson).collect(Collectors.toList());
        // count: how many subcategories it has (the app keeps it as subcategories_count; none opens the listing)
        return obj("id", id, "title", str(c, "title"), "active", true, "sourceTitle", str(c, "title"),
                "showMenu", flag(c, "showMenu"), "count", children.size(), "items", arr(children), "parents", new JsonArray(),
                "tags", new JsonArray(), "colorHexCode", str(c, "colorHexCode"), "logo", image("cat-" + id),
                "setting", obj("options", obj("isBonus", flag(c, "isBonus"), "showIcon", true)));
    }

    private JsonObject categoryNode(JsonObject c) {
        JsonObject full = categoryJson(c);
        List<JsonObject> children = categories.values().stream().filter(x -> str(c, "id").equals(str(x, "parent")))
                .map(this::categoryNode).collect(Collectors.toList());
        return obj("value", str(c, "id"), "label", str(c, "title"), "count", full.get("count"), "children", arr(children));
    }

    private JsonObject merchantJson(JsonObject m) {
        if (m == null) return null;
        String id = str(m, "id");
        long published = products.values().stream().filter(p -> id.equals(str(p, "merchantId"))).count();
        long approved = items.values().stream().filter(i -> id.equals(str(i.v.p, "merchantId"))
                && ("paid".equals(i.status) || "delivered".equals(i.status))).count();
        long reviewCount = reviews.stream().filter(r -> id.equals(str(products.get(str(r, "entityId")), "merchantId"))).count();
        JsonObject geo = m.has("lat") ? obj("lat", num(m, "lat"), "lng", num(m, "lng")) : null;
        return obj("id", id, "storeName", str(m, "storeName"), "customerRating", num(m, "rating"), "rating", num(m, "rating"),
                "ratesCount", reviewCount, "countryName", str(m, "countryName"),
                "badges", obj("isTop", num(m, "rating") >= 4.5, "isFmRated", flag(m, "offline")),
                "city", str(m, "city"), "storePicture", image("store-" + id), "imageForTop", image("store-" + id),
                "streetAddress", str(m, "streetAddress"), "publishedProducts", published, "allApprovedOrder", approved,
                "reviews", reviewCount, "workingHours", m.has("weekdays") ? obj("weekdays", str(m, "weekdays"),
                        "saturday", str(m, "saturday"), "sunday", str(m, "sunday"), "specials", new JsonArray()) : null,
                "geo", geo, "postcode", str(m, "postcode"),
                "emails", m.has("email") ? Collections.singletonList(str(m, "email")) : new ArrayList<>(),
                "phones", m.has("phone") ? Collections.singletonList(obj("countryCode", "de", "code", "49",
                        "number", str(m, "phone"))) : new ArrayList<>(), "imagesList", new JsonArray());
    }

    /** The listing: every filter field that the app's feed and filter bodies send narrows it. */
    private List<JsonObject> listing(JsonObject b) {
        if (b == null) b = new JsonObject();
        List<String> terms = strings(b.get("q")), cats = strings(b.get("categoryIds"));
        cats.addAll(strings(b.get("categories")));
        cats.addAll(strings(b.get("categoryId")));
        cats.addAll(strings(b.get("businessCategoryId")));
        String query = str(b, "entityId") == null ? "" : str(b, "entityId").toLowerCase(Locale.ROOT).trim(); // the search query
        List<String> colors = strings(b.get("colors"));
        double from = Math.max(num(b, "priceFrom"), num(b, "fromPrice"));
        double to = Math.max(num(b, "priceTo"), num(b, "toPrice"));
        boolean free = flag(b, "freeShipping") || flag(b, "isFreeShipping");
        boolean best = flag(b, "bestseller") || flag(b, "isBestseller");
        JsonObject like = products.get(str(b, "productId"));
        String exclude = str(b, "exclude");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products.values()) {
            String text = (str(p, "title") + " " + str(p, "description")).toLowerCase(Locale.ROOT);
            // A term naming a category or a merchant (the merchant screen's feed) picks its products.
            if (!terms.isEmpty() && terms.stream().noneMatch(t -> categories.containsKey(t) ? inCategory(p, t)
                    : merchants.containsKey(t) ? t.equals(str(p, "merchantId"))
                    : text.contains(t.toLowerCase(Locale.ROOT).trim()))) continue;
            if (!text.contains(query)) continue; // a merchant's search keeps its products that match
            if (!cats.isEmpty() && cats.stream().noneMatch(c -> inCategory(p, c))) continue;
            if (!colors.isEmpty() && strings(p.get("colors")).stream().noneMatch(colors::contains)) continue;
            if (from > 0 && num(p, "price") < from || to > 0 && num(p, "price") > to) continue;
            if (free && num(p, "shipping") > 0 || best && !flag(p, "bestseller")) continue;
            if (like != null && !str(like, "categoryId").equals(str(p, "categoryId"))) continue;
            if (str(p, "id").equals(exclude)) continue;
            out.add(p);
        }
        String order = String.valueOf(str(b, "order"));
        Comparator<JsonObject> cmp = null;
        if (order.equals("price")) cmp = Comparator.comparingDouble(p -> num(p, "price"));
        if (order.equals("isFreeShipping")) cmp = Comparator.comparingDouble(p -> num(p, "shipping"));
        if (order.equals("rating")) cmp = Comparator.comparingDouble(p -> { Double r = rating(str(p, "id")); return r == null ? 0 : -r; });
        if (cmp != null) out.sort("desc".equals(str(b, "sortDir")) && order.equals("price") ? cmp.reversed() : cmp);
        return out;
    }

    /** A JSON string, or an array of strings or of objects with an id. */
    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (!e.isJsonArray()) { if (!e.getAsString().isEmpty()) out.add(e.getAsString()); return out; }
        for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonObject() ? str(x.getAsJsonObject(), "id") : x.getAsString());
        return out;
    }

    private JsonObject feedPage(JsonObject body) {
        int page = Math.max(1, Math.max((int) num(body, "page"), (int) num(body, "p")));
        int perPage = body != null && body.has("perPage") ? (int) num(body, "perPage") : 20;
        List<JsonObject> feed = listing(body).stream().map(this::feedItem).collect(Collectors.toList());
        return page(feed, page, perPage);
    }

    // ---- cart and orders ----

    /** The line's shipping per piece: none for an in-store (offline) line. */
    private double shipping(Item i) {
        return "offline".equals(i.type) ? 0 : num(i.v.p, "shipping");
    }

    private double unitPrice(Item i) {
        double price = num(i.v.p, "price");
        if (i.wof && i.fuser.game != null) price = price * (100 - num(i.fuser.game, "discount")) / 100;
        String promo = i.order != null ? i.order.promo : i.fuser.promocode;
        if (promo != null) price = price * (100 - num(vouchers.get(promo), "value")) / 100;
        return Math.round(price * 100) / 100.0;
    }

    private JsonObject status(Item i) {
        String name = i.status.substring(0, 1).toUpperCase(Locale.ROOT) + i.status.substring(1);
        return obj("id", i.status, "name", name, "slug", i.status, "createdAt", date(i.created), "updatedAt", date(i.updated));
    }

    /** One basket row, in the fields of both BasketData (cart) and OrdersData (orders). */
    private JsonObject itemJson(Item i) {
        JsonObject p = i.v.p;
        String pid = str(p, "id");
        double unit = unitPrice(i), ship = shipping(i), full = num(p, "price"), shipAll = Math.round(ship * i.qty * 100) / 100.0;
        double total = i.byPoints ? 0 : Math.round((unit + ship) * i.qty * 100) / 100.0;
        List<JsonObject> props = new ArrayList<>();
        props.add(obj("id", "color", "title", "Color", "value", str(i.v.color, "title"), "payload", str(i.v.color, "hex")));
        if (i.v.size != null) props.add(obj("id", "size", "title", "Size", "value", str(i.v.size, "title"), "payload", null));
        JsonObject merchant = merchants.get(str(p, "merchantId"));
        boolean cancellable = "new".equals(i.status) || "paid".equals(i.status);
        String promo = i.order != null ? i.order.promo : i.fuser.promocode;
        return obj("id", i.id, "publicId", i.publicId, "canBePaid", "cart".equals(i.status) || "new".equals(i.status), "variantId", i.v.id,
                "merchantId", str(p, "merchantId"), "productId", pid, "productName", str(p, "title"),
                "product", obj("id", pid, "active", true, "merchantId", str(p, "merchantId"), "categoryId", str(p, "categoryId"),
                        "category", Collections.singletonList(categoryJson(categories.get(str(p, "categoryId")))),
                        "brandId", str(p, "merchantId"), "sku", "SKU-" + pid, "imageUrl", str(image(pid), "urlTemplate"),
                        "price", full, "priceDiscount", unit, "msrp", num(p, "msrp"), "discount", discount(p),
                        "title", str(p, "title"), "isBestseller", flag(p, "bestseller"), "isCompetitorBestseller", false,
                        "businessCategories", new JsonArray()),
                "order", i.order == null ? null : orderJson(i.order), "fuser", i.fuser.id, "props", arr(props),
                "status", status(i), "statusName", str(status(i), "name"), "quantity", i.qty,
                "imageUrl", str(image(pid), "urlTemplate"), "minShippingTime", 2, "maxShippingTime", 5,
                "price", unit, "priceEuro", unit, "shippingCost", ship, "shippingCostTotal", shipAll, "shippingCostEuro", ship,
                "shippingCostTotalEuro", shipAll, "totalPrice", total, "totalPriceEuro", total,
                "totalPriceEuroDiscount", total, "priceDiscountEuro", unit, "totalPriceEuroWithoutShipping", total - shipAll,
                "totalPriceEuroDiscountWithoutShipping", total - shipAll, "priceEuroDiscountWithoutShipping", unit,
                "msrpLocal", price(num(p, "msrp")), "priceWithoutDiscountLocal", price(full),
                "priceWithDiscountLocal", price(unit), "shippingPriceWithoutDiscountLocal", price(ship),
                "shippingPriceWithDiscountLocal", price(ship), "checkpoint", "", "tracking", "", "deliveryProvider", "DHL",
                "trackingCheckpoints", arr(i.checkpoints), "canBeCancelled", cancellable,
                "haveYouRecived", "paid".equals(i.status), "deliverByDate", date(i.created.plus(5, ChronoUnit.DAYS)),
                "color", str(i.v.color, "title"), "size", str(i.v.size, "title"),
                "createdAt", date(i.created), "orderCreatedDate", date(i.order == null ? null : i.order.created),
                "updatedAt", date(i.updated), "promoCode", promo == null ? null : obj("id", promo, "promoCode", promo),
                "storeName", str(merchant, "storeName"), "byPoints", i.byPoints, "pricePoints", (int) num(p, "points"),
                "totalPricePoints", (int) num(p, "points") * i.qty, "isWof", i.wof, "currency", currency,
                "review", "delivered".equals(i.status) && !i.reviewed && i.fuser.user != null, "type", i.type);
    }

    private JsonObject orderJson(Order o) {
        JsonObject a = o.address == null ? new JsonObject() : o.address;
        JsonObject json = obj("id", o.id, "publicId", o.publicId, "userId", o.fuser.user == null ? null : o.fuser.user.id,
                "chargeToken", "ch_" + o.id, "status", o.items.isEmpty() ? "new" : o.items.get(0).status,
                "changeStatusComment", "", "paymentStatus", o.paymentStatus, "paymentMethod", o.method,
                "language", "en", "amountPaid", o.amount, "pricePoints", o.points, "createdAt", date(o.created),
                "updatedAt", date(o.created), "sourceId", "src_" + o.id,
                "isOffline", !o.items.isEmpty() && "offline".equals(o.items.get(0).type),
                "itemsQuantity", o.items.stream().mapToInt(i -> i.qty).sum());
        for (String k : Arrays.asList("firstName", "lastName", "email", "phone", "shipTo", "shipToCountry",
                "shipToAddress", "shipToAddress2", "shipToCity", "shipToPostcode"))
            json.add(k, a.has(k) ? a.get(k) : JsonNull.INSTANCE);
        return json;
    }

    private List<Item> cart(Fuser f, String type) {
        return items.values().stream().filter(i -> i.fuser == f && "cart".equals(i.status)
                && (type == null || type.equals(i.type))).collect(Collectors.toList());
    }

    private Item item(Req r, String id) {
        Item i = items.get(id);
        if (i == null || i.fuser != r.fuser()) throw new Fail(404, "Basket not found");
        return i;
    }

    private Order makeOrder(Fuser f, List<Item> cart, JsonObject address, String method) {
        if (cart.isEmpty()) throw new Fail(422, "Basket is empty");
        Order o = new Order();
        o.id = "o" + id(); o.publicId = "ZV-" + nextId; o.fuser = f; o.method = method; o.promo = f.promocode;
        o.address = address == null && f.user != null ? obj("firstName", f.user.firstName, "lastName", f.user.lastName,
                "email", f.user.email) : address;
        if (o.promo != null) f.usedPromos.add(o.promo);
        f.promocode = null;
        for (Item i : cart) {
            i.order = o; i.status = "new"; i.updated = Instant.now();
            track(i, "Order " + o.publicId + " placed");
            o.items.add(i);
            o.amount += (unitPrice(i) + shipping(i)) * i.qty;
            o.points += (int) num(i.v.p, "points") * i.qty;
        }
        o.amount = Math.round(o.amount * 100) / 100.0;
        orders.put(o.id, o);
        return o;
    }

    /** A hosted payment page: the order paid by method and sent on to paid, or (not paid) to declined, or kept with no such URL. */
    private Page hosted(Order o, String method, String paid, String declined) {
        if (o == null) throw new Fail(404, "Order not found");
        if (!paymentsSucceed) return new Page(declined, "The payment was not completed");
        markPaid(o, method);
        return new Page(paid, "Payment received");
    }

    private void markPaid(Order o, String method) {
        if ("paid".equals(o.paymentStatus)) throw new Fail(422, "Order already paid");
        o.paymentStatus = "paid";
        o.method = method;
        for (Item i : o.items) { i.status = "paid"; i.updated = Instant.now(); track(i, "Payment received"); }
        User u = o.fuser.user;
        if (u != null && !"points".equals(method))
            addPoints(u, "order", (int) Math.floor(o.amount) * points("order"), o.items.get(0));
    }

    /** A tracking checkpoint of the item's new status, in its order's shipping country. */
    private void track(Item i, String message) {
        String country = i.order.address == null ? null : str(i.order.address, "shipToCountry");
        i.checkpoints.add(0, obj("status", i.status, "message", message, "countryName",
                country == null ? null : str(countries.get(country.toLowerCase(Locale.ROOT)), "name"), "checkpointTime", date(i.updated)));
    }

    private void addPoints(User u, String operation, int points, Item item) {
        u.points += points;
        if (points > 0) u.pointsGot += points;
        JsonObject payload = item == null ? null : obj("basketId", item.id, "image", image(str(item.v.p, "id")));
        u.history.add(0, obj("operation", operation, "points", points, "date", date(Instant.now()), "status", "completed",
                "payload", payload));
    }

    private Order order(Req r, String id) {
        Order o = orders.get(id);
        if (o == null || o.fuser != r.fuser()) throw new Fail(404, "Order not found");
        return o;
    }

    // ---- auth ----

    private JsonObject token(Fuser fuser, boolean justCreated) {
        Session s = new Session();
        s.token = UUID.randomUUID().toString(); s.refresh = UUID.randomUUID().toString(); s.fuser = fuser;
        sessions.put(s.token, s);
        refreshTokens.put(s.refresh, s);
        return obj("expires_in", 3600, "access_token", s.token, "refresh_token", s.refresh, "isUserJustCreated", justCreated);
    }

    private JsonObject userJson(User u) {
        return obj("id", u.id, "fuser", u.fuser.id, "isActive", true, "email", u.email, "avatarUrl", "",
                "firstName", u.firstName, "lastName", u.lastName, "emailConfirm", true, "phoneConfirm", false,
                "termConfirm", true, "paymentInfoConfirm", false, "language", "en", "numericalUserId", u.numericId);
    }

    // ---- wheel ----

    private JsonObject game(Fuser f) {
        JsonObject g = f.game;
        if (g != null && "listing".equals(str(g, "state")) && Instant.now().isAfter(Instant.from(DATE.parse(str(g, "listingExpireAt")))))
            g.addProperty("state", "ended");
        if (g != null) g.addProperty("currentTime", date(Instant.now()));
        return g;
    }

    private JsonObject activeGame(Fuser f) {
        JsonObject g = game(f);
        if (g == null) throw new Fail(404, "No game yet");
        return g;
    }

    /** The won discount on a product of the game's running listing, opened from it (listingId=wheel); else none. */
    private int wheelDiscount(Fuser f, String productId, String listingId) {
        JsonObject g = game(f);
        return "wheel".equals(listingId) && g != null && "listing".equals(str(g, "state"))
                && strings(g.get("productIds")).contains(productId) ? g.get("discount").getAsInt() : 0;
    }

    private List<JsonObject> prizes() {
        // a prize's capacity: how many of the wheel's products its listing offers (at its discount)
        List<JsonObject> out = new ArrayList<>();
        JsonArray prizes = seed.getAsJsonObject("wheel").getAsJsonArray("prizes");
        for (int i = 0; i < prizes.size(); i++)
            out.add(obj("id", i + 1, "capacity", prizes.get(i).getAsJsonObject().get("capacity").getAsInt(), "position", i,
                    "createdAt", "2026-01-01T00:00:00+0000", "updatedAt", "2026-01-01T00:00:00+0000"));
        return out;
    }

    // ---- routes ----

    private void addRoutes() {
        // auth and user
        on("POST", "v1/token", PUBLIC, r -> {
            String grant = str(r.json, "grant_type");
            if ("refresh_token".equals(grant)) {
                Session old = refreshTokens.remove(String.valueOf(str(r.json, "refresh_token")));
                if (old == null) throw new Fail(401, "Invalid refresh token");
                sessions.remove(old.token);
                return token(old.fuser, false);
            }
            if (!"client_credentials".equals(grant)) throw new Fail(400, "Unsupported grant type");
            return token(newFuser(), false);
        });
        on("POST", "v1/login", PUBLIC, r -> {
            String email = String.valueOf(r.f("email")).toLowerCase(Locale.ROOT);
            User u = users.get(email);
            if (failedLogins.getOrDefault(email, 0) >= 5) throw new Fail(429, "Too many attempts, reset your password");
            if (u == null || !u.password.equals(r.f("password"))) {
                failedLogins.merge(email, 1, Integer::sum);
                throw new Fail(401, "Wrong e-mail or password");
            }
            failedLogins.remove(email);
            JsonObject token = token(u.fuser, u.justCreated);
            u.justCreated = false;
            return token;
        });
        on("GET", "v1/login/{alias}", PUBLIC, r -> { throw new Fail(401, "Social sign-in is not available"); });
        on("POST", "v1/user", TOKEN, r -> {
            String email = String.valueOf(r.f("email")).trim(), password = String.valueOf(r.f("password"));
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(422, "The email must be a valid email address.");
            if (users.containsKey(email.toLowerCase(Locale.ROOT))) throw new Fail(422, "The email has already been taken.");
            if (password.length() < 6) throw new Fail(422, "The password must be at least 6 characters.");
            if (!password.equals(r.f("password_confirmation"))) throw new Fail(422, "The password confirmation does not match.");
            Fuser f = r.fuser().user == null ? r.fuser() : newFuser();
            User u = newUser(email, password, r.f("firstName"), r.f("lastName"), f);
            addPoints(u, "registration", points("registration"), null);
            return ok(userJson(u));
        });
        on("GET", "v1/user/current", USER, r -> ok(userJson(r.user())));
        on("GET", "v1/user/barcode", USER, r -> barcode(String.valueOf(r.user().numericId), r.q("format"), intOr(r.q("size"), 300)));
        on("POST", "v1/user/reset", TOKEN, r -> {
            String email = String.valueOf(str(r.json, "email")).toLowerCase(Locale.ROOT);
            find(users, email, "User");
            failedLogins.remove(email);
            return ok(null);
        });
        on("GET", "v1/user/personalization", TOKEN, r -> ok(r.fuser().personalization));
        on("POST", "v1/user/personalization", TOKEN, r -> {
            Fuser f = r.fuser();
            JsonObject p = f.personalization != null ? f.personalization
                    : obj("id", "pz" + id(), "categories", new JsonArray(), "createdAt", date(Instant.now()));
            if (r.json.has("categories")) p.add("categories", r.json.get("categories"));
            if (str(r.json, "sex") != null) p.addProperty("sex", str(r.json, "sex"));
            if (str(r.json, "countryId") != null && !str(r.json, "countryId").isEmpty()) p.add("country", find(countries, str(r.json, "countryId"), "Country"));
            if (str(r.json, "currency") != null) p.add("currency", obj("key", str(r.json, "currency"), "name", str(r.json, "currency")));
            if (str(r.json, "offlineStore") != null) p.add("offlineStore", merchantJson(find(merchants, str(r.json, "offlineStore"), "Store")));
            p.addProperty("updatedAt", date(Instant.now()));
            f.personalization = p;
            return ok(p);
        });
        on("GET", "v1/user-doi", TOKEN, r -> ok(subscriptions.values().stream()
                .filter(s -> str(s, "email").equalsIgnoreCase(String.valueOf(r.q("email")))).collect(Collectors.toList())));
        on("POST", "v1/user-doi", TOKEN, r -> {
            String email = str(r.json, "email");
            JsonObject s = subscriptions.computeIfAbsent(email, e -> obj("id", Integer.parseInt(id()), "email", e));
            s.addProperty("fuserId", r.fuser().id);
            s.addProperty("subscribed", flag(r.json, "subscribed") ? 1 : 0);
            return ok(s);
        });
        on("GET", "v1/fuser", TOKEN, r -> {
            Fuser f = r.fuser();
            return ok(obj("id", f.id, "userId", f.user == null ? null : f.user.id, "group", experiments(f).get("feed"),
                    "numericalUserId", f.user == null ? null : f.user.numericId));
        });
        on("POST", "v1/fuser/add-token", TOKEN, r -> { r.fuser().pushToken = r.f("token"); return ok(null); });
        on("POST", "v1/notification", TOKEN, r -> { events.add(r.json); return ok(null); });
        on("POST", "v2/statistic/lazy/product", TOKEN, r -> {
            for (JsonElement e : r.json.getAsJsonArray("products")) views.merge(str(e.getAsJsonObject(), "id"), 1, Integer::sum);
            return ok(null);
        });
        on("POST", "v1/experiment/register", TOKEN, r -> ok(experiments(r.fuser())));
        on("GET", "v2/assignment", TOKEN, r -> ok(new JsonArray()));
        on("GET", "v1/statistic/user", USER, r -> {
            Fuser f = r.fuser();
            List<Order> mine = orders.values().stream().filter(o -> o.fuser == f).collect(Collectors.toList());
            List<Order> paid = mine.stream().filter(o -> "paid".equals(o.paymentStatus)).collect(Collectors.toList());
            List<JsonObject> wished = f.wishlist.stream().map(w -> products.get(str(w, "entity"))).collect(Collectors.toList());
            return ok(obj("totalAddressesSaved", f.user.addresses.size(), "addressAdded", !f.user.addresses.isEmpty(),
                    "totalOrders", mine.size(), "totalConfirmedOrders", paid.size(),
                    "totalRevenueSpend", paid.stream().mapToDouble(o -> o.amount).sum(),
                    "lastPurchaseDate", paid.isEmpty() ? null : date(paid.get(paid.size() - 1).created),
                    "categoriesPurchased", paid.stream().flatMap(o -> o.items.stream()).map(i -> str(i.v.p, "categoryId"))
                            .distinct().collect(Collectors.joining(",")),
                    "totalWishlistItems", wished.size(), "wishlistedItemCategory", wished.stream()
                            .map(p -> str(p, "categoryId")).distinct().collect(Collectors.joining(",")),
                    "totalWishlistPrice", wished.stream().mapToDouble(p -> num(p, "price")).sum(),
                    "promotionsPurchased", paid.stream().filter(o -> o.promo != null).count(),
                    "group", experiments(f).get("feed")));
        });

        // addresses
        on("GET", "v1/user/address", USER, r -> ok(arr(r.user().addresses)));
        on("POST", "v1/user/address", USER, r -> {
            JsonObject a = obj("id", "a" + id(), "fuser", r.fuser().id, "createdAt", date(Instant.now()));
            r.user().addresses.add(a);
            return ok(fillAddress(r.user(), a, r.json));
        });
        on("PUT", "v1/user/address/{id}", USER, r -> ok(fillAddress(r.user(), address(r), r.json)));
        on("DELETE", "v1/user/address/{id}", USER, r -> { r.user().addresses.remove(address(r)); return ok(null); });
        on("GET", "v1/order/addresses", TOKEN, r -> {
            Map<String, JsonObject> byShipTo = new LinkedHashMap<>();
            orders.values().stream().filter(o -> o.fuser == r.fuser() && o.address != null)
                    .forEach(o -> byShipTo.put(String.valueOf(str(o.address, "shipTo")), orderJson(o)));
            return ok(arr(new ArrayList<>(byShipTo.values())));
        });
        on("GET", "v1/country", TOKEN, r -> {
            String search = String.valueOf(r.q("search") == null ? "" : r.q("search")).toLowerCase(Locale.ROOT);
            return ok(countries.values().stream().filter(c -> str(c, "name").toLowerCase(Locale.ROOT).contains(search))
                    .limit(intOr(r.q("perPage"), 500)).collect(Collectors.toList()));
        });
        on("GET", "v1/currency", TOKEN, r -> ok(seed.get("currencies")));

        // catalog
        on("GET", "v2/categories", TOKEN, r -> ok(categories.values().stream()
                .filter(c -> str(c, "parent") == null && ("1".equals(r.q("showInMenu")) ? flag(c, "showMenu") : !flag(c, "menuOnly")))
                .map(this::categoryJson).collect(Collectors.toList())));
        on("GET", "v1/categories/tree", TOKEN, r -> ok(categories.values().stream().filter(c -> str(c, "parent") == null && !flag(c, "menuOnly"))
                .map(this::categoryNode).collect(Collectors.toList())));
        on("GET", "v1/categories/{id}", TOKEN, r -> ok(categoryJson(find(categories, r.path(1), "Category"))));
        on("GET", "v4/products/{id}", TOKEN, r -> {
            JsonObject p = find(products, r.path(1), "Product");
            List<String> recent = r.fuser().recent;
            recent.remove(r.path(1));
            recent.add(0, r.path(1));
            return ok(productJson(p, wheelDiscount(r.fuser(), r.path(1), r.q("listingId"))));
        });
        on("GET", "v4/products/get-by-ean/{ean}", TOKEN, r -> ok(obj("id", products.values().stream()
                .filter(p -> r.path(1).equals(str(p, "ean")) && (r.q("merchant_id") == null || r.q("merchant_id").isEmpty()
                        || r.q("merchant_id").equals(str(p, "merchantId"))))
                .map(p -> str(p, "id")).findFirst().orElseThrow(() -> new Fail(404, "Product not found")))));
        on("POST", "v1/products/feeds", TOKEN, r -> feedPage(r.json));
        on("POST", "v1/products/feeds/similar", TOKEN, r -> feedPage(r.json));
        on("POST", "v1/products/properties/filter", TOKEN, r -> {
            String property = String.valueOf(str(r.json, "propertyName")).contains("size") ? "sizes" : "colors";
            Map<String, JsonObject> values = new LinkedHashMap<>();
            for (JsonObject p : listing(r.json)) {
                for (JsonElement e : p.getAsJsonArray(property)) {
                    JsonObject v = e.getAsJsonObject();
                    JsonObject out = values.computeIfAbsent(str(v, "id"), k -> obj("id", k, "value", str(v, "title"),
                            "payload", str(v, "hex"), "productCount", 0));
                    out.addProperty("productCount", out.get("productCount").getAsInt() + 1);
                }
            }
            return ok(arr(new ArrayList<>(values.values())));
        });
        on("GET", "v2/suggest", TOKEN, r -> {
            String q = String.valueOf(r.q("q")).toLowerCase(Locale.ROOT).trim();
            List<JsonObject> out = new ArrayList<>();
            if (q.isEmpty()) return ok(arr(out));
            for (JsonObject c : categories.values()) {
                if (!str(c, "title").toLowerCase(Locale.ROOT).contains(q)) continue;
                List<JsonObject> tree = new ArrayList<>();
                for (JsonObject x = c; x != null; x = categories.get(str(x, "parent")))
                    tree.add(0, obj("category_id", str(x, "id"), "value", str(x, "title")));
                out.add(obj("value", str(c, "title"), "type", "category", "category_id", str(c, "id"), "category_tree", arr(tree)));
            }
            products.values().stream().filter(p -> str(p, "title").toLowerCase(Locale.ROOT).contains(q))
                    .forEach(p -> out.add(obj("value", str(p, "title"), "type", "custom")));
            return ok(arr(out));
        });
        on("GET", "v1/products/feeds/recommendations", TOKEN, r -> {
            Set<String> ids = new java.util.LinkedHashSet<>(r.fuser().recent);
            r.fuser().wishlist.forEach(w -> ids.add(str(w, "entity")));
            List<String> cats = ids.stream().map(id -> str(products.get(id), "categoryId")).distinct().collect(Collectors.toList());
            if (cats.isEmpty()) cats = categories.values().stream().filter(c -> str(c, "parent") == null)
                    .map(c -> str(c, "id")).collect(Collectors.toList());
            return ok(cats.stream().map(c -> obj("value", str(categories.get(c), "title"))).collect(Collectors.toList()));
        });
        on("GET", "v1/products/also-bought/{id}", TOKEN, r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Order o : orders.values()) {
                if (o.items.stream().noneMatch(i -> r.path(1).equals(str(i.v.p, "id")))) continue;
                o.items.stream().map(i -> str(i.v.p, "id")).filter(id -> !id.equals(r.path(1))).forEach(id -> counts.merge(id, 1, Integer::sum));
            }
            return ok(counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                    .map(e -> lightItem(products.get(e.getKey()), 0)).collect(Collectors.toList()));
        });
        on("GET", "v1/products/recently", TOKEN, r -> {
            Fuser f = fusers.getOrDefault(r.q("fuser"), r.fuser());
            return page(f.recent.stream().map(id -> lightItem(products.get(id), 0)).collect(Collectors.toList()), r.page("page"), 20);
        });
        on("POST", "v1/products/sheet", TOKEN, r -> ok(strings(r.json.get("ids")).stream().filter(products::containsKey)
                .map(id -> lightItem(products.get(id), 0)).collect(Collectors.toList())));
        on("GET", "v1/banner/all", TOKEN, r -> ok(seed.get("banners")));
        on("GET", "v1/banner/listing/{id}", TOKEN, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement b : seed.getAsJsonArray("banners")) { // those placed in this listing, not in its feed
                JsonObject place = b.getAsJsonObject().getAsJsonObject("place");
                if ("listing".equals(str(place, "type")) && r.path(1).equals(str(place, "idInType"))) out.add(b);
            }
            return ok(out);
        });

        // stores
        on("GET", "v3/merchant", TOKEN, r -> ok(merchants.values().stream()
                .filter(m -> !"1".equals(r.q("offline")) || flag(m, "offline")).map(this::merchantJson).collect(Collectors.toList())));
        on("GET", "v3/merchant/{id}", TOKEN, r -> ok(merchantJson(find(merchants, r.path(1), "Store"))));
        on("GET", "v1/merchant/{id}", TOKEN, r -> ok(merchantJson(find(merchants, r.path(1), "Store"))));
        on("GET", "v2/merchant/top", TOKEN, r -> page(merchants.values().stream()
                .sorted(Comparator.comparingDouble(m -> -num(m, "rating"))).map(this::merchantJson)
                .collect(Collectors.toList()), r.page("page"), intOr(r.q("perPage"), 30)));
        on("GET", "v1/reservation", TOKEN, r -> ok(arr(new ArrayList<>(r.fuser().reservations.values()))));
        on("GET", "v1/reservation/{id}", TOKEN, r -> ok(find(r.fuser().reservations, r.path(1), "Reservation")));
        on("DELETE", "v1/reservation/{id}", TOKEN, r -> {
            find(r.fuser().reservations, r.path(1), "Reservation");
            return ok(r.fuser().reservations.remove(r.path(1)));
        });
        on("POST", "v1/reservation", TOKEN, r -> {
            Variant v = find(variants, str(r.json, "variantId"), "Variant");
            JsonObject m = merchants.get(str(v.p, "merchantId"));
            if (!flag(m, "offline")) throw new Fail(422, "This product can't be reserved");
            int qty = Math.max(1, (int) num(r.json, "quantity"));
            Instant now = Instant.now();
            List<JsonObject> props = Collections.singletonList(obj("id", "color", "title", "Color",
                    "value", str(v.color, "title"), "payload", str(v.color, "hex")));
            JsonObject res = obj("id", "r" + id(), "publicId", "RS-" + nextId, "merchant", merchantJson(m),
                    "reservationDate", date(now), "quantity", qty, "reservationExpireDate",
                    date(now.plus(seed.get("reservationHours").getAsInt(), ChronoUnit.HOURS)),
                    "variant", obj("id", v.id, "title", str(v.p, "title"), "productId", str(v.p, "id"), "ean", str(v.p, "ean"),
                            "properties", props, "image", image(str(v.p, "id"))), "priceLocal", price(num(v.p, "price")));
            r.fuser().reservations.put(str(res, "id"), res);
            return ok(res);
        });
        on("GET", "v1/basket/instore-receipt/{id}", TOKEN, r -> {
            for (JsonElement e : seed.getAsJsonArray("receipts")) {
                JsonObject x = e.getAsJsonObject();
                if (!r.path(1).equals(str(x, "transactionId"))) continue;
                JsonObject m = merchants.get(str(x, "merchantId"));
                return ok(obj("id", x.get("id"), "created_at", date(Instant.now()), "gross_price", price(num(x, "gross")),
                        "price_without_vat", price(Math.round(num(x, "gross") * 10000 / (100 + num(x, "vat"))) / 100.0),
                        "store", obj("name", str(m, "storeName"), "address", str(m, "streetAddress"), "zip", str(m, "postcode"))));
            }
            Order o = orders.get(r.path(1)); // an order bought in a store: its receipt from the store and the amount
            if (o != null && o.fuser == r.fuser() && !o.items.isEmpty() && "offline".equals(o.items.get(0).type)) {
                JsonObject m = merchants.get(str(o.items.get(0).v.p, "merchantId"));
                return ok(obj("id", Integer.parseInt(o.id.substring(1)), "created_at", date(o.created), "gross_price", price(o.amount),
                        "price_without_vat", price(Math.round(o.amount * 10000 / 119) / 100.0),
                        "store", obj("name", str(m, "storeName"), "address", str(m, "streetAddress"), "zip", str(m, "postcode"))));
            }
            throw new Fail(404, "Receipt not found");
        });

        // promo codes (before the cart's v1/basket/{id})
        on("POST", "v1/basket/promocode", TOKEN, r -> {
            String code = String.valueOf(r.f("promocode")).trim().toUpperCase(Locale.ROOT);
            JsonObject v = vouchers.get(code);
            if (v == null || flag(v, "personal") && r.user() == null) throw new Fail(404, "Promo code not found");
            if (r.fuser().usedPromos.contains(code)) throw new Fail(422, "Promo code already used");
            r.fuser().promocode = code;
            return ok(obj("message", "Promo code applied: " + str(v, "value") + "%", "code", 200));
        });
        on("DELETE", "v1/basket/promocode", TOKEN, r -> {
            if (r.fuser().promocode == null) throw new Fail(404, "No promo code applied");
            r.fuser().promocode = null;
            return ok(obj("message", "Promo code removed", "code", 200));
        });
        // cart
        on("POST", "v1/basket", TOKEN, r -> {
            Variant v = find(variants, str(r.json, "variantId"), "Variant");
            boolean byPoints = flag(r.json, "byPoints");
            String type = str(r.json, "type") == null ? "online" : str(r.json, "type");
            int qty = Math.max(1, intOr(str(r.json, "quantity"), 1));
            Item i = cart(r.fuser(), type).stream().filter(x -> x.v == v && x.byPoints == byPoints).findFirst().orElse(null);
            if (i == null) {
                i = new Item();
                i.id = "bk" + id(); i.publicId = "B-" + nextId; i.fuser = r.fuser(); i.v = v; i.type = type;
                i.byPoints = byPoints; i.listingId = str(r.json, "listingId");
                i.wof = wheelDiscount(r.fuser(), str(v.p, "id"), i.listingId) > 0;
                items.put(i.id, i);
            }
            i.qty += qty;
            i.updated = Instant.now();
            return ok(itemJson(i));
        });
        on("GET", "v1/basket", TOKEN, r -> {
            if (r.q("order") == null)
                return ok(cart(r.fuser(), r.q("type")).stream().map(this::itemJson).collect(Collectors.toList()));
            List<JsonObject> ordered = items.values().stream().filter(i -> i.fuser == r.fuser() && i.order != null)
                    .sorted(Comparator.comparing((Item i) -> i.order.created).reversed()).map(this::itemJson).collect(Collectors.toList());
            return page(ordered, r.page("page"), intOr(r.q("perPage"), 20));
        });
        on("GET", "v1/basket/{id}", TOKEN, r -> ok(itemJson(item(r, r.path(1)))));
        on("PUT", "v1/basket/{id}", TOKEN, r -> {
            Item i = item(r, r.path(1));
            int qty = intOr(r.f("quantity"), 0);
            if (!"cart".equals(i.status)) throw new Fail(422, "Ordered items can't be changed");
            if (qty < 1) throw new Fail(422, "Quantity must be at least 1");
            i.qty = qty;
            i.updated = Instant.now();
            return ok(itemJson(i));
        });
        on("DELETE", "v1/basket/{id}", TOKEN, r -> {
            Item i = item(r, r.path(1));
            if (!"cart".equals(i.status)) throw new Fail(422, "Ordered items can't be removed");
            items.remove(i.id);
            return ok(null);
        });
        on("DELETE", "v1/basket", TOKEN, r -> {
            for (String id : String.valueOf(r.q("basketIds")).split(",")) {
                Item i = items.get(id.trim());
                if (i != null && i.fuser == r.fuser() && "cart".equals(i.status)) items.remove(i.id);
            }
            return ok(null);
        });
        on("GET", "v1/basket/{id}/cancel", TOKEN, r -> {
            Item i = item(r, r.path(1));
            if (!"new".equals(i.status) && !"paid".equals(i.status)) throw new Fail(422, "This order can't be cancelled");
            if (i.byPoints && "paid".equals(i.status) && i.fuser.user != null)
                addPoints(i.fuser.user, "refund", (int) num(i.v.p, "points") * i.qty, i);
            i.status = "cancelled";
            i.updated = Instant.now();
            return ok(itemJson(i));
        });
        on("GET", "v1/basket/{id}/delivered", TOKEN, r -> {
            Item i = item(r, r.path(1));
            if (!"paid".equals(i.status)) throw new Fail(422, "Only paid orders can be delivered");
            i.status = "delivered";
            i.updated = Instant.now();
            track(i, "Delivered");
            return ok(itemJson(i));
        });
        on("GET", "v1/promocode/personal", USER, r -> ok(vouchers.values().stream().filter(v -> flag(v, "personal"))
                .map(this::voucherJson).findFirst().orElseThrow(() -> new Fail(404, "No personal voucher"))));
        on("GET", "v2/promocode/vouchers", TOKEN, r -> ok(Collections.singletonList(obj("data", vouchers.values().stream()
                .filter(v -> !flag(v, "personal") && !r.fuser().usedPromos.contains(str(v, "promocode")))
                .map(this::voucherJson).collect(Collectors.toList())))));

        // orders and payment
        on("POST", "v1/order", TOKEN, r -> {
            List<Item> cart = cart(r.fuser(), r.q("type") == null ? "online" : r.q("type")).stream()
                    .filter(i -> !i.byPoints).collect(Collectors.toList());
            String ids = str(r.json, "basketIds");
            if (ids != null) cart.removeIf(i -> !Arrays.asList(ids.split(",")).contains(i.id));
            // from=klarna: Klarna's checkout (its paypal=true lets that checkout offer PayPal); PayPal's own page records "paypal" as it pays
            return ok(orderJson(makeOrder(r.fuser(), cart, r.json, "klarna".equals(r.q("from")) ? "klarna" : "card")));
        });
        on("POST", "v1/order/{id}/pay", TOKEN, r -> {
            Order o = order(r, r.path(1));
            if (!paymentsSucceed) throw new Fail(402, "The payment was not completed");
            markPaid(o, "card");
            return ok(orderJson(o));
        });
        on("POST", "v1/order/pay-by-points", TOKEN, r -> {
            if (r.json != null && r.json.has("orderId")) {
                Order o = order(r, str(r.json, "orderId"));
                if (!paymentsSucceed) throw new Fail(402, "The payment was not completed");
                if (!"paid".equals(o.paymentStatus)) markPaid(o, "klarna"); // else paid on Klarna's page already
                return ok(orderJson(o));
            }
            if (r.user() == null) throw new Fail(403, "Sign in first");
            List<Item> cart = cart(r.fuser(), "online").stream().filter(i -> i.byPoints).collect(Collectors.toList());
            int cost = cart.stream().mapToInt(i -> (int) num(i.v.p, "points") * i.qty).sum();
            if (!cart.isEmpty() && cost > r.user().points) throw new Fail(404, "Not enough points"); // the app reads a 404 as not enough points
            Order o = makeOrder(r.fuser(), cart, r.json, "points");
            o.amount = 0;
            markPaid(o, "points");
            addPoints(r.user(), "purchase", -cost, cart.get(0));
            return ok(orderJson(o));
        });
        // the hosted payment pages the app's web views load (PayPal's for an order, Klarna's checkout for its source): neither
        // service is here, so a payment is approved only when a test sets paymentsSucceed; the page then marks the order
        // paid and redirects to the success URL the app's web view client watches, else to its failure URL
        on("GET", "v2/paypal/(success|fail)", PUBLIC, r -> new Page(null, "PayPal: " + r.path(1)));
        on("GET", "v2/paypal/{id}", PUBLIC, r -> hosted(orders.get(r.path(1)), "paypal", "/api/v2/paypal/success", "/api/v2/paypal/fail"));
        on("GET", "payment/{source}/confirmation", PUBLIC, r -> new Page(null, "Klarna: order confirmed"));
        on("GET", "payment/{source}", PUBLIC, r -> hosted(orders.get(r.path(1).replaceFirst("^src_", "")), "klarna",
                "/payment/" + r.path(1) + "/confirmation", null));
        on("POST", "v1/basket/instant_order", TOKEN, r -> {
            JsonObject product = r.json.getAsJsonObject("product");
            Item i = new Item();
            i.id = "bk" + id(); i.publicId = "B-" + nextId; i.fuser = r.fuser(); i.type = "online";
            i.v = find(variants, str(product, "variantId"), "Variant");
            i.qty = Math.max(1, (int) num(product, "quantity"));
            items.put(i.id, i);
            return ok(orderJson(makeOrder(r.fuser(), Collections.singletonList(i), r.json, "card")));
        });
        on("GET", "v1/order/payment-methods", USER, r -> ok(arr(r.user().methods)));
        on("POST", "v1/order/payment-method", USER, r -> {
            // paymentMethod is the type ("stripe" with the card's stripeToken, or "paypal"); the new method becomes the default
            String type = String.valueOf(str(r.json, "paymentMethod")), token = String.valueOf(str(r.json, "stripeToken"));
            r.user().methods.forEach(m -> m.addProperty("default", false));
            // In this stub the saved card's brand is always "visa" and its last digits are the
            // last four characters of the stripeToken. A Stripe token's id does not contain the
            // card number, so with Stripe the brand and last four digits come from the card data
            // Stripe holds for that token.
            r.user().methods.add(obj("id", "pm" + id(), "type", type, "default", true, "card", !"stripe".equals(type) ? null :
                    obj("last", token.substring(Math.max(0, token.length() - 4)), "type", "visa",
                            "card_holder", r.user().firstName + " " + r.user().lastName)));
            return ok(null);
        });
        on("DELETE", "v1/order/payment-method/{id}", USER, r -> { r.user().methods.remove(method(r)); return ok(null); });
        on("PUT", "v1/order/payment-method/{id}/default", USER, r -> {
            JsonObject chosen = method(r);
            r.user().methods.forEach(m -> m.addProperty("default", m == chosen));
            return ok(null);
        });

        // wishlist
        on("GET", "v1/wishlist/check/{id}", TOKEN, r -> ok(wish(r.fuser(), r.path(1), "true".equals(r.q("byPoints")))
                .map(w -> obj("id", str(w, "id"), "createdAt", str(w, "createdAt"))).orElse(null)));
        on("POST", "v1/wishlist", TOKEN, r -> {
            String pid = str(r.json, "entity");
            JsonObject p = find(products, pid, "Product");
            boolean byPoints = "true".equals(r.q("byPoints"));
            JsonObject w = wish(r.fuser(), pid, byPoints).orElse(null);
            if (w != null) return w;
            String now = date(Instant.now());
            w = obj("id", "w" + id(), "fuser", r.fuser().id, "entity", pid, "type", "product", "createdAt", now, "updatedAt", now,
                    "product", obj("id", pid, "title", str(p, "title"), "imageUrl", str(image(pid), "urlTemplate"),
                            "priceEuro", num(p, "price"), "category", Collections.singletonList(str(p, "categoryId")),
                            "priceLocal", price(num(p, "price")), "pricePoints", (int) num(p, "points"), "image", image(pid)),
                    "changePriceFlag", false, "sort", System.currentTimeMillis(), "bucket", str(r.json, "bucket"), "byPoints", byPoints);
            r.fuser().wishlist.add(0, w);
            return w;
        });
        on("DELETE", "v1/wishlist/{id}", TOKEN, r -> {
            JsonObject w = r.fuser().wishlist.stream().filter(x -> r.path(1).equals(str(x, "id"))).findFirst()
                    .orElseThrow(() -> new Fail(404, "Wishlist item not found"));
            r.fuser().wishlist.remove(w);
            return w;
        });
        on("GET", "v2/wishlist", TOKEN, r -> page(r.fuser().wishlist.stream().filter(w -> flag(w, "byPoints") == "true".equals(r.q("byPoints")))
                .collect(Collectors.toList()), r.page("page"), intOr(r.q("perPage"), 20)));
        on("GET", "v1/wishlist/count", TOKEN, r -> ok(r.fuser().wishlist.size()));

        // reviews
        on("GET", "v2/comment/{id}", TOKEN, r -> {
            List<JsonObject> list = new ArrayList<>(productReviews(r.path(1)));
            Collections.reverse(list);
            return page(list, r.page("page"), 10);
        });
        on("GET", "v1/comment/can-comment", TOKEN, r -> ok(obj("canComment", reviewable(r, r.q("productId"), null) != null)));
        on("POST", "v2/comment", USER, r -> {
            Item i = reviewable(r, str(r.json, "entityId"), str(r.json, "basketId"));
            int rating = (int) num(r.json, "rating");
            if (i == null) throw new Fail(422, "Only a delivered purchase can be reviewed once");
            if (rating < 1 || rating > 5) throw new Fail(422, "Rating must be 1 to 5");
            User u = r.user();
            boolean anonymous = flag(r.json, "anonymous");
            String now = date(Instant.now());
            List<JsonObject> images = strings(r.json.get("images")).stream().map(this::image).collect(Collectors.toList());
            reviews.add(obj("id", "c" + id(), "images", arr(images), "entityId", str(r.json, "entityId"), "entityType", "product",
                    "title", "", "body", str(r.json, "body"), "status", "approved", "rating", rating, "createdAt", now, "updatedAt", now,
                    "flag", null, "user", obj("id", u.id, "fuser", u.fuser.id, "active", true, "email", u.email,
                            "firstName", anonymous ? "Anonymous" : u.firstName, "lastName", anonymous ? "" : u.lastName,
                            "paymentInfoConfirm", false, "language", "en", "createdAt", now, "updatedAt", now)));
            i.reviewed = true;
            addPoints(u, "review", points("review"), i);
            return ok(null);
        });
        on("POST", "v1/storage", TOKEN, r -> {
            String body = new String(r.raw, StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(body);
            int start = body.indexOf("\r\n\r\n") + 4, end = body.lastIndexOf("\r\n--");
            if (!name.find() || start < 4 || end < start) throw new Fail(422, "No file");
            String id = "file" + id(), now = date(Instant.now());
            files.put(id, Arrays.copyOfRange(r.raw, start, end));
            return ok(obj("id", id, "filename", id, "filenameOriginal", name.group(1), "size", end - start, "dir", "storage",
                    "type", "image", "description", "", "url", "http://127.0.0.1:" + getPort() + "/storage/" + id,
                    "createdAt", now, "updatedAt", now));
        });
        on("GET", "storage/{id}", PUBLIC, r -> find(files, r.path(1), "File"));

        // points
        on("GET", "v1/bonuses/users", USER, r -> ok(obj("balance", r.user().points, "totalPointsGot", r.user().pointsGot,
                "totalProductsBought", items.values().stream().filter(i -> i.fuser == r.fuser()
                        && ("paid".equals(i.status) || "delivered".equals(i.status))).mapToInt(i -> i.qty).sum(),
                "totalCheckIn", r.fuser().reservations.size())));
        on("GET", "v1/bonuses/users/{fuser}/operations/history", USER, r -> {
            if (!r.path(1).equals(r.fuser().id)) throw new Fail(404, "User not found");
            String status = r.q("status");
            return ok(obj("history", arr(r.user().history.stream().filter(h -> status == null || status.isEmpty()
                    || "all".equals(status) || Arrays.asList(status.split(",")).contains(str(h, "status")))
                    .collect(Collectors.toList()))));
        });
        on("POST", "v1/bonuses/users/openApp", USER, r -> {
            String today = Instant.now().truncatedTo(ChronoUnit.DAYS).toString();
            if (!today.equals(r.user().lastOpenDay))
                addPoints(r.user(), "open_app", points("open_app"), null);
            r.user().lastOpenDay = today;
            return ok(null);
        });
        on("POST", "v1/bonuses/users/{user}/find_loot_box", USER, r -> {
            if (!r.path(1).equals(r.user().id)) throw new Fail(404, "User not found");
            String type = String.valueOf(str(r.json, "type"));
            if (!r.user().lootBoxes.add(type)) throw new Fail(422, "Loot box already found");
            addPoints(r.user(), "find_loot_box", (int) num(r.json, "amount"), null);
            return ok(null);
        });
        on("GET", "v2/bonuses/operations", TOKEN, r -> {
            List<JsonObject> out = new ArrayList<>();
            seed.getAsJsonObject("points").entrySet().forEach(e ->
                    out.add(obj("operation", e.getKey(), "points", e.getValue().getAsInt(), "status", "active",
                            "amount", e.getKey().equals("order") ? 1 : null)));
            return ok(arr(out));
        });

        // wheel: a game is rolled once ("rolling", with its prize), then its listing runs ("listing") until it has "ended"
        on("GET", "v1/wof/prizes", TOKEN, r -> ok(arr(prizes())));
        on("GET", "v1/wof/active", TOKEN, r -> ok(activeGame(r.fuser())));
        on("POST", "v1/wof/roll", TOKEN, r -> {
            Instant now = Instant.now();
            JsonObject g = game(r.fuser());
            if (g == null) r.fuser().game = g = obj("id", Long.parseLong(id()), "state", "new", "fuser", r.fuser().id, "discount", 0,
                    "productIds", seed.getAsJsonObject("wheel").get("products"), "createdAt", date(now), "listingExpireAt", date(now));
            if (!"new".equals(str(g, "state"))) throw new Fail(422, "The wheel was already rolled");
            List<JsonObject> prizes = prizes();
            int won = random.nextInt(prizes.size());
            JsonObject prize = prizes.get(won);
            g.addProperty("state", "rolling");
            g.add("prizeWon", prize);
            g.addProperty("discount", seed.getAsJsonObject("wheel").getAsJsonArray("prizes").get(won).getAsJsonObject().get("discount").getAsInt());
            List<String> pool = strings(seed.getAsJsonObject("wheel").get("products"));
            g.add("productIds", gson.toJsonTree(pool.subList(0, Math.min(pool.size(), prize.get("capacity").getAsInt()))));
            g.addProperty("updatedAt", date(now));
            g.addProperty("currentTime", date(now));
            return ok(g);
        });
        on("POST", "v1/wof/listing", TOKEN, r -> {
            JsonObject g = activeGame(r.fuser());
            if ("rolling".equals(str(g, "state"))) {
                Instant end = Instant.now().plus(seed.getAsJsonObject("wheel").get("listingMinutes").getAsInt(), ChronoUnit.MINUTES);
                g.addProperty("state", "listing");
                g.addProperty("listingExpireAt", date(end));
            } else if (!"listing".equals(str(g, "state"))) throw new Fail(422, "Roll the wheel first");
            return ok(g);
        });
        on("GET", "v1/wof/products", TOKEN, r -> {
            JsonObject g = game(r.fuser());
            int extra = g == null || "new".equals(str(g, "state")) || "ended".equals(str(g, "state")) ? 0 : g.get("discount").getAsInt();
            List<JsonObject> list = strings(g == null ? seed.getAsJsonObject("wheel").get("products") : g.get("productIds")).stream()
                    .map(id -> lightItem(products.get(id), extra)).collect(Collectors.toList());
            return page(list, r.page("page"), intOr(r.q("perPage"), 50));
        });

        // Branch's link look-up (its own host in the app): the link's query parameters are its data.
        on("GET", "v1/url", PUBLIC, r -> {
            String url = String.valueOf(r.q("url"));
            Map<String, Object> data = new TreeMap<>(parseForm(URI.create(url).getRawQuery()));
            data.put("$canonical_url", url);
            return obj("data", data);
        });
    }

    /** [text] as a QR code of [size] pixels, drawn with ZXing, in the image [format] asked (png, jpg, gif, bmp). */
    private static byte[] barcode(String text, String format, int size) throws IOException {
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            throw new Fail(422, e.getMessage());
        }
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!ImageIO.write(image, String.valueOf(format), out)) throw new Fail(422, "Unsupported image format: " + format);
        return out.toByteArray();
    }

    private int points(String operation) { return seed.getAsJsonObject("points").get(operation).getAsInt(); }

    private TreeMap<String, String> experiments(Fuser f) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("experiments").entrySet()) {
            JsonArray groups = e.getValue().getAsJsonArray();
            f.experiments.putIfAbsent(e.getKey(), groups.get(Math.floorMod((f.id + e.getKey()).hashCode(), groups.size())).getAsString());
        }
        return f.experiments;
    }

    private JsonObject voucherJson(JsonObject v) {
        return obj("promocode", str(v, "promocode"), "entityType", str(v, "entityType"), "payload", obj("message", str(v, "message")),
                "type", str(v, "type"),
                "value", str(v, "value"), "startExpireDate", date(Instant.now().plus(v.get("days").getAsInt(), ChronoUnit.DAYS)));
    }

    private JsonObject address(Req r) {
        return r.user().addresses.stream().filter(a -> r.path(1).equals(str(a, "id"))).findFirst()
                .orElseThrow(() -> new Fail(404, "Address not found"));
    }

    private JsonObject method(Req r) {
        return r.user().methods.stream().filter(m -> r.path(1).equals(str(m, "id"))).findFirst()
                .orElseThrow(() -> new Fail(404, "Payment method not found"));
    }

    private JsonObject fillAddress(User u, JsonObject a, JsonObject body) {
        JsonObject country = countries.get(str(body, "countryId"));
        if (country == null) {
            u.addresses.remove(a);
            throw new Fail(422, "Unknown country");
        }
        for (String k : Arrays.asList("region", "city", "email", "zip", "street", "streetNo", "apartment", "address2",
                "phone", "firstName", "lastName"))
            a.add(k, body.has(k) ? body.get(k) : JsonNull.INSTANCE);
        a.add("country", country);
        a.add("phoneCode", countries.get(str(body, "phoneCode")));
        a.addProperty("updatedAt", date(Instant.now()));
        boolean makeDefault = flag(body, "isDefault") || u.addresses.size() == 1;
        if (makeDefault) u.addresses.forEach(x -> x.addProperty("isDefault", x == a));
        else if (!a.has("isDefault")) a.addProperty("isDefault", false);
        return a;
    }

    private java.util.Optional<JsonObject> wish(Fuser f, String productId, boolean byPoints) {
        return f.wishlist.stream().filter(w -> productId.equals(str(w, "entity")) && flag(w, "byPoints") == byPoints).findFirst();
    }

    /** The caller's delivered, not yet reviewed purchase of the product (the given basket, if any). */
    private Item reviewable(Req r, String productId, String basketId) {
        return items.values().stream().filter(i -> i.fuser == r.fuser() && r.user() != null && "delivered".equals(i.status)
                && !i.reviewed && str(i.v.p, "id").equals(productId) && (basketId == null || basketId.equals(i.id)))
                .findFirst().orElse(null);
    }
}
