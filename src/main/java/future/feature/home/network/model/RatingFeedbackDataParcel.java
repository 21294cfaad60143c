/*
 * Parcelable form of RatingFeedbackData: an int rating, a title, an image URL, a message and a
 * list of reason strings. writeToParcel writes them in constructor order and CREATOR reads them in
 * the same sequence, with the reasons list last through writeList and readArrayList.
 */
package future.feature.home.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class RatingFeedbackDataParcel extends RatingFeedbackData {

    public static final Parcelable.Creator<RatingFeedbackDataParcel> CREATOR = new Parcelable.Creator<RatingFeedbackDataParcel>() {
        @Override
        public RatingFeedbackDataParcel createFromParcel(Parcel parcel) {

            // The reasons list is read with RatingReasons' class loader; the argument order here
            // must mirror writeToParcel exactly.
            return new RatingFeedbackDataParcel(parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readArrayList(RatingReasons.class.getClassLoader()));
        }

        @Override
        public RatingFeedbackDataParcel[] newArray(int i) {
            return new RatingFeedbackDataParcel[i];
        }
    };

    RatingFeedbackDataParcel(Integer rating, String title, String imageUrl, String message, List<String> reasons) {
        super(rating, title, imageUrl, message, reasons);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getRating());
        parcel.writeString(getTitle());
        parcel.writeString(getImageUrl());
        parcel.writeString(getMessage());
        parcel.writeList(getReasons());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
