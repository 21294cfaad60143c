/*
 * Contract the controller works against: listener registration inherited from ItemListener, plus
 * setting the origin screen.
 */
package future.feature.editprofile.ui;

import future.commons.navigation.ItemListener;
import future.feature.editprofile.FromScreen;

public interface EditProfileView extends ItemListener<EditProfileView.Listener> {

    /**
     * An empty marker type; registration passes only identity.
     */
    interface Listener { }

    void setFromScreen(FromScreen fromScreen);

}
