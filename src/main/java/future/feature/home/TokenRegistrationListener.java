/*
 * Acts as the first step of device registration. After the installation-ID task succeeds, it
 * requests the messaging token and passes the ID task on to MessagingTokenListener, which reads
 * the ID from it.
 */
package future.feature.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

class TokenRegistrationListener implements OnCompleteListener<String> {

    final HomeFragment fragment;
    final String storeCode;
    final String customerId;

    TokenRegistrationListener(HomeFragment fragment, String storeCode, String customerId) {
        this.fragment = fragment;
        this.storeCode = storeCode;
        this.customerId = customerId;
    }

    @Override
    public void onComplete(Task<String> task) {

        // If the ID fetch failed, no token is requested.
        if (!task.isSuccessful()) return;

        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(new MessagingTokenListener(this, task));
    }
}
