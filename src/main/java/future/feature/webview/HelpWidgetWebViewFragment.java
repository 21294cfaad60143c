/*
 * Shows the help widget in a bottom sheet. onCreateView reads the coming_from Source argument,
 * creates a HelpWidgetWebView through the view factory, registers this fragment as its listener
 * and loads one of two pages. A customer-care source loads a fixed support page. Any other source,
 * including no arguments, loads a feedback page built from the customer's id. The view calls back
 * either to close the sheet or to start a system file chooser.
 */
package future.feature.webview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import future.commons.base.BaseBottomSheetFragment;
import future.feature.accounts.helpandsupport.Source;
import future.feature.webview.ui.HelpWidgetWebView;

public class HelpWidgetWebViewFragment extends BaseBottomSheetFragment implements HelpWidgetWebView.Listener {

    private HelpWidgetWebView presenter;

    @Override public void onWebFlowFinished() {
        getComponent().createNavigator().navigateUp();
    }

    @Override public void openFileChooser(Intent fileIntent, int requestCode) {
        // Started from the activity, so the chooser's result is delivered to the activity's
        // onActivityResult, not to this fragment.
        getActivity().startActivityForResult(Intent.createChooser(fileIntent, "File Chooser"), requestCode);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing argument or key yields null, which takes the feedback branch below.
        Source source = getArguments() != null ? (Source) getArguments().getSerializable("coming_from") : null;
        presenter = getComponent().createViewFactory().createHelpWidgetWebView(container);
        presenter.addItem(this);
        if (source == Source.CUSTOMER_CARE) {
            presenter.loadUrl("https://store.example/freshdesk");
        } else {
            // The address is a fixed prefix, then the customer id from the user profile, then a
            // fixed suffix.
            String url = "https://store.example/feedback/"
                    + getComponent().getUserRepository().getUserProfile().getCustomerId() + "/app";
            presenter.loadUrl(url);
        }
        return presenter.getView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.removeItem(this);
    }
}
