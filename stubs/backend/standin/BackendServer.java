package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for FullPay's backend server, which can't be had here. It answers the app's endpoints at
 * the paths app/api/PaymentApi.java names, computing each answer from the request and its in-memory
 * state. It listens where the app's one server setting (system property fullpay.backend) points.
 */
public class BackendServer {

    public static final String URL = System.getProperty("fullpay.backend", "http://127.0.0.1:8181/");

    /** The company's settings that GeneralApi hands out; "appwithoutLogin" lets guests in. */
    public final JsonObject company = new JsonObject();

    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public BackendServer() {
        company.addProperty("companyName", "FullPay");
        company.addProperty("phoneNumber", "1800000000");
        company.addProperty("custSupportMobile", "1800000001");
        company.addProperty("custSupportEmail", "support@fullpay.invalid");
        company.addProperty("salesPersonEmail", "sales@fullpay.invalid");
        company.addProperty("popup", "");
        company.addProperty("appwithoutLogin", "off");
        JsonArray states = new JsonArray(), cities = new JsonArray();
        addPlace(states, cities, "1", "Maharashtra", new String[]{"Mumbai", "Pune"});
        addPlace(states, cities, "2", "Karnataka", new String[]{"Bengaluru", "Mysuru"});
        company.add("state", states);
        company.add("city", cities);

        routes.put("/GeneralApi", request -> generalInfo());
    }

    private static void addPlace(JsonArray states, JsonArray cities, String id, String name, String[] cityNames) {
        JsonObject state = new JsonObject();
        state.addProperty("stateId", id);
        state.addProperty("stateName", name);
        states.add(state);
        for (int i = 0; i < cityNames.length; i++) {
            JsonObject city = new JsonObject();
            city.addProperty("stateId", id);
            city.addProperty("cityId", id + "0" + (i + 1));
            city.addProperty("cityName", cityNames[i]);
            cities.add(city);
        }
    }

    /** GeneralApi: the company's contacts, states and cities, and the guest flag. */
    private JsonObject generalInfo() {
        JsonObject app = company.deepCopy();
        app.addProperty("response", "Success");
        app.addProperty("Message", "General info of " + company.get("companyName").getAsString());
        return wrap(app);
    }

    static JsonObject wrap(JsonObject app) {
        JsonObject answer = new JsonObject();
        answer.add("MOBILE_APPLICATION", app);
        return answer;
    }

    public BackendServer start() throws IOException {
        URI uri = URI.create(URL);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Function<JsonObject, JsonObject> route = routes.get(exchange.getRequestURI().getPath());
        int status = 200;
        String body;
        if (route == null) {
            status = 404;
            body = "{\"error\":\"no endpoint " + exchange.getRequestURI().getPath() + "\"}";
        } else {
            JsonElement request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            body = gson.toJson(route.apply(request.isJsonObject() ? request.getAsJsonObject() : new JsonObject()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new BackendServer().start();
        System.out.println("Backend stand-in listening at " + URL);
    }
}
