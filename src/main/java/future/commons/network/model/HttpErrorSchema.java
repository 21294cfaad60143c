/*
 * Holds an error payload read by Moshi, with the JSON key error_code bound to error_code, and lets
 * it travel between Android components as a Parcelable.
 */
package future.commons.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import future.commons.util.StringUtils;

public final class HttpErrorSchema implements Parcelable {

    private final String message;
    @Json(name = "error_code")
    private final int error_code;
    private final String title;
    private final String extras;

    public int getErrorCode() {
        return error_code;
    }

    /**
     * Never returns null: a null message and an empty one both come back as "".
     */
    public String getMessage() {
        if (StringUtils.isNotEmpty(message))
            return message;
        else return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Fields are written in the order message, code, title, extras, and the Parcel constructor
     * must read them in exactly this order or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeInt(this.error_code);
        dest.writeString(this.title);
        dest.writeString(this.extras);
    }

    private HttpErrorSchema(Parcel in) {
        this.message = in.readString();
        this.error_code = in.readInt();
        this.title = in.readString();
        this.extras = in.readString();
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {


        public HttpErrorSchema createFromParcel(Parcel source) {
            return new HttpErrorSchema(source);
        }

        public HttpErrorSchema[] newArray(int size) {
            return new HttpErrorSchema[size];
        }
    };
}
