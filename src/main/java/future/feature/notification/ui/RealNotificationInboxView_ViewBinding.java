/*
 * Assigns the four view fields of RealNotificationInboxView by looking up each id in source and
 * casting it to the expected widget type. ButterKnife's findRequiredViewAsType throws if an id is
 * missing, and the quoted field name goes into that error message.
 */
package future.feature.notification.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealNotificationInboxView_ViewBinding implements Unbinder {
    public RealNotificationInboxView_ViewBinding(RealNotificationInboxView target, View source) {
        target.clearAllNotification = Utils.findRequiredViewAsType(source, R.id.clear_all_button, "field 'clearAllNotification'", AppCompatTextView.class);
        target.imageViewEmptyNotification = Utils.findRequiredViewAsType(source, R.id.imageViewEmptyNotification, "field 'imageViewEmptyNotification'", AppCompatImageView.class);
        target.textViewEmptyNotification = Utils.findRequiredViewAsType(source, R.id.textViewEmptyNotification, "field 'textViewEmptyNotification'", AppCompatTextView.class);
        target.notificationFrame = Utils.findRequiredViewAsType(source, R.id.notificationFrame, "field 'notificationFrame'", FrameLayout.class);
    }

    /**
     * Does nothing, so the target keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
