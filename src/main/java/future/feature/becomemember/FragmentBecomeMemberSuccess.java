package future.feature.becomemember;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import future.commons.base.BaseFragment;

import futuregroup.bigbazaar.R;

/**
 * Shown after the membership was paid for. Continue hands over to the host activity, which marks
 * the user a member and closes onboarding.
 */
public class FragmentBecomeMemberSuccess extends BaseFragment {

    private MembershipSuccessListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (MembershipSuccessListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_become_member_success, container, false);
        view.findViewById(R.id.btn_member_success_continue).setOnClickListener(v -> listener.onMembershipSuccess());
        return view;
    }

    public interface MembershipSuccessListener {
        void onMembershipSuccess();
    }
}
