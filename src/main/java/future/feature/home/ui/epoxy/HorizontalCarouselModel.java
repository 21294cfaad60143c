/*
 * An Epoxy model that builds a CarouselWithoutSnap in code and binds it to padding, fixed size, a
 * visible-item count or prefetch count, and a list of child models. The setters record in
 * changedFlags which option was chosen. bind uses those bits to apply one padding variant and one
 * sizing variant, falling back to paddingDp and numViewsToShowOnScreen when none was chosen. The
 * two-argument bind compares against the previously bound model and calls only the setters whose
 * values changed. addTo rejects a model with no child list, and unbind clears the view.
 */
package future.feature.home.ui.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class HorizontalCarouselModel extends EpoxyModel<CarouselWithoutSnap>
                                   implements GeneratedModel<CarouselWithoutSnap>, EpoxyItemMarker {

  // Bits: 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5 padding, 6 models.
  private final BitSet changedFlags = new BitSet(7);

  /**
   * Child models handed to the carousel; models() refuses null, and addTo throws unless models()
   * was called.
   */
  private List<? extends EpoxyModel<?>> models;

  private boolean hasFixedSize = false;

  private float numViewsToShowOnScreen = 0;

  private int initialPrefetchItemCount = 0;

  private int paddingRes = 0;

  /**
   * Default of -1 is restored by reset and padding(), and is the value applied when no padding
   * option was chosen.
   */
  private int paddingDp = -1;

  private Carousel.Padding padding = null;


  @Override
  public void bind(CarouselWithoutSnap view) {
    // Padding priority is resource (bit 3), then dp (bit 4), then Padding object (bit 5), else the
    // default paddingDp, so exactly one padding setter reaches the view per bind.
    super.bind(view);
    if (changedFlags.get(3)) {
      view.setPaddingRes(paddingRes);
    } else if (changedFlags.get(4)) {
      view.setPaddingDp(paddingDp);
    } else if (changedFlags.get(5)) {
      view.setPadding(padding);
    } else {
      view.setPaddingDp(paddingDp);
    }
    view.setHasFixedSize(hasFixedSize);
    // Sizing priority: an explicit visible count (bit 1) wins over a prefetch count (bit 2); with
    // neither, numViewsToShowOnScreen is applied, which is 0 after reset.
    if (changedFlags.get(1)) {
      view.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    } else if (changedFlags.get(2)) {
      view.setInitialPrefetchItemCount(initialPrefetchItemCount);
    } else {
      view.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    // Child models are handed over after padding and sizing are configured.
    view.setModels(models);
  }

  @Override
  protected CarouselWithoutSnap buildView(ViewGroup parent) {
    // The carousel spans the parent's width and wraps its content height.
    CarouselWithoutSnap carouselWithPadding = new CarouselWithoutSnap(parent.getContext());
    carouselWithPadding.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return carouselWithPadding;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save and restore this view's state, such as scroll offset, when it is recycled
    // and rebound.
    return true;
  }

  @SuppressWarnings({"unchecked", "RedundantCast"})
  @Override
  public void bind(CarouselWithoutSnap view, EpoxyModel previousModel) {
    // Without a comparable previous model there is nothing to diff against, so a full bind runs.
    if (!(previousModel instanceof HorizontalCarouselModel)) {
      bind(view);
      return;
    }
    HorizontalCarouselModel that = (HorizontalCarouselModel) previousModel;
    super.bind(view);
    // Same priority as the full bind, but a setter runs only if the value differs; e.g. both
    // models using paddingRes with the same id makes no call.
    if (changedFlags.get(3)) {
      if (paddingRes != that.paddingRes) {
        view.setPaddingRes(paddingRes);
      }
    } else if (changedFlags.get(4)) {
      if (paddingDp != that.paddingDp) {
        view.setPaddingDp(paddingDp);
      }
    } else if (changedFlags.get(5)) {
      // Padding objects are compared only if the previous model also used one; otherwise the view
      // holds another kind of padding and must be overwritten.
      if (that.changedFlags.get(5)) {
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
          view.setPadding(padding);
        }
      } else {
        view.setPadding(padding);
      }
    } else {
      // No padding option is chosen now; the default paddingDp is reapplied only if the previous
      // model had set one, to replace it.
      if (that.changedFlags.get(3) || that.changedFlags.get(4) || that.changedFlags.get(5)) {
        view.setPaddingDp(paddingDp);
      }
    }
    if (hasFixedSize != that.hasFixedSize) {
      view.setHasFixedSize(hasFixedSize);
    }
    if (changedFlags.get(1)) {
      if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
        view.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
      }
    } else if (changedFlags.get(2)) {
      if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
        view.setInitialPrefetchItemCount(initialPrefetchItemCount);
      }
    } else {
      // Reverts to the default visible count only when the previous model had set a count or
      // prefetch value.
      if (that.changedFlags.get(1) || that.changedFlags.get(2)) {
        view.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
      }
    }
    // Lists are compared with equals, so an equal new list instance does not rebind the children.
    if (models != null ? !models.equals(that.models) : that.models != null) {
      view.setModels(models);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder poxy, CarouselWithoutSnap view, int position) {
    // Epoxy compares the model's current hash with the one taken when it was added; the onMutation
    // calls in the setters take part in this check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CarouselWithoutSnap view, int position) {

    if (null != postBindCallback) {
      // The bound listener runs before the post-bind validation, so a listener that mutates this
      // model triggers the check.
      postBindCallback.onModelBound(this, view, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarouselWithoutSnap view) {

    if (null != visibilityStateCallback) {
      // The listener is notified before Epoxy's own handling.
      visibilityStateCallback.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, CarouselWithoutSnap view) {

    if (null != visibilityChangedCallback) {
      visibilityChangedCallback.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, view);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);


    // The check runs after the model has already been added and validated, so a missing child list
    // throws at addTo.
    if (!changedFlags.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public void unbind(CarouselWithoutSnap view) {
    super.unbind(view);

    if (null != unbindCallback) {
      unbindCallback.onModelUnbound(this, view);
    }
    // The view is cleared after the unbind listener has run, so the listener still sees the bound
    // view.
    view.clear();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HorizontalCarouselModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HorizontalCarouselModel that = (HorizontalCarouselModel) o;
    // Listeners count only by presence, not identity, so replacing one listener with another does
    // not make models differ.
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
    if (hasFixedSize != that.hasFixedSize) {
      return false;
    }
    // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
    if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
      return false;
    }
    if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
      return false;
    }
    if (paddingRes != that.paddingRes) {
      return false;
    }
    if (paddingDp != that.paddingDp) {
      return false;
    }
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
      return false;
    }
    if (models != null ? !models.equals(that.models) : that.models != null) {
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
    result = 31 * result + (hasFixedSize ? 1 : 0);
    // Zero contributes 0, and so does -0.0f because it compares equal to +0.0f; any other value
    // adds its bit pattern, e.g. 2.5f adds Float.floatToIntBits(2.5f).
    result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
    result = 31 * result + initialPrefetchItemCount;
    result = 31 * result + paddingRes;
    result = 31 * result + paddingDp;
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HorizontalCarouselModel_{" +
        "hasFixedSize_Boolean=" + hasFixedSize +
        ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen +
        ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount +
        ", paddingRes_Int=" + paddingRes +
        ", paddingDp_Int=" + paddingDp +
        ", padding_Padding=" + padding +
        ", models_List=" + models +
        "}" + super.toString();
  }

  private OnModelBoundListener<HorizontalCarouselModel, CarouselWithoutSnap> postBindCallback;

  private OnModelUnboundListener<HorizontalCarouselModel, CarouselWithoutSnap> unbindCallback;

  private OnModelVisibilityStateChangedListener<HorizontalCarouselModel, CarouselWithoutSnap> visibilityStateCallback;

  private OnModelVisibilityChangedListener<HorizontalCarouselModel, CarouselWithoutSnap> visibilityChangedCallback;

  /**
   * Choosing a Padding object clears the resource and dp choices and restores their defaults, so
   * only bit 5 of the padding group stays set.
   */
  public HorizontalCarouselModel padding(Carousel.Padding padding) {
    changedFlags.set(5);
    changedFlags.clear(3);
    paddingRes = 0;
    changedFlags.clear(4);
    paddingDp = -1;
    onMutation();
    this.padding = padding;
    return this;
  }

  /**
   * Null is rejected before any state changes, so a failed call leaves flags and models untouched.
   */
  public HorizontalCarouselModel models(List<? extends EpoxyModel<?>> models) {
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    changedFlags.set(6);
    onMutation();
    this.models = models;
    return this;
  }

  // The carousel always takes the full row.
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type shared by every instance of this model.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // The view is built in buildView, so there is no layout resource to report.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  @Override
  public HorizontalCarouselModel layout(int arg0) {throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HorizontalCarouselModel reset() {
    // Clears listeners and all chosen-option bits and restores the field defaults, including
    // paddingDp of -1, before the superclass reset.
    postBindCallback = null;
    unbindCallback = null;
    visibilityStateCallback = null;
    visibilityChangedCallback = null;
    changedFlags.clear();
    hasFixedSize = false;
    numViewsToShowOnScreen = 0;
    initialPrefetchItemCount = 0;
    paddingRes = 0;
    paddingDp=-1;
    padding = null;
    models = null;
    super.reset();
    return this;
  }

  @Override
  public HorizontalCarouselModel id(long arg0) {super.id(arg0);return this;
  }

  @Override
  public HorizontalCarouselModel id(long arg0,long arg1){super.id(arg0,arg1);return this;}

  @Override
  public HorizontalCarouselModel id(CharSequence arg0){super.id(arg0);return this;}

  @Override
  public HorizontalCarouselModel id(CharSequence arg0,long arg1){super.id(arg0,arg1);return this;}

  @Override
  public HorizontalCarouselModel id(CharSequence arg0,CharSequence... arg1){super.id(arg0,arg1);return this;}

  @Override
  public HorizontalCarouselModel id(Number... arg0){super.id(arg0);return this;}

  @Override
  public HorizontalCarouselModel show(){super.show();return this;}

  @Override
  public HorizontalCarouselModel show(boolean arg0){super.show(arg0);return this;}

  @Override
  public HorizontalCarouselModel hide(){super.hide();return this;}

  @Override
  public HorizontalCarouselModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0){super.spanSizeOverride(arg0);return this;}
}
