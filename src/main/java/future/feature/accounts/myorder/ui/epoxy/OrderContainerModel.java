/*
 * Declares an abstract Epoxy model bound to a LinearLayout, with no members of its own.
 */
package future.feature.accounts.myorder.ui.epoxy;

import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModel;

public abstract class OrderContainerModel extends EpoxyModel<LinearLayout> {

}
