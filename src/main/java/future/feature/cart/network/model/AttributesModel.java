package future.feature.cart.network.model;

import android.os.Parcelable;

/**
 * Name and value pair. create returns a NameValueItem, which supplies the Parcelable
 * part.
 */
public abstract class AttributesModel implements Parcelable {

    public abstract String name();
    public abstract String value();

    public static AttributesModel create(String name, String value){
        return new NameValueItem(name,value);
    }
}
