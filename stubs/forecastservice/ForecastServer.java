/*
 * Stand-in for the OpenWeatherMap 5 day / 3 hour forecast service, which needs internet and a
 * key. A small HTTP server, own code: it answers GET /data/2.5/forecast?lat=&lon=&appid=&units=metric
 * with 40 entries at 3-hour steps from the current time, in the service's JSON format, every value
 * computed from the request's coordinates and the time. The app reaches it unchanged through the
 * JVM's http.proxyHost/http.proxyPort pointed at 127.0.0.1: the request line then carries the
 * service's full URL, whose path this server reads.
 * Run alone: java stubs/forecastservice/ForecastServer.java [port, 8089 by default]
 */
package forecastservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

public class ForecastServer {

    private static final long STEP_SECONDS = 3 * 3600;
    private static final int ENTRIES = 40;

    private final HttpServer server;
    private final AtomicInteger requestCount = new AtomicInteger();

    private ForecastServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/2.5/forecast", this::handle);
        server.start();
    }

    /** Starts the server on the port (0: any free one). */
    public static ForecastServer start(int port) throws IOException {
        return new ForecastServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public int getRequestCount() {
        return requestCount.get();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ForecastServer forecastServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Forecast stand-in on 127.0.0.1:" + forecastServer.getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        requestCount.incrementAndGet();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        int status;
        String body;
        if (!"GET".equals(exchange.getRequestMethod())) {
            status = 405;
            body = "{\"cod\":\"405\",\"message\":\"only GET\"}";
        } else if (query.getOrDefault("appid", "").isEmpty()) {
            status = 401;
            body = "{\"cod\":401,\"message\":\"Invalid API key.\"}";
        } else {
            try {
                double lat = Double.parseDouble(query.get("lat"));
                double lon = Double.parseDouble(query.get("lon"));
                status = 200;
                // Every units value other than metric gives Kelvin, so units=imperial gets Kelvin
                // here, while the real service gives Fahrenheit. The cnt and lang parameters are
                // ignored, so a successful reply always holds 40 entries with English
                // descriptions.
                body = forecast(lat, lon, !"metric".equals(query.get("units")), System.currentTimeMillis() / 1000L);
            } catch (NullPointerException | NumberFormatException e) {
                status = 400;
                body = "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The forecast for a place from the next 3-hour step after nowSeconds; Kelvin unless metric. */
    static String forecast(double lat, double lon, boolean kelvin, long nowSeconds) {
        SimpleDateFormat dtText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        dtText.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ROOT);
        long first = (nowSeconds / STEP_SECONDS + 1) * STEP_SECONDS;
        StringBuilder json = new StringBuilder("{\"cod\":\"200\",\"message\":0,\"cnt\":" + ENTRIES + ",\"list\":[");
        for (int i = 0; i < ENTRIES; i++) {
            long dt = first + i * STEP_SECONDS;
            utc.setTimeInMillis(dt * 1000L);
            double solarHour = ((dt % 86400) / 3600.0 + lon / 15 + 48) % 24;
            double season = Math.sin(2 * Math.PI * (utc.get(Calendar.DAY_OF_YEAR) - 80) / 365.0);
            double days = dt / 86400.0;
            // Weather values come from sine formulas of position and time, not from a real
            // forecast, so the same place at the same time always gives the same numbers.
            double temp = 28 - 0.45 * Math.abs(lat) + 12 * season * lat / 90
                    + 4 * Math.sin(2 * Math.PI * (solarHour - 9) / 24) + 2 * Math.sin(days * 1.3 + lon * 0.1);
            int clouds = (int) Math.round(50 + 50 * Math.sin(days * 2.1 + lat * 0.2 + lon * 0.3));
            int humidity = (int) Math.round(55 + 0.3 * clouds + 10 * Math.sin(days * 0.7 + lon * 0.05));
            double pressure = Math.round(1013 + 9 * Math.sin(days * 0.9 + lat * 0.1 + lon * 0.05) - clouds / 20.0);
            double windSpeed = Math.abs(6 * Math.sin(days * 1.7 + lat * 0.07) + 3 * Math.cos(lon * 0.05));
            double windDeg = ((lon * 3 + lat * 2 + days * 120) % 360 + 360) % 360;
            double precipitation = clouds > 70 ? (clouds - 70) / 10.0 : 0;
            boolean day = solarHour >= 6 && solarHour < 18;

            int id;
            String main, description, icon;
            if (precipitation > 0 && temp < 0) {
                id = 600; main = "Snow"; description = "light snow"; icon = "13";
            } else if (precipitation > 0) {
                id = 500; main = "Rain"; description = "light rain"; icon = "10";
            } else if (clouds > 50) {
                id = 804; main = "Clouds"; description = "overcast clouds"; icon = "04";
            } else if (clouds > 25) {
                id = 802; main = "Clouds"; description = "scattered clouds"; icon = "03";
            } else if (clouds > 10) {
                id = 801; main = "Clouds"; description = "few clouds"; icon = "02";
            } else {
                id = 800; main = "Clear"; description = "clear sky"; icon = "01";
            }
            String pod = day ? "d" : "n";
            double shown = kelvin ? temp + 273.15 : temp;

            json.append(i == 0 ? "" : ",").append("{\"dt\":").append(dt)
                    .append(",\"main\":{\"temp\":").append(num(shown)).append(",\"feels_like\":").append(num(shown - windSpeed / 3))
                    .append(",\"temp_min\":").append(num(shown - 0.5)).append(",\"temp_max\":").append(num(shown + 0.5))
                    .append(",\"pressure\":").append((int) pressure).append(",\"sea_level\":").append((int) pressure)
                    .append(",\"grnd_level\":").append((int) pressure).append(",\"humidity\":").append(humidity).append("}")
                    .append(",\"weather\":[{\"id\":").append(id).append(",\"main\":\"").append(main)
                    .append("\",\"description\":\"").append(description).append("\",\"icon\":\"").append(icon).append(pod).append("\"}]")
                    .append(",\"clouds\":{\"all\":").append(clouds).append("}")
                    .append(",\"wind\":{\"speed\":").append(num(windSpeed)).append(",\"deg\":").append((int) windDeg)
                    .append(",\"gust\":").append(num(windSpeed * 1.4)).append("}")
                    .append(",\"visibility\":10000,\"pop\":").append(num(Math.min(1, precipitation / 3)));
            if (precipitation > 0) {
                json.append(",\"").append(temp < 0 ? "snow" : "rain").append("\":{\"3h\":").append(num(precipitation)).append("}");
            }
            json.append(",\"sys\":{\"pod\":\"").append(pod).append("\"},\"dt_txt\":\"").append(dtText.format(new Date(dt * 1000L))).append("\"}");
        }
        // City id, name and country are left zero or empty, whereas the real service fills them
        // for the nearest city. The timezone here is the longitude rounded to whole hours (lon 10
        // gives 3600), not the place's actual offset.
        json.append("],\"city\":{\"id\":0,\"name\":\"\",\"coord\":{\"lat\":").append(num(lat)).append(",\"lon\":").append(num(lon))
                .append("},\"country\":\"\",\"population\":0,\"timezone\":").append(Math.round(lon / 15) * 3600).append("}}");
        return json.toString();
    }

    private static String num(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
