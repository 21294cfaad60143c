/*
 * Binds each RealBecomeMemberView widget field to its view in an inflated layout. The constructor
 * looks up fifteen views by resource id through ButterKnife's Utils.findRequiredViewAsType. That
 * call throws when a view is absent or has the wrong type, and it uses the quoted field
 * description in its message. It writes straight into the target's fields, which works because
 * they are package-private and this class is in the same package.
 */
package future.feature.becomemember.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealBecomeMemberView_ViewBinding implements Unbinder {

    public RealBecomeMemberView_ViewBinding(RealBecomeMemberView target, View view) {
        // Every lookup runs against the same root view, so each id must exist somewhere in that
        // hierarchy. Renaming a layout id or changing a widget's class needs the matching change
        // here.
        target.btnPay = Utils.findRequiredViewAsType(view, R.id.btn_pay, "field 'btnPay'", AppCompatButton.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.memberBenefitsImage = Utils.findRequiredViewAsType(view, R.id.member_benefits_image, "field 'memberBenefitsImage'", AppCompatImageView.class);
        // The two panels are looked up as RelativeLayout and ScrollView, so the layout must use
        // those classes, or subclasses of them, for these ids.
        target.layoutBuyMembership = Utils.findRequiredViewAsType(view, R.id.layout_buy_membership, "field 'layoutBuyMembership'", RelativeLayout.class);
        target.layoutNonMember = Utils.findRequiredViewAsType(view, R.id.layoutNonMember, "field 'layoutNonMember'", ScrollView.class);
        target.imageViewNonMemberIcon = Utils.findRequiredViewAsType(view, R.id.imageViewNonMemberIcon, "field 'imageViewNonMemberIcon'", AppCompatImageView.class);
        target.textViewNonMemberInfo = Utils.findRequiredViewAsType(view, R.id.textViewNonMemberInfo, "field 'textViewNonMemberInfo'", AppCompatTextView.class);
        target.imageViewSaving = Utils.findRequiredViewAsType(view, R.id.imageViewSaving, "field 'imageViewSaving'", AppCompatImageView.class);
        target.textViewSavingText = Utils.findRequiredViewAsType(view, R.id.textViewSavingText, "field 'textViewSavingText'", AppCompatTextView.class);
        target.imageViewHomeDelivery = Utils.findRequiredViewAsType(view, R.id.imageViewHomeDelivery, "field 'imageViewHomeDelivery'", AppCompatImageView.class);
        target.textViewHomeDeliveryText = Utils.findRequiredViewAsType(view, R.id.textViewHomeDeliveryText, "field 'textViewHomeDeliveryText'", AppCompatTextView.class);
        target.imageViewProducts = Utils.findRequiredViewAsType(view, R.id.imageViewProducts, "field 'imageViewProducts'", AppCompatImageView.class);
        target.textViewProductsText = Utils.findRequiredViewAsType(view, R.id.textViewProductsText, "field 'textViewProductsText'", AppCompatTextView.class);
        // This button's id uses the btn_ prefix while its field is buttonBuyMembership, so search
        // the layout by id, not by field name.
        target.buttonBuyMembership = Utils.findRequiredViewAsType(view, R.id.btn_buy_membership, "field 'buttonBuyMembership'", AppCompatButton.class);
        target.buttonContinueAsNonMember = Utils.findRequiredViewAsType(view, R.id.buttonContinueAsNonMember, "field 'buttonContinueAsNonMember'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
    }

}
