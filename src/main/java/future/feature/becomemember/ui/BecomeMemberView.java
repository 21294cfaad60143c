/*
 * Contract for the become-member screen. It has calls that show the price, benefits, messages and
 * progress. It also has BecomeMemberListener callbacks, registered through ItemListener, for
 * paying or continuing as a non-member.
 */
package future.feature.becomemember.ui;

import future.commons.navigation.ItemListener;
import future.feature.becomemember.network.model.MemberBenefits;

import java.util.List;

public interface BecomeMemberView extends ItemListener<BecomeMemberView.BecomeMemberListener> {

    void showPayAmount(int amount);

    void showMemberBenefits(List<MemberBenefits> memberBenefits);

    void showMessage(String message);

    void hideProgress();

    interface BecomeMemberListener {

        void proceedToPay();

        void continueAsNonMember();

    }

}
