/*
 * LinearLayout that inflates R.layout.home_footer_container into itself when constructed,
 * supplying the footer row's content.
 */
package future.feature.home.ui.homeepoxy;

import android.content.Context;
import android.widget.LinearLayout;

import futuregroup.bigbazaar.R;

public class FooterContainerView extends LinearLayout {
    public FooterContainerView(Context context) {
        super(context);
        LinearLayout.inflate(getContext(), R.layout.home_footer_container, this);
    }
}
