/*
 * Epoxy model that renders a cart's bill summary: items total, offer and membership discounts, an
 * optional fashion/non-fashion wallet split, a delivery disclaimer and the grand total. cart and
 * showSlotCharges must be set before bind runs. bind first captures the Context from a bound view,
 * because withRupeeSymbol and formatDiscount need it. It then sets the discount and wallet rows,
 * calls hideSubTotalViews, and finishes with bindTotals. Amounts arrive as strings and are mostly
 * parsed after stripping commas.
 */
package future.feature.basket;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import futuregroup.bigbazaar.R;
import future.design.BaseEpoxyModel;
import future.feature.cart.network.model.Cart;

import java.text.DecimalFormat;
import androidx.core.content.ContextCompat;

public abstract class BasketBillModel extends EpoxyModelWithHolder<BasketBillModel.Holder> {

  /**
   * Always two decimals and no grouping, e.g. 1250 gives "1250.00".
   */
  DecimalFormat decimalFormat = new DecimalFormat("0.00");


  /**
   * Must be non-null at bind time, since its amount strings are read and parsed directly.
   */
  Cart cart;
  public boolean showSlotCharges;
  /**
   * Set in bind. While it is null, withRupeeSymbol returns an empty string.
   */
  private Context context;


  private final ShopMoreListener shopMoreListener;


  public BasketBillModel(ShopMoreListener shopMoreListener) {
    this.shopMoreListener = shopMoreListener;
  }

  private void bindTotals(Holder holder) {

    // The text is set even though hideSubTotalViews has already made this view GONE.
    holder.tvTotalSavings.setText(String.format(context.getString(R.string.delivery_charges_amount), cart.shipmentCharges()));


    // Empty shipment charges show as "0.00". Otherwise commas are stripped and the value is
    // reformatted, e.g. "1,040" gives "1040.00". The view is then hidden at the end of this block.
    holder.tvExpandDeliveryCharge.setText(
        withRupeeSymbol(TextUtils.isEmpty(cart.shipmentCharges()) ?
            "0.00" :
            decimalFormat.format(parseAmount(cart.shipmentCharges()))
        ));

    holder.tvExpandDeliveryCharge.setTextColor(
        ContextCompat.getColor(context, R.color.color_33)
    );

    holder.tvExpandDeliveryCharge.setVisibility(View.GONE);


    // The disclaimer is shown only when both cart.next() and showSlotCharges are true. Otherwise
    // it is hidden.
    if(cart.next() && showSlotCharges ){

      // Empty slot charges count as 0, which selects the shorter disclaimer text below.
      float slotCharges = TextUtils.isEmpty(cart.slotCharges()) ?
          0f : Float.parseFloat(cart.slotCharges());

      holder.tvDisclaimer.setOnClickListener(view -> shopMoreListener.shopMore());
      holder.tvDisclaimer.setVisibility(View.VISIBLE);

      holder.tvDisclaimer.setVisibility(View.VISIBLE);

      // Positive charges use the template with both the remaining amount and the raw slotCharges
      // string. Otherwise only the remaining amount is inserted.
      if(slotCharges > 0 ){

        holder.tvDisclaimer.setText(
            String.format(
                context.getString(R.string.cart_disclaimer_charges),
                cart.remainingAmount(),
                cart.slotCharges()
            ));
      }
      else{

        holder.tvDisclaimer.setText(
            String.format(
                context.getString(R.string.cart_disclaimer),
                cart.remainingAmount()
            ));
      }


    }
    else {

      holder.tvDisclaimer.setVisibility(View.GONE);
    }

    // Worked example: totalCartPrice "1,250.00", discountAmount "50.00" and memberShipDiscount
    // "20" give 1250 - 50 - 20 = 1180, shown as the rupee symbol plus "1180.00". The membership
    // amount is parsed with commas removed too.
    Float total = parseAmount(cart.totalCartPrice())
        - parseAmount(cart.discountAmount()) - getMemberDiscount();
    holder.tvTotal.setText(
        withRupeeSymbol(decimalFormat.format(total))
    );
  }

  /**
   * Every sub-total view and tvTotalSavings end up GONE whatever showSlotCharges is.
   */
  private void hideSubTotalViews(Holder holder) {
    holder.subTotalText.setVisibility(View.GONE);
    holder.subTotal.setVisibility(View.GONE);
    holder.subTotalGroup.setVisibility(View.GONE);
    holder.dividerView.setVisibility(View.GONE);
    if (!showSlotCharges) {
      holder.tvTotalSavings.setVisibility(View.GONE);
    } else {
      holder.tvTotalSavings.setVisibility(View.GONE);
    }
  }

  @Override
  public void bind(Holder holder) {

    super.bind(holder);

    // Must come first, because every formatting helper below reads this context.
    context = holder.tvDisclaimer.getContext();

    holder.tvItemsTotal.setText(
        withRupeeSymbol(decimalFormat.format(parseAmount(cart.totalCartPrice())))
    );


    holder.offerDiscount.setText(
        formatDiscount(cart.discountAmount())
    );

    // Only the exact string "0.00" hides the offer row, so "0" would stay visible. The call also
    // requires discountAmount to be non-null.
    if (cart.discountAmount().equalsIgnoreCase("0.00")) {
      holder.offerDiscount.setVisibility(View.GONE);
      holder.offerDiscountText.setVisibility(View.GONE);
    } else {
      holder.offerDiscount.setVisibility(View.VISIBLE);
      holder.offerDiscountText.setVisibility(View.VISIBLE);
    }

    // The wallet rows are shown and filled only when the cart has fbbWallet data.
    if (cart.fbbWallet() != null) {
      holder.tvFashionTotal.setVisibility(View.VISIBLE);
      holder.tvFashionTotalText.setVisibility(View.VISIBLE);
      holder.tvNonFashionTotal.setVisibility(View.VISIBLE);
      holder.tvNonFashionTotalText.setVisibility(View.VISIBLE);
      bindWalletTotals(cart,holder);
    } else {
      holder.tvFashionTotal.setVisibility(View.GONE);
      holder.tvFashionTotalText.setVisibility(View.GONE);
      holder.tvNonFashionTotal.setVisibility(View.GONE);
      holder.tvNonFashionTotalText.setVisibility(View.GONE);
    }


    holder.membershipDiscount.setText(
        formatDiscount(cart.memberShipDiscount())
    );

    // When this resource flag is true, the membership rows are hidden regardless of the amount.
    if (context.getResources().getBoolean(R.bool.membership_disabled)) {
      holder.membershipDiscount.setVisibility(View.GONE);
      holder.membershipDiscountText.setVisibility(View.GONE);
    } else {
      // equalsIgnoreCase is called on memberShipDiscount, so it must be non-null by this point.
      if (cart.memberShipDiscount().equalsIgnoreCase("0.00")) {
        holder.membershipDiscount.setVisibility(View.GONE);
        holder.membershipDiscountText.setVisibility(View.GONE);
      } else {
        holder.membershipDiscount.setVisibility(View.VISIBLE);
        holder.membershipDiscountText.setVisibility(View.VISIBLE);
      }
    }


    // Runs before bindTotals, so tvTotalSavings gets its text after it has already been hidden.
    hideSubTotalViews(holder);

    bindTotals(holder);


  }

  /**
   * Prefixes the rupee_symbol string, but returns "" rather than the bare amount when no context
   * is set.
   */
  private String withRupeeSymbol(String amount) {

    if(context!=null) {
      return context.getString(R.string.rupee_symbol) + amount;
    }

    return "";
  }

  /**
   * Strips commas before parsing, so "1,250.50" gives 1250.5. Empty or non-numeric input throws
   * NumberFormatException.
   */
  private Float parseAmount(String amount) {
    return Float.parseFloat(
        amount.replace(",", ""));
  }

  private void bindWalletTotals(Cart cart, Holder holder) {

    double fashionOrderTotalPrice;
    double nonFashionOrderTotalPrice;

    // Shipment charges come off the fashion total when it is positive, otherwise off the
    // non-fashion total. For example, fashion "500", non-fashion "300" and shipment "40" give 460
    // and 300, while fashion "0" gives 0 and 260.
    if (Double.parseDouble(cart.fbbWallet().fashionTotal()) > 0) {

      fashionOrderTotalPrice = Double.parseDouble(cart.fbbWallet().fashionTotal())
          - (TextUtils.isEmpty(cart.shipmentCharges()) ? 0d : Double.parseDouble(cart.shipmentCharges().replace(",", "")));
      nonFashionOrderTotalPrice = Double.parseDouble(cart.fbbWallet().nonFashionTotal());
    } else {

      fashionOrderTotalPrice = Double.parseDouble(cart.fbbWallet().fashionTotal());
      nonFashionOrderTotalPrice = Double.parseDouble(cart.fbbWallet().nonFashionTotal())
          - (TextUtils.isEmpty(cart.shipmentCharges()) ? 0d : Double.parseDouble(cart.shipmentCharges().replace(",", "")));
    }

    // The computed amounts are written into the "Text" views. tvFashionTotal and tvNonFashionTotal
    // only have their visibility changed.
    holder.tvFashionTotalText.setText(
        withRupeeSymbol(decimalFormat.format(fashionOrderTotalPrice))
    );

    holder.tvNonFashionTotalText.setText(
        withRupeeSymbol(decimalFormat.format(nonFashionOrderTotalPrice))
    );


  }

  private float getMemberDiscount(){

    // A null discount counts as 0. Other values go through parseAmount, so "20" gives 20.
    if(cart.memberShipDiscount() == null || cart.memberShipDiscount() == ""){
      return 0;
    }

    return parseAmount(cart.memberShipDiscount());
  }

  /**
   * Parses the amount, formats it to two decimals and inserts it into the discount_price template,
   * e.g. "50" becomes "50.00" inside that template.
   */
  private String formatDiscount(String discountPrice){

    return String.format(
        context.getString(R.string.discount_price),
        decimalFormat.format(parseAmount(discountPrice)));
  }


  /**
   * Called when the delivery disclaimer is tapped.
   */
  interface ShopMoreListener{

    void shopMore();
  }


  /**
   * Fields are filled by BasketBillModel$Holder_ViewBinding. Each id here must exist in the
   * inflated layout.
   */
  static class Holder extends BaseEpoxyModel {

    @BindView(R.id.tv_items_total) AppCompatTextView tvItemsTotal;
    @BindView(R.id.tv_discount_text) AppCompatTextView offerDiscountText;
    @BindView(R.id.tv_discount) AppCompatTextView offerDiscount;
    @BindView(R.id.tv_membership_discount_text) AppCompatTextView membershipDiscountText;
    @BindView(R.id.tv_membership_discount) AppCompatTextView membershipDiscount;
    @BindView(R.id.tv_total) AppCompatTextView tvTotal;
    @BindView(R.id.tv_total_saving_text) AppCompatTextView tvTotalSavings;
    @BindView(R.id.tv_disclaimer) AppCompatTextView tvDisclaimer;
    @BindView(R.id.tv_delivery_charge_cart) AppCompatTextView tvExpandDeliveryCharge;
    @BindView(R.id.tv_delivery) AppCompatTextView tvExpandDelivery;
    @BindView(R.id.tv_sub_total_text) AppCompatTextView subTotalText;
    @BindView(R.id.tv_sub_total) AppCompatTextView subTotal;
    @BindView(R.id.sub_total_group) Group subTotalGroup;
    @BindView(R.id.view_0) View dividerView;

    @BindView(R.id.tv_fashion_total) AppCompatTextView tvFashionTotal;
    @BindView(R.id.tv_fashion_total_text) AppCompatTextView tvFashionTotalText;
    @BindView(R.id.tv_non_fashion_total) AppCompatTextView tvNonFashionTotal;
    @BindView(R.id.tv_non_fashion_total_text) AppCompatTextView tvNonFashionTotalText;
  }

}
