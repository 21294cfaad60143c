/*
 * Maps a fixed set of lowercase snake_case names to ApiRequestType constants by exact,
 * case-sensitive match; any other name gives DEFAULT, and a null name makes the switch throw
 * NullPointerException.
 */
package future.feature.plp;

public final class ApiRequestTypeMapper {

  public static ApiRequestType fromName(String name){
    switch (name) {
      case "offers_for_you":
        return ApiRequestType.OFFERS_FOR_YOU;
      case "previously_bought":
        return ApiRequestType.PREVIOUS_BOUGHT;
      case "recently_viewed":
        return ApiRequestType.RECENTLY_VIEWED;
      case "new_in_store":
        return ApiRequestType.NEW_IN_STORE;
      case "similar_product":
        return ApiRequestType.SIMILAR_PRODUCT;
      case "members_also_buy":
        return ApiRequestType.MEMBERS_ALSO_BUY;
    }
    return ApiRequestType.DEFAULT;
  }
}
