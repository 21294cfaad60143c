/*
 * Inflates the generic CMS layout, binds its toolbar, recycler and progress bar, and renders
 * HomeData through a HomeEpoxyController attached to the recycler. The controller gets this object
 * as its HorizontalScrollListener, so widget taps come back through onWidgetAction and are
 * forwarded to each registered CmsItemListener. Toolbar back taps go to the CmsNavigationListener
 * passed to the constructor.
 */
package future.feature.cms.ui;

import android.annotation.TargetApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.commons.navigation.ObservableBase;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.network.model.uimodel.Widgets;
import future.feature.home.ui.epoxycontroller.HomeEpoxyController;
import future.feature.home.ui.callbacks.HorizontalScrollListener;

import futuregroup.bigbazaar.R;
import timber.log.Timber;

public class RealGenericCmsView extends ObservableBase<CmsView.CmsItemListener>
        implements CmsView, HorizontalScrollListener {

    /**
     * Created once in the constructor and reused by every showHomeData call; it holds a reference
     * back to this view for widget callbacks.
     */
    private final HomeEpoxyController controller;
    private final CmsNavigationListener navigationListener;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.cms_recycler)
    public
    EpoxyRecyclerView genericCmsRecyclerView;

    @BindView(R.id.cms_progress)
    public ProgressBar progressView;

    /**
     * bindView has to run before setupToolbar and setController, because both dereference bound
     * fields that stay null until binding.
     */
    public RealGenericCmsView(LayoutInflater inflater, ViewGroup parent, CmsNavigationListener navigationListener) {
        final View root = inflater.inflate(R.layout.generic_cms_fragment, parent, false);
        bindView(root);

        this.navigationListener = navigationListener;

        setupToolbar();

        controller = new HomeEpoxyController(this);
        genericCmsRecyclerView.setController(controller);
    }

    @TargetApi(21)
    private void setupToolbar() {
        toolbar.inflateMenu(R.menu.toolbar_no_menu);
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(v -> navigationListener.onBack());
    }

    @Override
    public void onWidgetAction(Container widget, Widgets containerType, int containerPos, int itemPos) {
        // Loops over whatever getItemsView returns; if no listener is registered, the tap has no
        // effect.
        for (CmsView.CmsItemListener l : getItemsView()) {
            l.onContainerSelected(widget, containerType, containerPos);
        }
    }

    @Override
    public void showHomeData(HomeData homeData) {
        // An IllegalStateException from setData is caught, logged through Timber.w and not
        // rethrown, so callers never see it.
        try {
            controller.setData(homeData);
        } catch (IllegalStateException e) {
            Timber.w("Airbnb Exception");
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        ((AppCompatActivity) getViewContext()).runOnUiThread(() -> {
            // The two branches swap the views so that only one of the recycler and the progress
            // bar is visible at a time.
            if (isLoading) {
                genericCmsRecyclerView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
                genericCmsRecyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showTitle(String title) {
        toolbar.setTitle(title);
    }

    public interface CmsNavigationListener {
        void onBack();
    }
}
