/*
 * Per-store holder of three CartMinMaxItem entries (home, pickup and pool) plus three display
 * settings. It is filled either from JSON, where the storeCode key maps onto store, or through the
 * four-argument constructor. It travels between Android components as a Parcelable, and
 * writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR
 * connects that Parcel constructor to the framework.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.feature.cart.network.CartRaveValidatorFactory;

@Validated(factory = CartRaveValidatorFactory.class)
public class StoreWiseCartMinMaxItem implements Parcelable {
    /**
     * Moshi reads and writes this field under the JSON name storeCode instead of store.
     */
    @Json(name = "storeCode")
    private String store;
    /**
     * home, pickup and pool have no setters: they are filled only by a constructor, a Parcel read
     * or JSON, and any of them may be null.
     */
    private CartMinMaxItem home;
    private CartMinMaxItem pickup;
    private CartMinMaxItem pool;
    /**
     * These three public fields are written to the parcel after pool. Their initial values are
     * 30, true and false.
     */
    public int renewalPopUpDays = 30;
    public boolean showMinMax = true;
    public boolean showMinMaxWidget;


    /**
     * With this constructor the three public settings keep their field initializers.
     */
    public StoreWiseCartMinMaxItem() {
    }

    public CartMinMaxItem getHome() {
        return home;
    }

    public CartMinMaxItem getPickup() {
        return pickup;
    }

    public CartMinMaxItem getPool() {
        return pool;
    }

    public String getStore() {
        return store;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is store, home, pickup, pool, renewalPopUpDays, showMinMax,
        // showMinMaxWidget. It must match the read order in the Parcel constructor.
        dest.writeString(this.store);
        dest.writeParcelable(this.home, flags);
        dest.writeParcelable(this.pickup, flags);
        dest.writeParcelable(this.pool, flags);
        dest.writeInt(this.renewalPopUpDays);
        dest.writeByte(this.showMinMax ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showMinMaxWidget ? (byte) 1 : (byte) 0);
    }

    /**
     * The three public settings are not parameters here, so they keep their field initializers.
     */
    public StoreWiseCartMinMaxItem(String store, CartMinMaxItem home, CartMinMaxItem pickup, CartMinMaxItem pool) {
        this.store = store;
        this.home = home;
        this.pickup = pickup;
        this.pool = pool;
    }

    protected StoreWiseCartMinMaxItem(Parcel in) {
        this.store = in.readString();
        // readParcelable needs a class loader to rebuild each nested CartMinMaxItem, and the
        // current thread's context loader is used. A null written by writeParcelable reads back as
        // null.
        this.home = in.readParcelable(Thread.currentThread().getContextClassLoader());
        this.pickup = in.readParcelable(Thread.currentThread().getContextClassLoader());
        this.pool = in.readParcelable(Thread.currentThread().getContextClassLoader());
        this.renewalPopUpDays = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.showMinMax = in.readByte() != 0;
        this.showMinMaxWidget = in.readByte() != 0;
    }

    public static final Creator<StoreWiseCartMinMaxItem> CREATOR = new Creator<StoreWiseCartMinMaxItem>() {
        @Override
        public StoreWiseCartMinMaxItem createFromParcel(Parcel source) {
            return new StoreWiseCartMinMaxItem(source);
        }

        @Override
        public StoreWiseCartMinMaxItem[] newArray(int size) {
            return new StoreWiseCartMinMaxItem[size];
        }
    };
}
