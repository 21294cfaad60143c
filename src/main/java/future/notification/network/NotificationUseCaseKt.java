/*
 * Holds constants for notification network calls: a retry count and retry delay, and the request
 * field names for device token, type and id plus customer, store and employee ids.
 */
package future.notification.network;

public final class NotificationUseCaseKt {
    public static final long RETRY_COUNT = 3L;
    public static final long RETRY_DELAY = 300L;

    public static final String DEVICE_TOKEN = "deviceToken";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String CUSTOMER_ID = "customerId";
    public static final String STORE_ID = "storeId";
    public static final String EMPLOYEE_ID = "employeeId";
    public static final String DEVICE_ID = "deviceId";
}
