/*
 * Callback contract that reports an action on one widget, passing the widget, its container and
 * the index of each.
 */
package future.feature.home.ui.callbacks;

import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Widgets;

public interface HorizontalScrollListener {
  void onWidgetAction(Container container, Widgets widget, int widgetIndex, int containerIndex);
}
