/*
 * Hosts the accounts screen. onCreateView builds the view and its controller from the component,
 * and onStart passes the fragment's lifecycle to the controller so it listens only while started.
 * It also answers the view's call-permission check.
 */
package future.feature.accounts.main;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

import future.commons.base.BaseFragment;
import future.feature.accounts.main.ui.AccountsView;
import future.feature.accounts.main.ui.RealAccountsView;

import futuregroup.bigbazaar.R;

public class AccountsFragment extends BaseFragment implements RealAccountsView.HeaderToggle
{
  private AccountsController controller;

  public static AccountsFragment newInstance()
  {
    Bundle args = new Bundle();
    AccountsFragment fragment = new AccountsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Returns true only when CALL_PHONE is already granted. Otherwise it starts the permission
   * request with request code 1 and returns false, so the caller must act again once the user
   * grants it. An ActivityNotFoundException is logged and also gives false.
   */
  @Override
  public boolean checkCallPermission()
  {
    try {
      if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE)
          == PackageManager.PERMISSION_GRANTED) {
        return true;
      }
      ActivityCompat.requestPermissions(
          getActivity(), new String[] {Manifest.permission.CALL_PHONE}, 1);
    } catch (ActivityNotFoundException e) {
      Timber.e(e, getString(R.string.error));
    }
    return false;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = getComponent().getRemoteConfig();
    AccountsView accountsView =
        getComponent().createViewFactory().createAccountsView(container, this, remoteConfig);
    controller =
        getComponent()
            .createAccountsController(accountsView, getChildFragmentManager(), getComponent());
    return accountsView.getView();
  }

  @Override
  public void onStart()
  {
    super.onStart();
    // Called on every start because the controller's observer removes itself on stop.
    controller.attachLifecycle(getLifecycle());
  }
}
