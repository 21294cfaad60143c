// Backend stand-in: the auth area: sessions and tokens, POST /auth/refresh (RefreshTokenApi), and the logged-in check other areas use.
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Tokens are issued by {@link #openSession}(login) and rotated by /auth/refresh: a refresh hands
 * out a new pair and retires the old one. A refresh token that is unknown or retired answers 400
 * with error_code 103 (the app then logs out). Endpoints that need a user call
 * {@link #requireUser}: a missing, retired or expired access token answers 401.
 */
public final class AuthRoutes implements Backend.Area {

  /** error_code of a refresh the server refuses: the session is over. */
  public static final int SESSION_ENDED = 103;

  private static final class Session {
    final String userId;
    String accessToken;
    String refreshToken;
    boolean accessExpired;

    Session(String userId) {
      this.userId = userId;
    }
  }

  private final Map<String, Session> byAccess = new HashMap<>();
  private final Map<String, Session> byRefresh = new HashMap<>();
  private int expiresIn;

  @Override
  public void register(Backend backend) {
    expiresIn = backend.seed().getAsJsonObject("auth").get("expires_in").getAsInt();
    backend.route("POST", "auth/refresh", this::refresh);
  }

  private Response refresh(Request request) {
    JsonObject body = request.json();
    String refreshToken = body.has("refresh_token") ? body.get("refresh_token").getAsString() : null;
    Session session = refreshToken == null ? null : byRefresh.get(refreshToken);
    if (session == null) {
      return Response.error(400, SESSION_ENDED, "Session expired, please log in again");
    }
    return Response.json(issue(session));
  }

  /** Starts a session for the user and answers its tokens (TokenResponse shape). */
  public JsonObject openSession(String userId) {
    return issue(new Session(userId));
  }

  private JsonObject issue(Session session) {
    byAccess.remove(session.accessToken);
    byRefresh.remove(session.refreshToken);
    session.accessToken = "at-" + UUID.randomUUID();
    session.refreshToken = "rt-" + UUID.randomUUID();
    session.accessExpired = false;
    byAccess.put(session.accessToken, session);
    byRefresh.put(session.refreshToken, session);
    JsonObject tokens = new JsonObject();
    tokens.addProperty("access_token", session.accessToken);
    tokens.addProperty("refresh_token", session.refreshToken);
    tokens.addProperty("expires_in", expiresIn);
    tokens.addProperty("token_type", "Bearer");
    return tokens;
  }

  /** The user of the request's Bearer token; answers 401 when there is no valid one. */
  public String requireUser(Request request) {
    String header = request.header("Authorization");
    Session session = header == null ? null : byAccess.get(header.replaceFirst("^Bearer ", ""));
    if (session == null || session.accessExpired) {
      throw new Response.Failure(401, 401, "Unauthorized");
    }
    return session.userId;
  }

  /** Lets every access token run out (as time would); refresh tokens stay valid. */
  public void expireAccessTokens() {
    for (Session session : byAccess.values()) {
      session.accessExpired = true;
    }
  }

  /** Ends every session (as a logout elsewhere or a server-side revoke would). */
  public void endSessions() {
    byAccess.clear();
    byRefresh.clear();
  }

  public boolean isCurrentAccessToken(String accessToken) {
    Session session = byAccess.get(accessToken);
    return session != null && !session.accessExpired;
  }
}
