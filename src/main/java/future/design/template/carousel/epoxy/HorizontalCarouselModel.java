/*
 * Holds a carousel's settings and child models for an Epoxy list and applies them to a
 * HorizontalCarouselView that it builds in code. Callers configure it through chained setters such
 * as padding() and models(); each records a bit in setFields and calls onMutation(). addTo() then
 * registers the model with a controller and requires that models were set. When Epoxy binds a
 * view, bind(view) applies every setting, while bind(view, previousModel) applies only those that
 * differ from the previous model. equals() and hashCode() cover the same values, so Epoxy's
 * diffing can tell when a rebind is needed, and unbind() clears the view for reuse.
 */
package future.design.template.carousel.epoxy;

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

public class HorizontalCarouselModel extends EpoxyModel<HorizontalCarouselView>
    implements GeneratedModel<HorizontalCarouselView>,
    CarouselModelMarker {
  /**
   * Optional callbacks, skipped when null; equals and hashCode look only at whether each is set,
   * not at which instance it is.
   */
  private OnModelBoundListener<HorizontalCarouselModel, HorizontalCarouselView> onBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HorizontalCarouselModel, HorizontalCarouselView> onUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HorizontalCarouselModel, HorizontalCarouselView> onVisibilityStateChanged_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HorizontalCarouselModel, HorizontalCarouselView> onVisibilityChanged_epoxyGeneratedModel;

  /**
   * Records which optional properties were set explicitly: bit 1 numViewsToShowOnScreen, bit 2
   * initialPrefetchItemCount, bit 3 paddingRes, bit 4 paddingDp, bit 5 padding, bit 6 models. The
   * bind methods read it to pick one value from each group of alternatives, and it takes no part
   * in equals or hashCode.
   */
  private final BitSet setFields = new BitSet(7);

  private boolean hasFixedSize_Boolean = false;

  private float numViewsToShowOnScreen_Float = 0f;

  private int initialPrefetchItemCount_Int = 0;

  private int paddingRes_Int = 0;

  /**
   * The default -1 is what bind passes to setPaddingDp when no padding bit is set.
   */
  private int paddingDp_Int = -1;

  private Carousel.Padding padding_Padding = null;

  /**
   * Stays null until models() is called, and addTo rejects the model while bit 6 is clear.
   */
  private List<? extends EpoxyModel<?>> models_List;

  @Override
  public void unbind(HorizontalCarouselView object) {
    super.unbind(object);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public void bind(HorizontalCarouselView object) {
    super.bind(object);
    if (setFields.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (setFields.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (setFields.get(5)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    if (setFields.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (setFields.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
  }

  @Override
  public void bind(HorizontalCarouselView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof HorizontalCarouselModel)) {
      bind(object);
      return;
    }
    HorizontalCarouselModel that = (HorizontalCarouselModel) previousModel;
    super.bind(object);
    // Suppose the previous model had paddingRes set and this one sets no padding: the final branch
    // calls setPaddingDp(-1) to undo it. If neither model set any padding, no call is made.
    if (setFields.get(3)) {
      if (paddingRes_Int != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }
    } else if (setFields.get(4)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    } else if (setFields.get(5)) {
      // When the previous model took its padding from another source, padding is applied even if
      // the Padding values are equal, because the view's current padding came from that other
      // source.
      if (that.setFields.get(5)) {
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    } else if (that.setFields.get(3) || that.setFields.get(4) || that.setFields.get(5)) {
      object.setPaddingDp(paddingDp_Int);
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    // Same scheme as padding. If the previous model set initialPrefetchItemCount and this one sets
    // neither property, the last branch restores setNumViewsToShowOnScreen(0f).
    if (setFields.get(1)) {
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (setFields.get(2)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else if (that.setFields.get(1) || that.setFields.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // Lists are compared with equals, so a new list holding equal models skips setModels.
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      object.setModels(models_List);
    }
  }

  @Override
  public void handlePostBind(final HorizontalCarouselView object, int position) {
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final HorizontalCarouselView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFields.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  /**
   * Makes an explicit Padding the only padding source by clearing the paddingRes and paddingDp
   * bits and restoring their defaults. onMutation() runs before the field changes, which lets
   * Epoxy check whether the model may still be changed.
   */
  public HorizontalCarouselModel padding(Carousel.Padding padding) {
    setFields.set(5);
    setFields.clear(3);
    paddingRes_Int = 0;
    setFields.clear(4);
    paddingDp_Int = -1;
    onMutation();
    padding_Padding = padding;
    return this;
  }

  /**
   * A null list is rejected before any state changes, so bit 6 only ever marks a non-null list.
   */
  public HorizontalCarouselModel models(List<? extends EpoxyModel<?>> models) {
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    setFields.set(6);
    onMutation();
    models_List = models;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HorizontalCarouselView object) {
    if (onVisibilityStateChanged_epoxyGeneratedModel != null) {
      onVisibilityStateChanged_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HorizontalCarouselView object) {
    if (onVisibilityChanged_epoxyGeneratedModel != null) {
      onVisibilityChanged_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HorizontalCarouselModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HorizontalCarouselModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HorizontalCarouselModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HorizontalCarouselModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HorizontalCarouselModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HorizontalCarouselModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HorizontalCarouselModel layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HorizontalCarouselModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public HorizontalCarouselModel show() {
    super.show();
    return this;
  }

  @Override
  public HorizontalCarouselModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HorizontalCarouselModel hide() {
    super.hide();
    return this;
  }

  @SuppressWarnings("unused")
  @Override
  public HorizontalCarouselModel reset() {
    onBoundListener_epoxyGeneratedModel = null;
    onUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChanged_epoxyGeneratedModel = null;
    onVisibilityChanged_epoxyGeneratedModel = null;
    setFields.clear();
    hasFixedSize_Boolean = false;
    numViewsToShowOnScreen_Float = 0f;
    initialPrefetchItemCount_Int = 0;
    paddingRes_Int = 0;
    paddingDp_Int = -1;
    padding_Padding = null;
    models_List = null;
    super.reset();
    return this;
  }

  @SuppressWarnings({ "EqualsWhichDoesntCheckParameterClass", "unchecked" })
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HorizontalCarouselModel)) return false;
    if (!super.equals(o)) return false;
    HorizontalCarouselModel that = (HorizontalCarouselModel) o;
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityStateChanged_epoxyGeneratedModel == null) != (that.onVisibilityStateChanged_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityChanged_epoxyGeneratedModel == null) != (that.onVisibilityChanged_epoxyGeneratedModel == null)) return false;
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) return false;
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) return false;
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) return false;
    if (paddingRes_Int != that.paddingRes_Int) return false;
    if (paddingDp_Int != that.paddingDp_Int) return false;
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) return false;
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChanged_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HorizontalCarouselModel_{"
        + "hasFixedSize_Boolean=" + hasFixedSize_Boolean
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
        + ", paddingRes_Int=" + paddingRes_Int
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + padding_Padding
        + ", models_List=" + models_List
        + "}"
        + super.toString();
  }

  @Override
  protected HorizontalCarouselView buildView(ViewGroup parent) {
    HorizontalCarouselView v = new HorizontalCarouselView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return v;
  }

  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
