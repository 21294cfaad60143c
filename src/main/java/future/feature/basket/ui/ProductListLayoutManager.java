/*
 * Supplies the product list with a LinearLayoutManager that reports no support for predictive item
 * animations.
 */
package future.feature.basket.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ProductListLayoutManager extends LinearLayoutManager {

    public ProductListLayoutManager(Context context) {
        super(context);
    }

    /**
     * This four-argument form matches the signature RecyclerView uses when a layout manager is
     * named in layout XML.
     */
    public ProductListLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
