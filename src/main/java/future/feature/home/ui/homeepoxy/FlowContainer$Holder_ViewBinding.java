/*
 * Finds the flow holder's title text and flow layout by resource id and stores them on the holder.
 * It throws if either view is missing or of the wrong type, and unbind keeps both references.
 */
package future.feature.home.ui.homeepoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;

import futuregroup.bigbazaar.R;

public class FlowContainer$Holder_ViewBinding implements Unbinder {
  public FlowContainer$Holder_ViewBinding(FlowContainer.Holder target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.flow_title, "field 'title'", AppCompatTextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_container, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
  }
}
