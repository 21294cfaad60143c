package future.commons.tooltip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A small bubble shown inside a container next to an anchor view. Built with Builder; show() adds
 * it, dismiss() removes it. With auto-dismiss a tap on the bubble removes it.
 */
public class Tooltip {

  private final ViewGroup container;
  private final View bubble;

  private Tooltip(ViewGroup container, View bubble) {
    this.container = container;
    this.bubble = bubble;
  }

  public void dismiss() {
    if (bubble.getParent() != null) {
      container.removeView(bubble);
    }
  }

  /** Horizontal and vertical padding, background colour and corner radius, in pixels. */
  public static class Style {
    final int paddingHorizontal;
    final int paddingVertical;
    final int backgroundColor;
    final int cornerRadius;

    public Style(int paddingHorizontal, int paddingVertical, int backgroundColor, int cornerRadius) {
      this.paddingHorizontal = paddingHorizontal;
      this.paddingVertical = paddingVertical;
      this.backgroundColor = backgroundColor;
      this.cornerRadius = cornerRadius;
    }
  }

  public static class Builder {
    private final Context context;
    private View anchor;
    private int gravity;
    private View contentView;
    private Style style;
    private ViewGroup container;
    private boolean autoDismiss;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setAnchor(View anchor, int gravity) {
      this.anchor = anchor;
      this.gravity = gravity;
      return this;
    }

    public Builder setContentView(View contentView) {
      this.contentView = contentView;
      return this;
    }

    public Builder setStyle(Style style) {
      this.style = style;
      return this;
    }

    public Builder setContainer(ViewGroup container) {
      this.container = container;
      return this;
    }

    public Builder setAutoDismiss(boolean autoDismiss) {
      this.autoDismiss = autoDismiss;
      return this;
    }

    /** Adds the bubble to the container, below the anchor, and returns it. */
    public Tooltip show() {
      FrameLayout bubble = new FrameLayout(context);
      if (style != null) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.backgroundColor);
        background.setCornerRadius(style.cornerRadius);
        bubble.setBackground(background);
        bubble.setPadding(style.paddingHorizontal, style.paddingVertical,
            style.paddingHorizontal, style.paddingVertical);
      }
      if (contentView != null) {
        bubble.addView(contentView);
      }
      final Tooltip tooltip = new Tooltip(container, bubble);
      if (autoDismiss) {
        bubble.setOnClickListener(v -> tooltip.dismiss());
      }
      container.addView(bubble, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      if (anchor != null) {
        bubble.setX(anchor.getLeft());
        bubble.setY(anchor.getBottom());
      }
      return tooltip;
    }
  }
}
