/*
 * Shows the values of one filter key in an Epoxy list with a search box that narrows them, and
 * passes the user's selections to the SelectionListener given at construction. setFilterData
 * stores the type, groups and selected options and rebuilds the list, and each later edit of the
 * search text filters those stored groups again. For the "category" type, matching is on option
 * names inside each group and produces trimmed copies of the groups. For any other type, matching
 * is on group codes. The controller reports taps through onCategoryValueChanged and
 * onValueChanged, which forward them to the listener.
 */
package future.feature.filter.ui.filtervalue;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.common.util.CollectionUtils;

import future.commons.navigation.ObservableBase;
import future.cart.model.FilterOption;
import future.cart.model.ProductGroup;
import future.feature.filter.ui.filtervalue.epoxy.ValuesEpoxyController;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RealFilterValue
        extends ObservableBase<FilterValueView.Callback>
        implements FilterValueView, future.feature.filter.ui.filtervalue.epoxy.SelectionListener {

    /**
     * RealFilterValue_ViewBinding writes these directly, so they cannot be private.
     */
    EpoxyRecyclerView keyRecycler;
    AppCompatEditText filterSearch;
    private final SelectionListener listener;

    private ValuesEpoxyController controller;

    private String filterType;
    private List<ProductGroup> groups;
    private List<FilterOption> selectedOptions;

    public RealFilterValue(LayoutInflater inflater, ViewGroup parent,
                           SelectionListener listener) {
        // Must come before setUpViews, which dereferences keyRecycler and filterSearch.
        bindView(inflater.inflate(R.layout.fragment_filter_value, parent, false));
        this.listener = listener;

        setUpViews();
    }

    private void hideKeyboard() {
        // Focus is dropped before the keyboard is hidden from the field's window.
        filterSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getViewContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(filterSearch.getWindowToken(), 0);
    }

    private void setUpViews() {
        controller = new ValuesEpoxyController(this);
        keyRecycler.setController(controller);
        // Show the search box only when the list is long enough to scroll.
        keyRecycler.post(() -> {
            // Posted so the check runs after the pending layout pass, when the scroll range is
            // known.
            if (keyRecycler.canScrollVertically(0)) {
                filterSearch.setVisibility(View.VISIBLE);
            } else {
                filterSearch.setVisibility(View.GONE);
            }
        });

        filterSearch.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus is what hides the keyboard; gaining focus does nothing here.
            if (!hasFocus) {
                hideKeyboard();
            }
        });

        filterSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before setFilterData supplies groups are ignored.
                if (!CollectionUtils.isEmpty(groups)) {
                    if (TextUtils.isEmpty(s.toString())) {
                        // An emptied query restores the full stored list with the stored
                        // selections.
                        controller.setData(filterType, groups, selectedOptions);
                        controller.requestModelBuild();
                    } else {
                        List<ProductGroup> filteredItems = new ArrayList<>();
                        // Calling equalsIgnoreCase on the literal means a null filterType is not
                        // an error and falls to the code-matching branch.
                        if ("category".equalsIgnoreCase(filterType)) {
                            for (ProductGroup group : groups) {
                                List<FilterOption> subItems = group.getSubItems();
                                if (subItems != null) {
                                    List<FilterOption> localFilteredItems = new ArrayList<>();
                                    for (FilterOption option : subItems) {
                                        // Case-insensitive substring match under Locale.US: the
                                        // query "ric" matches the option "Basmati Rice". Options
                                        // with empty names never match.
                                        if (!TextUtils.isEmpty(option.name) && option.name.toLowerCase(Locale.US)
                                                .contains(s.toString().toLowerCase(Locale.US))) {
                                            localFilteredItems.add(option);
                                        }
                                    }
                                    if (!CollectionUtils.isEmpty(localFilteredItems)) {
                                        // A new group is built so the stored groups stay whole for
                                        // later queries. Its count is copied from the original, so
                                        // a group of 5 options with 2 matches keeps the count of
                                        // 5.
                                        ProductGroup g = new ProductGroup();
                                        g.setName(group.name);
                                        g.setCount(group.count);
                                        g.setCode(group.code);
                                        g.setSubItems(localFilteredItems);
                                        filteredItems.add(g);
                                    }
                                }
                            }
                        } else {
                            for (ProductGroup group : groups) {
                                if (!TextUtils.isEmpty(group.code) && group.code.toLowerCase(Locale.US)
                                        .contains(s.toString().toLowerCase(Locale.US))) {
                                    filteredItems.add(group);
                                }
                            }
                        }
                        // When nothing matches, the list keeps showing the previous results rather
                        // than going empty.
                        if (!CollectionUtils.isEmpty(filteredItems)) {
                            controller.setData(filterType, filteredItems, selectedOptions);
                            controller.requestModelBuild();
                        }
                    }
                }
            }
        });
    }

    public void setFilterData(String type, List<ProductGroup> filterGroups, List<FilterOption> selected) {
        filterType = type;
        // The caller's lists are kept by reference, so later changes to them affect future
        // searches.
        groups = filterGroups;
        selectedOptions = selected;

        controller.setData(filterType, filterGroups, selectedOptions);
        controller.requestModelBuild();
    }

    @Override
    public void onCategoryValueChanged(boolean isSelected, String filterType, FilterOption selectedFilterOption)
    {
        // The filter type is passed as the listener's keyName argument.
        listener.onOptionSelected(isSelected, filterType, selectedFilterOption);
    }

    @Override
    public void onValueChanged(boolean isSelected, String filterType, ProductGroup selectedGroup) {
        listener.onGroupSelected(isSelected, filterType, selectedGroup);
    }

    public interface SelectionListener {
        void onOptionSelected(boolean isSelected, String keyName, FilterOption selectedOption);

        void onGroupSelected(boolean isSelected, String keyName, ProductGroup selectedGroup);
    }
}
