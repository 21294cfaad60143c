/*
 * Inflates the exit dialog layout and turns each button click into an analytics event followed by
 * a call on the dialog listener given to the constructor. A close request from the controller
 * takes the same path as pressing No, without the analytics event.
 */
package future.feature.exit.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import future.commons.navigation.ObservableBase;
import future.feature.exit.ExitAnalytics;

import futuregroup.bigbazaar.R;

public class RealExitDialogFragment extends ObservableBase<ExitView.Listener>
        implements ExitView {

    AppCompatButton noButton;
    AppCompatButton yesButton;
    private final ExitDialogListener           listener;

    public RealExitDialogFragment(LayoutInflater inflater, ViewGroup containerLayout, ExitAnalytics analytics,
            ExitDialogListener listener) {

        this.listener = listener;
        View rootView = inflater.inflate(R.layout.alert_exit, containerLayout, false);
        bindView(rootView);
        // bindView must have assigned both buttons before these listeners are attached; each click
        // logs its answer before the listener dismisses the dialog.
        noButton.setOnClickListener(v -> {
           analytics.sendExitModeSelection(false);
            listener.cancel();
        });
        yesButton.setOnClickListener(v -> {
            analytics.sendExitModeSelection(true);
            listener.onExitConfirmed();
        });
    }

    @Override
    public void onCloseRequested() {
        listener.cancel();
    }

    public interface ExitDialogListener {

        void onExitConfirmed();

        void cancel();
    }
}
