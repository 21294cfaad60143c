/*
 * show() wraps the content view in a full-size FrameLayout overlay, adds that overlay to a
 * container and returns a Tooltip that can later remove it. The content is positioned in a posted
 * task, after layout has given it and the anchor real sizes. Builder setters only record values,
 * and nothing is checked until show() runs.
 */
package future.commons.tooltip;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A content view shown inside a container next to an anchor view, on a rounded background.
 */
public final class Tooltip {

    /**
     * Side of the anchor passed to setAnchor; any other value is placed like POSITION_BOTTOM.
     */
    public static final int POSITION_LEFT = 0;
    public static final int POSITION_TOP = 1;
    public static final int POSITION_RIGHT = 2;
    public static final int POSITION_BOTTOM = 3;

    private final ViewGroup container;
    private final View overlay;

    private Tooltip(ViewGroup container, View overlay) {
        this.container = container;
        this.overlay = overlay;
    }

    public void dismiss() {
        container.removeView(overlay);
    }

    /**
     * Horizontal and vertical padding (px), background colour and corner radius (px).
     */
    public static final class Style {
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

    public static final class Builder {
        private final Activity activity;
        private View anchor;
        /**
         * Bottom unless setAnchor picks a side; anchor itself has no default and must be set
         * before the posted placement runs.
         */
        private int position = POSITION_BOTTOM;
        private View contentView;
        private Style style;
        private ViewGroup container;
        private boolean autoDismiss;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * position: one of the POSITION_ constants, the side of the anchor the tooltip goes on.
         */
        public Builder setAnchor(View anchor, int position) {
            this.anchor = anchor;
            this.position = position;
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

        /**
         * With auto dismiss a tap on the tooltip closes it.
         */
        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * contentView must have been set; it gets the style's background and padding only when a
         * Style was given, and otherwise keeps its own.
         */
        public Tooltip show() {
            // Without setContainer, the activity's content frame (android.R.id.content) is used.
            ViewGroup parent = container != null ? container
                    : (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            FrameLayout overlay = new FrameLayout(activity);
            if (style != null) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(style.backgroundColor);
                background.setCornerRadius(style.cornerRadius);
                contentView.setBackground(background);
                contentView.setPadding(style.paddingHorizontal, style.paddingVertical,
                        style.paddingHorizontal, style.paddingVertical);
            }
            overlay.addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The overlay fills the parent so the content can be moved anywhere inside it with
            // setX and setY.
            parent.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final Tooltip tooltip = new Tooltip(parent, overlay);
            if (autoDismiss) {
                contentView.setOnClickListener(v -> tooltip.dismiss());
            }
            // Placement is posted because widths and heights are still zero until the overlay has
            // been laid out.
            overlay.post(() -> place(parent));
            return tooltip;
        }

        private void place(ViewGroup parent) {
            int[] anchorPos = new int[2];
            int[] parentPos = new int[2];
            anchor.getLocationInWindow(anchorPos);
            parent.getLocationInWindow(parentPos);
            // Anchor position relative to the parent: an anchor at (300, 500) in the window with
            // the parent at (0, 80) gives (300, 420), and POSITION_BOTTOM with a 40 px tall anchor
            // then moves y to 460.
            float x = anchorPos[0] - parentPos[0];
            float y = anchorPos[1] - parentPos[1];
            switch (position) {
                case POSITION_LEFT:
                    x -= contentView.getWidth();
                    break;
                case POSITION_TOP:
                    y -= contentView.getHeight();
                    break;
                case POSITION_RIGHT:
                    x += anchor.getWidth();
                    break;
                default:
                    y += anchor.getHeight();
                    break;
            }
            // x stays between 0 and the last spot where the content still fits: a parent 1080 wide
            // with content 400 wide caps x at 680, and content wider than the parent lands at 0. y
            // has only the lower bound, so a tooltip below the anchor can run past the bottom.
            contentView.setX(Math.max(0, Math.min(x, parent.getWidth() - contentView.getWidth())));
            contentView.setY(Math.max(0, y));
        }
    }
}
