// Stand-in for the rates service, the currency feed and the coin-history server, which can't be reached here.
// Every answer is computed from the data file (stubs/data.json, or the path in -Dstubserver.data).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final Pattern RATES = Pattern.compile("/api/(NB|IB|exchangers)/([A-Za-z]+)\\.json");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final JsonObject data;

    private StubServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) {
        try {
            Path file = Path.of(System.getProperty("stubserver.data", "stubs/data.json"));
            JsonObject data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StubServer stub = new StubServer(http, data);
            http.createContext("/", stub::handle);
            http.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + stub.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object answer = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
        int status = answer == null ? 404 : 200;
        String text = GSON.toJson(answer == null ? Map.of("error", "not found") : answer);
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer for a path, or null for 404. */
    private Object answer(String path, Map<String, String> query) {
        Matcher m = RATES.matcher(path);
        if (m.matches()) {
            String country = m.group(2);
            if (!data.getAsJsonArray("countries").contains(new JsonPrimitive(country))) return null;
            switch (m.group(1)) {
                case "NB": return rates(country, false);
                case "IB": return rates(country, true);
                default: return exchangers(country);
            }
        }
        switch (path) {
            case "/api/resources/cryptocurrency.json": return feed("coins");
            case "/api/resources/resources.json": return feed("resources");
            case "/data/histominute": return history(query, 60);
            case "/data/histohour": return history(query, 3600);
            case "/data/histoday": return history(query, 86400);
            default: return null;
        }
    }

    /** How many units of `country` one unit of `code` is worth, on the given day, optionally at the interbank rate. */
    private double cross(String country, String code, String day, boolean ib) {
        JsonObject c = currency(country), x = currency(code);
        double factor = ib ? c.get("interbank").getAsDouble() / x.get("interbank").getAsDouble() : 1;
        return c.get(day).getAsDouble() / x.get(day).getAsDouble() * factor;
    }

    private JsonObject currency(String code) {
        return data.getAsJsonObject("currencies").getAsJsonObject(code);
    }

    /** Every other currency quoted in the country's currency; amount is the smallest power of ten giving a value of at least 1. */
    private List<Map<String, Object>> rates(String country, boolean ib) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String code : data.getAsJsonObject("currencies").keySet()) {
            if (code.equals(country)) continue;
            double today = cross(country, code, "today", ib);
            long amount = 1;
            while (today * amount < 1) amount *= 10;
            Map<String, Object> rate = new LinkedHashMap<>();
            rate.put("amount", String.valueOf(amount));
            rate.put("change", change(today * amount, cross(country, code, "previous", ib) * amount));
            rate.put("code", code);
            rate.put("date", today());
            rate.put("value", money(today * amount).toPlainString());
            if (ib) rate.put("isIB", true);
            list.add(rate);
        }
        return list;
    }

    private List<Map<String, Object>> exchangers(String country) {
        List<Map<String, Object>> list = new ArrayList<>();
        JsonElement listed = data.getAsJsonObject("exchangers").get(country);
        if (listed == null) return list;
        String time = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        for (JsonElement e : listed.getAsJsonArray()) {
            JsonObject ex = e.getAsJsonObject();
            List<Map<String, Object>> currencies = new ArrayList<>();
            for (JsonElement code : ex.getAsJsonArray("currency")) {
                double rate = cross(country, code.getAsString(), "today", false);
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("buy", money(rate * (1 - ex.get("buyMargin").getAsDouble())).toPlainString());
                c.put("code", code.getAsString());
                c.put("sell", money(rate * (1 + ex.get("sellMargin").getAsDouble())).toPlainString());
                currencies.add(c);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("contacts", ex.get("contacts").getAsString());
            out.put("currency", currencies);
            out.put("name", ex.get("name").getAsString());
            out.put("time", time);
            out.put("url", ex.get("url").getAsString());
            out.put("urlImage", ex.get("urlImage").getAsString());
            list.add(out);
        }
        return list;
    }

    /** The coins or resources of the feed: USD value and change from the previous day, plus amount and urlImage where the data has them. */
    private List<Map<String, Object>> feed(String key) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject item = e.getAsJsonObject();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("name", item.get("name").getAsString());
            out.put("code", item.get("code").getAsString());
            out.put("value", money(item.get("today").getAsDouble()).toPlainString());
            out.put("change", change(item.get("today").getAsDouble(), item.get("previous").getAsDouble()));
            out.put("date", today());
            for (String optional : new String[] {"amount", "urlImage"}) {
                if (item.has(optional)) out.put(optional, item.get(optional).getAsString());
            }
            list.add(out);
        }
        return list;
    }

    /** limit+1 points `step` seconds apart (times aggregate), ending at the current aligned time, around the coin's price in tsym. */
    private Map<String, Object> history(Map<String, String> query, long step) {
        String fsym = query.getOrDefault("fsym", ""), tsym = query.getOrDefault("tsym", "USD");
        JsonObject coin = null;
        for (JsonElement e : data.getAsJsonArray("coins")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(fsym)) coin = e.getAsJsonObject();
        }
        if (coin == null || currency(tsym) == null) return error("There is no data for the pair " + fsym + "-" + tsym);
        int limit = Integer.parseInt(query.getOrDefault("limit", "30"));
        int aggregate = Integer.parseInt(query.getOrDefault("aggregate", "1"));
        double price = coin.get("today").getAsDouble() * currency(tsym).get("today").getAsDouble();
        long span = step * aggregate, end = System.currentTimeMillis() / 1000 / span * span;
        List<Map<String, Object>> points = new ArrayList<>();
        for (int i = 0; i <= limit; i++) {
            // These prices are made up: a 2% sine wave around today's coin price times the tsym
            // rate, with volumes cycling from 100 to 190. Any request with the same limit gets the
            // same shape, whereas a price-history service returns recorded prices and volumes.
            double open = wave(price, i - 1 - limit), close = wave(price, i - limit);
            double volume = 100 + (i % 7) * 15;
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("time", end - (long) (limit - i) * span);
            p.put("high", round(Math.max(open, close) * 1.003));
            p.put("low", round(Math.min(open, close) * 0.997));
            p.put("open", round(open));
            p.put("close", round(close));
            p.put("volumefrom", volume);
            p.put("volumeto", round(volume * close));
            p.put("conversionType", "direct");
            p.put("conversionSymbol", "");
            points.add(p);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Response", "Success");
        out.put("RateLimit", new HashMap<>());
        out.put("Data", points);
        return out;
    }

    /** A price k steps before now (k <= 0); the last point is the price itself. */
    private static double wave(double price, int k) {
        return price * (1 + 0.02 * Math.sin(k * 0.45));
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Response", "Error");
        out.put("Message", message);
        out.put("Data", new ArrayList<>());
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    private static double round(double v) {
        return money(v).doubleValue();
    }

    /** Signed difference of the two values as shown (2 decimals): "+1.25", "-0.40", "+0.00". */
    private static String change(double today, double previous) {
        BigDecimal d = money(today).subtract(money(previous));
        return (d.signum() >= 0 ? "+" : "") + d.toPlainString();
    }

    private static String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }
}
