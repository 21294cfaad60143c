package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import futuregroup.bigbazaar.R;

/**
 * Pairs each Holder field with a layout id. Several ids differ from the field names, for example
 * expandView takes expand_arrow, so renaming an id means changing its line here.
 */
public class BbpcHeaderModel$Holder_ViewBinding implements Unbinder {
    public BbpcHeaderModel$Holder_ViewBinding(BbpcHeaderModel.Holder target, View source) {
    target.textViewWalletBalance = c.c(source, R.id.textViewWalletBalance, "field 'textViewWalletBalance'", TextView.class);
		target.rootLayout = c.c(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
		target.expandView = c.c(source, R.id.expand_arrow, "field 'expandView'", ImageView.class);
		target.buttonAddMoney = c.c(source, R.id.buttonAddMoney, "field 'buttonAddMoney'", Button.class);
		target.rlAddMoneylayout = c.c(source, R.id.rl_add_money, "field 'rlAddMoneylayout'", RelativeLayout.class);
		target.expandViewDown = c.c(source, R.id.expand_arrow_down, "field 'expandViewDown'", ImageView.class);
		target.rlExpandView = c.c(source, R.id.rl_expand_view, "field 'rlExpandView'", RelativeLayout.class);
	  }

    @Override
    public void unbind() {
    }
}
