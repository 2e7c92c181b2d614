// Stands in for the content databases behind the app's backends (news portal, plugins service, members, live
// scores, "for you" hosts, Avator, forms): JSON documents by name, loaded from a content folder or put by a test,
// the files they link to (images, CSS), and the state that the POST endpoints change (votes, likes, favourites,
// notification settings, devices, orders) plus a record of every call they accept.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContentStore {

    private final Map<String, JsonElement> docs = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Integer> counters = new ConcurrentHashMap<>();
    private final List<JsonObject> records = new ArrayList<>();

    /** Reads every *.json under dir as a document named by its path without ".json"; other files by their name. */
    public static ContentStore load(File dir) throws IOException {
        ContentStore store = new ContentStore();
        store.loadDir(dir, "");
        return store;
    }

    private void loadDir(File dir, String prefix) throws IOException {
        File[] children = dir.listFiles();
        if (children == null) {
            throw new IOException("no content folder: " + dir);
        }
        for (File f : children) {
            String name = prefix + f.getName();
            if (f.isDirectory()) {
                loadDir(f, name + "/");
            } else if (name.endsWith(".json")) {
                put(name.substring(0, name.length() - 5), new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            } else {
                files.put(name, Files.readAllBytes(f.toPath()));
            }
        }
    }

    public ContentStore put(String name, String json) {
        return put(name, JsonParser.parseString(json));
    }

    public ContentStore put(String name, JsonElement doc) {
        docs.put(name, doc);
        return this;
    }

    public ContentStore putFile(String name, byte[] data) {
        files.put(name, data);
        return this;
    }

    /** The document, or null. */
    public JsonElement get(String name) {
        return docs.get(name);
    }

    public JsonObject object(String name) {
        JsonElement e = docs.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The document as an array (an empty one when there is none). */
    public JsonArray array(String name) {
        JsonElement e = docs.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The array document, created empty when missing, for the endpoints that add to it. */
    public synchronized JsonArray mutableArray(String name) {
        JsonElement e = docs.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            docs.put(name, e);
        }
        return e.getAsJsonArray();
    }

    /** Names of the documents under a folder ("articles/" gives "articles/1001", ...), sorted. */
    public List<String> names(String folder) {
        List<String> out = new ArrayList<>();
        for (String n : docs.keySet()) {
            if (n.startsWith(folder)) {
                out.add(n);
            }
        }
        out.sort(null);
        return out;
    }

    /** All documents' text, for the host names that their URLs hold. */
    String allText() {
        StringBuilder all = new StringBuilder();
        docs.values().forEach(d -> all.append(d).append('\n'));
        return all.toString();
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    /** Adds delta to a counter (a vote, a like) and returns its new value. */
    public int count(String key, int delta) {
        return counters.merge(key, delta, Integer::sum);
    }

    public int count(String key) {
        return counters.getOrDefault(key, 0);
    }

    public void record(String kind, JsonObject call) {
        call.addProperty("kind", kind);
        synchronized (records) {
            records.add(call);
        }
    }

    /** The calls of one kind that the server accepted, oldest first ("device", "feedback", "order", ...). */
    public List<JsonObject> records(String kind) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (records) {
            for (JsonObject r : records) {
                if (kind.equals(r.get("kind").getAsString())) {
                    out.add(r);
                }
            }
        }
        return out;
    }
}
