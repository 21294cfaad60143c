/*
 * Binds a reason row's toggle button by id when ViewHolderReasons calls ButterKnife.bind. The row
 * layout must contain that id, and unbind clears nothing, so the field stays set.
 */
package future.feature.feedback.ui;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RatingOptionAdapter$ViewHolderReasons_ViewBinding implements Unbinder {
    public RatingOptionAdapter$ViewHolderReasons_ViewBinding(RatingOptionAdapter.ViewHolderReasons target, View source) {
        target.toggleReasons = Utils.findRequiredViewAsType(source, R.id.buttonReasons, "field 'toggleReasons'", ToggleButton.class);
    }

    @Override
    public void unbind() {
    }
}
