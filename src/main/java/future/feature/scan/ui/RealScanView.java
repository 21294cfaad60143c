/*
 * Builds the scan screen from its layout, inflated with no parent, and wires the toolbar so that
 * the back arrow is passed to the supplied navigator.
 */
package future.feature.scan.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

public class RealScanView extends ObservableBase<ScanContract.ScanListener> implements ScanContract {

    Toolbar toolbar;
    private final ScanNavigator navigator;

    @SuppressLint("InflateParams")
    public RealScanView(LayoutInflater layoutInflater, ScanNavigator navigator) {
        // bindView fills the toolbar field; setupToolbar below would meet a null toolbar if it ran
        // first.
        bindView(layoutInflater.inflate(R.layout.scan_activity, null, false));

        this.navigator = navigator;
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.svg_back);
        // The lambda reads the navigator field at click time, not when the listener is set.
        toolbar.setNavigationOnClickListener(view -> navigator.onBackClicked());
        toolbar.setTitle(R.string.title_scan);
    }

    public interface ScanNavigator {
        void onBackClicked();
    }

}
