// Stand-in on 127.0.0.1 for the weather API, ip-api's /json and the IP page, answering from the JSON data files in a folder.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Data folder: cities.json (the service's location objects; the first one stands for the caller's own place)
 * and one KEY.json per city: {"current":[..],"hourly":[..],"daily":{"Headline":..,"DailyForecasts":[..]},
 * "alerts":[..],"indices":[{"ID":..,"GroupID":..,..}]}. Weather paths need a non-empty apikey query parameter.
 */
public final class StandInServer {
    private static HttpServer server;
    private static File dataDir;

    private StandInServer() {
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, e.g. "http://127.0.0.1:40123/". */
    public static synchronized String start(File dir) throws IOException {
        stop();
        dataDir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|\\.json$", "");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
        try {
            if (path.equals("json")) {
                respond(exchange, 200, "application/json", ipApi(ip).toString());
            } else if (!path.matches("(locations|currentconditions|forecasts|alerts|indices)/.*")) {
                JsonObject city = cities().get(0).getAsJsonObject();
                respond(exchange, 200, "text/html", "<html><body>{ip:'" + ip + "',address:'"
                        + city.get("LocalizedName").getAsString() + "'}</body></html>");
            } else if (query.get("apikey") == null || query.get("apikey").isEmpty()) {
                // Any non-empty apikey passes here, while the real weather service also checks
                // that the key itself is valid before answering.
                respond(exchange, 401, "application/json", error("Unauthorized", "Api Authorization failed", path));
            } else {
                JsonElement body = weather(path, query);
                if (body == null) {
                    respond(exchange, 404, "application/json", error("ResourceNotFound", "Not found", path));
                } else {
                    respond(exchange, 200, "application/json", body.toString());
                }
            }
        } catch (RuntimeException e) {
            respond(exchange, 400, "application/json", error("BadRequest", String.valueOf(e.getMessage()), path));
        }
    }

    private static JsonElement weather(String path, Map<String, String> query) throws IOException {
        JsonArray cities = cities();
        Matcher m;
        if (path.equals("locations/v1/cities/geoposition/search")) {
            String[] latLng = query.get("q").split(",");
            // Only the cities listed in cities.json can be returned. The nearest of them comes
            // back for any coordinates, however far away, whereas the real service resolves the
            // place at those coordinates.
            return nearest(cities, Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
        }
        if (path.equals("locations/v1/cities/ipaddress")) {
            // The caller's address is never looked at: the first city of cities.json answers for
            // every caller, unlike the real lookup by IP address.
            return cities.get(0);
        }
        if (path.equals("locations/v1/cities/search")) {
            return search(cities, query.containsKey("q") ? query.get("q") : "");
        }
        if ((m = match("locations/v1/topcities/(\\d+)", path)) != null) {
            return first(cities, Integer.parseInt(m.group(1)));
        }
        if ((m = match("locations/v1/([^/]+)", path)) != null) {
            for (JsonElement city : cities) {
                if (m.group(1).equals(city.getAsJsonObject().get("Key").getAsString())) {
                    return city;
                }
            }
            return null;
        }
        if ((m = match("(currentconditions|alerts)/v1/([^/]+)", path)) != null) {
            JsonObject data = cityData(m.group(2));
            String name = m.group(1).equals("alerts") ? "alerts" : "current";
            return data == null ? null : data.has(name) ? data.get(name) : new JsonArray();
        }
        if ((m = match("forecasts/v1/hourly/(\\d+)hour/([^/]+)", path)) != null) {
            JsonObject data = cityData(m.group(2));
            return data == null ? null : first(data.getAsJsonArray("hourly"), Integer.parseInt(m.group(1)));
        }
        if ((m = match("forecasts/v1/daily/(\\d+)day/([^/]+)", path)) != null) {
            JsonObject data = cityData(m.group(2));
            if (data == null) {
                return null;
            }
            JsonObject daily = data.getAsJsonObject("daily");
            JsonObject result = new JsonObject();
            result.add("Headline", daily.get("Headline"));
            result.add("DailyForecasts", first(daily.getAsJsonArray("DailyForecasts"), Integer.parseInt(m.group(1))));
            return result;
        }
        if ((m = match("indices/v1/daily/1day/([^/]+)/(groups/)?(\\d+)", path)) != null) {
            JsonObject data = cityData(m.group(1));
            if (data == null) {
                return null;
            }
            String field = m.group(2) == null ? "ID" : "GroupID";
            JsonArray result = new JsonArray();
            for (JsonElement index : data.getAsJsonArray("indices")) {
                JsonElement id = index.getAsJsonObject().get(field);
                if (id != null && id.getAsInt() == Integer.parseInt(m.group(3))) {
                    result.add(index);
                }
            }
            return result;
        }
        return null;
    }

    private static JsonObject ipApi(String ip) throws IOException {
        // The answer always describes the first city of cities.json. The caller's address is only
        // echoed back in query, whereas the real lookup service locates that address.
        JsonObject city = cities().get(0).getAsJsonObject();
        JsonObject position = city.getAsJsonObject("GeoPosition");
        JsonObject result = new JsonObject();
        result.addProperty("status", "success");
        result.addProperty("query", ip);
        result.addProperty("city", city.get("LocalizedName").getAsString());
        result.add("country", city.getAsJsonObject("Country").get("LocalizedName"));
        result.add("timezone", city.getAsJsonObject("TimeZone").get("Name"));
        result.add("lat", position.get("Latitude"));
        result.add("lon", position.get("Longitude"));
        return result;
    }

    private static JsonElement nearest(JsonArray cities, double lat, double lng) {
        JsonElement best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement city : cities) {
            JsonObject position = city.getAsJsonObject().getAsJsonObject("GeoPosition");
            double dLat = Math.toRadians(position.get("Latitude").getAsDouble() - lat);
            double dLng = Math.toRadians(position.get("Longitude").getAsDouble() - lng);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(position.get("Latitude").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
            if (a < bestDistance) {
                bestDistance = a;
                best = city;
            }
        }
        return best;
    }

    private static JsonArray search(JsonArray cities, String text) {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement city : cities) {
            if (name(city).contains(needle)) {
                hits.add(city);
            }
        }
        hits.sort(Comparator.comparing(city -> !name(city).startsWith(needle)));
        JsonArray result = new JsonArray();
        hits.forEach(result::add);
        return result;
    }

    private static String name(JsonElement city) {
        return city.getAsJsonObject().get("LocalizedName").getAsString().toLowerCase(Locale.ROOT);
    }

    private static JsonArray first(JsonArray list, int count) {
        JsonArray result = new JsonArray();
        for (int i = 0; i < Math.min(count, list.size()); i++) {
            result.add(list.get(i));
        }
        return result;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static JsonArray cities() throws IOException {
        return read(new File(dataDir, "cities.json")).getAsJsonArray();
    }

    private static JsonObject cityData(String key) throws IOException {
        File file = new File(dataDir, key + ".json");
        return key.matches("[\\w-]+") && file.isFile() ? read(file).getAsJsonObject() : null;
    }

    private static JsonElement read(File file) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static String error(String code, String message, String path) {
        JsonObject error = new JsonObject();
        error.addProperty("Code", code);
        error.addProperty("Message", message);
        error.addProperty("Reference", "/" + path);
        return error.toString();
    }

    private static void respond(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
