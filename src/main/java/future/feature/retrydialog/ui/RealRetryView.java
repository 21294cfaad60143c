/*
 * Retry view holding the button, image and message widgets; the fields are package-visible so
 * RealRetryView_ViewBinding can assign them.
 */
package future.feature.retrydialog.ui;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import future.commons.navigation.ObservableBase;

public class RealRetryView extends ObservableBase<RetryViewContract.Listener> implements RetryViewContract {

    AppCompatButton retry;

    AppCompatImageView image;

    AppCompatTextView message;

}
