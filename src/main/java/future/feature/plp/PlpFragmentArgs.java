/*
 * Holds the product listing page's arguments in one untyped map, using the same keys that
 * PlpFragment reads from its arguments Bundle. fromBundle copies each key present in a Bundle into
 * the map, checking types and rejecting nulls for the enum-like keys. toBundle writes the present
 * keys back into a new Bundle. The getters, equals, hashCode and toString all read through that
 * map, and Builder fills a separate map that build copies.
 */
package future.feature.plp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import future.feature.home.network.model.ItemData;
import future.feature.search.SearchType;

import java.io.Serializable;
import java.util.HashMap;

public class PlpFragmentArgs implements NavArgs {

  /**
   * A key appears only for arguments actually supplied; reading an absent key gives null, the same
   * as a key mapped to null.
   */
  private final HashMap values = new HashMap();

  /**
   * Used by fromBundle, which fills the map key by key.
   */
  private PlpFragmentArgs() {
  }

  /**
   * Copies the map, so changes made to a Builder after build do not reach the built args.
   */
  private PlpFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  /**
   * Only keys present in the bundle are copied, so absent arguments stay absent. request_type,
   * search_type and source must be non-null when present, or IllegalArgumentException is thrown.
   * item_data and the string keys may hold null.
   */
  public static PlpFragmentArgs fromBundle(Bundle bundle) {
    PlpFragmentArgs __result = new PlpFragmentArgs();
    // The class loader must be set before any value is read, so that app classes stored in the
    // bundle can be unmarshalled.
    bundle.setClassLoader(PlpFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("request_type")) {
      // Throws only when the class implements neither interface. ApiRequestType is an enum, and
      // every enum is Serializable, so it passes.
      if (!Parcelable.class.isAssignableFrom(ApiRequestType.class) && !Serializable.class.isAssignableFrom(ApiRequestType.class)) {
        throw new UnsupportedOperationException(ApiRequestType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of another type fails this cast with ClassCastException.
      ApiRequestType requestType = (ApiRequestType) bundle.get("request_type");
      if (requestType == null) {
        throw new IllegalArgumentException("Argument \"request_type\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("request_type", requestType);
    }
    if (bundle.containsKey("search_type")) {
      if (!Parcelable.class.isAssignableFrom(SearchType.class) && !Serializable.class.isAssignableFrom(SearchType.class)) {
        throw new UnsupportedOperationException(SearchType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SearchType searchType = (SearchType) bundle.get("search_type");
      if (searchType == null) {
        throw new IllegalArgumentException("Argument \"search_type\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("search_type", searchType);
    }
    if (bundle.containsKey("active_id")) {
      String activeId;
      // A key present with a null value is stored as null and still counts as present.
      activeId = bundle.getString("active_id");
      __result.values.put("active_id", activeId);
    }
    if (bundle.containsKey("category_name")) {
      String categoryName;
      categoryName = bundle.getString("category_name");
      __result.values.put("category_name", categoryName);
    }
    if (bundle.containsKey("brand_name")) {
      String brandName;
      brandName = bundle.getString("brand_name");
      __result.values.put("brand_name", brandName);
    }
    if (bundle.containsKey("source")) {
      if (!Parcelable.class.isAssignableFrom(SourceType.class) && !Serializable.class.isAssignableFrom(SourceType.class)) {
        throw new UnsupportedOperationException(SourceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SourceType source = (SourceType) bundle.get("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("source", source);
    }
    if (bundle.containsKey("item_data")) {
      if (!Parcelable.class.isAssignableFrom(ItemData.class) && !Serializable.class.isAssignableFrom(ItemData.class)) {
        throw new UnsupportedOperationException(ItemData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Unlike the enum-like keys, a null ItemData is accepted and stored.
      ItemData itemData = (ItemData) bundle.get("item_data");
      __result.values.put("item_data", itemData);
    }
    if (bundle.containsKey("sku")) {
      String sku;
      sku = bundle.getString("sku");
      __result.values.put("sku", sku);
    }
    if (bundle.containsKey("page_selection")) {
      String pageSelection;
      pageSelection = bundle.getString("page_selection");
      __result.values.put("page_selection", pageSelection);
    }
    return __result;
  }

  /**
   * Like every getter here, returns null for both an absent key and a null value.
   */
  @SuppressWarnings("unchecked")
  public ApiRequestType getRequestType() {
    return (ApiRequestType) values.get("request_type");
  }

  @SuppressWarnings("unchecked")
  public SearchType getSearchType() {
    return (SearchType) values.get("search_type");
  }

  @SuppressWarnings("unchecked")
  public String getActiveId() {
    return (String) values.get("active_id");
  }

  @SuppressWarnings("unchecked")
  public String getCategoryName() {
    return (String) values.get("category_name");
  }

  @SuppressWarnings("unchecked")
  public String getBrandName() {
    return (String) values.get("brand_name");
  }

  @SuppressWarnings("unchecked")
  public SourceType getSource() {
    return (SourceType) values.get("source");
  }

  @SuppressWarnings("unchecked")
  public ItemData getItemData() {
    return (ItemData) values.get("item_data");
  }

  @SuppressWarnings("unchecked")
  public String getSku() {
    return (String) values.get("sku");
  }

  @SuppressWarnings("unchecked")
  public String getPageSelection() {
    return (String) values.get("page_selection");
  }

  /**
   * Writes only the keys that are present. A non-null value goes in as Parcelable when its
   * declared class implements Parcelable, and as Serializable otherwise. A null value takes the
   * putParcelable path, because casting null always succeeds.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("request_type")) {
      ApiRequestType requestType = (ApiRequestType) values.get("request_type");
      if (Parcelable.class.isAssignableFrom(ApiRequestType.class) || requestType == null) {
        __result.putParcelable("request_type", Parcelable.class.cast(requestType));
      } else if (Serializable.class.isAssignableFrom(ApiRequestType.class)) {
        __result.putSerializable("request_type", Serializable.class.cast(requestType));
      } else {
        throw new UnsupportedOperationException(ApiRequestType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("search_type")) {
      SearchType searchType = (SearchType) values.get("search_type");
      if (Parcelable.class.isAssignableFrom(SearchType.class) || searchType == null) {
        __result.putParcelable("search_type", Parcelable.class.cast(searchType));
      } else if (Serializable.class.isAssignableFrom(SearchType.class)) {
        __result.putSerializable("search_type", Serializable.class.cast(searchType));
      } else {
        throw new UnsupportedOperationException(SearchType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // String values, including null ones, are written unchanged.
    if (values.containsKey("active_id")) {
      String activeId = (String) values.get("active_id");
      __result.putString("active_id", activeId);
    }
    if (values.containsKey("category_name")) {
      String categoryName = (String) values.get("category_name");
      __result.putString("category_name", categoryName);
    }
    if (values.containsKey("brand_name")) {
      String brandName = (String) values.get("brand_name");
      __result.putString("brand_name", brandName);
    }
    if (values.containsKey("source")) {
      SourceType source = (SourceType) values.get("source");
      if (Parcelable.class.isAssignableFrom(SourceType.class) || source == null) {
        __result.putParcelable("source", Parcelable.class.cast(source));
      } else if (Serializable.class.isAssignableFrom(SourceType.class)) {
        __result.putSerializable("source", Serializable.class.cast(source));
      } else {
        throw new UnsupportedOperationException(SourceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("item_data")) {
      ItemData itemData = (ItemData) values.get("item_data");
      if (Parcelable.class.isAssignableFrom(ItemData.class) || itemData == null) {
        __result.putParcelable("item_data", Parcelable.class.cast(itemData));
      } else if (Serializable.class.isAssignableFrom(ItemData.class)) {
        __result.putSerializable("item_data", Serializable.class.cast(itemData));
      } else {
        throw new UnsupportedOperationException(ItemData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("sku")) {
      String sku = (String) values.get("sku");
      __result.putString("sku", sku);
    }
    if (values.containsKey("page_selection")) {
      String pageSelection = (String) values.get("page_selection");
      __result.putString("page_selection", pageSelection);
    }
    return __result;
  }

  /**
   * Each key is compared by presence first and then by value. So args holding brand_name mapped to
   * null differ from args with no brand_name, although both read null through getBrandName.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PlpFragmentArgs that = (PlpFragmentArgs) object;
    if (values.containsKey("request_type") != that.values.containsKey("request_type")) {
      return false;
    }
    if (getRequestType() != null ? !getRequestType().equals(that.getRequestType()) : that.getRequestType() != null) {
      return false;
    }
    if (values.containsKey("search_type") != that.values.containsKey("search_type")) {
      return false;
    }
    if (getSearchType() != null ? !getSearchType().equals(that.getSearchType()) : that.getSearchType() != null) {
      return false;
    }
    if (values.containsKey("active_id") != that.values.containsKey("active_id")) {
      return false;
    }
    if (getActiveId() != null ? !getActiveId().equals(that.getActiveId()) : that.getActiveId() != null) {
      return false;
    }
    if (values.containsKey("category_name") != that.values.containsKey("category_name")) {
      return false;
    }
    if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() != null) {
      return false;
    }
    if (values.containsKey("brand_name") != that.values.containsKey("brand_name")) {
      return false;
    }
    if (getBrandName() != null ? !getBrandName().equals(that.getBrandName()) : that.getBrandName() != null) {
      return false;
    }
    if (values.containsKey("source") != that.values.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (values.containsKey("item_data") != that.values.containsKey("item_data")) {
      return false;
    }
    if (getItemData() != null ? !getItemData().equals(that.getItemData()) : that.getItemData() != null) {
      return false;
    }
    if (values.containsKey("sku") != that.values.containsKey("sku")) {
      return false;
    }
    if (getSku() != null ? !getSku().equals(that.getSku()) : that.getSku() != null) {
      return false;
    }
    if (values.containsKey("page_selection") != that.values.containsKey("page_selection")) {
      return false;
    }
    if (getPageSelection() != null ? !getPageSelection().equals(that.getPageSelection()) : that.getPageSelection() != null) {
      return false;
    }
    return true;
  }

  /**
   * Combines the nine getter values in a fixed order with a multiplier of 31. Absent and null
   * values both add 0, so presence does not change the hash; equal args still always hash equally.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getRequestType() != null ? getRequestType().hashCode() : 0);
    result = 31 * result + (getSearchType() != null ? getSearchType().hashCode() : 0);
    result = 31 * result + (getActiveId() != null ? getActiveId().hashCode() : 0);
    result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
    result = 31 * result + (getBrandName() != null ? getBrandName().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getItemData() != null ? getItemData().hashCode() : 0);
    result = 31 * result + (getSku() != null ? getSku().hashCode() : 0);
    result = 31 * result + (getPageSelection() != null ? getPageSelection().hashCode() : 0);
    return result;
  }

  /**
   * Absent and null arguments both print as "null".
   */
  @Override
  public String toString() {
    return "PlpFragmentArgs{"
        + "requestType=" + getRequestType()
        + ", searchType=" + getSearchType()
        + ", activeId=" + getActiveId()
        + ", categoryName=" + getCategoryName()
        + ", brandName=" + getBrandName()
        + ", source=" + getSource()
        + ", itemData=" + getItemData()
        + ", sku=" + getSku()
        + ", pageSelection=" + getPageSelection()
        + "}";
  }

  /**
   * Provides setters for only five keys: active_id, category_name, brand_name, item_data and
   * page_selection. request_type, search_type, source and sku cannot be set here and stay absent
   * in the built args.
   */
  public static class Builder {

    private final HashMap values = new HashMap();

    public Builder() {
    }

    public PlpFragmentArgs build() {
      // build can be called repeatedly; each call copies the current map.
      PlpFragmentArgs result = new PlpFragmentArgs(values);
      return result;
    }

    /**
     * Each setter stores its key even for a null value, which makes the key count as present in
     * equals and toBundle.
     */
    public Builder setActiveId(String activeId) {
      this.values.put("active_id", activeId);
      return this;
    }

    public Builder setCategoryName(String categoryName) {
      this.values.put("category_name", categoryName);
      return this;
    }

    public Builder setBrandName(String brandName) {
      this.values.put("brand_name", brandName);
      return this;
    }

    public Builder setItemData(ItemData itemData) {
      this.values.put("item_data", itemData);
      return this;
    }

    public Builder setPageSelection(String pageSelection) {
      this.values.put("page_selection", pageSelection);
      return this;
    }

  }
}
