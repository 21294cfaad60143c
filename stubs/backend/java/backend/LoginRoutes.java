// Backend stand-in: the login area: OTP generate / resend / verify (LoginApi); verify opens a session through AuthRoutes.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * An OTP request gets a request id and a fresh 4-digit code, "sent by SMS": printed, and readable
 * by tests through {@link #lastOtp}. Verify with the right code logs in (an unknown number becomes a
 * new customer) and answers tokens; a wrong code answers 400 "OTP Invalid".
 */
public final class LoginRoutes implements Backend.Area {

  private static final class OtpRequest {
    final String mobile;
    String otp;

    OtpRequest(String mobile) {
      this.mobile = mobile;
    }
  }

  private final SecureRandom random = new SecureRandom();
  private final Map<String, OtpRequest> requests = new HashMap<>();
  private final Map<String, String> lastOtpByMobile = new HashMap<>();
  /** Users by mobile number. */
  private final Map<String, JsonObject> users = new HashMap<>();
  private Backend backend;
  private int nextCustomerId = 5000;

  @Override
  public void register(Backend backend) {
    this.backend = backend;
    for (JsonElement user : backend.seed().getAsJsonArray("users")) {
      users.put(user.getAsJsonObject().get("mobile").getAsString(), user.getAsJsonObject().deepCopy());
    }
    backend.route("POST", "auth/otp/generate", this::generate);
    backend.route("POST", "auth/otp/resend", this::resend);
    backend.route("POST", "auth/otp/verify", this::verify);
  }

  private Response generate(Request request) {
    String mobile = string(request.json(), "mobile_number");
    if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
      return Response.error(400, 400, "Please enter a valid mobile number");
    }
    String requestId = UUID.randomUUID().toString();
    OtpRequest otpRequest = new OtpRequest(mobile);
    requests.put(requestId, otpRequest);
    send(otpRequest);
    JsonObject body = new JsonObject();
    body.addProperty("request_id", requestId);
    body.addProperty("message", "OTP sent");
    return Response.json(body);
  }

  private Response resend(Request request) {
    String requestId = string(request.json(), "request_id");
    OtpRequest otpRequest = requestId == null ? null : requests.get(requestId);
    if (otpRequest == null) {
      return Response.error(400, 400, "Unknown OTP request");
    }
    send(otpRequest);
    JsonObject body = new JsonObject();
    body.addProperty("request_id", requestId);
    body.addProperty("message", "OTP sent again to " + otpRequest.mobile);
    return Response.json(body);
  }

  private Response verify(Request request) {
    JsonObject json = request.json();
    OtpRequest otpRequest = requests.get(string(json, "request_id"));
    String otp = string(json, "otp");
    if (otpRequest == null || otp == null || !otp.equals(otpRequest.otp)) {
      return Response.error(400, 400, "OTP Invalid");
    }
    requests.remove(string(json, "request_id"));
    boolean existing = users.containsKey(otpRequest.mobile);
    JsonObject user = users.get(otpRequest.mobile);
    if (user == null) {
      user = new JsonObject();
      String customerId = String.valueOf(nextCustomerId++);
      user.addProperty("id", "u-" + customerId);
      user.addProperty("customerId", customerId);
      user.addProperty("mobile", otpRequest.mobile);
      user.addProperty("isFPCustomer", "0");
      users.put(otpRequest.mobile, user);
    }
    JsonObject body = backend.auth().openSession(user.get("id").getAsString());
    JsonObject userJson = new JsonObject();
    userJson.addProperty("id", user.get("id").getAsString());
    body.add("user", userJson);
    JsonObject responseData = new JsonObject();
    responseData.addProperty("customerId", user.get("customerId").getAsString());
    responseData.addProperty("isAnExistingCustomer", existing);
    responseData.addProperty("isFPCustomer", user.get("isFPCustomer").getAsString());
    JsonObject bob = new JsonObject();
    bob.add("responseData", responseData);
    body.add("bob_response", bob);
    return Response.json(body);
  }

  private void send(OtpRequest otpRequest) {
    otpRequest.otp = String.format("%04d", random.nextInt(10000));
    lastOtpByMobile.put(otpRequest.mobile, otpRequest.otp);
    System.out.println("backend: OTP for " + otpRequest.mobile + " is " + otpRequest.otp);
  }

  /** The code last "sent by SMS" to this number, or null. */
  public String lastOtp(String mobile) {
    return lastOtpByMobile.get(mobile);
  }

  /** A user by mobile number (other areas read customer ids from here). */
  public JsonObject user(String mobile) {
    return users.get(mobile);
  }

  /** The customer id of a logged-in user (AuthRoutes.requireUser gives the user id). */
  public String customerIdOf(String userId) {
    for (JsonObject user : users.values()) {
      if (user.get("id").getAsString().equals(userId)) {
        return user.get("customerId").getAsString();
      }
    }
    return null;
  }

  /** A user by customer id, or null. */
  public JsonObject userByCustomerId(String customerId) {
    for (JsonObject user : users.values()) {
      if (customerId != null && customerId.equals(user.get("customerId").getAsString())) {
        return user;
      }
    }
    return null;
  }

  private static String string(JsonObject json, String key) {
    return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
  }
}
