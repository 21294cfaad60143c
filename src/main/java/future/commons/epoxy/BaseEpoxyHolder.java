/*
 * Base holder for Epoxy rows that stores the created view, binds the subclass's view fields with
 * ButterKnife, then runs an optional subclass hook.
 */
package future.commons.epoxy;

import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public abstract class BaseEpoxyHolder extends EpoxyHolder {

  /**
   * The row's view, as Epoxy created it.
   */
  public View rootView;

  @Override
  protected void bindView(View view) {
    rootView = view;
    ButterKnife.bind(this, view);
    onBindExtras();
  }

  protected void onBindExtras() {
  }
}
