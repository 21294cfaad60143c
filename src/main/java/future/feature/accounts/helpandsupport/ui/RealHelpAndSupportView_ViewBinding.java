/*
 * Fills the ten widget fields of a RealHelpAndSupportView by looking up each layout id inside the
 * given root view and casting it to the field's declared class. Each lookup uses Butter Knife's
 * findRequiredViewAsType, which throws if the id is absent or the view has a different type, so
 * the layout must contain every one of these ids. The quoted field name is only used in that error
 * message. unbind is empty, so the target keeps its widget references after unbinding.
 */
package future.feature.accounts.helpandsupport.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealHelpAndSupportView_ViewBinding implements Unbinder {

    /**
     * All assignments finish in the constructor, so the target's fields are set as soon as this
     * object exists.
     */
    public RealHelpAndSupportView_ViewBinding(RealHelpAndSupportView target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.whereCanWeHelpText = Utils.findRequiredViewAsType(source, R.id.where_can_we_help, "field 'whereCanWeHelpText'", AppCompatTextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'email'", AppCompatEditText.class);

        target.mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobile'", AppCompatEditText.class);
        target.sendQueryBtn = Utils.findRequiredViewAsType(source, R.id.btn_send_query, "field 'sendQueryBtn'", AppCompatButton.class);
        target.help = Utils.findRequiredViewAsType(source, R.id.et_help, "field 'help'", AppCompatEditText.class);
        target.commentCount = Utils.findRequiredViewAsType(source, R.id.help_support_comment_count, "field 'commentCount'", AppCompatTextView.class);
        target.orderLay = Utils.findRequiredViewAsType(source, R.id.help_support_order_lay, "field 'orderLay'", RelativeLayout.class);
        target.orderIdText = Utils.findRequiredViewAsType(source, R.id.help_support_order_id, "field 'orderIdText'", AppCompatTextView.class);

    }

    @Override
    public void unbind() {
    }
}
