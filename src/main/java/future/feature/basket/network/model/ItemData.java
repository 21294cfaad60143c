/*
 * Declares the read-only view of a basket search and the builder that produces it. Each setter
 * stores its argument and returns the same builder, so setters can be chained in any order.
 * build() hands all thirteen current values to a new BasketSearchData. Setting a field again after
 * build() changes only the next build, but a list passed in is still the same object in both.
 */
package future.feature.basket.network.model;

import android.os.Parcelable;

import java.util.List;

/**
 * What a "did you forget" tab searches for: a search term, price and named filters and the offers
 * flag, plus the membership details the listing shows. Built only through builder(); every value
 * may stay unset (null, false or 0).
 */
public abstract class ItemData implements Parcelable {

  public abstract String imageUrl();

  public abstract String searchTerm();

  public abstract String id();

  public abstract String url();

  public abstract String apiRequestType();

  public abstract String plpTitle();

  public abstract List<PriceFilterData> priceFilterList();

  public abstract List<FiltersData> allFilterList();

  public abstract boolean offersAvailable();

  public abstract boolean eligibleForRenewal();

  public abstract double availableBalance();

  public abstract boolean isLoyalMember();

  public abstract String membershipEndDate();

  /**
   * Every call returns a new, empty builder, so separate searches never share state.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String imageUrl;
    private String searchTerm;
    private String id;
    private String url;
    private String apiRequestType;
    private String plpTitle;
    private List<PriceFilterData> priceFilterList;
    private List<FiltersData> allFilterList;
    /**
     * Primitive flags: "not set" and false are the same value here.
     */
    private boolean offersAvailable;
    private boolean eligibleForRenewal;
    /**
     * A double, so a decimal balance such as 10.1 is held as the nearest binary value; exact
     * comparisons on it can fail.
     */
    private double availableBalance;
    private boolean isLoyalMember;
    private String membershipEndDate;

    /**
     * Package-private, so code outside this package must start from ItemData.builder().
     */
    Builder() {
    }

    public Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    public Builder searchTerm(String searchTerm) {
      this.searchTerm = searchTerm;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder apiRequestType(String apiRequestType) {
      this.apiRequestType = apiRequestType;
      return this;
    }

    public Builder plpTitle(String plpTitle) {
      this.plpTitle = plpTitle;
      return this;
    }

    public Builder priceFilterList(List<PriceFilterData> priceFilterList) {
      this.priceFilterList = priceFilterList;
      return this;
    }

    public Builder allFilterList(List<FiltersData> allFilterList) {
      this.allFilterList = allFilterList;
      return this;
    }

    public Builder offersAvailable(boolean offersAvailable) {
      this.offersAvailable = offersAvailable;
      return this;
    }

    public Builder eligibleForRenewal(boolean eligibleForRenewal) {
      this.eligibleForRenewal = eligibleForRenewal;
      return this;
    }

    public Builder availableBalance(double availableBalance) {
      this.availableBalance = availableBalance;
      return this;
    }

    public Builder isLoyalMember(boolean isLoyalMember) {
      this.isLoyalMember = isLoyalMember;
      return this;
    }

    public Builder membershipEndDate(String membershipEndDate) {
      this.membershipEndDate = membershipEndDate;
      return this;
    }

    public ItemData build() {
      // Passes every field positionally, so a new ItemData field needs an abstract accessor above,
      // a setter here and a slot in this call, in the order the constructors take.
      return new BasketSearchData(imageUrl, searchTerm, id, url, apiRequestType, plpTitle,
          priceFilterList, allFilterList, offersAvailable, eligibleForRenewal, availableBalance,
          isLoyalMember, membershipEndDate);
    }
  }
}
