/*
 * LinearLayout that inflates R.layout.home_separator_container into itself when constructed,
 * supplying the separator row's content.
 */
package future.feature.home.ui.homeepoxy;

import android.content.Context;
import android.widget.LinearLayout;

import futuregroup.bigbazaar.R;

public class SeparatorContainerView extends LinearLayout {
    public SeparatorContainerView(Context context) {
        super(context);
        LinearLayout.inflate(getContext(), R.layout.home_separator_container, this);
    }
}
