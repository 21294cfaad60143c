/*
 * Adds Parcel support to ContainerBase. writeToParcel writes the four strings, then the three
 * lists, then the deep link, and CREATOR reads them in exactly that order, so changing one side
 * without the other corrupts every field after the change. Lists go through writeList, so each
 * element must be a value Parcel can write, such as the parcelable model types in this package.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcel;

import java.util.List;

final class ContainerImpl extends ContainerBase {

    public static final Creator<ContainerImpl> CREATOR = new Creator<ContainerImpl>() {
        public ContainerImpl createFromParcel(android.os.Parcel in) {
            String containerType = in.readString();
            String dataSourceId = in.readString();
            String dataSourceData = in.readString();
            String widgetType = in.readString();
            // readArrayList needs a class loader to rebuild the model elements, so it uses the
            // loader of this package's Container class. A constraintsList written as null reads
            // back as null.
            List<Constraints> constraintsList = in.readArrayList(Container.class.getClassLoader());
            List<Data> dataList = in.readArrayList(Container.class.getClassLoader());
            List<Widgets> widgetList = in.readArrayList(Container.class.getClassLoader());
            // The deep link is preceded by a flag int: 0 means a string follows, and any other
            // value leaves it null.
            String deepLink = null;
            if (in.readInt() == 0) {
                deepLink = in.readString();
            }
            return new ContainerImpl(containerType, dataSourceId, dataSourceData, widgetType, constraintsList, dataList, widgetList, deepLink);
        }
        public ContainerImpl[] newArray(int size) {
            return new ContainerImpl[size];
        }
    };

    ContainerImpl(String containerType, String dataSourceId, String dataSourceData, String widgetType, List<Constraints> constraintsList, List<Data> dataList, List<Widgets> widgetList, String deepLink) {
        super(containerType, dataSourceId, dataSourceData, widgetType, constraintsList, dataList, widgetList, deepLink);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(containerType());
        dest.writeString(dataSourceId());
        dest.writeString(dataSourceData());
        dest.writeString(widgetType());
        dest.writeList(constraintsList());
        dest.writeList(dataList());
        dest.writeList(widgetList());
        // Writes 1 alone for a missing deep link, or 0 followed by the string otherwise; CREATOR
        // reads the flag first.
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
