/*
 * Stand-in for the video platform's API server, used by the tests and the start profile.
 * A small JDK HTTP server on a free loopback port. Every answer is computed from the data in
 * stubs/server/catalog.json, the files in stubs/server/media and what the request sent; users and
 * favourites are kept in memory. URLs in the data that start with "/" are made absolute with this
 * server's own address. A repeated query parameter takes its last value. Requests in absolute form
 * (this server used as an HTTP proxy) are served by their path, whatever the host.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** The placeholders the player replaces in an ad tag URL. */
    private static final String[] AD_MACROS = {"_A_MACRO_DEVICE_TYPE_", "_A_MACRO_OS_NAME_",
            "_A_MACRO_OS_VERSION_", "_A_MACRO_DEVICE_MENUFACTURER_", "_A_MACRO_DEVICE_MODEL_",
            "_A_MACRO_DEVICE_ID_", "_A_MACRO_CONTENT_TITLE_", "_A_MACRO_IAB_CATEGORIES_",
            "_A_MACRO_APP_CATEGORIES_", "_A_MACRO_LIMIT_AD_TRACKING_", "_A_MACRO_CONTENT_PRODUCER_",
            "_A_MACRO_DEVICE_USER_AGENT_"};
    private static final String[] IMAGE_KEYS = {"poster", "posterPortrait", "posterPortraitPath",
            "posterPortraitThumbs", "posterPortraitThumbsSmall", "posterLandscape", "posterLandscapePath",
            "posterLandscapeThumbs", "posterLandscapeThumbsSmall", "thumbsJpg", "thumbsJpgSmall"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Path dir;
    private final JsonObject catalog;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private ExecutorService executor;

    /** Serves stubs/server under the working directory (the project folder in Maven runs). */
    public StubServer() throws IOException {
        this(Paths.get("stubs", "server"));
    }

    public StubServer(Path dir) throws IOException {
        this.dir = dir;
        String text = new String(Files.readAllBytes(dir.resolve("catalog.json")), StandardCharsets.UTF_8);
        catalog = gson.fromJson(text, JsonObject.class);
        for (JsonElement user : catalog.getAsJsonArray("users")) {
            JsonObject copy = user.getAsJsonObject().deepCopy();
            users.put(key(copy.get("user").getAsString()), copy);
        }
    }

    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Path and raw query of every request so far whose path starts with pathPrefix, in order. */
    public List<String> requests(String pathPrefix) {
        List<String> out = new ArrayList<>();
        synchronized (requests) {
            for (String r : requests) {
                if (r.startsWith(pathPrefix)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            requests.add(query == null ? path : path + "?" + query);
            Map<String, String> p = params(query);
            if ("POST".equals(ex.getRequestMethod())) {
                p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            if (path.endsWith("/plugin/API/get.json.php")) {
                sendJson(ex, get(p));
            } else if (path.endsWith("/plugin/API/set.json.php")) {
                sendJson(ex, set(p));
            } else if (path.startsWith("/ads")) {
                send(ex, 200, "application/xml", "<VAST version=\"3.0\"/>".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/dag/track")) {
                send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/dag")) {
                send(ex, 200, "application/xml", dagPlaylist(path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement get(Map<String, String> p) {
        switch (p.getOrDefault("APIName", "")) {
            case "category":
                return categories(p);
            case "video":
                return videos(p);
            case "signIn": {
                JsonObject o = new JsonObject();
                o.addProperty("isLogged", user(p) != null);
                return o;
            }
            case "favorite":
                return favorites(p);
            case "vmap":
                return vmap(p);
            default:
                return error("Unknown APIName " + p.get("APIName"));
        }
    }

    private JsonElement set(Map<String, String> p) {
        switch (p.getOrDefault("APIName", "")) {
            case "signUp":
                return signUp(p);
            case "favorite":
                return changeFavorite(p, true);
            case "removeFavorite":
                return changeFavorite(p, false);
            default:
                return error("Unknown APIName " + p.get("APIName"));
        }
    }

    // ---- categories and videos ----

    private JsonObject categories(Map<String, String> p) {
        JsonArray all = catalog.getAsJsonArray("categories");
        JsonArray rows = new JsonArray();
        for (int i = 0; i < all.size() && i < intParam(p, "rowCount", all.size()); i++) {
            JsonObject c = all.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            long total = categoryVideos(c.get("id").getAsInt()).size();
            row.add("id", c.get("id"));
            row.add("name", c.get("name"));
            row.add("clean_name", c.get("clean_name"));
            row.add("description", c.get("description"));
            row.add("created", c.get("created"));
            row.add("modified", c.get("created"));
            row.addProperty("iconClass", "fas fa-folder");
            row.addProperty("hierarchy", "/");
            row.addProperty("hierarchyAndName", "/" + c.get("name").getAsString());
            row.addProperty("order", i + 1);
            row.addProperty("parentId", 0);
            row.addProperty("nextVideoOrder", total + 1);
            row.addProperty("owner", "admin");
            row.addProperty("users_id", 1);
            row.addProperty("private", 0);
            row.addProperty("allow_download", 1);
            row.addProperty("canAddVideo", false);
            row.addProperty("canEdit", false);
            row.addProperty("total", total);
            row.addProperty("fullTotal", total);
            rows.add(row);
        }
        return envelope(rows, intParam(p, "rowCount", all.size()), all.size());
    }

    /** videos_id, catName and searchPhrase filter together; newest first; at most rowCount rows. */
    private JsonObject videos(Map<String, String> p) {
        List<JsonObject> match = new ArrayList<>();
        String phrase = p.containsKey("searchPhrase") ? p.get("searchPhrase").toLowerCase(Locale.ROOT) : null;
        for (JsonElement e : catalog.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (p.containsKey("videos_id") && !p.get("videos_id").equals(v.get("id").getAsString())) {
                continue;
            }
            if (p.containsKey("catName") && !p.get("catName").equals(category(v).get("clean_name").getAsString())) {
                continue;
            }
            if (phrase != null && !(v.get("title").getAsString().toLowerCase(Locale.ROOT).contains(phrase)
                    || v.get("description").getAsString().toLowerCase(Locale.ROOT).contains(phrase))) {
                continue;
            }
            match.add(v);
        }
        match.sort(Comparator.comparing((JsonObject v) -> v.get("created").getAsString()).reversed());
        int rowCount = intParam(p, "rowCount", match.size());
        JsonArray rows = new JsonArray();
        for (int i = 0; i < match.size() && i < rowCount; i++) {
            rows.add(videoRow(match.get(i), true));
        }
        return envelope(rows, rowCount, match.size());
    }

    private JsonObject envelope(JsonArray rows, int rowCount, int totalRows) {
        JsonObject response = new JsonObject();
        response.addProperty("current", 1);
        response.addProperty("rowCount", rowCount);
        response.addProperty("totalRows", totalRows);
        response.add("rows", rows);
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.addProperty("message", "");
        o.add("response", response);
        return o;
    }

    /** A catalog video as the platform sends it; withPlaylist adds its playlist's videos in full. */
    private JsonObject videoRow(JsonObject v, boolean withPlaylist) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : v.entrySet()) {
            if (!e.getKey().equals("stream") && !e.getKey().equals("poster") && !e.getKey().equals("ads")
                    && !e.getKey().equals("playlist")) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        for (Map.Entry<String, JsonElement> e : catalog.getAsJsonObject("videoDefaults").entrySet()) {
            if (!o.has(e.getKey())) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        int id = v.get("id").getAsInt();
        String base = url();
        o.addProperty("videos_id", id);
        o.add("modified", v.get("created"));
        o.addProperty("pageUrl", base + "/video/" + id);
        o.addProperty("embedUrl", base + "/videoEmbed/" + id);

        JsonObject c = category(v);
        o.add("category", c.get("name"));
        o.add("clean_category", c.get("clean_name"));
        o.add("category_description", c.get("description"));

        String poster = absolute(v.get("poster").getAsString());
        JsonObject images = new JsonObject();
        for (String k : IMAGE_KEYS) {
            images.addProperty(k, poster);
        }
        images.addProperty("gifPortrait", false);
        images.addProperty("spectrumSource", false);
        o.add("images", images);
        o.addProperty("Poster", poster);
        o.addProperty("Thumbnail", poster);

        String stream = v.get("stream").getAsString();
        JsonObject m3u8 = new JsonObject();
        m3u8.addProperty("filename", stream.substring(stream.lastIndexOf('/') + 1));
        m3u8.addProperty("path", stream);
        m3u8.addProperty("url", absolute(stream));
        m3u8.addProperty("url_noCDN", absolute(stream));
        m3u8.addProperty("type", "video");
        m3u8.addProperty("format", stream.substring(stream.lastIndexOf('.') + 1));
        m3u8.addProperty("resolution", "90");
        JsonObject videos = new JsonObject();
        videos.add("m3u8", m3u8);
        o.add("videos", videos);
        o.addProperty("videoLink", absolute(stream));

        for (JsonElement s : o.getAsJsonArray("subtitles")) {
            JsonObject sub = s.getAsJsonObject();
            sub.addProperty("src", absolute(sub.get("src").getAsString()));
        }

        JsonArray tags = new JsonArray();
        int type = 0;
        for (Map.Entry<String, JsonElement> e : v.getAsJsonObject("videoTagsObject").entrySet()) {
            type++;
            for (JsonElement name : e.getValue().getAsJsonArray()) {
                JsonObject tag = new JsonObject();
                tag.add("name", name);
                tag.addProperty("tag_types_id", type);
                tag.addProperty("type_name", e.getKey());
                tags.add(tag);
            }
        }
        o.add("videoTags", tags);

        if (withPlaylist && v.has("playlist")) {
            JsonArray playlist = new JsonArray();
            int order = 0;
            for (JsonElement entryId : v.getAsJsonArray("playlist")) {
                JsonObject entry = videoRow(video(entryId.getAsString()), false);
                entry.add("playlists_id", v.get("playlists_id"));
                entry.addProperty("order", ++order);
                playlist.add(entry);
            }
            o.add("playlist", playlist);
        }
        return o;
    }

    private JsonObject video(String id) {
        for (JsonElement e : catalog.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject category(JsonObject video) {
        for (JsonElement e : catalog.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsInt() == video.get("categories_id").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no category for video " + video.get("id"));
    }

    private List<JsonObject> categoryVideos(int categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("categories_id").getAsInt() == categoryId) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    // ---- users and favourites ----

    private synchronized JsonObject user(Map<String, String> p) {
        JsonObject u = users.get(key(p.getOrDefault("user", "")));
        return u != null && u.get("pass").getAsString().equals(p.get("pass")) ? u : null;
    }

    private synchronized JsonObject signUp(Map<String, String> p) {
        String user = p.getOrDefault("user", "");
        JsonObject o = new JsonObject();
        if (user.isEmpty() || p.getOrDefault("pass", "").isEmpty()) {
            o.addProperty("Error", "user and pass are required");
        } else if (users.containsKey(key(user))) {
            o.addProperty("Error", "User already exists");
        } else {
            JsonObject u = new JsonObject();
            u.addProperty("id", users.size() + 1);
            u.addProperty("user", user);
            u.addProperty("pass", p.get("pass"));
            u.addProperty("email", p.getOrDefault("email", user));
            u.addProperty("name", p.getOrDefault("name", user));
            u.add("favorites", new JsonArray());
            users.put(key(user), u);
            o.addProperty("status", "ok");
            o.add("users_id", u.get("id"));
        }
        return o;
    }

    private synchronized JsonElement favorites(Map<String, String> p) {
        JsonObject u = user(p);
        if (u == null) {
            return error("Wrong user or password");
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : u.getAsJsonArray("favorites")) {
            list.add(videoRow(video(id.getAsString()), true));
        }
        if (list.size() == 0) {
            return new JsonArray();
        }
        JsonObject row = new JsonObject();
        row.addProperty("name", "Favorite");
        row.addProperty("clean_name", "favorite");
        row.addProperty("total", list.size());
        row.add("videos", list);
        JsonArray out = new JsonArray();
        out.add(row);
        return out;
    }

    private synchronized JsonObject changeFavorite(Map<String, String> p, boolean add) {
        JsonObject u = user(p);
        String id = p.getOrDefault("videos_id", "");
        if (u == null) {
            return error("Wrong user or password");
        }
        if (video(id) == null) {
            return error("No video " + id);
        }
        JsonArray favorites = u.getAsJsonArray("favorites");
        JsonArray changed = new JsonArray();
        for (JsonElement f : favorites) {
            if (!f.getAsString().equals(id)) {
                changed.add(f);
            }
        }
        if (add) {
            changed.add(Integer.parseInt(id));
        }
        u.add("favorites", changed);
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.addProperty("message", add ? "Added to favorites" : "Removed from favorites");
        o.addProperty("videos_id", Integer.parseInt(id));
        o.add("favorites", changed.deepCopy());
        return o;
    }

    private static String key(String user) {
        return user.trim().toLowerCase(Locale.ROOT);
    }

    // ---- ads ----

    /** The ad map of a video: one ad tag on /ads for each break of its "ads" list. */
    private JsonObject vmap(Map<String, String> p) {
        String id = p.getOrDefault("videos_id", "");
        JsonObject v = video(id);
        JsonObject u = user(p);
        JsonObject o = new JsonObject();
        JsonArray vmap = new JsonArray();
        int duration = v == null ? 0 : seconds(v.get("duration").getAsString());
        if (v != null && v.has("ads")) {
            int n = 0;
            for (JsonElement at : v.getAsJsonArray("ads")) {
                JsonObject adBreak = new JsonObject();
                String offset = at.getAsString();
                int secs = offset.equals("start") ? 0 : offset.equals("end") ? duration : at.getAsInt();
                adBreak.addProperty("timeOffset", offset.equals("start") || offset.equals("end") ? offset : hms(secs));
                adBreak.addProperty("timeOffset_seconds", secs);
                StringBuilder tag = new StringBuilder(url()).append("/ads?videos_id=").append(id)
                        .append("&break=").append(++n);
                for (String macro : AD_MACROS) {
                    tag.append('&').append(macro.substring(9, macro.length() - 1).toLowerCase(Locale.ROOT))
                            .append('=').append(macro);
                }
                JsonArray uris = new JsonArray();
                uris.add(tag.toString());
                adBreak.add("adTagURI", uris);
                vmap.add(adBreak);
            }
        }
        o.addProperty("showAds", vmap.size() > 0);
        o.addProperty("videos_id", v == null ? 0 : v.get("id").getAsInt());
        o.addProperty("users_id", u == null ? "" : u.get("id").getAsString());
        o.addProperty("name", v == null ? "" : v.get("title").getAsString());
        o.addProperty("content_page_url", v == null ? "" : url() + "/video/" + id);
        o.addProperty("video_duration", hms(duration));
        o.addProperty("video_duration_seconds", duration);
        o.add("vmap", vmap);
        return o;
    }

    /** /dag/empty: no entries; /dag/vsar: the entries under a VSAR root; else a DAGPlaylist. */
    private String dagPlaylist(String path) {
        StringBuilder entries = new StringBuilder();
        if (!path.equals("/dag/empty")) {
            for (JsonElement e : catalog.getAsJsonArray("dag")) {
                JsonObject entry = e.getAsJsonObject();
                entries.append("  <Entry type=\"").append(entry.get("type").getAsString()).append("\"><Ref>")
                        .append(absolute(entry.get("ref").getAsString()).replace("&", "&amp;"))
                        .append("</Ref></Entry>\n");
            }
        }
        String xml = path.equals("/dag/vsar")
                ? "<VSAR>\n<Playlist>\n" + entries + "</Playlist>\n</VSAR>\n"
                : "<DAGPlaylist>\n" + entries + "</DAGPlaylist>\n";
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml;
    }

    // ---- media ----

    private void media(HttpExchange ex, String name) throws IOException {
        Path file = dir.resolve("media").resolve(name).normalize();
        if (name.contains("..") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data = Files.readAllBytes(file);
        String type = name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : name.endsWith(".ts") ? "video/mp2t"
                : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".vtt") ? "text/vtt"
                : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            send(ex, 200, type, data);
            return;
        }
        int from;
        int to;
        if (m.group(1).isEmpty()) {
            from = Math.max(0, data.length - Integer.parseInt(m.group(2)));
            to = data.length - 1;
        } else {
            from = Integer.parseInt(m.group(1));
            to = m.group(2).isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(m.group(2)), data.length - 1);
        }
        if (from >= data.length || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            send(ex, 416, type, new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        byte[] part = new byte[to - from + 1];
        System.arraycopy(data, from, part, 0, part.length);
        send(ex, 206, type, part);
    }

    // ---- helpers ----

    private void sendJson(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        }
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", true);
        o.addProperty("message", message);
        return o;
    }

    /** Query or form parameters; a name without "=" gets ""; a repeated name keeps its last value. */
    private static Map<String, String> params(String query) {
        Map<String, String> p = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return p;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            p.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return p;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return s;
        }
    }

    private static int intParam(Map<String, String> p, String name, int fallback) {
        try {
            return Integer.parseInt(p.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private String absolute(String url) {
        return url.startsWith("/") ? url() + url : url;
    }

    private static int seconds(String hms) {
        int total = 0;
        for (String part : hms.split(":")) {
            total = total * 60 + Integer.parseInt(part);
        }
        return total;
    }

    private static String hms(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
