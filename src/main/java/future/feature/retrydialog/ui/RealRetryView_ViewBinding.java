/*
 * Fills a RealRetryView's button, image and message fields by looking up their ids in a source
 * view.
 */
package future.feature.retrydialog.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import futuregroup.bigbazaar.R;

public class RealRetryView_ViewBinding implements Unbinder {

    public RealRetryView_ViewBinding(RealRetryView target, View source) {
        // Each lookup fails when the id is missing from source or the view has another type; the
        // quoted text names the field in that failure.
        target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", AppCompatButton.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.something_wrong_image, "field 'image'", AppCompatImageView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
