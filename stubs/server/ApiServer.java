package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the game's server (the real one can't be had): an in-process JDK HTTP server on
 * 127.0.0.1 and a free port, keeping everything in memory. It answers every endpoint the app calls
 * (api.services.*) in the app's envelope {status_code, message, errors, data}: devices, device apps,
 * app users, user cards, reports, answer statistics and ad events are stored as sent, with ids
 * assigned on create; config, terms, scenarios, coupons and ads come from the seed file
 * (stubs/server/seed.json, or the file named by the system property api.seed). Each request is
 * logged in requests() as "METHOD path?query body".
 * It also keeps the Facebook and Twitter stand-ins' store (paths /graph/... and /twitter/...): the
 * local user, friends, liked pages, page posts and pictures from the seed's "graph" part; posts and
 * messages shared and tweets sent are stored as sent.
 */
public class ApiServer {

    private static final Pattern APP_PATH = Pattern.compile("/apps/(\\d+)/countries/(\\d+)/(config|terms)");
    private static final Pattern DEVICE_PATH = Pattern.compile("/devices/(\\d+)");
    private static final Pattern DEVICE_APPS_OF_DEVICE = Pattern.compile("/devices/(\\d+)/device_apps");
    private static final Pattern DEVICE_APP_PATH = Pattern.compile("/device_apps/(\\d+)");
    private static final Pattern SCENARIOS_PATH = Pattern.compile("/device_apps/(\\d+)/coupons/scenarios");
    private static final Pattern RESERVE_PATH = Pattern.compile("/device_apps/(\\d+)/coupons/new");
    private static final Pattern COUPON_ACTION = Pattern.compile("/coupons/(\\d+)/(issue|unreserve|page)");
    private static final Pattern ADS_PATH = Pattern.compile("/device_apps/(\\d+)/ads/(banners|interstitials|category\\d+)");
    private static final Pattern AD_EVENTS_PATH = Pattern.compile("/device_apps/(\\d+)/ads/events");
    private static final Pattern APP_USER_PATH = Pattern.compile("/appusers/([^/]+)");
    private static final Pattern PAGE_PATH = Pattern.compile("/pages/([A-Za-z0-9_-]+)");
    private static final List<String> AD_EVENTS = List.of("requested", "loaded", "shown", "opened", "redirected", "closed");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final JsonObject seed;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final Map<Integer, JsonObject> devices = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> deviceApps = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> appUsers = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> coupons = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> userCards = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> reports = new LinkedHashMap<>();
    private final Map<String, Long[]> answerTotals = new LinkedHashMap<>();
    private final List<JsonObject> adEvents = new ArrayList<>();
    private final List<String> likedPages = new ArrayList<>();
    private final Map<String, JsonObject> userPosts = new LinkedHashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> tweets = new ArrayList<>();
    private int nextId = 1;

    private ApiServer(JsonObject seed) throws IOException {
        this.seed = seed;
        for (JsonElement c : seed.getAsJsonArray("coupons")) {
            JsonObject coupon = c.getAsJsonObject().deepCopy();
            coupon.addProperty("state", "AVAILABLE");
            coupons.put(coupon.get("id").getAsInt(), coupon);
        }
        for (JsonElement page : seed.getAsJsonObject("graph").getAsJsonArray("liked_pages")) {
            likedPages.add(page.getAsString());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with the default seed file on a free local port. */
    public static ApiServer start() throws IOException {
        File file = new File(System.getProperty("api.seed", "stubs/server/seed.json"));
        return new ApiServer(JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The seed as loaded; tests may change it (e.g. the minimum version) while the server runs. */
    public JsonObject seed() {
        return seed;
    }

    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public synchronized JsonObject coupon(int id) {
        return coupons.get(id);
    }

    public synchronized Map<Integer, JsonObject> deviceApps() {
        return new LinkedHashMap<>(deviceApps);
    }

    /** Totals per "answerId/date": {shown, answered}. */
    public synchronized Map<String, Long[]> answerTotals() {
        return new LinkedHashMap<>(answerTotals);
    }

    /** The Graph store: the local user likes this page from now on. */
    public synchronized void likePage(String pageId) {
        likedPages.add(pageId);
    }

    /** The Graph store: posts, messages and tweets shared so far, newest last. */
    public synchronized List<JsonObject> shared() {
        List<JsonObject> all = new ArrayList<>(userPosts.values());
        all.addAll(messages);
        all.addAll(tweets);
        return all;
    }

    public void stop() {
        http.stop(0);
    }

    // ---------------------------------------------------------------------------------------------

    private static final class Reply {
        final int code;
        final String message;
        final JsonElement data;
        final JsonObject errors;

        Reply(int code, String message, JsonElement data, JsonObject errors) {
            this.code = code;
            this.message = message;
            this.data = data;
            this.errors = errors;
        }
    }

    private static Reply ok(int code, JsonElement data) {
        return new Reply(code, "OK", data, null);
    }

    private static Reply error(int code, String message) {
        return new Reply(code, message, null, null);
    }

    private static Reply invalid(String field, String message) {
        JsonObject errors = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        errors.add(field, list);
        return new Reply(422, message, null, errors);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        requests.add(method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body));
        Map<String, String> params = parseQuery(query);
        try {
            Matcher page = PAGE_PATH.matcher(path);
            Matcher couponAction = COUPON_ACTION.matcher(path);
            if (page.matches()) {
                JsonElement html = seed.getAsJsonObject("pages").get(page.group(1));
                send(exchange, html == null ? 404 : 200, "text/html", html == null ? "Not found" : html.getAsString());
                return;
            }
            if (couponAction.matches() && couponAction.group(2).equals("page")) {
                JsonObject coupon = coupon(Integer.parseInt(couponAction.group(1)));
                send(exchange, coupon == null ? 404 : 200, "text/html", coupon == null ? "Not found" : couponPage(coupon));
                return;
            }
            Reply reply;
            synchronized (this) {
                reply = route(method, path, params, body);
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status_code", reply.code);
            envelope.addProperty("message", reply.message);
            envelope.add("errors", reply.errors == null ? JsonNull.INSTANCE : reply.errors);
            envelope.add("data", reply.data == null ? JsonNull.INSTANCE : reply.data);
            send(exchange, reply.code, "application/json", reply.code == 204 ? "" : gson.toJson(envelope));
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", "{\"status_code\":400,\"message\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private Reply route(String method, String path, Map<String, String> params, String body) {
        Matcher m;
        // Graph and Twitter paths are answered inside the same {status_code, message, errors,
        // data} envelope as the app's own endpoints. The real Facebook Graph API and Twitter API
        // instead return the object itself at the top level, and Graph reports failures as an
        // "error" object.
        if (path.startsWith("/graph/") || path.startsWith("/twitter/")) return social(method, path.substring(path.indexOf('/', 1) + 1), params, parse(body));
        if ((m = APP_PATH.matcher(path)).matches() && method.equals("GET")) {
            if (!knownApp(m.group(1), m.group(2))) return error(404, "Unknown app or country");
            if (m.group(3).equals("config")) {
                String os = params.get("os");
                if (!"1".equals(os) && !"2".equals(os)) return invalid("os", "os must be 1 or 2");
                return ok(200, seed.getAsJsonObject("config").get(os));
            }
            JsonObject terms = seed.getAsJsonObject("terms").deepCopy();
            terms.addProperty("url", baseUrl() + terms.get("url").getAsString());
            return ok(200, terms);
        }
        if (path.equals("/devices")) {
            if (method.equals("POST")) return createDevice(parse(body));
            if (method.equals("GET")) {
                String identifier = params.get("deviceIdentifier");
                if (identifier == null) {
                    JsonArray all = new JsonArray();
                    for (JsonObject d : devices.values()) all.add(withAppUser(d));
                    return ok(200, all);
                }
                for (JsonObject d : devices.values()) {
                    if (identifier.equals(string(d, "device_identifier"))) return ok(200, withAppUser(d));
                }
                return error(404, "No device with this identifier");
            }
        }
        if ((m = DEVICE_APPS_OF_DEVICE.matcher(path)).matches() && method.equals("GET")) {
            int deviceId = Integer.parseInt(m.group(1));
            if (!devices.containsKey(deviceId)) return error(404, "Unknown device");
            JsonArray list = new JsonArray();
            for (JsonObject app : deviceApps.values()) {
                if (app.get("device_id").getAsInt() == deviceId
                        && (params.get("appIdentifier") == null || params.get("appIdentifier").equals(app.get("app_identifier").getAsString()))) {
                    list.add(app);
                }
            }
            return ok(200, list);
        }
        if ((m = DEVICE_PATH.matcher(path)).matches()) {
            JsonObject device = devices.get(Integer.parseInt(m.group(1)));
            if (device == null) return error(404, "Unknown device");
            if (method.equals("GET")) return ok(200, withAppUser(device));
            if (method.equals("PUT")) return updateDevice(device, parse(body));
        }
        if (path.equals("/device_apps") && method.equals("POST")) {
            JsonObject app = parse(body);
            Reply check = checkDeviceApp(app);
            if (check != null) return check;
            int id = nextId++;
            app.addProperty("id", id);
            deviceApps.put(id, app);
            return ok(201, app);
        }
        if ((m = DEVICE_APP_PATH.matcher(path)).matches() && method.equals("PUT")) {
            int id = Integer.parseInt(m.group(1));
            JsonObject app = parse(body);
            JsonObject stored = deviceApps.get(id);
            if (stored == null) return invalid("id", "Unknown device app");
            Reply check = checkDeviceApp(app);
            if (check != null) return check;
            if (stored.get("device_id").getAsInt() != app.get("device_id").getAsInt()) return invalid("device_id", "Device app belongs to another device");
            app.addProperty("id", id);
            deviceApps.put(id, app);
            return ok(200, app);
        }
        if ((m = SCENARIOS_PATH.matcher(path)).matches() && method.equals("GET")) {
            if (!deviceApps.containsKey(Integer.parseInt(m.group(1)))) return error(404, "Unknown device app");
            return ok(200, seed.getAsJsonArray("scenarios"));
        }
        if ((m = RESERVE_PATH.matcher(path)).matches() && method.equals("GET")) {
            int deviceAppId = Integer.parseInt(m.group(1));
            if (!deviceApps.containsKey(deviceAppId)) return error(404, "Unknown device app");
            String scenario = params.get("scenario_identifier");
            if (!knownScenario(scenario)) return error(400, "Unknown scenario");
            for (JsonObject coupon : coupons.values()) {
                if (scenario.equals(string(coupon, "scenarioIdentifier")) && "AVAILABLE".equals(string(coupon, "state")) && !expired(coupon)) {
                    coupon.addProperty("state", "RESERVED");
                    coupon.addProperty("device_app_id", deviceAppId);
                    return ok(200, couponData(coupon));
                }
            }
            return ok(204, null);
        }
        if ((m = COUPON_ACTION.matcher(path)).matches() && method.equals("PUT")) {
            JsonObject coupon = coupons.get(Integer.parseInt(m.group(1)));
            if (coupon == null) return error(404, "Unknown coupon");
            if (!"RESERVED".equals(string(coupon, "state"))) return invalid("state", "This coupon is not reserved");
            if (m.group(2).equals("issue")) {
                if (expired(coupon)) return invalid("expired_at", "This coupon has expired");
                coupon.addProperty("state", "ISSUED");
            } else {
                coupon.addProperty("state", "AVAILABLE");
                coupon.remove("device_app_id");
            }
            return ok(200, couponData(coupon));
        }
        if ((m = AD_EVENTS_PATH.matcher(path)).matches() && method.equals("POST")) {
            int deviceAppId = Integer.parseInt(m.group(1));
            if (!deviceApps.containsKey(deviceAppId)) return error(404, "Unknown device app");
            JsonArray events = parse(body).getAsJsonArray("events");
            if (events == null) return invalid("events", "No events");
            for (JsonElement e : events) {
                JsonObject event = e.getAsJsonObject();
                if (findAd(event.get("ad_id")) == null) return invalid("ad_id", "Unknown ad");
                if (!AD_EVENTS.contains(string(event, "event"))) return invalid("event", "Unknown event");
                if (parseDate(string(event, "event_at")) == null) return invalid("event_at", "Bad date");
            }
            for (JsonElement e : events) {
                JsonObject event = e.getAsJsonObject().deepCopy();
                event.addProperty("device_app_id", deviceAppId);
                adEvents.add(event);
            }
            JsonObject data = new JsonObject();
            data.addProperty("accepted", events.size());
            return ok(201, data);
        }
        if ((m = ADS_PATH.matcher(path)).matches() && method.equals("GET")) {
            int deviceAppId = Integer.parseInt(m.group(1));
            if (!deviceApps.containsKey(deviceAppId)) return error(404, "Unknown device app");
            String type = m.group(2).equals("banners") ? "banner" : m.group(2).equals("interstitials") ? "interstitial" : m.group(2);
            JsonObject best = null;
            long bestShown = Long.MAX_VALUE;
            for (JsonElement a : seed.getAsJsonArray("ads")) {
                JsonObject ad = a.getAsJsonObject();
                if (!type.equals(string(ad, "type"))) continue;
                long shown = adEvents.stream().filter(e -> e.get("device_app_id").getAsInt() == deviceAppId
                        && e.get("ad_id").getAsInt() == ad.get("id").getAsInt() && "shown".equals(string(e, "event"))).count();
                if (shown < bestShown) {
                    best = ad;
                    bestShown = shown;
                }
            }
            if (best == null) return ok(204, null);
            JsonObject data = best.deepCopy();
            data.addProperty("url", baseUrl() + data.get("url").getAsString());
            return ok(200, data);
        }
        if (path.equals("/answer_statistics") && method.equals("POST")) {
            JsonArray stats = parse(body).getAsJsonArray("stats");
            if (stats == null) return invalid("stats", "No statistics");
            for (JsonElement s : stats) {
                JsonObject stat = s.getAsJsonObject();
                long shown = stat.get("num_shown").getAsLong(), answered = stat.get("num_answered").getAsLong();
                if (stat.get("answer_id").getAsLong() <= 0) return invalid("answer_id", "Bad answer id");
                if (answered < 0 || answered > shown) return invalid("num_answered", "Answered must be between 0 and shown");
                if (!string(stat, "date").matches("\\d{4}-\\d{2}-\\d{2}")) return invalid("date", "Date must be yyyy-MM-dd");
            }
            JsonArray totals = new JsonArray();
            for (JsonElement s : stats) {
                JsonObject stat = s.getAsJsonObject();
                String key = stat.get("answer_id").getAsLong() + "/" + string(stat, "date");
                Long[] total = answerTotals.computeIfAbsent(key, k -> new Long[]{0L, 0L});
                total[0] += stat.get("num_shown").getAsLong();
                total[1] += stat.get("num_answered").getAsLong();
                JsonObject row = stat.deepCopy();
                row.addProperty("num_shown", total[0]);
                row.addProperty("num_answered", total[1]);
                totals.add(row);
            }
            return ok(201, totals);
        }
        if (path.equals("/appuser_cards") && method.equals("POST")) {
            JsonObject card = parse(body);
            if (!deviceApps.containsKey(intOf(card, "device_app_id"))) return invalid("device_app_id", "Unknown device app");
            if (string(card, "title") == null || string(card, "title").trim().isEmpty()) return invalid("title", "The question is empty");
            JsonArray answers = card.getAsJsonArray("answers");
            if (answers == null || answers.size() != 10) return invalid("answers", "A card has exactly 10 answers");
            for (JsonElement a : answers) {
                if (a.isJsonNull() || a.getAsString().trim().isEmpty()) return invalid("answers", "An answer is empty");
            }
            int id = nextId++;
            card.addProperty("id", id);
            userCards.put(id, card);
            return ok(201, card);
        }
        if (path.equals("/reports") && method.equals("POST")) {
            JsonObject report = parse(body);
            if (!deviceApps.containsKey(intOf(report, "device_app_id"))) return invalid("device_app_id", "Unknown device app");
            if (report.get("card_id") == null || report.get("card_id").getAsLong() <= 0) return invalid("card_id", "Unknown card");
            JsonArray list = report.getAsJsonArray("reports");
            if (list == null || list.size() == 0) return invalid("reports", "No reports");
            for (JsonElement r : list) {
                JsonObject item = r.getAsJsonObject();
                if (!"wrongAnswer".equals(string(item, "type")) && !"other".equals(string(item, "type"))) return invalid("type", "Unknown report type");
                JsonObject content = item.getAsJsonObject("content");
                if (content == null || string(content, "text") == null || string(content, "text").trim().isEmpty()) return invalid("content", "The report is empty");
            }
            int id = nextId++;
            report.addProperty("id", id);
            reports.put(id, report);
            return ok(201, report);
        }
        if (path.equals("/appusers") && method.equals("POST")) {
            JsonObject user = parse(body);
            String facebookId = string(user, "facebook_id");
            if (facebookId == null && string(user, "email") == null) return invalid("facebook_id", "A facebook id or an email is needed");
            if (facebookId != null && findAppUser(facebookId) != null) return invalid("facebook_id", "This facebook id is taken");
            int id = nextId++;
            user.addProperty("id", id);
            appUsers.put(id, user);
            return ok(201, user);
        }
        if ((m = APP_USER_PATH.matcher(path)).matches()) {
            JsonObject user = findAppUser(m.group(1));
            if (user == null) return error(404, "Unknown app user");
            if (method.equals("GET")) return ok(200, user);
            if (method.equals("PUT")) {
                for (Map.Entry<String, JsonElement> e : parse(body).entrySet()) {
                    if (!e.getKey().equals("id")) user.add(e.getKey(), e.getValue());
                }
                return ok(200, user);
            }
        }
        return error(404, "No such endpoint");
    }

    /**
     * The Facebook Graph and Twitter store. GET me, me/friends, me/likes/<page>, <page>/posts?since=yyyy-MM-dd,
     * <user>_<post> (privacy), <user>/picture (its colour); POST me/feed and me/messages (a share: "content",
     * "privacy"), twitter statuses ("text", "image"). Answers the Graph object itself as data.
     */
    private Reply social(String method, String path, Map<String, String> params, JsonObject body) {
        JsonObject graph = seed.getAsJsonObject("graph");
        JsonObject me = graph.getAsJsonObject("me");
        String[] parts = path.split("/");
        if (method.equals("POST")) {
            if (path.equals("me/feed")) {
                String id = String.valueOf(nextId++);
                body.addProperty("id", me.get("id").getAsString() + "_" + id);
                if (body.get("privacy") == null) body.addProperty("privacy", "EVERYONE");
                userPosts.put(id, body);
                // Graph answers a feed post with 200 and only {"id": "<user>_<post>"}. This stub
                // answers 201 and echoes the whole posted body with the id added.
                return ok(201, body);
            }
            List<JsonObject> store = path.equals("me/messages") ? messages : path.equals("statuses") ? tweets : null;
            if (store == null) return error(404, "No such endpoint");
            // Messages and tweets get a string id from the counter that also numbers devices, apps
            // and posts. Twitter gives a status a numeric id plus an id_str field.
            body.addProperty("id", String.valueOf(nextId++));
            store.add(body);
            return ok(201, body);
        }
        if (path.equals("me")) return ok(200, me);
        if (path.equals("me/friends")) return ok(200, list(graph.getAsJsonArray("friends")));
        if (parts.length == 3 && parts[0].equals("me") && parts[1].equals("likes")) {
            JsonArray data = new JsonArray();
            if (likedPages.contains(parts[2])) {
                JsonObject page = new JsonObject();
                page.addProperty("id", parts[2]);
                data.add(page);
            }
            return ok(200, list(data));
        }
        if (parts.length == 2 && parts[1].equals("posts")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+0000'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            JsonArray data = new JsonArray();
            for (JsonElement e : graph.getAsJsonArray("page_posts")) {
                JsonObject seeded = e.getAsJsonObject();
                String created = format.format(new Date(System.currentTimeMillis() - seeded.get("days_ago").getAsLong() * 86400000L));
                // "since" is compared as text with the post's yyyy-MM-dd day, so only a yyyy-MM-dd
                // value filters. Graph also accepts a Unix timestamp. Such a value, for example
                // "1700000000", sorts below every "20…" day here, so nothing is filtered out.
                if (params.get("since") != null && created.substring(0, 10).compareTo(params.get("since")) < 0) continue;
                JsonObject post = new JsonObject();
                post.addProperty("id", parts[0] + "_" + seeded.get("id").getAsString());
                post.addProperty("created_time", created);
                JsonObject from = new JsonObject();
                from.addProperty("id", parts[0]);
                from.addProperty("name", graph.get("page_name").getAsString());
                post.add("from", from);
                post.add("message", seeded.get("message"));
                post.add("status_type", seeded.get("status_type"));
                data.add(post);
            }
            return ok(200, list(data));
        }
        // Graph's picture edge returns the image by redirect, or a data object with its url when
        // redirect is off. This stub returns only the seeded "color".
        if (parts.length == 2 && parts[1].equals("picture")) {
            JsonObject picture = new JsonObject();
            picture.add("color", graph.get("picture_color"));
            return ok(200, picture);
        }
        String userPrefix = me.get("id").getAsString() + "_";
        // The fields parameter is not read. Any post of the local user answers just its id and
        // privacy value, whereas Graph returns the fields asked for.
        if (parts.length == 1 && path.startsWith(userPrefix) && userPosts.containsKey(path.substring(userPrefix.length()))) {
            JsonObject post = userPosts.get(path.substring(userPrefix.length()));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", path);
            JsonObject privacy = new JsonObject();
            privacy.add("value", post.get("privacy"));
            answer.add("privacy", privacy);
            return ok(200, answer);
        }
        return error(404, "Unknown Graph object");
    }

    private static JsonObject list(JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private Reply createDevice(JsonObject device) {
        String os = string(device, "os");
        if (!"1".equals(os) && !"2".equals(os)) return invalid("os", "os must be 1 or 2");
        if (string(device, "device_identifier") == null || string(device, "device_identifier").isEmpty()) {
            return invalid("device_identifier", "The device identifier is empty");
        }
        int id = nextId++;
        device.addProperty("id", id);
        device.remove("appUser");
        device.remove("muteDeviceId");
        devices.put(id, device);
        return ok(201, device);
    }

    private Reply updateDevice(JsonObject stored, JsonObject update) {
        String appUserId = string(update, "app_user_id");
        if (appUserId != null && !appUserId.isEmpty() && findAppUser(appUserId) == null) {
            return invalid("app_user_id", "Unknown app user");
        }
        JsonElement appUser = update.get("appUser");
        if (appUser != null && appUser.isJsonObject() && appUserId != null) {
            JsonObject user = findAppUser(appUserId);
            for (Map.Entry<String, JsonElement> e : appUser.getAsJsonObject().entrySet()) {
                if (!e.getKey().equals("id")) user.add(e.getKey(), e.getValue());
            }
        }
        if (update.get("os") != null) stored.add("os", update.get("os"));
        if (appUserId != null) stored.addProperty("app_user_id", appUserId);
        if (string(update, "device_identifier") != null) stored.add("device_identifier", update.get("device_identifier"));
        return ok(200, withAppUser(stored));
    }

    private Reply checkDeviceApp(JsonObject app) {
        if (!devices.containsKey(intOf(app, "device_id"))) return invalid("device_id", "Unknown device");
        if (!seed.getAsJsonArray("apps").contains(app.get("app_identifier"))) return invalid("app_identifier", "Unknown app");
        if (string(app, "app_version") == null || string(app, "app_version").isEmpty()) return invalid("app_version", "The app version is empty");
        if (app.get("terms_accepted_at") != null && !app.get("terms_accepted_at").isJsonNull()
                && parseDate(string(app, "terms_accepted_at")) == null) {
            return invalid("terms_accepted_at", "Bad date");
        }
        return null;
    }

    private JsonObject withAppUser(JsonObject device) {
        JsonObject result = device.deepCopy();
        String appUserId = string(device, "app_user_id");
        if (appUserId != null && findAppUser(appUserId) != null) result.add("appUser", findAppUser(appUserId));
        return result;
    }

    private JsonObject findAppUser(String id) {
        if (id.matches("\\d{1,9}") && appUsers.containsKey(Integer.parseInt(id))) return appUsers.get(Integer.parseInt(id));
        for (JsonObject user : appUsers.values()) {
            if (id.equals(string(user, "facebook_id"))) return user;
        }
        return null;
    }

    private JsonObject findAd(JsonElement id) {
        if (id == null || id.isJsonNull()) return null;
        for (JsonElement a : seed.getAsJsonArray("ads")) {
            if (a.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) return a.getAsJsonObject();
        }
        return null;
    }

    private boolean knownApp(String app, String country) {
        return seed.getAsJsonArray("apps").contains(JsonParser.parseString(app))
                && seed.getAsJsonArray("countries").contains(JsonParser.parseString(country));
    }

    private boolean knownScenario(String name) {
        return name != null && List.of("continuous_games", "number_of_rounds", "fb_share_win", "twitter_share_win", "category_presented").contains(name);
    }

    private boolean expired(JsonObject coupon) {
        Date expiry = parseDate(string(coupon, "expired_at"));
        return expiry != null && expiry.before(new Date());
    }

    /** The coupon as the app reads it: its page and action links point at this server. */
    private JsonObject couponData(JsonObject coupon) {
        JsonObject data = coupon.deepCopy();
        int id = coupon.get("id").getAsInt();
        data.remove("state");
        data.addProperty("url", baseUrl() + "/coupons/" + id + "/page");
        JsonArray actions = new JsonArray();
        for (String type : new String[]{"issue", "unreserve"}) {
            JsonObject action = new JsonObject();
            action.addProperty("identifier", type);
            action.addProperty("type", type);
            JsonObject params = new JsonObject();
            params.addProperty("url", baseUrl() + "/coupons/" + id + "/page?" + type);
            params.addProperty("internal", true);
            action.add("params", params);
            actions.add(action);
        }
        data.add("actions", actions);
        return data;
    }

    private String couponPage(JsonObject coupon) {
        return "<html><body><h2>" + string(coupon, "title") + "</h2><p>" + string(coupon, "description") + "</p>"
                + "<p>Code: " + string(coupon, "code") + "</p>"
                + "<p><a href=\"http://issue\">Get it</a> <a href=\"http://unreserve\">No thanks</a></p></body></html>";
    }

    /** Reads "yyyy-MM-dd HH:mm:ss" (UTC); hour 24 is read as midnight of the next day. */
    private static Date parseDate(String text) {
        if (text == null) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static JsonObject parse(String body) {
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, code == 204 || bytes.length == 0 ? -1 : bytes.length);
        if (code != 204 && bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
