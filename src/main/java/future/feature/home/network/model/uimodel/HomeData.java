/*
 * Root model holding the container list; create() wraps a non-null list in the parcelable
 * HomeDataImpl.
 */
package future.feature.home.network.model.uimodel;

import android.os.Parcelable;

import java.util.List;

public abstract class HomeData implements Parcelable {

    public abstract List<Container> containerList();

    public static HomeData create(List<Container> value) {
        return new HomeDataImpl(value);
    }

}
