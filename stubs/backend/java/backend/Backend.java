// Backend stand-in: a small working replacement of the shop's API server for runs and tests (in-memory state, seed data from backend/seed.json).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The shop's API server, in memory, on 127.0.0.1 at a free port.
 *
 * <pre>
 *   Backend backend = new Backend().start();
 *   System.setProperty("future.base_url", backend.url());   // AppContainer.BASE_URL_PROPERTY
 *   ...
 *   backend.stop();
 * </pre>
 * Standalone (for the start command): {@code java -cp <test classpath> backend.Backend [port]}
 * prints the URL and serves until killed. With {@code -Dbackend.log} every request is printed.
 *
 * <p>How an area adds endpoints: write one class {@code backend.<Area>Routes implements
 * Backend.Area} in this package; in {@code register(Backend b)} call
 * {@code b.route("POST", "api/v1/cart/add/ean", req -> ...)} for each endpoint (paths without the
 * leading '/', with {@code {name}} placeholders read by {@code req.param("name")}), keep the
 * area's state in fields of that class (start it from {@code b.seed()}, the parsed seed.json; add
 * the area's seed under its own top-level key there), answer with {@code Response.json(...)} /
 * {@code Response.error(...)}, and call {@code b.auth().requireUser(req)} for endpoints that need
 * a logged-in user. Then add one line {@code new <Area>Routes(),} to {@link #areas()}. Find
 * another area's state with {@code b.area(OtherRoutes.class)}.
 */
public final class Backend {

  /** One area's endpoints. */
  public interface Area {
    void register(Backend backend);
  }

  /** Answers one request. Throw {@link Response.Failure} to answer with an error. */
  public interface Handler {
    Response handle(Request request) throws Exception;
  }

  /** The areas, one line each. */
  private static List<Area> areas() {
    return new ArrayList<>(Arrays.asList(
        new AuthRoutes(),
        new LoginRoutes(),
        new NotificationRoutes(),
        new ScanRoutes(),
        new OnboardingRoutes(),
        new ProductRoutes(),
        new PaymentRoutes(),
        new AccountRoutes(),
        new CheckoutRoutes(),
        new HomeRoutes(),
        new CartRoutes(),
        new BranchRoutes()
    ));
  }

  private static final class Route {
    final String method;
    final String[] parts;
    final Handler handler;

    Route(String method, String pattern, Handler handler) {
      this.method = method;
      this.parts = split(pattern);
      this.handler = handler;
    }
  }

  private final List<Route> routes = new ArrayList<>();
  private final List<Area> registered;
  private final JsonObject seed;
  private HttpServer server;

  public Backend() {
    seed = loadSeed();
    registered = areas();
    for (Area area : registered) {
      area.register(this);
    }
  }

  public static void main(String[] args) throws IOException {
    Backend backend = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println(backend.url());
  }

  public Backend start() throws IOException {
    return start(0);
  }

  public Backend start(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::serve);
    server.start();
    return this;
  }

  /** Base URL, ending in '/'. */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    if (server != null) {
      server.stop(0);
    }
  }

  /** Adds an endpoint; see the class comment. */
  public void route(String method, String pathPattern, Handler handler) {
    routes.add(new Route(method, pathPattern, handler));
  }

  /** The parsed seed.json; areas copy what they need into their own state. */
  public JsonObject seed() {
    return seed;
  }

  public <T extends Area> T area(Class<T> type) {
    for (Area area : registered) {
      if (type.isInstance(area)) {
        return type.cast(area);
      }
    }
    throw new IllegalArgumentException("No area " + type);
  }

  /** Every area of this type, in registration order. */
  public <T> List<T> areas(Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Area area : registered) {
      if (type.isInstance(area)) {
        found.add(type.cast(area));
      }
    }
    return found;
  }

  public AuthRoutes auth() {
    return area(AuthRoutes.class);
  }

  private static JsonObject loadSeed() {
    try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.json")) {
      return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
          .getAsJsonObject();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String[] split(String path) {
    String trimmed = path.replaceAll("^/+|/+$", "");
    return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
  }

  private void serve(HttpExchange exchange) throws IOException {
    Response response;
    try {
      response = dispatch(exchange);
    } catch (Response.Failure failure) {
      response = failure.response;
    } catch (Exception e) {
      e.printStackTrace();
      response = Response.error(500, 500, String.valueOf(e));
    }
    if (System.getProperty("backend.log") != null) {
      System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
          + " -> " + response.status + (response.status >= 400 ? " " + response.body : ""));
    }
    byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", response.contentType);
    exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private synchronized Response dispatch(HttpExchange exchange) throws Exception {
    String method = exchange.getRequestMethod();
    String[] path = split(exchange.getRequestURI().getPath());
    boolean pathKnown = false;
    for (Route route : routes) {
      Map<String, String> params = Request.match(route.parts, path);
      if (params == null) {
        continue;
      }
      pathKnown = true;
      if (route.method.equalsIgnoreCase(method)) {
        return route.handler.handle(new Request(exchange, params));
      }
    }
    return pathKnown ? Response.error(405, 405, "Method not allowed")
        : Response.error(404, 404, "No endpoint " + method + " " + exchange.getRequestURI());
  }
}
