/*
 * Adds the callback LifecycleClicks runs, checked against the lifecycle when an AppCompatActivity
 * hosts the view.
 */
package future.commons.click;

import android.view.View;

public interface LifecycleClickListener extends DebouncedClickListener {

    void onViewClicked(View view);
}
