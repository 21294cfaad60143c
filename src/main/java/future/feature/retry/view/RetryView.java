/*
 * Inflates the retry layout, shows a fixed something-wrong message and image, and wires the retry
 * button through a debounced click listener. A tap reaches onRetryClicked, which forwards to
 * RetryViewListener.onRetry. In the dialog fragment that calls the controller, and the
 * controller's close call comes back to cancel on the same listener.
 */
package future.feature.retry.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;

import future.commons.navigation.ObservableBase;
import future.design.StringIds;

import futuregroup.bigbazaar.R;

public class RetryView extends ObservableBase<RetryContract.Callbacks> implements RetryContract {

    private final RetryViewListener listener;
    private final AppCompatButton retryButton;
    private final AppCompatImageView imageView;
    private final AppCompatTextView messageView;

    public RetryView(LayoutInflater inflater, ViewGroup container, RetryViewListener listener) {
        this.listener = listener;

        View view = inflater.inflate(R.layout.fragment_retry, container, false);
        bindView(view);

        retryButton = view.findViewById(R.id.retry);
        imageView = view.findViewById(R.id.something_wrong_image);
        messageView = view.findViewById(R.id.message);

        setUpViews();
    }


    private void setUpViews() {
        messageView.setText(getString(StringIds.something_wrong));
        Glide.with(getViewContext())
                .load(R.drawable.svg_something_wrong)
                .into(imageView);
        // Taps pass through DebounceClicks.debounce before they reach onRetryClicked.
        retryButton.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void close() {
        // In RetryDialogFragment the listener's cancel dismisses the dialog.
        listener.cancel();
    }

    public interface RetryViewListener {
        void onRetry();

        void cancel();
    }

    public void onRetryClicked(View v) {
        listener.onRetry();
    }

}
