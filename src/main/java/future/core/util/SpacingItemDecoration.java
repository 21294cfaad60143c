/*
 * Sets an equal pixel offset on all four sides of every RecyclerView item, so neighbouring items
 * sit twice the spacing apart because each adds its own.
 */
package future.core.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = outRect.right = outRect.bottom = outRect.top = spacing;
    }
}
