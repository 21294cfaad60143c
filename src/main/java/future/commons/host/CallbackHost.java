package future.commons.host;

/**
 * The activity the app navigator works in.
 */
public interface CallbackHost extends HostProvider {
}
