package future.commons.navigation;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Abstract implementation for the {@code ViewSource} interface
 * @see ViewSource
 */
public abstract class BaseView implements ViewSource {

    /**
     * Stays null until bindView runs. Before then getView returns null, and getViewContext,
     * getString and getQuantityString throw NullPointerException.
     */
    private View view;

    protected Context getViewContext() {
        return getView().getContext();
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Return a string resource from its resource id
     *
     * @param id The string resource Id
     * @return The string
     */
    @SuppressWarnings("unused")
    protected String getString(int id) {
        return getViewContext().getString(id);
    }

    /**
     * Bind all the views defined in this class as fields
     *
     * @param view The view object to use for binding
     */
    protected void bindView(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
    }

    /**
     * Picks the plural form from quantity; the text is not formatted with it.
     */
    protected String getQuantityString(int id, int quantity) {
        return getViewContext().getResources().getQuantityString(id, quantity);
    }
}
