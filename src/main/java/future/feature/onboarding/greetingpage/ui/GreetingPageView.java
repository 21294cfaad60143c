/*
 * A screen contract that can be shown or hidden and that reports a pincode entered together with
 * its source screen, or a back press, to its Listener.
 */
package future.feature.onboarding.greetingpage.ui;

import future.commons.navigation.ItemListener;
import future.feature.accounts.editdeliveryaddress.SourceScreen;

public interface GreetingPageView extends ItemListener<GreetingPageView.Listener> {
    void hide();

    void show();

    interface Listener {

        void onPincodeEntered(String pincode, SourceScreen sourceScreen);

        void onBackPressed();
    }
}
