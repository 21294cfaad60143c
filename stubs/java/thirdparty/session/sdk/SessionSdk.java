// Stand-in for the third-party session SDK the app signs out of (thirdparty.session.sdk, not served by the registry): only the members the app calls; it holds no session.
package thirdparty.session.sdk;

public final class SessionSdk {

  private static final SessionSdk INSTANCE = new SessionSdk();

  private SessionSdk() {
  }

  public static SessionSdk getInstance() {
    return INSTANCE;
  }

  /** Ends the SDK's user session; there is none to end here. */
  public void logout() {
  }
}
