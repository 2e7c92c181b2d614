// Stands in for the news portal's feed, detail, video, timeline and widget endpoints and the plugins service's
// user reactions and "get data by url": feeds are built from the store's articles (articles/<id>: the detail JSON)
// and videos, reactions are counted in the store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Feeds {

    private static final String[] ITEM_FIELDS = {"title", "summary", "main_image", "header_image", "category_id",
            "category_name", "type", "post_type", "video_url", "video_info", "youtube_video", "style", "urls", "show_astrology"};

    private static final Pattern RELATIVE = Pattern.compile("-(\\d+)d (.*)");

    private final ContentStore store;

    Feeds(ContentStore store) {
        this.store = store;
    }

    /** The article's detail, with the URLs that point back at this backend filled in. */
    JsonObject article(String id) {
        JsonObject doc = store.object("articles/" + id);
        if (doc == null) {
            return null;
        }
        JsonObject d = doc.getAsJsonObject("detail");
        JsonObject meta = d.getAsJsonObject("meta");
        for (String f : new String[]{"publish_date", "update_date"}) {
            // "-<n>d HH:mm:ss" in the store: n days before today, so the content stays recent
            Matcher m = RELATIVE.matcher(Routes.str(meta, f));
            if (m.matches()) {
                meta.addProperty(f, Routes.day(-Integer.parseInt(m.group(1))) + " " + m.group(2));
            }
        }
        if (!d.has("urls")) {
            JsonObject urls = new JsonObject();
            String web = Routes.PORTAL + "/" + Routes.str(d, "category_id") + "/haber-" + id;
            urls.addProperty("json_url", Routes.PORTAL + "/api/app/detail/" + id);
            urls.addProperty("web_url", web);
            urls.addProperty("mobile_url", web);
            urls.addProperty("share_url", web);
            String reactions = "?service=news&post-type=story&post-id=" + id;
            urls.addProperty("user_reactions", Routes.PLUGINS + "/user-reactions/votes" + reactions);
            urls.addProperty("user_reactions_vote", Routes.PLUGINS + "/user-reactions/vote" + reactions);
            d.add("urls", urls);
        }
        if (!d.has("comment_infos")) {
            JsonArray infos = new JsonArray();
            infos.add(info("item_id", id));
            infos.add(info("service", "news"));
            infos.add(info("item_title", Routes.str(d, "title")));
            d.add("comment_infos", infos);
        }
        if (!d.has("data_layer")) {
            // the analytics data layer: the article's id, title and its video and special-news flags
            JsonObject content = new JsonObject();
            content.addProperty("id", Integer.parseInt(id));
            content.addProperty("title", Routes.str(d, "title"));
            content.addProperty("video", d.has("video_info") ? 1 : 0);
            content.addProperty("mynet_special_news", 0);
            content.addProperty("mynet_whatsapp_news", 0);
            JsonObject layer = new JsonObject();
            layer.addProperty("service_alias", Routes.str(d, "service_alias"));
            layer.add("content", content);
            d.add("data_layer", layer);
        }
        return doc;
    }

    private static JsonObject info(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    /** The feed entry of an article, as the category and related lists give it. */
    JsonObject item(String id) {
        JsonObject d = article(id).getAsJsonObject("detail");
        JsonObject item = new JsonObject();
        item.addProperty("id", Integer.parseInt(id));
        item.addProperty("uuid", id);
        for (String f : ITEM_FIELDS) {
            if (d.has(f)) {
                item.add(f, d.get(f));
            }
        }
        item.addProperty("service", Routes.str(d, "service_alias"));
        item.addProperty("json_url", d.getAsJsonObject("urls").get("json_url").getAsString());
        JsonObject meta = d.has("meta") ? d.getAsJsonObject("meta") : new JsonObject();
        item.addProperty("created_at", Routes.str(meta, "publish_date"));
        JsonObject itemMeta = new JsonObject();
        itemMeta.addProperty("publish_date", Routes.str(meta, "publish_date"));
        itemMeta.addProperty("comments_enabled", d.has("show_comments") && d.get("show_comments").getAsBoolean());
        itemMeta.addProperty("comment_count", store.array("comments/" + id).size());
        item.add("meta", itemMeta);
        return item;
    }

    /** Ids of the articles of a category (all but the showcase's posts for "anasayfa" and "notification"), newest first. */
    List<String> articleIds(String category) {
        List<String> ids = new ArrayList<>();
        boolean all = category.equals("anasayfa") || category.startsWith("notification");
        for (String name : store.names("articles/")) {
            JsonObject d = store.object(name).getAsJsonObject("detail");
            if (all && !Routes.str(d, "category_id").equals("vitrin") || category.equals(Routes.str(d, "category_id"))) {
                ids.add(name.substring("articles/".length()));
            }
        }
        ids.sort((a, b) -> publishDate(b).compareTo(publishDate(a)));
        return ids;
    }

    private String publishDate(String id) {
        return Routes.str(article(id).getAsJsonObject("detail").getAsJsonObject("meta"), "publish_date");
    }

    /** CategoryEntity: the newest three articles as the slider, a page of all as items; notifications since a day. */
    JsonObject category(String id, Routes.Request r) {
        List<String> ids = articleIds(id);
        JsonObject extra = store.object("categories/" + id);
        if (ids.isEmpty() && extra == null) {
            return null;
        }
        JsonArray items = new JsonArray();
        for (String a : ids) {
            if (r.param("since") == null || publishDate(a).compareTo(r.param("since")) >= 0) {
                items.add(item(a));
            }
        }
        JsonObject out = extra != null ? extra.deepCopy() : new JsonObject();
        out.addProperty("slug", id);
        if (!id.startsWith("notification") && r.param("page", "1").equals("1")) {
            JsonArray featured = new JsonArray();
            for (int i = 0; i < 3 && i < items.size(); i++) {
                featured.add(items.get(i));
            }
            out.add("featured", featured);
        }
        out.add("items", Routes.page(items, r));
        return out;
    }

    /** CategoryEntity of the showcase ("Vitrin"): its posts, the store's articles of the category "vitrin" (the products come from /api/affiliate-deals). */
    JsonObject affiliate(Routes.Request r) {
        JsonArray items = new JsonArray();
        for (String id : articleIds("vitrin")) {
            items.add(item(id));
        }
        JsonObject out = new JsonObject();
        out.addProperty("slug", "vitrin");
        out.add("items", Routes.page(items, r));
        return out;
    }

    /** DetailEntity: the article and the other articles of its category as related items. */
    JsonObject detail(String id) {
        JsonObject doc = article(id);
        if (doc == null) {
            return null;
        }
        JsonObject out = doc.deepCopy();
        JsonArray related = new JsonArray();
        for (String other : articleIds(Routes.str(doc.getAsJsonObject("detail"), "category_id"))) {
            if (!other.equals(id)) {
                related.add(item(other));
            }
        }
        JsonObject rel = new JsonObject();
        rel.addProperty("display_text", "İlgili Haberler");
        rel.add("items", related);
        out.add("related", rel);
        return out;
    }

    /** PluginsEntity / NativeNewsEntity for an article's web address, or status false for another page. */
    JsonObject dataByUrl(String url) {
        JsonObject out = new JsonObject();
        for (String name : store.names("articles/")) {
            String id = name.substring("articles/".length());
            JsonObject urls = article(id).getAsJsonObject("detail").getAsJsonObject("urls");
            if (url.equals(Routes.str(urls, "web_url")) || url.equals(Routes.str(urls, "mobile_url")) || url.equals(Routes.str(urls, "share_url"))) {
                JsonObject body = detail(id);
                body.addProperty("embedUrl", url);
                out.addProperty("status", true);
                out.add("body", body);
                out.addProperty("jsonUrl", Routes.str(urls, "json_url"));
                return out;
            }
        }
        out.addProperty("status", false);
        return out;
    }

    //------------------------------------------------------------------------------------------
    //  User reactions: the reaction kinds come from the store (reactions/<service>), the counts from the votes
    //------------------------------------------------------------------------------------------

    /** UserReactionsEntity for one post. */
    JsonObject reactions(String service, String postType, String postId) {
        JsonArray kinds = store.array("reactions/" + service);
        JsonArray votes = new JsonArray();
        int total = 0;
        for (JsonElement k : kinds) {
            JsonObject v = k.getAsJsonObject().deepCopy();
            int value = store.count(voteKey(service, postType, postId, Routes.str(v, "item_id")));
            v.addProperty("value", value);
            total += value;
            votes.add(v);
        }
        JsonObject out = new JsonObject();
        out.add("votes", votes);
        out.addProperty("total", total);
        return out;
    }

    private static String voteKey(String service, String postType, String postId, String itemId) {
        return "vote/" + service + "/" + postType + "/" + postId + "/" + itemId;
    }

    /** Counts a vote (type 1 or -1, never below zero) and answers the post's new counts. */
    JsonObject vote(Routes.Request r) {
        String service = r.param("service", "video");
        String postType = r.param("post-type", "video");
        String postId = r.param("post-id", "");
        String key = voteKey(service, postType, postId, r.param("item-id", ""));
        boolean ok = !postId.isEmpty() && !r.param("item-id", "").isEmpty();
        if (ok) {
            int delta = Integer.parseInt(r.param("type", "1")) < 0 ? -1 : 1;
            if (store.count(key) + delta >= 0) {
                store.count(key, delta);
            }
        }
        JsonObject out = reactions(service, postType, postId);
        out.addProperty("success", ok);
        return out;
    }

    /** VideoPostInfoResponseEntity: the counts of each post id of the JSON array "ids". */
    JsonObject votesMultiple(Routes.Request r) {
        JsonArray data = new JsonArray();
        for (String id : r.param("ids", "").replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            JsonArray reactions = new JsonArray();
            for (JsonElement v : reactions(r.param("service", "video"), r.param("post-type", "video"), id).getAsJsonArray("votes")) {
                JsonObject o = v.getAsJsonObject();
                JsonObject reaction = new JsonObject();
                reaction.add("item_id", o.get("item_id"));
                reaction.add("item_name", o.get("item_name"));
                reaction.add("item_icon", o.get("item_icon"));
                reaction.add("vote", o.get("value"));
                reactions.add(reaction);
            }
            JsonObject post = new JsonObject();
            post.addProperty("post_id", id);
            post.add("reactions", reactions);
            data.add(post);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    //------------------------------------------------------------------------------------------
    //  Videos, the express timeline, the home-screen widget
    //------------------------------------------------------------------------------------------

    /** VideoTabResponseEntity: a page of the store's videos, with the paginator. */
    JsonObject videoList(Routes.Request r) {
        JsonArray all = store.array("videos");
        JsonArray data = Routes.page(all, r);
        JsonObject paginator = new JsonObject();
        int per = Math.max(data.size(), 1);
        paginator.addProperty("total", all.size());
        paginator.addProperty("per_page", per);
        paginator.addProperty("current_page", Integer.parseInt(r.param("page", "1")));
        paginator.addProperty("last_page", (all.size() + per - 1) / per);
        paginator.addProperty("count", data.size());
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("paginator", paginator);
        return out;
    }

    JsonObject video(String id) {
        for (JsonElement v : store.array("videos")) {
            if (Routes.str(v.getAsJsonObject(), "id").equals(id)) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    /** The most viewed videos first (limit: the "count" parameter, else 10). */
    JsonArray popularVideos(Routes.Request r) {
        List<JsonElement> all = new ArrayList<>();
        store.array("videos").forEach(all::add);
        all.sort((a, b) -> b.getAsJsonObject().get("view_count").getAsInt() - a.getAsJsonObject().get("view_count").getAsInt());
        JsonArray out = new JsonArray();
        int limit = Integer.parseInt(r.param("count", "10"));
        for (int i = 0; i < all.size() && i < limit; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** TimelineData: the newest articles as timeline items, with the store's filters (timeline/filters). */
    JsonObject timeline(Routes.Request r) {
        JsonArray items = new JsonArray();
        for (String id : articleIds("anasayfa")) {
            JsonObject item = item(id);
            JsonObject d = article(id).getAsJsonObject("detail");
            item.addProperty("timeline_category", Routes.str(d, "category_id"));
            item.addProperty("timeline_category_name", Routes.str(d, "category_name"));
            item.addProperty("express_summary", Routes.str(d, "summary"));
            if (r.param("category") == null || r.param("category").equals(Routes.str(d, "category_id"))) {
                items.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        out.add("filters", store.array("timeline/filters"));
        return out;
    }

    /** WidgetDataEntity list: the newest headlines. */
    JsonArray widget(Routes.Request r) {
        JsonArray out = new JsonArray();
        for (String id : articleIds("anasayfa")) {
            JsonObject d = article(id).getAsJsonObject("detail");
            JsonObject w = new JsonObject();
            w.addProperty("title", Routes.str(d, "title"));
            w.addProperty("iplink", Routes.str(d.getAsJsonObject("main_image"), "url"));
            w.addProperty("img320x180", Routes.str(d.getAsJsonObject("main_image"), "url"));
            w.addProperty("json_url", Routes.str(d.getAsJsonObject("urls"), "json_url"));
            out.add(w);
        }
        return out;
    }

    /** The legacy RSS of a category (the path's last word; every article when no category has that name). */
    String rss(String path) {
        String[] words = path.replaceAll("[/.]+(xml|htm)?$", "").split("/");
        List<String> ids = articleIds(words[words.length - 1]);
        if (ids.isEmpty()) {
            ids = articleIds("anasayfa");
        }
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>");
        for (String id : ids) {
            JsonObject d = article(id).getAsJsonObject("detail");
            out.append("<item><title>").append(xml(Routes.str(d, "title"))).append("</title><description>")
                    .append(xml(Routes.str(d, "summary"))).append("</description><introtext>")
                    .append(xml(Routes.str(d, "summary"))).append("</introtext><ipimage>")
                    .append(xml(Routes.str(d.getAsJsonObject("main_image"), "url"))).append("</ipimage><iplink>")
                    .append(xml(Routes.str(d.getAsJsonObject("urls"), "web_url"))).append("</iplink><maincategory>")
                    .append(xml(Routes.str(d, "category_name"))).append("</maincategory><subcategory>")
                    .append(xml(Routes.str(d, "category_id"))).append("</subcategory></item>");
        }
        return out.append("</channel></rss>").toString();
    }

    /** The legacy video RSS: one content element per video of the store. */
    String videoRss() {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.array("videos")) {
            JsonObject v = e.getAsJsonObject(), c = new JsonObject();
            c.addProperty("id", Routes.str(v, "id"));
            c.addProperty("title", Routes.str(v, "title"));
            c.addProperty("description", Routes.str(v, "video_channel_name"));
            c.addProperty("contentUrl", Routes.str(v, "mobile_video_uri"));
            c.addProperty("contentThumbnail_3", Routes.str(v, "video_thumb"));
            c.addProperty("contentThumbnail_5", Routes.str(v, "player_thumb"));
            c.addProperty("viewCount", Routes.str(v, "view_count"));
            list.add(c);
        }
        return xmlList("rss", "content", list, "id", "title", "description", "contentUrl", "contentThumbnail_3",
                "contentThumbnail_5", "viewCount");
    }

    /** Legacy XML: one itemTag element per object of the list, holding each of the fields as an element. */
    static String xmlList(String root, String itemTag, JsonArray list, String... fields) {
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + root + ">");
        for (JsonElement e : list) {
            out.append('<').append(itemTag).append('>');
            for (String f : fields) {
                out.append('<').append(f).append('>').append(xml(Routes.str(e.getAsJsonObject(), f))).append("</").append(f).append('>');
            }
            out.append("</").append(itemTag).append('>');
        }
        return out.append("</").append(root).append('>').toString();
    }

    /** The legacy horoscope XML of a period (daily, weekly...): every sign's text from astrology/texts. */
    String horoscopes(String period) {
        JsonArray list = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> sign : store.object("astrology/texts").entrySet()) {
            JsonObject t = sign.getValue().getAsJsonObject(), h = new JsonObject();
            h.add("Name", t.get("name"));
            h.addProperty("Alias", sign.getKey());
            h.addProperty("Period", period);
            h.addProperty("Data", Routes.str(t, period));
            h.addProperty("ImageUrl", "https://img7.newsportal.example/images/burc-" + sign.getKey() + ".png");
            list.add(h);
        }
        return xmlList("Horoscopes", "HoroscopeInfo", list, "Name", "Alias", "Period", "Data", "ImageUrl");
    }

    /** The legacy cinema XML: the films (legacy/films) of a programme (vizyondakiler or gelecekprogram). */
    String films(String program) {
        JsonArray list = new JsonArray();
        for (JsonElement f : store.array("legacy/films")) {
            if (Routes.str(f.getAsJsonObject(), "program").equals(program)) {
                list.add(f);
            }
        }
        return xmlList("films", "film", list, "filmId", "name", "director", "players", "poster", "salon", "summary", "type");
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
