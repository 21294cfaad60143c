/*
 * Advances the pager one page at a time on a repeating timer posted to a main-looper Handler.
 * startAutoScroll sets the autoScroll flag and posts scrollTask after interval. Each run moves one
 * page and reposts itself while the flag stays set. So stopAutoScroll, a touch-down with
 * stop-when-touch on, or detaching from the window ends the chain. Values changed through the
 * setters are read at the next run.
 */
package future.feature.basket.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every interval once startAutoScroll has run. With cycle
 * on, the last page is followed by the first; with stop-when-touch on, a touch stops the scrolling.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Main-looper handler, so scrollTask runs on the UI thread, where setCurrentItem has to be
     * called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 1500;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private boolean autoScroll;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            if (autoScroll) {
                // Reposts only while autoScroll is still set; a new interval takes effect from the
                // next delay.
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps a repeated start from queuing a second chain, which would scroll
        // twice per interval.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // Nothing to scroll without an adapter or with a single page.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        // Example with 3 pages while on page 2: next is 3, past the end, so with cycle it wraps to
        // 0 and without it the pager stays put.
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            if (!cycle) {
                return;
            }
            next = 0;
        }
        setCurrentItem(next, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN stops scrolling; the event still reaches the pager, so the user's swipe
        // works.
        if (stopScrollWhenTouch && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending run but leaves autoScroll set.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
