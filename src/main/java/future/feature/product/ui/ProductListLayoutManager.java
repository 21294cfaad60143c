/*
 * Vertical linear layout manager for the product list that reports no support for predictive item
 * animations, so RecyclerView skips the pre-layout pass and runs only simple change animations.
 */
package future.feature.product.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ProductListLayoutManager extends LinearLayoutManager {

  public ProductListLayoutManager(Context context) {
    super(context);
  }

  public ProductListLayoutManager(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public boolean supportsPredictiveItemAnimations() {
    return false;
  }
}
