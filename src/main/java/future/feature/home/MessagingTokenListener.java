/*
 * Acts as the second step of device registration. Once the messaging token arrives, it sends that
 * token to the push notifier together with the installation ID from the first step, the store code
 * and the customer ID.
 */
package future.feature.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import future.push.PushNotifier;

class MessagingTokenListener implements OnCompleteListener<String> {

    final TokenRegistrationListener listener;
    final Task outerTask;

    MessagingTokenListener(TokenRegistrationListener listener, Task task) {
        this.listener = listener;
        this.outerTask = task;
    }

    @Override
    public void onComplete(Task<String> task) {

        // A failed token fetch ends registration without any callback.
        if (!task.isSuccessful()) return;

        PushNotifier notifier = listener.fragment.getComponent().getPushNotifier();

        // outerTask is the installation-ID task that already succeeded.
        String installationId = (String) outerTask.getResult();
        String firebaseToken = task.getResult();

        notifier.registerDevice(
                installationId, firebaseToken, listener.storeCode, listener.customerId);
    }
}
