// Stand-in for the weather service that TextWeatherInfo reads: a small HTTP server on localhost
// that answers GET /weather with {"place":...,"temperature":...,"sky":...} built from the place,
// temperature and sky it is started with, and 404 for any other path.
package weather;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherServer {
    public static HttpServer start(int port, String place, int temperature, String sky)
            throws IOException, JSONException {
        String json = new JSONObject().put("place", place).put("temperature", temperature).put("sky", sky).toString();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/weather");
            byte[] body = (found ? json : "not found").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", found ? "application/json" : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
