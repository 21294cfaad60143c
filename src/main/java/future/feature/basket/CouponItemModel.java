/*
 * Epoxy model for the basket's coupon row, whose look and tap action depend on whether the cart's
 * coupon code is empty. With no code it shows an apply prompt and an arrow, hides the subtitle,
 * and a tap calls applyCoupon. With a code it shows the code, the discount amount and a cancel
 * icon, and a tap calls removeCoupon. The CouponActions listener is fixed in the constructor.
 */
package future.feature.basket;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseEpoxyModel;
import future.feature.cart.network.model.Cart;
import futuregroup.bigbazaar.R;
import future.resources.StringResources;

public abstract class CouponItemModel extends EpoxyModelWithHolder<CouponItemModel.Holder> {

    /**
     * Must be set before bind; bind and the click handler both dereference it and its coupon code
     * without null checks.
     */
    Cart cart;
    private final CouponActions listener;

    public CouponItemModel(CouponActions couponActions) {
        this.listener = couponActions;
    }

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        // Set listener and imageResource
        holder.containerCoupon.setOnClickListener(view -> {
            // The code is read again at tap time, so the action follows whatever the cart field
            // holds then, not what it held when bound.
            if (cart.mCouponCode().isEmpty())
                listener.applyCoupon();
            else
                listener.removeCoupon();
        });

        if (cart.mCouponCode().isEmpty()) {
            holder.textViewCouponSubTitle.setVisibility(View.GONE);
            holder.imageViewCoupon.setImageResource(R.drawable.ic_arrow_right);
            holder.textViewCouponTitle.setText(holder.textViewCouponTitle.getContext().getString(StringResources.text_apply_coupon));
            holder.textViewCouponSubTitle.setVisibility(View.GONE);

        } else {
            holder.textViewCouponTitle.setText(String.format(holder.textViewCouponTitle.getContext().getString(StringResources.params_applied), cart.mCouponCode()));
            holder.textViewCouponSubTitle.setText(String.format(holder.textViewCouponTitle.getContext().getString(StringResources.savings_with_coupon), cart.discountAmount()));
            holder.textViewCouponSubTitle.setVisibility(View.VISIBLE);
            holder.imageViewCoupon.setImageResource(R.drawable.ic_cancel);
        }
    }

    interface CouponActions {
        void applyCoupon();

        void removeCoupon();
    }

    static class Holder extends BaseEpoxyModel {

        AppCompatTextView textViewCouponTitle;

        AppCompatTextView textViewCouponSubTitle;

        AppCompatImageView imageViewCoupon;

        ConstraintLayout containerCoupon;
    }
}
