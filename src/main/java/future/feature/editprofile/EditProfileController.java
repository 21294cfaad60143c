/*
 * Keeps the edit-profile view's listener registration in step with a lifecycle. observeLifecycle
 * adds an inner observer. Its onStart adds this controller to the view, and its onStop removes the
 * controller and then detaches the observer. Because the observer removes itself on the first
 * stop, a later start only re-registers if observeLifecycle is called again. setFromScreen just
 * forwards the origin screen to the view.
 */
package future.feature.editprofile;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.editprofile.ui.EditProfileView;

public class EditProfileController implements EditProfileView.Listener {

    private final EditProfileView profileView;
    /**
     * A single observer instance is kept so that the removeObserver call in onStop targets the
     * same object that observeLifecycle added.
     */
    private final LifeCycleObserver lifeCycleObserver;

    public EditProfileController(EditProfileView profileView) {
        this.profileView = profileView;
        this.lifeCycleObserver = new LifeCycleObserver();
    }

    private void unregisterListener() {
        profileView.removeItem(this);
    }

    /**
     * A lifecycle brings a newly added observer up to its current state. Calling this while the
     * lifecycle is already started therefore runs onStart, and so registration, right away.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    private void registerListener() {
        profileView.addItem(this);
    }

    public void setFromScreen(FromScreen fromScreen) {
        profileView.setFromScreen(fromScreen);
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStop(LifecycleOwner lifecycleOwner) {
            // The controller is removed from the view first. Only then is this observer handed to
            // the lifecycle's removeObserver.
            EditProfileController.this.unregisterListener();
            lifecycleOwner.getLifecycle().removeObserver(lifeCycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner lifecycleOwner) {
            // The controller registers itself with the view here, in onStart.
            EditProfileController.this.registerListener();
        }

    }
}
