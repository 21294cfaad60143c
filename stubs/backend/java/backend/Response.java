// Backend stand-in: an answer of an area handler, with shared JSON helpers (Gson).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Response {

  /** Shared Gson; keeps nulls out of the output. */
  public static final Gson GSON = new GsonBuilder().create();

  final int status;
  final String body;
  final String contentType;

  private Response(int status, String body, String contentType) {
    this.status = status;
    this.body = body;
    this.contentType = contentType;
  }

  /** 200 with the object as JSON (a JsonElement, a Map, or any bean). */
  public static Response json(Object body) {
    return json(200, body);
  }

  public static Response json(int status, Object body) {
    String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
    return new Response(status, text, "application/json; charset=utf-8");
  }

  /**
   * An error body that every error model of the app can read: HttpError/MessageHttpError
   * (responseCode, responseMessage) and HttpErrorSchema (error_code, message, title).
   */
  public static Response error(int status, int code, String message) {
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", code);
    body.addProperty("responseMessage", message);
    body.addProperty("error_code", code);
    body.addProperty("message", message);
    body.addProperty("title", "Error");
    return json(status, body);
  }

  /** Thrown by handlers (e.g. by AuthRoutes.requireUser) to answer with an error at once. */
  public static final class Failure extends RuntimeException {
    final Response response;

    public Failure(int status, int code, String message) {
      super(message);
      this.response = error(status, code, message);
    }
  }
}
