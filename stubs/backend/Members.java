// Stands in for the backends' user-side endpoints: members login (uyeler.*), subscriptions (abone.*),
// device-id-check, comments (list, post, like, report), live-score favourites and notification settings, Avator's
// orders and uploads, the IP service, the feedback form, the push read-ping, the ad server's appview and the CRM.
// Users, sessions, devices, comments and orders live in the store; accepted calls are recorded there.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

class Members {

    private final ContentStore store;

    Members(ContentStore store) {
        this.store = store;
    }

    private JsonObject state(String name) {
        synchronized (store) {
            JsonObject o = store.object(name);
            if (o == null) {
                o = new JsonObject();
                store.put(name, o);
            }
            return o;
        }
    }

    private JsonObject user(String username) {
        for (JsonElement u : store.array("users")) {
            if (Routes.str(u.getAsJsonObject(), "username").equalsIgnoreCase(username)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The login XML: a session token as "encrypted" for a right password, exist/verified false otherwise. */
    String login(String username, String password) {
        JsonObject u = user(username);
        if (u == null || !Routes.str(u, "password").equals(password)) {
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><result><exist>false</exist><verified>false</verified>"
                    + "<msg>Kullanıcı adı veya şifre hatalı</msg></result>";
        }
        String token = Routes.newId();
        state("sessions").addProperty(token, Routes.str(u, "username"));
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><result><exist>true</exist><verified>true</verified>"
                + "<username>" + Routes.str(u, "username") + "</username><userfullname>" + Routes.str(u, "fullname")
                + "</userfullname><encrypted>" + token + "</encrypted><msg>OK</msg></result>";
    }

    /** The user of the "loginstate" cookie, or null. */
    private String sessionUser(Routes.Request r) {
        String cookie = r.header("Cookie");
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("loginstate") && state("sessions").has(kv[1])) {
                return state("sessions").get(kv[1]).getAsString();
            }
        }
        return null;
    }

    /** SubsUser for the username of the JSON body: the user's products from the store (none: not subscribed). */
    JsonObject subsUser(Routes.Request r) {
        JsonObject body = r.bodyJson();
        String username = Routes.str(body, "username").isEmpty() ? Routes.str(body, "user_name") : Routes.str(body, "username");
        JsonObject u = user(username);
        JsonObject out = new JsonObject();
        out.addProperty("isValid", u != null);
        if (u != null) {
            JsonObject info = new JsonObject();
            info.addProperty("username", Routes.str(u, "username"));
            String[] names = Routes.str(u, "fullname").split(" ", 2);
            info.addProperty("first_name", names[0]);
            info.addProperty("last_name", names.length > 1 ? names[1] : "");
            out.add("user", info);
            out.add("products", u.has("products") ? u.get("products") : new JsonArray());
        }
        return out;
    }

    /** Records the device; a device first seen within the config's new-user ad-free hours gets ads disabled until then. */
    JsonObject deviceIdCheck(Routes.Request r) {
        String id = r.param("device_id", "");
        JsonObject devices = state("devices");
        String now = Routes.now();
        JsonObject d = devices.has(id) ? devices.getAsJsonObject(id) : new JsonObject();
        if (!d.has("created_at")) {
            d.addProperty("created_at", now);
        }
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            d.addProperty(p.getKey(), p.getValue());
        }
        d.addProperty("updated_at", now);
        devices.add(id, d);
        JsonObject call = d.deepCopy();
        call.addProperty("x_token", r.header("X-Token"));
        store.record("device", call);
        int hours = 0;
        try {
            hours = store.object("config/default").getAsJsonObject("config").getAsJsonObject("ads_config")
                    .getAsJsonObject("ads_enabled_states").getAsJsonObject("android").get("new_user_ad_free_hours").getAsInt();
        } catch (RuntimeException noSetting) {
            // no ad-free window
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long enableAt;
        try {
            enableAt = f.parse(Routes.str(d, "created_at")).getTime() + hours * 3600_000L;
        } catch (java.text.ParseException e) {
            enableAt = 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("device_id", id);
        out.addProperty("app_version", Routes.str(d, "app_version"));
        out.addProperty("created_at", Routes.str(d, "created_at"));
        out.addProperty("updated_at", now);
        out.addProperty("disable_ads", enableAt > System.currentTimeMillis());
        out.addProperty("enable_ads_at", f.format(new Date(enableAt)));
        return out;
    }

    //------------------------------------------------------------------------------------------
    //  Comments: comments/<item id> holds the top-level comments, each with children.items
    //------------------------------------------------------------------------------------------

    private static String itemId(Routes.Request r) {
        return r.param("config[item_id]", r.param("item_id", ""));
    }

    /** CommentEntity of an item, in the asked order (data[orderBy] clikeTotal or c.created, data[ordering]). */
    JsonObject comments(Routes.Request r) {
        String id = itemId(r);
        JsonArray items = store.array("comments/" + id).deepCopy();
        java.util.List<JsonElement> list = new java.util.ArrayList<>();
        for (JsonElement c : items) {
            JsonObject o = c.getAsJsonObject();
            o.addProperty("clikeTotal", String.valueOf(store.count("clike/" + Routes.str(o, "id"))));
            o.addProperty("clike", String.valueOf(store.count("clike/" + Routes.str(o, "id"))));
            o.addProperty("cdislike", String.valueOf(store.count("cdislike/" + Routes.str(o, "id"))));
            list.add(o);
        }
        String orderBy = r.param("data[orderBy]", "c.created");
        String key = orderBy.contains("like") || orderBy.contains("total") ? "clikeTotal" : "created";
        boolean asc = r.param("data[ordering]", "desc").equals("asc");
        list.sort((a, b) -> {
            String x = Routes.str(a.getAsJsonObject(), key), y = Routes.str(b.getAsJsonObject(), key);
            int c = key.equals("created") ? x.compareTo(y) : Integer.compare(Integer.parseInt(x), Integer.parseInt(y));
            return asc ? c : -c;
        });
        // config[page] counts pages of 20 from 1; a page past the last one is empty
        int from = (Integer.parseInt(r.param("config[page]", "1")) - 1) * 20;
        JsonArray sorted = new JsonArray();
        list.stream().skip(Math.max(from, 0)).limit(20).forEach(sorted::add);
        JsonObject out = commentAnswer(id, sorted);
        out.getAsJsonObject("data").addProperty("total", list.size());
        return out;
    }

    private JsonObject commentAnswer(String id, JsonArray items) {
        JsonObject data = new JsonObject();
        data.addProperty("status", 1);
        data.addProperty("total", items.size());
        data.addProperty("totalPage", 1);
        data.add("items", items);
        JsonObject config = new JsonObject();
        config.addProperty("item_id", id);
        config.addProperty("comment_per_page", "20");
        JsonObject out = new JsonObject();
        out.add("config", config);
        out.add("data", data);
        return out;
    }

    /** Adds a comment (a reply under data[parent_id]) for the logged-in user; without a session: status 0. */
    JsonObject postComment(Routes.Request r) {
        String id = itemId(r);
        String user = sessionUser(r);
        if (user == null || r.param("data[comment]", "").isEmpty()) {
            JsonObject out = commentAnswer(id, new JsonArray());
            out.getAsJsonObject("data").addProperty("status", 0);
            out.getAsJsonObject("data").addProperty("message", "Yorum yapmak için giriş yapın");
            return out;
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", Routes.newId());
        c.addProperty("item_id", id);
        c.addProperty("user", user);
        c.addProperty("comment", r.param("data[comment]"));
        c.addProperty("created", Routes.now());
        c.addProperty("timePast", "şimdi");
        c.addProperty("can_reply", "1");
        c.addProperty("status", "1");
        String parent = r.param("data[parent_id]", "0");
        synchronized (store) {
            JsonArray all = store.mutableArray("comments/" + id);
            JsonObject parentComment = null;
            for (JsonElement e : all) {
                if (Routes.str(e.getAsJsonObject(), "id").equals(parent)) {
                    parentComment = e.getAsJsonObject();
                }
            }
            if (parentComment == null) {
                c.addProperty("parent_id", "0");
                JsonObject children = new JsonObject();
                children.add("items", new JsonArray());
                c.add("children", children);
                c.addProperty("childCount", 0);
                all.add(c);
            } else {
                c.addProperty("parent_id", parent);
                parentComment.getAsJsonObject("children").getAsJsonArray("items").add(c);
                parentComment.addProperty("childCount", parentComment.getAsJsonObject("children").getAsJsonArray("items").size());
            }
        }
        JsonArray one = new JsonArray();
        one.add(c);
        JsonObject out = commentAnswer(id, one);
        out.getAsJsonObject("data").addProperty("comment_id", Routes.str(c, "id"));
        return out;
    }

    /** Counts a like (data[like] 1) or dislike (-1) of data[comment_id] and answers the new counts. */
    JsonObject likeComment(Routes.Request r) {
        String commentId = r.param("data[comment_id]", "");
        boolean like = !r.param("data[like]", "1").startsWith("-");
        store.count((like ? "clike/" : "cdislike/") + commentId, 1);
        JsonObject out = commentAnswer(itemId(r), new JsonArray());
        JsonObject data = out.getAsJsonObject("data");
        data.addProperty("comment_id", commentId);
        data.addProperty("like", r.param("data[like]", "1"));
        data.addProperty("clike", String.valueOf(store.count("clike/" + commentId)));
        data.addProperty("cdislike", String.valueOf(store.count("cdislike/" + commentId)));
        return out;
    }

    JsonObject report(Routes.Request r) {
        JsonObject out = accept("report", r);
        out.addProperty("user", sessionUser(r));
        return out;
    }

    //------------------------------------------------------------------------------------------
    //  Live-score settings, per device
    //------------------------------------------------------------------------------------------

    /** The event kinds (livescore/events) that the device has switched on. */
    JsonArray notificationSettings(String deviceId) {
        JsonObject all = state("livescore/notifications");
        return all.has(deviceId) ? all.getAsJsonArray(deviceId) : new JsonArray();
    }

    /** Stores the device's permission list (ids, comma separated) and answers the settings now on. */
    JsonArray updateNotificationSettings(JsonObject body) {
        String deviceId = Routes.str(body, "deviceId");
        JsonArray on = new JsonArray();
        for (String id : Routes.str(body, "permission").split(",")) {
            for (JsonElement e : store.array("livescore/events")) {
                if (Routes.str(e.getAsJsonObject(), "id").equals(id.trim())) {
                    on.add(e);
                }
            }
        }
        state("livescore/notifications").add(deviceId, on);
        return on;
    }

    /** LiveScoreFavoritesEntity of the device: "team" and "match" id lists. */
    JsonObject favorites(String deviceId) {
        JsonObject all = state("livescore/favorites");
        if (!all.has(deviceId)) {
            JsonObject f = new JsonObject();
            f.add("team", new JsonArray());
            f.add("match", new JsonArray());
            all.add(deviceId, f);
        }
        return all.getAsJsonObject(deviceId);
    }

    /** Adds or removes the ids (comma separated) of the type (team or match) and answers the favourites. */
    JsonObject changeFavorites(JsonObject body, boolean create) {
        JsonObject f = favorites(Routes.str(body, "deviceId"));
        JsonArray list = f.getAsJsonArray(Routes.str(body, "type").equals("match") ? "match" : "team");
        for (String id : Routes.str(body, "ids").split(",")) {
            JsonElement e = new com.google.gson.JsonPrimitive(id.trim());
            list.remove(e);
            if (create && !id.trim().isEmpty()) {
                list.add(e);
            }
        }
        return f;
    }

    //------------------------------------------------------------------------------------------
    //  Avator: orders per device (X-Device-Id)
    //------------------------------------------------------------------------------------------

    JsonObject avatorHandshake(Routes.Request r) {
        JsonObject out = new JsonObject();
        // the status that AvatorSplashFragment reads: "success" goes on to the device's orders
        out.addProperty("status", r.header("X-Device-Id") != null ? "success" : "fail");
        return out;
    }

    JsonObject avatorOrders(Routes.Request r) {
        JsonObject out = new JsonObject();
        JsonObject all = state("avator/orders");
        String device = String.valueOf(r.header("X-Device-Id"));
        out.add("data", all.has(device) ? all.getAsJsonArray(device) : new JsonArray());
        return out;
    }

    /** A new order of the product for the device (status 0: waiting for photos); a receipt is needed. */
    JsonObject avatorMakeOrder(Routes.Request r) {
        JsonObject product = null;
        for (JsonElement p : store.object("avator/products").getAsJsonArray("data")) {
            if (Routes.str(p.getAsJsonObject(), "id").equals(r.param("productId", ""))) {
                product = p.getAsJsonObject();
            }
        }
        JsonObject out = new JsonObject();
        if (product == null || r.param("receipt", "").isEmpty()) {
            return out;
        }
        JsonObject order = new JsonObject();
        JsonObject p = new JsonObject();
        p.add("id", product.get("id"));
        p.add("title", product.get("title"));
        p.add("sku", product.get("sku"));
        order.add("product", p);
        order.addProperty("oid", Routes.newId());
        order.addProperty("status", 0);
        order.addProperty("status_str", "Fotoğraf bekleniyor");
        order.add("photos", new JsonArray());
        order.addProperty("updated_at", Routes.isoNow());
        order.addProperty("receipt", r.param("receipt"));
        String device = String.valueOf(r.header("X-Device-Id"));
        JsonObject all = state("avator/orders");
        if (!all.has(device)) {
            all.add(device, new JsonArray());
        }
        all.getAsJsonArray(device).add(order);
        store.record("order", order.deepCopy());
        out.add("data", order);
        return out;
    }

    /** Stores the upload's fields and photo sizes on the order, which then is in process (status 1). */
    JsonObject avatorUpload(Routes.Request r, String orderId) {
        JsonObject upload = accept("upload", r);
        for (JsonElement list : state("avator/orders").entrySet().stream().map(Map.Entry::getValue).toArray(JsonElement[]::new)) {
            for (JsonElement o : list.getAsJsonArray()) {
                if (Routes.str(o.getAsJsonObject(), "oid").equals(orderId)) {
                    o.getAsJsonObject().addProperty("status", 1);
                    o.getAsJsonObject().addProperty("status_str", "Hazırlanıyor");
                    o.getAsJsonObject().add("process", upload.get("fields"));
                    upload.addProperty("status", true);
                }
            }
        }
        return upload;
    }

    //------------------------------------------------------------------------------------------
    //  IP, forms, push, ad server, CRM
    //------------------------------------------------------------------------------------------

    JsonObject ip(Routes.Request r) {
        JsonObject out = new JsonObject();
        out.addProperty("ip", r.client);
        return out;
    }

    /** Records the call (its query or form fields, and a multipart body's parts) and answers status true. */
    JsonObject accept(String kind, Routes.Request r) {
        JsonObject call = new JsonObject();
        call.addProperty("host", r.host);
        call.addProperty("path", r.path);
        JsonObject fields = new JsonObject();
        r.params.forEach(fields::addProperty);
        String type = String.valueOf(r.header("Content-Type"));
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(part);
                if (split < 0 || !name.find()) {
                    continue;
                }
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                if (part.substring(0, split).contains("filename=")) {
                    fields.addProperty(name.group(1), value.length() + " bytes");
                } else {
                    fields.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (!type.startsWith("application/x-www-form-urlencoded") && r.body.length > 0) {
            call.addProperty("body", r.bodyText());
        }
        call.add("fields", fields);
        store.record(kind, call);
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.add("fields", fields);
        return out;
    }

    /** The ad server's appview: records the call; the profile echoes its parameters, and the zones are the store's "ads/zones" (none shipped). */
    JsonObject appView(Routes.Request r) {
        accept("ads", r);
        JsonObject out = new JsonObject();
        out.addProperty("version", "1");
        out.add("sessions", new JsonArray());
        JsonObject profile = new JsonObject();
        r.params.forEach(profile::addProperty);
        out.add("profile", profile);
        JsonObject zones = store.object("ads/zones");
        out.add("ads", zones != null ? zones : new JsonObject());
        return out;
    }
}
