/*
 * Holds a static error hook whose body ignores its listener and cause.
 */
package future.feature.onboarding.mobileinput;

public final class ErrorNotifier {

    // No-op.
    public static void sendError(OtpRepository.OtpListener otpListener, String cause) {
    }
}
