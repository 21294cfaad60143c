/*
 * Binds a holder's annotated views with ButterKnife, then calls a hook that subclasses may
 * override.
 */
package future.design;

import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public abstract class BaseEpoxyModel extends EpoxyHolder {
    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        onBindViews();
    }

    protected void onBindViews() {

    }
}
