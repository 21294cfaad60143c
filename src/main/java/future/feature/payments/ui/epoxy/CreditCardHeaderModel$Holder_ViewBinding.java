package future.feature.payments.ui.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.b.c;

import futuregroup.bigbazaar.R;

/**
 * Uses the same ids as the debit card holder: rootLayout, expand_arrow for expandView, and
 * rl_expand_view for rlExpandView.
 */
public class CreditCardHeaderModel$Holder_ViewBinding implements Unbinder {
    public CreditCardHeaderModel$Holder_ViewBinding(CreditCardHeaderModel.Holder target, View source) {
    target.rootLayout = c.c(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
		target.expandView = c.c(source, R.id.expand_arrow, "field 'expandView'", ImageView.class);
		target.rlExpandView = c.c(source, R.id.rl_expand_view, "field 'rlExpandView'", RelativeLayout.class);
	  }

    @Override
    public void unbind() {
    }
}
