/*
 * A CardView that reads an optional background drawable resource from its XML attributes and
 * applies it once during construction.
 */
package future.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import futuregroup.bigbazaar.R;

public class ChatCardView extends CardView {

    /**
     * Zero means no resource was given; the one-argument constructor leaves it so and applies
     * nothing.
     */
    private Integer backgroundResId = 0;

    public ChatCardView(Context context) {
        super(context);
    }

    private void applyBackground() {
        // Valid resource ids are positive, so the 0 default from getResourceId sets no background.
        if (backgroundResId > 0) {
            setBackgroundResource(backgroundResId);
        }
    }

    public ChatCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ChatCardView, defStyleAttr, 0);
        backgroundResId = typedArray.getResourceId(R.styleable.ChatCardView_background_resource, 0);
        // The id was already copied out, so the array can be returned to the pool here.
        typedArray.recycle();
        applyBackground();
    }

}
