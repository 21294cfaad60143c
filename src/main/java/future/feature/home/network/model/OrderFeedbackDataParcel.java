/*
 * Parcelable form of OrderFeedbackData: an item count and five strings for order number, amount,
 * feedback id, date-time and customer id. A Parcel holds values by position, not by name, so
 * writeToParcel and CREATOR must keep the same field order.
 */
package future.feature.home.network.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderFeedbackDataParcel extends OrderFeedbackData {

    public static final Parcelable.Creator<OrderFeedbackDataParcel> CREATOR = new Parcelable.Creator<OrderFeedbackDataParcel>() {
        @Override
        public OrderFeedbackDataParcel createFromParcel(Parcel parcel) {

            // Java evaluates these arguments left to right, so the int is read first and the
            // strings follow in constructor order, matching writeToParcel.
            return new OrderFeedbackDataParcel(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public OrderFeedbackDataParcel[] newArray(int i) {
            return new OrderFeedbackDataParcel[i];
        }
    };

    OrderFeedbackDataParcel(Integer totalItems, String orderNumber, String totalAmount, String idFeedback, String dateTime, String customerId) {
        super(totalItems, orderNumber, totalAmount, idFeedback, dateTime, customerId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getTotalItems());
        parcel.writeString(getOrderNumber());
        parcel.writeString(getTotalAmount());
        parcel.writeString(getIdFeedback());
        parcel.writeString(getDateTime());
        parcel.writeString(getCustomerId());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are carried.
        return 0;
    }


}
