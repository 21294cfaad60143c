/*
 * Shows the filter keys of a ResultMaps model in an Epoxy list and reports the chosen key and
 * tapped values to KeyCallbacks. setModel picks a starting key. Every key change, whether from
 * setModel or from a row tap via onKeySelected, goes through refreshModel, which feeds
 * KeyEpoxyController, rebuilds the rows and notifies callbacks. Value taps skip the rebuild.
 */
package future.feature.filter.ui.filterkey;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.cart.model.FilterOption;
import future.cart.model.ProductGroup;
import future.cart.model.ResultMaps;
import future.commons.navigation.ObservableBase;
import future.feature.filter.ui.filterkey.epoxy.KeyEpoxyController;
import future.feature.filter.ui.filterkey.epoxy.KeyFilterListener;

import futuregroup.bigbazaar.R;

import java.util.List;
import java.util.Map;

public class RealFilterKey extends ObservableBase<KeyFilterView.KeyFilterEvents> implements KeyFilterView, KeyFilterListener {

  private final KeyCallbacks callbacks;
  private KeyEpoxyController controller;
  /**
   * Key to preselect; null or empty falls back to category.
   */
  private final String initialKey;

  private ResultMaps model;

  EpoxyRecyclerView keyRecycler;

  public RealFilterKey(LayoutInflater inflater, ViewGroup parent, KeyCallbacks callbacks, String key) {
    initialKey = key;
    bindView(inflater.inflate(R.layout.fragment_filter_key, parent, false));
    this.callbacks = callbacks;
    setUpController();
  }

  private void setUpController() {
    controller = new KeyEpoxyController(this);
    keyRecycler.setController(controller);
  }

  @Override public void setModel(ResultMaps model) {
    this.model = model;
    // Example: with initialKey empty and keys Brand, Category, Price, the loop first takes Brand,
    // then stops on Category, since matching ignores case.
    String defaultKey = TextUtils.isEmpty(initialKey) ? "category" : initialKey;
    // Stays empty when groupsByKey is null, and that empty key is what the controller then
    // receives.
    String key = "";
    // Select the key matching the default one, else fall back to the first key
    if (model.groupsByKey != null) {
      boolean isFirst = true;
      for (Map.Entry<String, List<ProductGroup>> productGroupEntry : model.groupsByKey.entrySet()) {
        if (isFirst) {
          key = productGroupEntry.getKey();
          isFirst = false;
        }
        if (productGroupEntry.getKey().equalsIgnoreCase(defaultKey)) {
          key = productGroupEntry.getKey();
          break;
        }
      }
    }
    refreshModel(key, model);
  }

  /**
   * The key reaches callbacks once, from refreshModel.
   */
  @Override public void onKeySelected(String key) {
    refreshModel(key, this.model);
  }

  @Override public void onValueSelected(String key, FilterOption filter) {
    callbacks.onValueSelected(key, filter);
  }

  /**
   * The data is set before requestModelBuild so the build reads the new key, and callbacks hear
   * the key only after the build is requested.
   */
  private void refreshModel(String selectedKey, ResultMaps model) {
    controller.setData(selectedKey, model);
    controller.requestModelBuild();
    callbacks.onKeySelected(selectedKey);
  }

  public interface KeyCallbacks {
    void onValueSelected(String key, FilterOption filter);
    void onKeySelected(String key);
  }

}
