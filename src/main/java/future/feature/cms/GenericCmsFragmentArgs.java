/*
 * Holds GenericCmsFragment's navigation arguments in a map keyed "item_data" and "page_selection",
 * filled through Builder and written out with toBundle. A key that was never set is distinct from
 * one set to null: toBundle skips it, and equals compares key presence before comparing values.
 */
package future.feature.cms;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import future.feature.home.network.model.ItemData;

import java.io.Serializable;
import java.util.HashMap;

public class GenericCmsFragmentArgs implements NavArgs {

    private final HashMap values = new HashMap();

    private GenericCmsFragmentArgs() {
    }

    private GenericCmsFragmentArgs(HashMap values) {
        // The builder's map is copied, so later Builder calls do not change args that were already
        // built.
        this.values.putAll(values);
    }

    public ItemData getItemData() {
        // Returns null both when the key is missing and when it was set to null.
        return (ItemData) values.get("item_data");
    }

    public String getPageSelection() {
        return (String) values.get("page_selection");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (values.containsKey("item_data")) {
            ItemData itemData = (ItemData) values.get("item_data");
            // A null ItemData is still written as a parcelable entry, so the key survives in the
            // bundle.
            if (Parcelable.class.isAssignableFrom(ItemData.class) || itemData == null) {
                __result.putParcelable("item_data", (Parcelable) Parcelable.class.cast(itemData));
            } else if (Serializable.class.isAssignableFrom(ItemData.class)) {
                __result.putSerializable("item_data", (Serializable) Serializable.class.cast(itemData));
            } else {
                throw new UnsupportedOperationException(ItemData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (values.containsKey("page_selection")) {
            __result.putString("page_selection", (String) values.get("page_selection"));
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            GenericCmsFragmentArgs that = (GenericCmsFragmentArgs) object;
            // Presence must match first, so args with the key set to null differ from args without
            // the key.
            if (values.containsKey("item_data") != that.values.containsKey("item_data")) {
                return false;
            }
            if (getItemData() != null) {
                if (!getItemData().equals(that.getItemData())) {
                    return false;
                }
            } else if (that.getItemData() != null) {
                return false;
            }
            if (values.containsKey("page_selection") != that.values.containsKey("page_selection")) {
                return false;
            }
            if (getPageSelection() != null) {
                if (!getPageSelection().equals(that.getPageSelection())) {
                    return false;
                }
                return true;
            } else if (that.getPageSelection() == null) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Only the values are hashed, not key presence. With both values null, the hash is (0 +
        // 31) * 31 + 0 = 961.
        return ((getItemData() != null ? getItemData().hashCode() : 0) + 31) * 31 + (getPageSelection() != null ? getPageSelection().hashCode() : 0);
    }

    public String toString() {
        return "GenericCmsFragmentArgs{itemData=" + getItemData() + ", pageSelection=" + getPageSelection() + "}";
    }

    /**
     * Builder is the only way to create instances from outside, since both constructors are
     * private.
     */
    public static class Builder {

        private final HashMap values = new HashMap();

        public GenericCmsFragmentArgs build() {
            return new GenericCmsFragmentArgs(values);
        }

        public Builder setItemData(ItemData itemData) {
            values.put("item_data", itemData);
            return this;
        }

        public Builder setPageSelection(String pageSelection) {
            values.put("page_selection", pageSelection);
            return this;
        }
    }
}
