/*
 * Immutable record of wallet payment data exposed through the PaymentSummary accessors:
 * transaction ids, customer name, email, date of birth, balances, a linked-wallet count, an
 * order-merge flag, a grand total, nested BBPC and FBB wallet values, and two amount strings. The
 * constructor requires the nine string fields from TransRefNo to cartBalance. The nested values
 * and the two amount strings may be null. equals, hashCode and toString all cover the same sixteen
 * fields. equals reads the other object only through PaymentSummary getters, so the
 * field-to-getter mapping below decides what is compared.
 */
package future.feature.payments.ui.epoxy.model;

final class AutoValue_FuturePayData extends PaymentSummary {

  private final String TransRefNo;
  private final String FirstName;
  private final String LastName;
  private final String Email;
  private final String DOB;
  private final String AvailableBalance;
  private final String TopUpBalance;
  private final int Linkedwallet;
  private final String TransId;
  private final String cartBalance;
  private final boolean isOrderMerge;
  private final double newGrandTotal;
  private final BbpcDetail bbpcDetailBean;
  private final FbbWalletData fbbWalletDataBean;
  private final String fashionAmount;
  private final String nonFashionAmount;

  AutoValue_FuturePayData(
      String TransRefNo,
      String FirstName,
      String LastName,
      String Email,
      String DOB,
      String AvailableBalance,
      String TopUpBalance,
      int Linkedwallet,
      String TransId,
      String cartBalance,
      boolean isOrderMerge,
      double newGrandTotal,
      BbpcDetail bbpcDetailBean,
      FbbWalletData fbbWalletDataBean,
      String fashionAmount,
      String nonFashionAmount) {
    // Each required string throws a NullPointerException that names its field before any later
    // field is assigned; Linkedwallet, isOrderMerge and newGrandTotal are primitives and need no
    // check.
    if (TransRefNo == null) {
      throw new NullPointerException("Null TransRefNo");
    }
    this.TransRefNo = TransRefNo;
    if (FirstName == null) {
      throw new NullPointerException("Null FirstName");
    }
    this.FirstName = FirstName;
    if (LastName == null) {
      throw new NullPointerException("Null LastName");
    }
    this.LastName = LastName;
    if (Email == null) {
      throw new NullPointerException("Null Email");
    }
    this.Email = Email;
    if (DOB == null) {
      throw new NullPointerException("Null DOB");
    }
    this.DOB = DOB;
    if (AvailableBalance == null) {
      throw new NullPointerException("Null AvailableBalance");
    }
    this.AvailableBalance = AvailableBalance;
    if (TopUpBalance == null) {
      throw new NullPointerException("Null TopUpBalance");
    }
    this.TopUpBalance = TopUpBalance;
    this.Linkedwallet = Linkedwallet;
    if (TransId == null) {
      throw new NullPointerException("Null TransId");
    }
    this.TransId = TransId;
    if (cartBalance == null) {
      throw new NullPointerException("Null cartBalance");
    }
    this.cartBalance = cartBalance;
    this.isOrderMerge = isOrderMerge;
    this.newGrandTotal = newGrandTotal;
    this.bbpcDetailBean = bbpcDetailBean;
    this.fbbWalletDataBean = fbbWalletDataBean;
    this.fashionAmount = fashionAmount;
    this.nonFashionAmount = nonFashionAmount;
  }

  /**
   * The PaymentSummary getters return fields under unrelated names: getId gives AvailableBalance,
   * getName DOB, getImageUrl Email, getDescription FirstName, getSubtitle LastName, getQuantity
   * Linkedwallet, getSku TopUpBalance, getBrand TransId, getSeller TransRefNo, getPrice the BBPC
   * detail, getCode cartBalance, getLabel fashionAmount, getDiscount the FBB wallet data,
   * isSelected isOrderMerge, getAmount newGrandTotal and getStatus nonFashionAmount.
   */
  @Override
  public String getId() {
    return AvailableBalance;
  }

  @Override
  public String getName() {
    return DOB;
  }

  @Override
  public String getImageUrl() {
    return Email;
  }

  @Override
  public String getDescription() {
    return FirstName;
  }

  @Override
  public String getSubtitle() {
    return LastName;
  }

  @Override
  public int getQuantity() {
    return Linkedwallet;
  }

  @Override
  public String getSku() {
    return TopUpBalance;
  }

  @Override
  public String getBrand() {
    return TransId;
  }

  @Override
  public String getSeller() {
    return TransRefNo;
  }

  @Override
  public BbpcDetail getPrice() {
    return bbpcDetailBean;
  }

  @Override
  public String getCode() {
    return cartBalance;
  }

  @Override
  public String getLabel() {
    return fashionAmount;
  }

  @Override
  public FbbWalletData getDiscount() {
    return fbbWalletDataBean;
  }

  @Override
  public boolean isSelected() {
    return isOrderMerge;
  }

  @Override
  public double getAmount() {
    return newGrandTotal;
  }

  @Override
  public String getStatus() {
    return nonFashionAmount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentSummary) {
      PaymentSummary that = (PaymentSummary) o;
      // Each field is checked against the getter that returns it, for example TransRefNo against
      // getSeller and DOB against getName, so changing which field an accessor returns also means
      // changing its line here. The double is compared by bit pattern through
      // Double.doubleToLongBits, so NaN equals NaN while 0.0 and -0.0 differ.
      return (this.TransRefNo.equals(that.getSeller()))
           && (this.FirstName.equals(that.getDescription()))
           && (this.LastName.equals(that.getSubtitle()))
           && (this.Email.equals(that.getImageUrl()))
           && (this.DOB.equals(that.getName()))
           && (this.AvailableBalance.equals(that.getId()))
           && (this.TopUpBalance.equals(that.getSku()))
           && (this.Linkedwallet == that.getQuantity())
           && (this.TransId.equals(that.getBrand()))
           && (this.cartBalance.equals(that.getCode()))
           && (this.isOrderMerge == that.isSelected())
           && (Double.doubleToLongBits(this.newGrandTotal) == Double.doubleToLongBits(that.getAmount()))
           && ((this.bbpcDetailBean == null) ? (that.getPrice() == null) : this.bbpcDetailBean.equals(that.getPrice()))
           && ((this.fbbWalletDataBean == null) ? (that.getDiscount() == null) : this.fbbWalletDataBean.equals(that.getDiscount()))
           && ((this.fashionAmount == null) ? (that.getLabel() == null) : this.fashionAmount.equals(that.getLabel()))
           && ((this.nonFashionAmount == null) ? (that.getStatus() == null) : this.nonFashionAmount.equals(that.getStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order with the multiplier 1000003, and nullable ones add 0
    // when null. Each field compared in equals is hashed here, which keeps equal objects hashing
    // alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= TransRefNo.hashCode();
    h$ *= 1000003;
    h$ ^= FirstName.hashCode();
    h$ *= 1000003;
    h$ ^= LastName.hashCode();
    h$ *= 1000003;
    h$ ^= Email.hashCode();
    h$ *= 1000003;
    h$ ^= DOB.hashCode();
    h$ *= 1000003;
    h$ ^= AvailableBalance.hashCode();
    h$ *= 1000003;
    h$ ^= TopUpBalance.hashCode();
    h$ *= 1000003;
    h$ ^= Linkedwallet;
    h$ *= 1000003;
    h$ ^= TransId.hashCode();
    h$ *= 1000003;
    h$ ^= cartBalance.hashCode();
    h$ *= 1000003;
    h$ ^= isOrderMerge ? 1231 : 1237;
    h$ *= 1000003;
    // The double's 64 bits are reduced to an int by XOR-ing the upper and lower halves, the same
    // reduction Double.hashCode applies.
    h$ ^= (int) ((Double.doubleToLongBits(newGrandTotal) >>> 32) ^ Double.doubleToLongBits(newGrandTotal));
    h$ *= 1000003;
    h$ ^= (bbpcDetailBean == null) ? 0 : bbpcDetailBean.hashCode();
    h$ *= 1000003;
    h$ ^= (fbbWalletDataBean == null) ? 0 : fbbWalletDataBean.hashCode();
    h$ *= 1000003;
    h$ ^= (fashionAmount == null) ? 0 : fashionAmount.hashCode();
    h$ *= 1000003;
    h$ ^= (nonFashionAmount == null) ? 0 : nonFashionAmount.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "FuturePayDataBean{"
        + "TransRefNo=" + TransRefNo
        + ", FirstName=" + FirstName
        + ", LastName=" + LastName
        + ", Email=" + Email
        + ", DOB=" + DOB
        + ", AvailableBalance=" + AvailableBalance
        + ", TopUpBalance=" + TopUpBalance
        + ", Linkedwallet=" + Linkedwallet
        + ", TransId=" + TransId
        + ", cartBalance=" + cartBalance
        + ", isOrderMerge=" + isOrderMerge
        + ", newGrandTotal=" + newGrandTotal
        + ", bbpcDetailBean=" + bbpcDetailBean
        + ", fbbWalletDataBean=" + fbbWalletDataBean
        + ", fashionAmount=" + fashionAmount
        + ", nonFashionAmount=" + nonFashionAmount
        + "}";
  }

}
