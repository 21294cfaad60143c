// Backend stand-in: the app's own push service: a customer's devices register and unregister their push tokens (NotificationApi).
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One registration per device id; registering again replaces the token. Unregistering an unknown
 * device answers 404.
 */
public final class NotificationRoutes implements Backend.Area {

  private final Map<String, JsonObject> devices = new HashMap<>();
  private Backend backend;

  @Override
  public void register(Backend backend) {
    this.backend = backend;
    backend.route("POST", "api/v1/notification/device/register", this::registerDevice);
    backend.route("POST", "api/v1/notification/device/unregister", this::unregisterDevice);
  }

  private Response registerDevice(Request request) {
    backend.auth().requireUser(request);
    JsonObject body = request.json();
    if (!body.has("deviceId") || !body.has("deviceToken")) {
      return Response.error(400, 400, "deviceId and deviceToken are required");
    }
    devices.put(body.get("deviceId").getAsString(), body);
    return done("Registered");
  }

  private Response unregisterDevice(Request request) {
    String deviceId = request.json().has("deviceId")
        ? request.json().get("deviceId").getAsString() : null;
    if (deviceId == null || devices.remove(deviceId) == null) {
      return Response.error(404, 404, "Unknown device");
    }
    return done("Unregistered");
  }

  /** The registration of a device, or null (tests look here). */
  public JsonObject device(String deviceId) {
    return devices.get(deviceId);
  }

  private static Response done(String message) {
    JsonObject body = new JsonObject();
    body.addProperty("responseCode", 200);
    body.addProperty("responseMessage", message);
    return Response.json(body);
  }
}
