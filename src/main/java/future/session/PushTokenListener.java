/*
 * Once the installation-ID task finishes, a successful ID is unregistered from the push notifier
 * reached through the owning LogoutHandler's appContainer; failed tasks are ignored.
 */
package future.session;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class PushTokenListener implements OnCompleteListener<String> {

  final LogoutHandler owner;

  PushTokenListener(LogoutHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onComplete(Task<String> task) {
    if (!task.isSuccessful()) return;

    owner.appContainer.pushNotifier().unregisterDevice(task.getResult());
  }
}
