/*
 * Empty interface with no members, used as the type argument of RealNotificationInboxView's
 * ObservableBase base class.
 */
package future.feature.notification.ui;

public interface NotificationInboxContract {
}
