package future.feature.retry.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;

import future.commons.navigation.ObservableBase;
import future.design.res.DrawableResources;
import future.design.res.IdResources;
import future.design.res.LayoutResources;
import future.design.res.StringResources;

/**
 * Inflates the retry layout, fills in the message and image, and routes the button and close
 * through RetryViewListener.
 */
public class RetryView extends ObservableBase<RetryContract.Callbacks> implements RetryContract {

    private final RetryViewListener listener;
    private final AppCompatButton retryButton;
    private final AppCompatImageView imageView;
    private final AppCompatTextView messageView;

    public RetryView(LayoutInflater inflater, ViewGroup container, RetryViewListener listener) {
        this.listener = listener;

        // attachToRoot is false, so the root comes back unattached and the caller places it.
        View view = inflater.inflate(LayoutResources.fragment_retry, container, false);
        setRootView(view);

        retryButton = view.findViewById(IdResources.retry);
        imageView = view.findViewById(IdResources.something_wrong_image);
        messageView = view.findViewById(IdResources.message);

        setUpViews();
    }


    private void setUpViews() {
        messageView.setText(getString(StringResources.something_wrong));
        // Glide loads the drawable asynchronously into the image view with the view's context.
        Glide.with(getViewContext())
                .load(DrawableResources.svg_something_wrong)
                .into(imageView);
        retryButton.setOnClickListener(new RetryClickListener(this));
    }

    /**
     * close asks the listener to cancel; in RetryDialogFragment that dismisses the dialog.
     */
    @Override
    public void close() {
        listener.cancel();
    }

    public interface RetryViewListener {
        void onRetry();

        void cancel();
    }

    /**
     * The clicked view is ignored; only the listener is told.
     */
    public void onRetryClicked(View v) {
        listener.onRetry();
    }

}
