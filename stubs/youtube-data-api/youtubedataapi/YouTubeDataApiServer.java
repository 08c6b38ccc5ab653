// Stand-in for the YouTube Data API v3, which no machine here reaches: a small HTTP server on
// 127.0.0.1 that serves the made-up playlists and video statistics in data.json beside it, through
// the two endpoints the app calls, playlistItems and videos.
package youtubedataapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers GET /youtube/v3/playlistItems (key, part, maxResults, playlistId) and GET
 * /youtube/v3/videos (key, id, part) in the API's JSON shape. A key it does not accept gets a 403
 * and an unknown playlist a 404, each with an error body.
 */
public class YouTubeDataApiServer {

    public static final String PRIMARY_KEY = "YOUR_YOUTUBE_API_KEY";
    private static final int DEFAULT_MAX_RESULTS = 5;
    private static final int MAX_RESULTS_LIMIT = 50;

    private final HttpServer server;
    private final JsonObject data;
    private final Set<String> acceptedKeys;

    /**
     * Starts serving data (shaped like data.json) on 127.0.0.1; port 0 takes a free one.
     */
    public YouTubeDataApiServer(int port, JsonObject data, Collection<String> acceptedKeys) throws IOException {
        this.data = data;
        this.acceptedKeys = new HashSet<>(acceptedKeys);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/youtube/v3/playlistItems", exchange -> respond(exchange, this::playlistItems));
        server.createContext("/youtube/v3/videos", exchange -> respond(exchange, this::videos));
        server.start();
    }

    /**
     * The made-up data in data.json.
     */
    public static JsonObject defaultData() throws IOException {
        try (Reader reader = new InputStreamReader(YouTubeDataApiServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Arguments: the port (8080 unless given), then the keys to accept (the primary placeholder key
     * unless given).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        List<String> keys = args.length > 1 ? Arrays.asList(args).subList(1, args.length) : Arrays.asList(PRIMARY_KEY);
        YouTubeDataApiServer server = new YouTubeDataApiServer(port, defaultData(), keys);
        System.out.println("YouTube Data API replacement at " + server.baseUrl() + ", accepting " + keys);
    }

    private interface Endpoint {
        JsonObject answer(Map<String, String> query) throws ApiError;
    }

    private static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void respond(HttpExchange exchange, Endpoint endpoint) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameAndValue = pair.split("=", 2);
            query.put(URLDecoder.decode(nameAndValue[0], "UTF-8"), nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], "UTF-8") : "");
        }
        int code = 200;
        JsonObject body;
        try {
            if (!acceptedKeys.contains(query.get("key"))) {
                throw new ApiError(403, "The request is missing a valid API key.");
            }
            body = endpoint.answer(query);
        } catch (ApiError e) {
            code = e.code;
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            body = new JsonObject();
            body.add("error", error);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject playlistItems(Map<String, String> query) throws ApiError {
        JsonArray items = data.getAsJsonObject("playlists").getAsJsonArray(String.valueOf(query.get("playlistId")));
        if (items == null) {
            throw new ApiError(404, "The playlist identified with the request's playlistId parameter cannot be found.");
        }
        // A maxResults that is not a number makes parseInt throw, so no JSON error body is built
        // for it.
        int maxResults = query.containsKey("maxResults") ? Math.min(Integer.parseInt(query.get("maxResults")), MAX_RESULTS_LIMIT) : DEFAULT_MAX_RESULTS;
        JsonArray page = new JsonArray();
        for (int i = 0; i < Math.min(maxResults, items.size()); i++) {
            page.add(withParts(items.get(i).getAsJsonObject(), query));
        }
        // Unlike the real API, which adds a nextPageToken when more items remain and reads
        // pageToken to move on, this always gives only the first page and ignores any pageToken.
        return listResponse("youtube#playlistItemListResponse", page, items.size());
    }

    private JsonObject videos(Map<String, String> query) {
        JsonObject statistics = data.getAsJsonObject("statistics");
        JsonArray found = new JsonArray();
        for (String id : String.valueOf(query.get("id")).split(",")) {
            if (statistics.has(id)) {
                JsonObject video = new JsonObject();
                video.addProperty("kind", "youtube#video");
                video.addProperty("id", id);
                video.add("statistics", statistics.get(id));
                found.add(withParts(video, query));
            }
        }
        return listResponse("youtube#videoListResponse", found, found.size());
    }

    /**
     * A copy of the resource holding only the parts that the part parameter asks for.
     */
    private static JsonObject withParts(JsonObject resource, Map<String, String> query) {
        // A missing part becomes the text null, so both parts are stripped, whereas the real API
        // rejects a request that has no part.
        List<String> parts = Arrays.asList(String.valueOf(query.get("part")).split(","));
        JsonObject copy = resource.deepCopy();
        for (String part : new String[]{"snippet", "statistics"}) {
            if (!parts.contains(part)) {
                copy.remove(part);
            }
        }
        return copy;
    }

    private static JsonObject listResponse(String kind, JsonArray items, int totalResults) {
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", totalResults);
        pageInfo.addProperty("resultsPerPage", items.size());
        // Real list responses also carry an etag, as does each item; these responses carry only
        // kind, pageInfo and items.
        JsonObject response = new JsonObject();
        response.addProperty("kind", kind);
        response.add("pageInfo", pageInfo);
        response.add("items", items);
        return response;
    }
}
