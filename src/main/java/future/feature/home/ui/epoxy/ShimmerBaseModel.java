/*
 * Epoxy model that inflates the layout given to its constructor and starts the shimmer animation
 * of its ShimmerFrameLayout root each time it is bound.
 */
package future.feature.home.ui.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBaseModel extends EpoxyModel<ShimmerFrameLayout> {

    private final int layoutId;

    public ShimmerBaseModel(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void bind(final ShimmerFrameLayout view) {
        super.bind(view);
        view.startShimmer();
    }

    @Override
    protected int getDefaultLayout() {
        return this.layoutId;
    }
}
