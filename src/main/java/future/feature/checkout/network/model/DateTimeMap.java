/*
 * Parcelable value type that wraps a map from string keys to lists of delivery slots; builder()
 * hands out the DateTimeMapValue builder used to create it.
 */
package future.feature.checkout.network.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

public abstract class DateTimeMap implements Parcelable {

    public static DateTimeMap.Builder builder() {
        return new DateTimeMapValue.DateTimeMapBuilder();
    }

    public abstract Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap();

    public static abstract class Builder {

        public abstract Builder dateTimeMap(Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap);

        public abstract DateTimeMap build();
    }
}
