/*
 * Adds Parcel support to HomeDataBase. It writes the container list with writeList and reads it
 * back with readArrayList, using HomeData's class loader so the Container elements can be rebuilt.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcel;

import java.util.List;

final class HomeDataImpl extends HomeDataBase {

    public static final Creator<HomeDataImpl> CREATOR = new Creator<HomeDataImpl>() {
        public HomeDataImpl createFromParcel(android.os.Parcel in) {
            return new HomeDataImpl(in.readArrayList(HomeData.class.getClassLoader()));
        }
        public HomeDataImpl[] newArray(int size) {
            return new HomeDataImpl[size];
        }
    };

    HomeDataImpl(List<Container> containerList) {
        super(containerList);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(containerList());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
