/*
 * Exit dialog view that takes listener registrations and can be told to close.
 */
package future.feature.exit.ui;

import future.commons.navigation.ItemListener;

public interface ExitView extends ItemListener<ExitView.Listener> {

    void onCloseRequested();

    interface Listener{

    }
}
