/*
 * Contract for the terms view: it shows text and, through ItemListener, takes Listener
 * registrations to report close requests.
 */
package future.feature.termsandconditions.ui;

import future.commons.navigation.ItemListener;

public interface TermsAndConditionsView extends ItemListener<TermsAndConditionsView.Listener> {

  void showText(String answer);

  interface Listener {
    void onCloseRequested();
  }
}
