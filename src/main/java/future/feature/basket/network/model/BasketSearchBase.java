/*
 * Stores the thirteen ItemData values in final fields that the single constructor sets, and
 * returns each one unchanged from its accessor. ItemData.Builder.build() sends its values
 * positionally to BasketSearchData, so this parameter order is the one the builder's call has to
 * match.
 */
package future.feature.basket.network.model;

import java.util.List;

/**
 * Value fields of ItemData; BasketSearchData adds the parcel form.
 */
abstract class BasketSearchBase extends ItemData {
  private final String imageUrl;
  private final String searchTerm;
  private final String id;
  private final String url;
  private final String apiRequestType;
  private final String plpTitle;
  private final List<PriceFilterData> priceFilterList;
  private final List<FiltersData> allFilterList;
  private final boolean offersAvailable;
  private final boolean eligibleForRenewal;
  private final double availableBalance;
  private final boolean isLoyalMember;
  private final String membershipEndDate;

  /**
   * The six leading Strings and the two adjacent booleans would still compile if their arguments
   * were swapped, so a wrong order in a caller silently moves values rather than failing.
   */
  BasketSearchBase(String imageUrl, String searchTerm, String id, String url,
      String apiRequestType, String plpTitle, List<PriceFilterData> priceFilterList,
      List<FiltersData> allFilterList, boolean offersAvailable, boolean eligibleForRenewal,
      double availableBalance, boolean isLoyalMember, String membershipEndDate) {
    this.imageUrl = imageUrl;
    this.searchTerm = searchTerm;
    this.id = id;
    this.url = url;
    this.apiRequestType = apiRequestType;
    this.plpTitle = plpTitle;
    // Both lists are stored as given, without copying, so later changes to the caller's list
    // objects show through priceFilterList() and allFilterList().
    this.priceFilterList = priceFilterList;
    this.allFilterList = allFilterList;
    this.offersAvailable = offersAvailable;
    this.eligibleForRenewal = eligibleForRenewal;
    // Primitive fields cannot be null; a value the builder never set arrives as false or 0.0 and
    // cannot be told apart from a real false or zero.
    this.availableBalance = availableBalance;
    this.isLoyalMember = isLoyalMember;
    this.membershipEndDate = membershipEndDate;
  }

  @Override public String imageUrl() {
    return imageUrl;
  }

  @Override public String searchTerm() {
    return searchTerm;
  }

  @Override public String id() {
    return id;
  }

  @Override public String url() {
    return url;
  }

  @Override public String apiRequestType() {
    return apiRequestType;
  }

  @Override public String plpTitle() {
    return plpTitle;
  }

  @Override public List<PriceFilterData> priceFilterList() {
    return priceFilterList;
  }

  @Override public List<FiltersData> allFilterList() {
    return allFilterList;
  }

  @Override public boolean offersAvailable() {
    return offersAvailable;
  }

  @Override public boolean eligibleForRenewal() {
    return eligibleForRenewal;
  }

  @Override public double availableBalance() {
    return availableBalance;
  }

  @Override public boolean isLoyalMember() {
    return isLoyalMember;
  }

  @Override public String membershipEndDate() {
    return membershipEndDate;
  }
}
