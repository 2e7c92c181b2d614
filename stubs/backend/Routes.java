// Stands in for the endpoints of the app's backends, one route each, matched by path
// (the hosts are one backend under several spellings). Each answer is built from the ContentStore and the request
// in the shape that the app's entities and parsers read; the POST endpoints change the store's state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Routes {

    static final String PORTAL = "https://www.newsportal.example";
    static final String PLUGINS = "https://plugins.newsportal.example";

    public static class Request {
        public String method, host, path, client;
        public Map<String, List<String>> headers = new LinkedHashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public byte[] body = new byte[0];

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String otherwise) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? otherwise : v;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject bodyJson() {
            JsonElement e = JsonParser.parseString(bodyText().isEmpty() ? "{}" : bodyText());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    public static class Response {
        public final int status;
        public final String type;
        public final byte[] body;

        Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Response text(int status, String type, String body) {
            return new Response(status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }

        static Response json(JsonElement body) {
            return body == null ? notFound() : text(200, "application/json", body.toString());
        }

        static Response notFound() {
            return text(404, "application/json", "{\"status\":false,\"message\":\"not found\"}");
        }
    }

    private static class Route {
        final String method;
        final Pattern path;
        final BiFunction<Request, Matcher, Response> answer;

        Route(String method, String path, BiFunction<Request, Matcher, Response> answer) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.answer = answer;
        }
    }

    private final ContentStore store;
    private final List<Route> routes = new ArrayList<>();

    public Routes(ContentStore store) {
        this.store = store;
        Feeds feeds = new Feeds(store);
        Members members = new Members(store);
        ForYou forYou = new ForYou(store);
        // plugins service
        on("GET", "/api/mobile/config/v9", (r, m) -> Response.json(config(r)));
        on("POST", "/api/device-id-check", (r, m) -> Response.json(members.deviceIdCheck(r)));
        on("GET", "/user-reactions/votes", (r, m) -> Response.json(feeds.reactions(r.param("service", ""), r.param("post-type", ""), r.param("post-id", ""))));
        on("GET", "/user-reactions/vote", (r, m) -> Response.json(feeds.vote(r)));
        on("GET", "/user-reactions/votes-multiple", (r, m) -> Response.json(feeds.votesMultiple(r)));
        on("GET", "/api/get-data-by-url", (r, m) -> Response.json(feeds.dataByUrl(r.param("url", ""))));
        // news portal
        on("GET", "/api/app/category/([^/]+)", (r, m) -> Response.json(feeds.category(m.group(1), r)));
        on("GET", "/api/app/detail/([^/]+)", (r, m) -> Response.json(feeds.detail(m.group(1))));
        on("GET", "/[a-z-]+/haber-([0-9]+)", (r, m) -> Response.json(feeds.detail(m.group(1))));
        on("GET", "/mmobile/yaklasan_etkinlikler/?", (r, m) -> Response.text(200, "text/xml", Feeds.xmlList("rss", "item",
                store.array("legacy/events"), "title", "eventDate", "eventDescription", "eventImage", "eventPlace")));
        on("GET", "/mmobile/rss/(vizyondakiler|gelecekprogram)\\.xml", (r, m) -> Response.text(200, "text/xml", feeds.films(m.group(1))));
        on("GET", "/index.php", (r, m) -> Response.text(200, "text/xml", feeds.horoscopes(r.param("section", "daily"))));
        on("GET", "/mmobile/rss-msite/video", (r, m) -> Response.text(200, "text/xml", feeds.videoRss()));
        on("GET", "(/galeri)?/mmobile/.*", (r, m) -> Response.text(200, "text/xml", feeds.rss(r.path)));
        on("GET", "/api/hepsi", (r, m) -> Response.json(store.array("legacy/livescores")));
        on("GET", "/api/macdetay", (r, m) -> Response.json(matchDetail(r.param("MAC_ID", ""))));
        on("GET", "/api/video-list", (r, m) -> Response.json(feeds.videoList(r)));
        on("GET", "/api/video-detail/([0-9]+)", (r, m) -> Response.json(feeds.video(m.group(1))));
        on("GET", "/api/app-video-feed-widget-data", (r, m) -> Response.json(feeds.popularVideos(r)));
        on("GET", "/storage/express-data.json|/api/app/express", (r, m) -> Response.json(feeds.timeline(r)));
        on("GET", "(/amp)?/androidwidgetjson.htm", (r, m) -> Response.json(feeds.widget(r)));
        on("GET", "/haber/json-api/survey/app-index", (r, m) -> Response.json(forYou.surveys(r)));
        on("GET", "/haber/json-api/survey/detail/([0-9]+)", (r, m) -> Response.json(forYou.survey(m.group(1))));
        on("POST", "/haber/json-api/survey/vote", (r, m) -> Response.json(forYou.surveyVote(r)));
        on("GET", "/comments/list", (r, m) -> Response.json(members.comments(r)));
        on("GET", "/comments/post", (r, m) -> Response.json(members.postComment(r)));
        on("GET", "/comments/like", (r, m) -> Response.json(members.likeComment(r)));
        on("GET", "/index/notice", (r, m) -> Response.json(members.report(r)));
        // members and subscriptions
        on("POST", "/index/newregister/thirdparty/iphone", (r, m) -> Response.text(200, "text/xml", members.login(r.param("u", ""), r.param("p", ""))));
        on("POST", "/api/customer/products|/customer/products", (r, m) -> Response.json(members.subsUser(r)));
        on("GET", "/index/newregister/.*\\.htm", (r, m) -> Response.text(200, "text/html", "<html><body><form><input name=\"u\"><input name=\"p\" type=\"password\"></form></body></html>"));
        // sports
        on("GET", "/spor/json-api/leagues", (r, m) -> Response.json(forYou.liveScoreLeagues(r)));
        on("GET", "/spor/json-api/matches", (r, m) -> Response.json(forYou.matches(r.param("date", day(0)))));
        on("GET", "/spor/json-api/event-list", (r, m) -> Response.json(store.array("livescore/events")));
        on("GET", "/spor/json-api/notification/list", (r, m) -> Response.json(members.notificationSettings(r.param("deviceId", ""))));
        on("POST", "/spor/json-api/notification/update", (r, m) -> Response.json(members.updateNotificationSettings(r.bodyJson())));
        on("GET", "/spor/json-api/favorites/list", (r, m) -> Response.json(members.favorites(r.param("deviceId", ""))));
        on("POST", "/spor/json-api/favorites/(create|delete)", (r, m) -> Response.json(members.changeFavorites(r.bodyJson(), m.group(1).equals("create"))));
        on("GET", "/spor/ajax/leagues", (r, m) -> Response.json(store.array("sport/leagues")));
        on("GET", "/spor/ajax/standings", (r, m) -> Response.json(store.get("sport/standings/" + r.param("leagueId", ""))));
        on("GET", "/spor/ajax/fixture-bar", (r, m) -> Response.json(forYou.fixture(r.param("leagueId", ""), r.param("week", ""))));
        // weather, pray times
        on("GET", "/hava-durumu/api/cities", (r, m) -> Response.json(forYou.weatherCities()));
        on("GET", "/hava-durumu/api/near-location", (r, m) -> Response.json(forYou.nearLocation(r)));
        on("GET", "/hava-durumu\\s*/api/weather", (r, m) -> Response.json(forYou.weather(r.param("city_slug", ""), r.param("admin_slug", ""))));
        on("GET", "/hddata/hd.js", (r, m) -> forYou.weatherScript());
        on("GET", "/yerel-haberler/api/prayer-times/times/([^/]+)/([^/]+)(?:/([^/]+))?", (r, m) -> Response.json(forYou.prayTimes(m.group(1), m.group(2), m.group(3))));
        on("GET", "/yerel-haberler/api/prayer-times/locations/(countries|[^/]+)(?:/([^/]+))?", (r, m) -> Response.json(forYou.locations(m.group(1), m.group(2))));
        on("GET", "/yerel-haberler/api/religious-days", (r, m) -> Response.json(forYou.religiousDays(r.param("year", day(0).substring(0, 4)))));
        // "for you" hosts
        on("GET", "/amp/finansdoviz.htm", (r, m) -> Response.json(store.get("finance/widget")));
        on("GET", "/api/amp/(currencies|gold|crypto-coins)", (r, m) -> Response.json(store.get("finance/" + m.group(1))));
        on("GET", "/tv-rehberi/app.json", (r, m) -> Response.json(forYou.tvGuide(r.param("date", day(0)))));
        on("GET", "/haber/api/newspaper/latest", (r, m) -> Response.json(forYou.newspapers()));
        on("GET", "/api/gunun-sozu", (r, m) -> Response.json(forYou.quote(r.param("date", day(0)))));
        on("GET", "/api/affiliate-deals", (r, m) -> Response.json(store.array("affiliate-deals")));
        on("GET", "/api/app/affiliate", (r, m) -> Response.json(feeds.affiliate(r)));
        on("GET", "/haber/json-api/badges", (r, m) -> Response.json(store.array("badges")));
        on("GET", "/haber/json-api/podcast", (r, m) -> Response.json(page(store.array("podcasts"), r)));
        on("GET", "/api/games-beta", (r, m) -> Response.json(forYou.games(r)));
        on("GET", "/api/bank-campaigns", (r, m) -> Response.json(store.get("bank-campaigns")));
        on("GET", "/mobile/astrology/burclar.json", (r, m) -> Response.json(store.array("astrology/signs")));
        on("GET", "/site/api/index", (r, m) -> Response.json(forYou.astrology(r)));
        // Avator
        on("GET", "/avator/api/app/handshake", (r, m) -> Response.json(members.avatorHandshake(r)));
        on("GET", "/avator/api/app/products", (r, m) -> Response.json(store.get("avator/products")));
        on("GET", "/avator/api/app/orders", (r, m) -> Response.json(members.avatorOrders(r)));
        on("POST", "/avator/api/app/orders/make", (r, m) -> Response.json(members.avatorMakeOrder(r)));
        on("POST", "/avator/api/app/file/upload/([^/]+)", (r, m) -> Response.json(members.avatorUpload(r, m.group(1))));
        // forms, push, ads, CRM
        on("GET", "/getipaddress.php", (r, m) -> Response.json(members.ip(r)));
        on("POST", "/api/app-comment|/haber/reklamdemo/handler.php", (r, m) -> Response.json(members.accept("feedback", r)));
        on("POST", "/apnservice/register.htm", (r, m) -> Response.json(members.accept("push", r)));
        on("GET", "/appview", (r, m) -> Response.json(members.appView(r)));
        on("*", "/v1/(collect|authentication)|/api/crm/.*", (r, m) -> Response.json(members.accept("crm", r)));
        // files: images, the article CSS, pages the web views open
        on("GET", ".*\\.(png|jpe?g|gif|webp)", (r, m) -> image(r.path));
        on("GET", "/css/(.*\\.css)", (r, m) -> file("css/" + m.group(1), "text/css"));
    }

    private void on(String method, String path, BiFunction<Request, Matcher, Response> answer) {
        routes.add(new Route(method, path, answer));
    }

    public Response answer(Request r) {
        for (Route route : routes) {
            Matcher m = route.path.matcher(r.path);
            if ((route.method.equals("*") || route.method.equals(r.method)) && m.matches()) {
                return route.answer.apply(r, m);
            }
        }
        if (!r.method.equals("GET") || r.host.contains("adserver")) {
            // the CRM's events and the ad server's tracking calls, on their own paths: accepted and recorded
            JsonObject call = new JsonObject();
            call.addProperty("method", r.method);
            call.addProperty("host", r.host);
            call.addProperty("path", r.path);
            call.addProperty("body", r.bodyText());
            store.record(r.host.contains("adserver") ? "ads" : "crm", call);
            return Response.json(new JsonObject());
        }
        return Response.notFound();
    }

    /** The legacy live-score detail of a match: its events (legacy/match-details) under MACDETAY.MACDETAYROWS. */
    private JsonElement matchDetail(String matchId) {
        JsonElement rows = store.object("legacy/match-details").get(matchId);
        JsonObject detail = new JsonObject(), out = new JsonObject();
        detail.add("MACDETAYROWS", rows == null ? new JsonArray() : rows);
        out.add("MACDETAY", detail);
        return out;
    }

    /** The v9 config for the country asked for, else the default one. */
    private JsonElement config(Request r) {
        JsonElement c = store.get("config/" + r.param("country_code", "default").toLowerCase(Locale.ROOT));
        return c != null ? c : store.get("config/default");
    }

    private Response image(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (store.file("images/" + name) == null) {
            name = "placeholder.png";
        }
        byte[] data = store.file("images/" + name);
        return data == null ? Response.notFound() : new Response(200, name.endsWith(".png") ? "image/png" : "image/jpeg", data);
    }

    private Response file(String name, String type) {
        byte[] data = store.file(name);
        return data == null ? Response.notFound() : new Response(200, type, data);
    }

    //------------------------------------------------------------------------------------------
    //  Helpers shared by the route groups
    //------------------------------------------------------------------------------------------

    /** yyyy-MM-dd of today plus the given number of days. */
    static String day(int plus) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plus);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Now as ISO 8601 in UTC, the form that Gson reads into a Date. */
    static String isoNow() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    /** One page of the list, by page (from 1) and per_page or perPage; the whole list without them. */
    static JsonArray page(JsonArray all, Request r) {
        String per = r.param("per_page", r.param("perPage", ""));
        if (per.isEmpty()) {
            return all;
        }
        int size = Integer.parseInt(per);
        int from = (Integer.parseInt(r.param("page", "1")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && i < from + size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
