/*
 * Builds the filter key list from a ResultMaps model: first one KeyFilterModel row per groupsByKey
 * key, then one AppliedFilterModel_ row per entriesByKey key. setData must run before a build,
 * because buildModels reads selectedKey and model. Every row shares the one KeyFilterListener, so
 * taps from both kinds of row reach the same listener.
 */
package future.feature.filter.ui.filterkey.epoxy;

import com.airbnb.epoxy.EpoxyController;

import future.cart.model.FilterOption;
import future.cart.model.ProductGroup;
import future.cart.model.ResultMaps;

import java.util.List;
import java.util.Map;

public class KeyEpoxyController extends EpoxyController {
    /**
     * Prefix for applied rows' ids, e.g. key Brand gives filter_appliedBrand, keeping these ids
     * apart from key rows, which use the bare key as id.
     */
    private static final String FILTER_APPLIED = "filter_applied";
    private String selectedKey;
    private final KeyFilterListener listener;
    private ResultMaps model;

    public KeyEpoxyController(KeyFilterListener listener) {
        this.listener = listener;
    }

    private void setAppliedFilter() {
        // There is one row for each key in entriesByKey, each with its own id.
        if (null != model.entriesByKey && model.entriesByKey.size() > 0) {
            for (Map.Entry<String, List<FilterOption>> entry : model.entriesByKey.entrySet()) {
                new AppliedFilterModel_()
                        .withStringId(FILTER_APPLIED + entry.getKey())
                        .setKeyName(entry.getKey())
                        .setFilters(entry.getValue())
                        .setListener(listener)
                        .addTo(this);
            }
        }
    }

    private void setKeyFilter() {
        if (model != null && null != model.groupsByKey && model.groupsByKey.size() > 0) {
            for (Map.Entry<String, List<ProductGroup>> entry : model.groupsByKey.entrySet()) {
                String key = entry.getKey();
                // Matching ignores case, so a selectedKey of CATEGORY marks the row category as
                // selected; if nothing matches, every row is unselected.
                if (selectedKey.equalsIgnoreCase(key)) {
                    KeyFilterModel keyFilterModel = new KeyFilterModel();
                    keyFilterModel.withStringId(key);
                    keyFilterModel.setKeyName(key);
                    keyFilterModel.setSelected(true);
                    keyFilterModel.setListener(listener);
                    keyFilterModel.addTo(this);
                } else {
                    KeyFilterModel keyFilterModel = new KeyFilterModel();
                    keyFilterModel.withStringId(key);
                    keyFilterModel.setKeyName(key);
                    keyFilterModel.setSelected(false);
                    keyFilterModel.setListener(listener);
                    keyFilterModel.addTo(this);
                }
            }
        }
    }

    @Override
    protected void buildModels() {
        // Key rows are added before applied rows, which fixes their order in the list.
        setKeyFilter();
        setAppliedFilter();
    }

    public void setData(String selectedKey, ResultMaps model) {
        this.selectedKey = selectedKey;
        this.model = model;
    }
}
