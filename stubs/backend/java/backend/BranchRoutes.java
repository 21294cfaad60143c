// Backend stand-in: the attribution service (Branch) the app's trackers send to: records the events it receives.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Opens and installs get a plain session; standard and custom events are recorded by name. */
public final class BranchRoutes implements Backend.Area {

  private final List<JsonObject> events = new CopyOnWriteArrayList<>();

  @Override
  public void register(Backend backend) {
    backend.route("POST", "v1/open", this::session);
    backend.route("POST", "v1/install", this::session);
    backend.route("POST", "v2/event/standard", this::event);
    backend.route("POST", "v2/event/custom", this::event);
  }

  private Response session(Request request) {
    JsonObject body = new JsonObject();
    body.addProperty("session_id", "session-1");
    body.addProperty("identity_id", "identity-1");
    body.addProperty("device_fingerprint_id", "device-1");
    body.addProperty("link", "https://link.store.example/a/key_test_local");
    return Response.json(body);
  }

  private Response event(Request request) {
    events.add(request.json());
    return Response.json(new JsonObject());
  }

  /** The names of the events received, in order (tests look here). */
  public List<String> eventNames() {
    List<String> names = new ArrayList<>();
    for (JsonObject event : events) {
      names.add(event.get("name").getAsString());
    }
    return names;
  }
}
