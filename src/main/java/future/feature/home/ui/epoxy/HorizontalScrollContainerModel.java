/*
 * An Epoxy model that extends HorizontalScrollModel, whose container, clickListener and position
 * fields it sets through chainable setters. Each setter calls onMutation before assigning, so
 * Epoxy can detect a change made after the model was added. Bind and visibility hooks forward to
 * optional listeners and check for changes during binding. equals and hashCode cover the data
 * fields and whether each listener is present, and createNewHolder supplies a fresh
 * HorizontalScrollModel.Holder for each view.
 */
package future.feature.home.ui.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.home.network.model.uimodel.Container;
import future.feature.home.ui.callbacks.HorizontalScrollListener;

public class HorizontalScrollContainerModel extends HorizontalScrollModel
    implements GeneratedModel<HorizontalScrollModel.Holder>, HorizontalScrollMarker {


  /**
   * Listener fields are included in equals and hashCode only by whether they are set.
   */
  private OnModelBoundListener<HorizontalScrollContainerModel, HorizontalScrollModel.Holder> postBindCallback;

  private OnModelUnboundListener<HorizontalScrollContainerModel, HorizontalScrollModel.Holder> unbindCallback;

  private OnModelVisibilityStateChangedListener<HorizontalScrollContainerModel, HorizontalScrollModel.Holder> visibilityStateCallback;

  private OnModelVisibilityChangedListener<HorizontalScrollContainerModel, HorizontalScrollModel.Holder> visibilityChangedCallback;

  /**
   * onMutation runs before the assignment so the change is checked against the state recorded when
   * the model was added.
   */
  public HorizontalScrollContainerModel setContainer(
      Container container) {onMutation();
    this.container = container;
    return this;
  }

  /**
   * The listener is stored as clickListener and compared with equals, so a new listener instance
   * that is not equal makes the model count as changed.
   */
  public HorizontalScrollContainerModel setListener(
      HorizontalScrollListener listener) {onMutation();
    this.clickListener = listener;
    return this;
  }

  /**
   * Stored in the inherited position field, which equals compares, so moving a container to
   * another index changes the model.
   */
  public HorizontalScrollContainerModel setContainerPosition(int position) {onMutation();
    this.position = position;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder poxy, HorizontalScrollModel.Holder view, int position) {
    // Throws if any setter ran between adding this model to the controller and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HorizontalScrollModel.Holder view, int position) {

    // The bound listener runs before the post-bind check, so mutating the model inside it triggers
    // that check.
    if (null != postBindCallback) {
      postBindCallback.onModelBound(this, view, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HorizontalScrollModel.Holder view) {

    if (null != visibilityStateCallback) {
      // The listener is notified before the superclass handles the new visibility state.
      visibilityStateCallback.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, HorizontalScrollModel.Holder view) {

    if (null != visibilityChangedCallback) {
      visibilityChangedCallback.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, view);
  }


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No value is required after adding, so a model with a null container or listener is accepted
    // here.
    addWithDebugValidation(controller);


  }


  @Override
  public void unbind(HorizontalScrollModel.Holder view) {
    // The superclass unbinds first, and only then is the unbind listener notified.
    super.unbind(view);

    if (null != unbindCallback) {
      unbindCallback.onModelUnbound(this, view);
    }

  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HorizontalScrollContainerModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HorizontalScrollContainerModel that = (HorizontalScrollContainerModel) o;
    // Only the presence of each listener is compared, not which listener it is.
    if ((postBindCallback == null) != (that.postBindCallback == null)) {
      return false;
    }
    if ((unbindCallback == null) != (that.unbindCallback == null)) {
      return false;
    }
    if ((visibilityStateCallback == null) != (that.visibilityStateCallback == null)) {
      return false;
    }
    if ((visibilityChangedCallback == null) != (that.visibilityChangedCallback == null)) {
      return false;
    }
    // Container equality depends on Container.equals; two null containers count as equal.
    if (container != null ? !container.equals(that.container) : that.container != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    // The int position is compared directly and added directly to the hash.
    if (position != that.position) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (postBindCallback != null ? 1 : 0);
    result = 31 * result + (unbindCallback != null ? 1 : 0);
    result = 31 * result + (visibilityStateCallback != null ? 1 : 0);
    result = 31 * result + (visibilityChangedCallback != null ? 1 : 0);
    result = 31 * result + (container != null ? container.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + position;
    return result;
  }

  @Override
  public String toString() {
    return "HorizontalScrollModel_{" +
        "container=" + container +
        ", listener=" + clickListener +
        ", containerPosition=" + position +
        "}" + super.toString();
  }


  @Override
  protected HorizontalScrollModel.Holder createNewHolder(ViewParent arg0) {
    // Each view gets a new, empty holder; the superclass fills it when binding.
    return new HorizontalScrollModel.Holder();
  }

  @Override
  public HorizontalScrollContainerModel id(long arg0) {super.id(arg0);return this;
  }

  @Override
  public HorizontalScrollContainerModel id(long arg0,long arg1){super.id(arg0,arg1);return this;}

  @Override
  public HorizontalScrollContainerModel id(CharSequence arg0){super.id(arg0);return this;}

  @Override
  public HorizontalScrollContainerModel id(CharSequence arg0,long arg1){super.id(arg0,arg1);return this;}

  @Override
  public HorizontalScrollContainerModel id(CharSequence arg0,CharSequence... arg1){super.id(arg0,arg1);return this;}

  @Override
  public HorizontalScrollContainerModel id(Number... arg0){super.id(arg0);return this;}

  /**
   * Unlike the other setters it sets no field here; the layout id is passed on to the superclass.
   */
  @Override
  public HorizontalScrollContainerModel layout(int arg0){super.layout(arg0);return this;}

  @Override
  public HorizontalScrollContainerModel show(){super.show();return this;}

  @Override
  public HorizontalScrollContainerModel show(boolean arg0){super.show(arg0);return this;}

  @Override
  public HorizontalScrollContainerModel hide(){super.hide();return this;}

  @Override
  public HorizontalScrollContainerModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0){super.spanSizeOverride(arg0);return this;}

  @Override
  public HorizontalScrollContainerModel reset(){
    // Clears listeners and data fields, with position back to 0, before the superclass resets its
    // own state.
    postBindCallback = null;
    unbindCallback = null;
    visibilityStateCallback = null;
    visibilityChangedCallback = null;
    container = null;
    clickListener = null;
    position = 0;
    super.reset();
    return this;
  }
}
