// Backend stand-in: one HTTP request as the area handlers see it (path placeholders, query, headers, JSON or form body).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Request {

  private final HttpExchange exchange;
  private final Map<String, String> params;
  private final String body;

  Request(HttpExchange exchange, Map<String, String> params) throws IOException {
    this.exchange = exchange;
    this.params = params;
    try (InputStream in = exchange.getRequestBody()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      while ((n = in.read(buffer)) > 0) {
        out.write(buffer, 0, n);
      }
      body = new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
  }

  /** Placeholder values of the route pattern, or null when the path does not match. */
  static Map<String, String> match(String[] pattern, String[] path) {
    if (pattern.length != path.length) {
      return null;
    }
    Map<String, String> params = new HashMap<>();
    for (int i = 0; i < pattern.length; i++) {
      if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
        params.put(pattern[i].substring(1, pattern[i].length() - 1), decode(path[i]));
      } else if (!pattern[i].equals(path[i])) {
        return null;
      }
    }
    return params;
  }

  private static String decode(String value) {
    try {
      return URLDecoder.decode(value, "UTF-8");
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  public String method() {
    return exchange.getRequestMethod();
  }

  public String path() {
    return exchange.getRequestURI().getPath();
  }

  /** A {name} placeholder of the route. */
  public String param(String name) {
    return params.get(name);
  }

  public String query(String name) {
    return parsePairs(exchange.getRequestURI().getRawQuery()).get(name);
  }

  public String header(String name) {
    return exchange.getRequestHeaders().getFirst(name);
  }

  public String body() {
    return body;
  }

  /** The body as a JSON object (empty object for an empty body). */
  public JsonObject json() {
    if (body.trim().isEmpty()) {
      return new JsonObject();
    }
    JsonElement element = JsonParser.parseString(body);
    return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
  }

  /** A form-encoded body (@FormUrlEncoded / @Field). */
  public Map<String, String> form() {
    // The same endpoint may be posted as a form or, by another caller, as a JSON object.
    if (body != null && body.trim().startsWith("{")) {
      Map<String, String> fields = new HashMap<>();
      for (Map.Entry<String, com.google.gson.JsonElement> e : json().entrySet()) {
        if (e.getValue().isJsonPrimitive()) {
          fields.put(e.getKey(), e.getValue().getAsString());
        }
      }
      return fields;
    }
    return parsePairs(body);
  }

  private static Map<String, String> parsePairs(String raw) {
    Map<String, String> pairs = new HashMap<>();
    if (raw == null || raw.isEmpty()) {
      return pairs;
    }
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      if (eq < 0) {
        pairs.put(decode(pair), "");
      } else {
        pairs.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
      }
    }
    return pairs;
  }
}
