/*
 * Keeps category screen state in LiveData that survives configuration changes. The selected
 * category and the category mappings are exposed only as read-only LiveData. The first and second
 * filter levels can be set only from this package and have no getters here.
 */
package future.feature.categorylisting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import future.feature.home.network.model.CategoryMappingItem;
import future.feature.home.network.model.CategoryName;
import future.feature.product.network.model.ListModel;

import java.util.List;

public class CategoriesViewModel extends ViewModel {
    private final MutableLiveData<ListModel> firstLevel = new MutableLiveData<>();
    private final MutableLiveData<ListModel> secondLevel = new MutableLiveData<>();
    private final MutableLiveData<CategoryName> selectedCategory = new MutableLiveData<>();
    private final MutableLiveData<List<CategoryMappingItem>> categoryMappings = new MutableLiveData<>();

    public LiveData<CategoryName> getSelectedCategory() {
        return selectedCategory;
    }

    public LiveData<List<CategoryMappingItem>> getCategoryMappings() {
        return categoryMappings;
    }

    /**
     * setValue must be called on the main thread, as must the second-level setter below.
     */
    void setFirstLevel(ListModel firstLevel) {
        this.firstLevel.setValue(firstLevel);
    }

    void setSecondLevel(ListModel secondLevel) {
        this.secondLevel.setValue(secondLevel);
    }
}
