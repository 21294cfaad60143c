/*
 * Moshi-mapped store configuration: feature flags and order value limits. Fields with @Json read
 * the named JSON key, and the others map by field name. If a key is absent, its boolean stays
 * false and storeOrderValueLimit stays null. Only storeOrderValueLimit has a setter; the other
 * fields are filled during deserialization.
 */
package future.feature.storeconfig.network.schema;

import com.squareup.moshi.Json;

public class ResponseData {

  @Json(name="is_chat_enabled")
  private boolean chatEnabled;


  /**
   * No annotation, so the JSON key is isPickingAllowed itself; its getter doubles the prefix as
   * isIsPickingAllowed.
   */
  private boolean          isPickingAllowed;

  @Json(name="mCouponEnabled")
  private boolean couponEnabled;

  @Json(name="storeOrderValueLimit")
  private StoreOrderValueLimit storeOrderValueLimit;

  /**
   * The field name, the JSON key and the getter isEcosystem all differ, so renaming any one of
   * them needs care.
   */
  @Json(name="isEcosystem")
  private boolean ecosystemEnabled;

  private boolean partialPaymentAllowed;

  private boolean seeAllPickingOrders;

  private boolean seeAllWalkInDeliveryRequests;

  private boolean walkInDeliveryForMembers;

  private boolean walkInDeliveryForNonMembers;

  /**
   * Returns null when the response carried no limits.
   */
  public StoreOrderValueLimit getStoreOrderValueLimit() {
    return storeOrderValueLimit;
  }

  public boolean isChatEnabled() {
    return chatEnabled;
  }

  public boolean isCouponEnabled() {
    return couponEnabled;
  }

  public boolean isEcosystem() {
    return ecosystemEnabled;
  }

  public boolean isIsPickingAllowed() {
    return isPickingAllowed;
  }

  public boolean isPartialPaymentAllowed() {
    return partialPaymentAllowed;
  }

  public boolean isSeeAllPickingOrders() {
    return seeAllPickingOrders;
  }

  public boolean isSeeAllWalkInDeliveryRequests() {
    return seeAllWalkInDeliveryRequests;
  }

  public boolean isWalkInDeliveryForMembers() {
    return walkInDeliveryForMembers;
  }

  public boolean isWalkInDeliveryForNonMembers() {
    return walkInDeliveryForNonMembers;
  }

  public void setStoreOrderValueLimit(
      StoreOrderValueLimit storeOrderValueLimit) {
    this.storeOrderValueLimit = storeOrderValueLimit;
  }
}
