// Stands in for the "for you" content services: surveys, live scores and league tables, weather, pray times and
// religious days, the TV guide, newspapers, the quote of the day, games and astrology. Answers are built from the
// store's data for the asked city, sign, league, week or date.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

class ForYou {

    private final ContentStore store;

    ForYou(ContentStore store) {
        this.store = store;
    }

    //------------------------------------------------------------------------------------------
    //  Surveys: votes are counted per option
    //------------------------------------------------------------------------------------------

    private JsonObject withVotes(JsonObject survey) {
        JsonObject s = survey.deepCopy();
        for (JsonElement q : s.getAsJsonArray("questions")) {
            JsonArray options = q.getAsJsonObject().getAsJsonArray("options");
            int total = 0;
            for (JsonElement o : options) {
                total += store.count("survey/" + Routes.str(o.getAsJsonObject(), "id"));
            }
            for (JsonElement o : options) {
                int votes = store.count("survey/" + Routes.str(o.getAsJsonObject(), "id"));
                o.getAsJsonObject().addProperty("votesNumber", votes);
                o.getAsJsonObject().addProperty("rate", total == 0 ? 0f : 100f * votes / total);
            }
        }
        return s;
    }

    /** The surveys of the asked type (and main-page ones when show_in_mainpage=1), a page of them. */
    JsonArray surveys(Routes.Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.array("surveys")) {
            JsonObject s = e.getAsJsonObject();
            boolean type = r.param("type") == null || Routes.str(s, "type").equals(r.param("type"));
            boolean main = !"1".equals(r.param("show_in_mainpage")) || Routes.str(s, "show_in_mainpage").equals("1");
            if (type && main) {
                out.add(withVotes(s));
            }
        }
        return Routes.page(out, r);
    }

    JsonArray survey(String id) {
        for (JsonElement e : store.array("surveys")) {
            if (Routes.str(e.getAsJsonObject(), "id").equals(id)) {
                JsonArray out = new JsonArray();
                out.add(withVotes(e.getAsJsonObject()));
                return out;
            }
        }
        return null;
    }

    /** Counts the vote for option_id of survey_id and answers the survey with the new counts. */
    JsonArray surveyVote(Routes.Request r) {
        JsonArray survey = survey(r.param("survey_id", ""));
        if (survey == null) {
            return null;
        }
        for (JsonElement q : survey.get(0).getAsJsonObject().getAsJsonArray("questions")) {
            for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options")) {
                if (Routes.str(o.getAsJsonObject(), "id").equals(r.param("option_id", ""))) {
                    store.count("survey/" + r.param("option_id"), 1);
                }
            }
        }
        return survey(r.param("survey_id"));
    }

    //------------------------------------------------------------------------------------------
    //  Sports
    //------------------------------------------------------------------------------------------

    /** The live-score leagues of the asked sport (sport_id, football when absent). */
    JsonArray liveScoreLeagues(Routes.Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement l : store.array("livescore/leagues")) {
            if (Routes.str(l.getAsJsonObject(), "sport_id").equals(r.param("sport_id", "1"))) {
                out.add(l);
            }
        }
        return out;
    }

    /** The store's matches (with times of day) played on the asked date, finished when the date is past. */
    JsonArray matches(String date) {
        JsonArray out = store.array("livescore/matches").deepCopy();
        boolean past = date.compareTo(Routes.day(0)) < 0;
        for (JsonElement league : out) {
            for (JsonElement m : league.getAsJsonObject().getAsJsonArray("matches")) {
                JsonObject match = m.getAsJsonObject();
                match.addProperty("date", date + " " + Routes.str(match, "date"));
                if (past) {
                    match.addProperty("status", 5);
                    match.addProperty("minute", "MS");
                }
            }
        }
        return out;
    }

    JsonArray fixture(String leagueId, String week) {
        JsonArray out = new JsonArray();
        for (JsonElement f : store.array("sport/fixture/" + leagueId)) {
            if (Routes.str(f.getAsJsonObject(), "week").equals(week)) {
                out.add(f);
            }
        }
        return out;
    }

    //------------------------------------------------------------------------------------------
    //  Weather
    //------------------------------------------------------------------------------------------

    JsonObject weatherCities() {
        JsonObject out = new JsonObject();
        out.add("data", store.array("weather/cities"));
        return out;
    }

    private JsonObject city(String citySlug, String adminSlug) {
        for (JsonElement c : store.array("weather/cities")) {
            JsonObject o = c.getAsJsonObject();
            if (Routes.str(o, "city_slug").equals(citySlug) && (adminSlug.isEmpty() || Routes.str(o, "admin_slug").equals(adminSlug))) {
                return o;
            }
        }
        return null;
    }

    /** The city nearest to lat/lng, as {"data": city}. */
    JsonObject nearLocation(Routes.Request r) {
        double lat = Double.parseDouble(r.param("lat", "0")), lng = Double.parseDouble(r.param("lng", "0"));
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement c : store.array("weather/cities")) {
            JsonObject o = c.getAsJsonObject();
            double d = Math.pow(o.get("lat").getAsDouble() - lat, 2) + Math.pow(o.get("lng").getAsDouble() - lng, 2);
            if (d < bestD) {
                bestD = d;
                best = o;
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", best);
        return out;
    }

    /** WeatherDetailEntity of the city: its forecast (weather/<city_slug>) dated from today, day by day and hour by hour. */
    JsonObject weather(String citySlug, String adminSlug) {
        JsonObject city = city(citySlug, adminSlug);
        JsonObject forecast = store.object("weather/" + citySlug);
        if (city == null || forecast == null) {
            return null;
        }
        JsonObject w = forecast.deepCopy();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        w.getAsJsonObject("current").addProperty("date", iso.format(c.getTime()));
        for (JsonElement h : w.getAsJsonArray("hourly")) {
            h.getAsJsonObject().addProperty("date", iso.format(c.getTime()));
            c.add(Calendar.HOUR_OF_DAY, 1);
        }
        Calendar d = Calendar.getInstance();
        d.set(Calendar.HOUR_OF_DAY, 12);
        String[] days = {"Pazar", "Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi"};
        for (JsonElement day : w.getAsJsonArray("daily")) {
            day.getAsJsonObject().addProperty("date", iso.format(d.getTime()));
            day.getAsJsonObject().addProperty("day", days[d.get(Calendar.DAY_OF_WEEK) - 1]);
            d.add(Calendar.DAY_OF_MONTH, 1);
        }
        JsonObject out = new JsonObject();
        out.add("weather", w);
        out.add("location", city);
        return out;
    }

    /** The legacy hd.js weather script ("var hd = {...}"): each city's coming days and their conditions. */
    Routes.Response weatherScript() {
        JsonObject cities = new JsonObject(), data = new JsonObject(), conditions = new JsonObject();
        for (JsonElement c : store.array("weather/cities")) {
            JsonObject city = c.getAsJsonObject();
            JsonObject w = weather(Routes.str(city, "city_slug"), "");
            if (w == null) {
                continue;
            }
            // the legacy script's own city keys and condition codes (legacy/weather-codes), where it has them
            JsonObject codes = store.object("legacy/weather-codes");
            String id = Routes.str(codes.getAsJsonObject("cities"), Routes.str(city, "city_slug"));
            id = id.isEmpty() ? Routes.str(city, "id") : id;
            JsonObject name = new JsonObject();
            name.addProperty("name", Routes.str(city, "city"));
            name.addProperty("alias", Routes.str(city, "city_slug"));
            cities.add(id, name);
            JsonArray days = new JsonArray();
            for (JsonElement d : w.getAsJsonObject("weather").getAsJsonArray("daily")) {
                JsonObject day = d.getAsJsonObject(), out = new JsonObject();
                String we = Routes.str(codes.getAsJsonObject("conditions"), Routes.str(day, "icon"));
                we = we.isEmpty() ? Routes.str(day, "icon") : we;
                out.addProperty("we", we);
                out.addProperty("ma", Routes.str(day, "temp_max"));
                out.addProperty("mi", Routes.str(day, "temp_min"));
                out.addProperty("da", Routes.str(day, "day").substring(0, 3));
                out.addProperty("dt", Routes.str(day, "date").substring(0, 10));
                days.add(out);
                JsonObject cond = new JsonObject();
                cond.addProperty("iconCode", we);
                cond.addProperty("iconTitle", Routes.str(day, "weather"));
                cond.addProperty("iconUrl", Routes.str(day, "iconUrl"));
                cond.addProperty("iconHaberUrl", Routes.str(day, "iconUrl"));
                conditions.add(we, cond);
            }
            data.add(id, days);
        }
        JsonObject hd = new JsonObject();
        hd.add("cities", cities);
        hd.add("data", data);
        hd.add("conditions", conditions);
        return Routes.Response.text(200, "application/javascript", "var hd = " + hd);
    }

    //------------------------------------------------------------------------------------------
    //  Pray times, locations, religious days
    //------------------------------------------------------------------------------------------

    /** Fifteen days from today of the city's (or its district's) times. */
    JsonArray prayTimes(String country, String city, String state) {
        JsonObject times = store.object("praytimes/" + country + "/" + city + (state == null ? "" : "/" + state));
        if (times == null) {
            times = state == null ? null : store.object("praytimes/" + country + "/" + city);
        }
        if (times == null) {
            return null;
        }
        JsonArray out = new JsonArray();
        for (int i = 0; i < 15; i++) {
            JsonObject day = times.deepCopy();
            day.addProperty("date", Routes.day(i));
            out.add(day);
        }
        return out;
    }

    /** Countries, the cities of a country, or the districts of a city. */
    JsonArray locations(String countryOrAll, String city) {
        String key = countryOrAll.equals("countries") ? "countries" : countryOrAll + (city == null ? "" : "/" + city);
        JsonObject all = store.object("praytimes/locations");
        return all != null && all.has(key) ? all.getAsJsonArray(key) : null;
    }

    JsonObject religiousDays(String year) {
        JsonArray days = new JsonArray();
        for (JsonElement d : store.array("religious-days")) {
            if (Routes.str(d.getAsJsonObject(), "date").startsWith(year)) {
                days.add(d);
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", days);
        return out;
    }

    //------------------------------------------------------------------------------------------
    //  TV guide, newspapers, quote, games, astrology
    //------------------------------------------------------------------------------------------

    /** Each channel's programmes for the asked date and the day after. */
    JsonArray tvGuide(String date) {
        JsonArray out = new JsonArray();
        Calendar next = Calendar.getInstance();
        try {
            next.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (java.text.ParseException e) {
            return null;
        }
        next.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(next.getTime());
        for (JsonElement ch : store.array("tvguide/channels")) {
            JsonObject channel = ch.getAsJsonObject().deepCopy();
            JsonArray programs = channel.remove("programs").getAsJsonArray();
            JsonArray guide = new JsonArray();
            for (String day : new String[]{date, tomorrow}) {
                JsonObject g = new JsonObject();
                g.addProperty("day", day);
                g.add("programs", programs);
                guide.add(g);
            }
            channel.add("guide", guide);
            out.add(channel);
        }
        return out;
    }

    /** Today's front pages, numbered in the store's order. */
    JsonArray newspapers() {
        JsonArray out = store.array("newspapers").deepCopy();
        for (int i = 0; i < out.size(); i++) {
            out.get(i).getAsJsonObject().addProperty("position", i);
            out.get(i).getAsJsonObject().addProperty("date", Routes.day(0));
        }
        return out;
    }

    /** The quote of the asked day: the store's quotes in turn, one a day. */
    JsonObject quote(String date) {
        JsonArray quotes = store.array("quotes");
        if (quotes.size() == 0) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (java.text.ParseException e) {
            return null;
        }
        JsonObject q = quotes.get(c.get(Calendar.DAY_OF_YEAR) % quotes.size()).getAsJsonObject().deepCopy();
        q.addProperty("date", date);
        return q;
    }

    /** The games of the platform; a game that needs a newer app version than the asked one says so. */
    JsonObject games(Routes.Request r) {
        JsonObject out = store.object("games").deepCopy();
        int version = Integer.parseInt(r.param("version", "0"));
        JsonArray games = new JsonArray();
        for (JsonElement g : out.getAsJsonArray("games")) {
            JsonObject game = g.getAsJsonObject();
            if (!game.has("platforms") || game.getAsJsonArray("platforms").toString().contains("\"" + r.param("platform", "android") + "\"")) {
                game.addProperty("should_update_app", game.has("min_version") && game.get("min_version").getAsInt() > version);
                games.add(game);
            }
        }
        out.add("games", games);
        return out;
    }

    /** A sign's text for the section (daily, weekly, monthly, yearly, rising...) or two signs' harmony. */
    JsonObject astrology(Routes.Request r) {
        JsonObject signs = store.object("astrology/texts");
        // the API names the periods weekly_astro_analysis, montly_astro_analysis...; the content weekly, monthly...
        String section = r.param("section", "daily").replace("_astro_analysis", "").replace("montly", "monthly");
        JsonObject out = new JsonObject();
        if (section.equals("harmony")) {
            JsonObject a = signs.getAsJsonObject(r.param("horoscope1", "")), b = signs.getAsJsonObject(r.param("horoscope2", ""));
            if (a == null || b == null) {
                return null;
            }
            out.addProperty("horoscope_name1", Routes.str(a, "name"));
            out.addProperty("horoscope_name2", Routes.str(b, "name"));
            out.addProperty("harmony_text", Routes.str(a, "name") + " ile " + Routes.str(b, "name") + ": "
                    + Routes.str(a, "harmony") + " " + Routes.str(b, "harmony"));
            return out;
        }
        JsonObject sign = signs.getAsJsonObject(r.param("sign", ""));
        if (sign == null || !sign.has(section)) {
            return null;
        }
        out.addProperty("horoscope_name", Routes.str(sign, "name"));
        out.addProperty("horoscope_text", Routes.str(sign, section));
        out.addProperty("section", section);
        out.addProperty("date", Routes.day(0));
        return out;
    }
}
