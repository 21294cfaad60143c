package future.feature.filter.ui.filtervalue.epoxy;

import com.airbnb.epoxy.EpoxyController;

import future.cart.model.FilterOption;
import future.cart.model.ProductGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the value list for one filter key. For "category" (matched ignoring case) it adds a
 * header per group, followed by radio rows for that group's sub-items; for any other key it adds
 * one checkbox row per group.
 */
public class ValuesEpoxyController extends EpoxyController {

    private final SelectionListener listener;
    private List<ProductGroup> valuesModel;
    /**
     * Holds the ids of values that are already applied. A row starts selected when its
     * identifying string is in this set.
     */
    private final Set<String> filterSet = new HashSet<>();
    private String keyName;

    public ValuesEpoxyController(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * name becomes the Epoxy id and code becomes the visible text. Two groups with the same name
     * would produce clashing header ids.
     */
    private void setCategoryHeader(String name, String code) {
        CategoryHeaderModel headerModel = new CategoryHeaderModel();
        headerModel.withCharSequenceId(name);
        headerModel.setHeaderText(code);
        headerModel.addTo(this);
    }

    private void setCategoryValueFilter(List<FilterOption> subCategories) {
        if (subCategories != null && !subCategories.isEmpty()) {
            for (FilterOption model : subCategories) {
                boolean isSelected = false;
                // Category rows are matched on the option id, and setValueFilter matches groups on
                // name, which holds the value id. filterSet itself only ever holds ids.
                if (filterSet != null && !filterSet.isEmpty() && filterSet.contains(model.id)) {
                    isSelected = true;
                }
                ValuesCategoryFilterModel valuesCategoryFilterModel = new ValuesCategoryFilterModel();
                // The option id is the row id, so sub-item ids must be unique across every category
                // shown, and must not equal any header name.
                valuesCategoryFilterModel.withCharSequenceId(model.id);
                valuesCategoryFilterModel.setKeyName(keyName);
                valuesCategoryFilterModel.setIsSelected(isSelected);
                valuesCategoryFilterModel.setChild(model);
                valuesCategoryFilterModel.setListener(listener);
                valuesCategoryFilterModel.addTo(this);
            }
        }
    }

    private void setValueFilter() {
        if (valuesModel != null && !valuesModel.isEmpty()) {
            for (ProductGroup model : valuesModel) {
                boolean isSelected = false;
                if (filterSet != null && !filterSet.isEmpty() && filterSet.contains(model.name)) {
                    isSelected = true;
                }
                ValuesFilterModel valuesFilterModel = new ValuesFilterModel();
                // The group name is the row id, so names must be unique within valuesModel.
                valuesFilterModel.id(model.name);
                valuesFilterModel.keyName(keyName);
                valuesFilterModel.isSelected(isSelected);
                valuesFilterModel.child(model);
                valuesFilterModel.listener(listener);
                valuesFilterModel.addTo(this);
            }
        }
    }

    @Override
    protected void buildModels() {
        // Call setData before building, because keyName is dereferenced without a check. On the
        // category path valuesModel must also be non-null.
        if (keyName.equalsIgnoreCase("category")) {
            for (ProductGroup model : valuesModel) {
                // A group missing its name or code gets no header, but its sub-items are still
                // listed.
                if (model.name != null && model.code != null) {
                    setCategoryHeader(model.name, model.code);
                }
                setCategoryValueFilter(model.getSubItems());
            }
        } else {
            setValueFilter();
        }
    }

    /**
     * This only stores the data; the caller must still request a model build to refresh the list.
     * Each call replaces the ids held in filterSet with the given filter values.
     */
    public void setData(String keyName, List<ProductGroup> valuesModel, List<FilterOption> filterValues) {
        this.keyName = keyName;
        this.valuesModel = valuesModel;
        filterSet.clear();
        if (filterValues != null) {
            for (FilterOption model : filterValues) {
                filterSet.add(model.id);
            }
        }
    }
}
