/*
 * Wires a ProductModel holder to its row view. Each field is looked up by id and cast to its
 * declared type. Four views get click handlers that forward to holder methods: the add button, the
 * root row, and the minus and plus icons. Each handler is a debouncing listener, so a repeated tap
 * in quick succession is ignored. A missing id or a view of another type makes the lookup throw,
 * quoting the field or method description. Unbinding clears nothing.
 */
package future.feature.home.ui.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class ProductModel$Holder_ViewBinding implements Unbinder {
    public ProductModel$Holder_ViewBinding(final ProductModel.Holder target, View view) {
        target.buyTextView = Utils.findRequiredViewAsType(view, R.id.buy_text, "field 'buyTextView'", TextView.class);
        target.offerTextView = Utils.findRequiredViewAsType(view, R.id.offer_text, "field 'offerTextView'", TextView.class);
        target.productImgView = Utils.findRequiredViewAsType(view, R.id.product_img, "field 'productImgView'", ImageView.class);
        target.delivaryType = Utils.findRequiredViewAsType(view, R.id.iv_delivery_type, "field 'delivaryType'", ImageView.class);
        target.brandTextView = Utils.findRequiredViewAsType(view, R.id.brand, "field 'brandTextView'", TextView.class);
        target.productNameTextView = Utils.findRequiredViewAsType(view, R.id.product_name, "field 'productNameTextView'", TextView.class);
        target.discountPriceView = Utils.findRequiredViewAsType(view, R.id.discount_price, "field 'discountPriceView'", TextView.class);
        target.originalPriceView = Utils.findRequiredViewAsType(view, R.id.original_price, "field 'originalPriceView'", TextView.class);
        target.netWeightTextView = Utils.findRequiredViewAsType(view, R.id.net_weight, "field 'netWeightTextView'", TextView.class);
        // The add button is fetched once as a plain View, so the same reference fills addBtnView
        // and receives the click handler.
        View addBtn = Utils.findRequiredView(view, R.id.add_btn, "field 'addBtnView' and method 'onAddBtnClicked'");
        target.addBtnView = Utils.castView(addBtn, R.id.add_btn, "field 'addBtnView'", TextView.class);
        addBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddBtnClicked();
            }
        });
        target.group = Utils.findRequiredViewAsType(view, R.id.group, "field 'group'", Group.class);
        target.countTv = Utils.findRequiredViewAsType(view, R.id.count_tv, "field 'countTv'", TextView.class);
        target.arrowImgView = Utils.findRequiredViewAsType(view, R.id.iv_packsize_arrow, "field 'arrowImgView'", ImageView.class);
        // The root follows the same pattern; the cast view fills the holder's own rootView field,
        // not the base holder's field of that name.
        View root = Utils.findRequiredView(view, R.id.root, "field 'rootView' and method 'onItemClicked'");
        target.rootView = Utils.castView(root, R.id.root, "field 'rootView'", ConstraintLayout.class);
        root.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClicked();
            }
        });
        // The minus and plus icons are kept in no field; only their click handlers are attached.
        Utils.findRequiredView(view, R.id.iv_negative, "method 'onNegBtnClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNegBtnClicked();
            }
        });
        Utils.findRequiredView(view, R.id.iv_postive, "method 'onPosBtnClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPosBtnClicked();
            }
        });
    }

    /**
     * Fields and click listeners stay attached after this call.
     */
    @CallSuper
    public void unbind() {
    }
}
