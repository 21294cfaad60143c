/*
 * Adds Parcel support to WidgetsBase. writeToParcel writes the widget type, the data list and a
 * flagged deep link, and CREATOR reads them back in the same order, using Widgets' class loader to
 * rebuild the Data elements.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcel;

import java.util.List;

final class WidgetsImpl extends WidgetsBase {

    public static final Creator<WidgetsImpl> CREATOR = new Creator<WidgetsImpl>() {
        public WidgetsImpl createFromParcel(android.os.Parcel in) {
            String widgetType = in.readString();
            List<Data> dataList = in.readArrayList(Widgets.class.getClassLoader());
            String deepLink = null;
            // A flag of 0 means a deep-link string follows; any other value leaves it null, which
            // matches the 1 written for a null deep link.
            if (in.readInt() == 0) {
                deepLink = in.readString();
            }
            return new WidgetsImpl(widgetType, dataList, deepLink);
        }
        public WidgetsImpl[] newArray(int size) {
            return new WidgetsImpl[size];
        }
    };

    WidgetsImpl(String widgetType, List<Data> dataList, String deepLink) {
        super(widgetType, dataList, deepLink);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(widgetType());
        dest.writeList(dataList());
        if (deepLink() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(deepLink());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
