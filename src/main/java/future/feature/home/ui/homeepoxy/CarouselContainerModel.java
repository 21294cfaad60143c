package future.feature.home.ui.homeepoxy;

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

import futuregroup.bigbazaar.R;

/**
 * Concrete Epoxy model for CarouselContainer that creates the holder, supplies the default layout
 * and adds chainable setters for container, listener and position. Each setter calls onMutation,
 * and state is checked before and after bind against its state when added, so setters belong
 * before addTo. equals and hashCode cover those three fields plus which optional callbacks are
 * present; Epoxy uses them to decide whether a rebuilt model needs rebinding. Overrides of the
 * base id, layout, show, hide and reset methods forward to typed variants that return this class.
 */
public class CarouselContainerModel extends CarouselContainer implements GeneratedModel<CarouselContainer.Holder>, CarouselModelMarker {
  /**
   * Optional callbacks for bind, unbind, visibility-state and visibility-percentage events. This
   * class has no setters for them, and reset clears them.
   */
  private OnModelBoundListener<CarouselContainerModel, CarouselContainer.Holder> postBindListener;

  private OnModelUnboundListener<CarouselContainerModel, CarouselContainer.Holder> unbindListener;

  private OnModelVisibilityStateChangedListener<CarouselContainerModel, CarouselContainer.Holder> visibilityStateListener;

  private OnModelVisibilityChangedListener<CarouselContainerModel, CarouselContainer.Holder> visibilityListener;

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CarouselContainer.Holder object,
      int position) {
    // Throws if the model changed after addTo, and names the adapter position.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so the checks in pre-bind and post-bind can
    // detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  protected CarouselContainer.Holder createNewHolder(ViewParent parent) {
    // The holder starts empty; its views are filled in when Epoxy binds it to the inflated layout.
    return new CarouselContainer.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layoutModel sets another layout.
    return R.layout.home_carousel_container;
  }

  @Override
  public void unbind(CarouselContainer.Holder holder) {
    super.unbind(holder);
    // The unbind callback runs after the base unbind has finished.
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CarouselContainerModel)) return false;
    if (!super.equals(o)) return false;
    CarouselContainerModel that = (CarouselContainerModel) o;
    // Callbacks are compared only by whether they are present. Replacing one lambda with another
    // therefore does not make two models unequal.
    if ((postBindListener == null) != (that.postBindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Container and listener are compared with their own equals, and position is compared by
    // value.
    if (container != null ? !container.equals(that.container) : that.container != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    if (position != that.position) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The presence flags add 1 or 0 to match equals. With only unbindListener set, the four flags
    // add 0, 1, 0, 0 in turn.
    result = 31 * result + (postBindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (container != null ? container.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + position;
    return result;
  }

  @Override
  public String toString() {
    return "CarouselContainer_{"
      + "container=" + container
      + ", listener=" + listener
      + ", position=" + position
      + "}"
      + super.toString();
  }

  @Override
  public void handlePostBind(CarouselContainer.Holder object, int position) {
    if (postBindListener != null) {
      // The post-bind callback runs before the second check, so any change it makes to the model
      // is also reported.
      postBindListener.onModelBound(this, object, position);
    }
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Each typed variant calls the base method and returns this class. The overridden base methods
   * call the typed variants, so either name has the same effect.
   */
  public CarouselContainerModel layoutModel(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    layoutModel(layoutRes);
    return this;
  }

  /**
   * HomeEpoxyController calls this with the container's index plus 1010.
   */
  public CarouselContainerModel withId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    withId(id);
    return this;
  }

  public CarouselContainerModel withIds(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    withIds(ids);
    return this;
  }

  public CarouselContainerModel withIdRange(long startIdInclusive, long endIdExclusive) {
    super.id(startIdInclusive, endIdExclusive);
    return this;
  }

  @Override
  public EpoxyModel id(long startIdInclusive, long endIdExclusive) {
    withIdRange(startIdInclusive, endIdExclusive);
    return this;
  }

  public CarouselContainerModel withStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    withStringId(id);
    return this;
  }

  public CarouselContainerModel withStringIds(CharSequence id, CharSequence... keyFormat) {
    super.id(id,keyFormat);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id, CharSequence[] keyFormat) {
    withStringIds(id,keyFormat);
    return this;
  }

  public CarouselContainerModel withStringIdAndLong(CharSequence id, long longValue) {
    super.id(id,longValue);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id, long longValue) {
    withStringIdAndLong(id,longValue);
    return this;
  }

  public CarouselContainerModel spanSizeOverrideModel(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    spanSizeOverrideModel(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    showModel(show);
    return this;
  }

  public CarouselContainerModel showModel(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel show() {
    showModel();
    return this;
  }

  public CarouselContainerModel showModel() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel hide() {
    hideModel();
    return this;
  }

  public CarouselContainerModel hideModel() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel reset() {
    resetModel();
    return this;
  }

  public CarouselContainerModel resetModel() {
    // Every field, the callbacks included, is cleared before the base reset runs.
    postBindListener = null;
    unbindListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    container = null;
    listener = null;
    position = 0;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarouselContainer.Holder object) {
    // The user callback runs before the base handler for this visibility event.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalHeightVisible, int totalWidthVisible, CarouselContainer.Holder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  public CarouselContainerModel setContainer(Container container) {
    // onMutation runs before the assignment, so Epoxy can detect a change to an already added
    // model before the change takes effect.
    onMutation();
    this.container = container;
    return this;
  }

  public CarouselContainerModel setListener(HorizontalScrollListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public CarouselContainerModel setPosition(int position) {
    onMutation();
    this.position = position;
    return this;
  }
}
