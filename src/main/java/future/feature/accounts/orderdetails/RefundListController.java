/*
 * Keeps the refund list view's registration in step with the host's start and stop. The controller
 * adds itself to the view on start and removes itself on stop. At the same time the observer
 * removes itself, so the fragment adds it again each onStart.
 */
package future.feature.accounts.orderdetails;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.accounts.orderdetails.ui.RealRefundListView;
import future.feature.accounts.orderdetails.ui.RefundListView;

public class RefundListController implements RefundListView.RefundListPresenter {

    private final RealRefundListView view;

    private final LifeCycleObserver lifeCycleObserver;

    public RefundListController(RealRefundListView view) {
        this.view = view;
        lifeCycleObserver = new LifeCycleObserver();
    }

    private void unregisterListener() {
        view.removeItem(this);
    }

    void addLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    /**
     * Removing itself on stop stops it from stacking up when the host adds it again on the next
     * start.
     */
    class LifeCycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

        @Override
        public void onStart(LifecycleOwner owner) {
            registerListener();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterListener();
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }
    }

    private void registerListener() {
        view.addItem(this);
    }
}
