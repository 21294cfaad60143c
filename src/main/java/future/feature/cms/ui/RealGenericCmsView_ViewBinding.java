/*
 * Looks up the three views that RealGenericCmsView declares with @BindView and assigns them to its
 * fields by id and widget type.
 */
package future.feature.cms.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import futuregroup.bigbazaar.R;

public class RealGenericCmsView_ViewBinding implements Unbinder {
  public RealGenericCmsView_ViewBinding(RealGenericCmsView target, View source) {
    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.genericCmsRecyclerView = Utils.findRequiredViewAsType(source, R.id.cms_recycler, "field 'genericCmsRecyclerView'", EpoxyRecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.cms_progress, "field 'progressView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
