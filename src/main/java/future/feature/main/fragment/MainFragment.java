/*
 * Hosts the bottom navigation bar and switches between the home, categories, quick buy and
 * accounts tabs by asking a presenter to swap child fragments. When the view is created, the
 * starting tab comes from saved state if there is any, otherwise from a nonzero currentState
 * argument, and otherwise from the tab remembered in onStop. That tab is shown before the item
 * listener is attached. The listener debounces taps, ignores them unless the activity is resumed,
 * and opens non-home tabs only while online. A back-press callback asks the presenter to go home
 * or offer exit, and connectivity changes ask it to refresh.
 */
package future.feature.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import future.commons.base.BaseFragment;
import future.commons.host.NavigationHost;
import future.core.util.AppUtils;

import futuregroup.bigbazaar.R;

public class MainFragment extends BaseFragment implements NavigationHost, LifecycleObserver {

  /**
   * Set in initViews and null until the view exists, which is why onSaveInstanceState checks it.
   */
  private BottomNavigationView bottomNav;
  private FrameLayout barContainer;
  /**
   * Gate for the tap debounce: cleared on each accepted tap and set again 300 ms later by a posted
   * runnable.
   */
  private boolean navigationEnabled = true;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_main, container, false);
  }


  /**
   * Shows the tab for the given id without going through the item listener, because
   * setupNavigation has not run yet. Non-home ids are highlighted only when they match the
   * currentState argument, and any unknown id, including the initial 0, falls through to home.
   * Example: selectedTab 0 reaches default, so home is shown and the home item is selected.
   */
  private void selectTab(int selectedTab) {
    switch (selectedTab) {
      case R.id.categoriesFragment: {
        navigator.showCategories();
        bottomNav.setSelected(true);
        if (getArguments() != null && getArguments().getInt("currentState")
            == R.id.categoriesFragment) {
          bottomNav.setSelectedItemId(R.id.categoriesFragment);
        }
        break;
      }
      case R.id.quickBuyFragment: {
        navigator.showQuickBuy();
        bottomNav.setSelected(true);
        if (getArguments() != null && getArguments().getInt("currentState")
            == R.id.quickBuyFragment) {
          bottomNav.setSelectedItemId(R.id.quickBuyFragment);
        }
        break;
      }
      case R.id.accountsFragment: {
        navigator.showAccounts();
        bottomNav.setSelected(true);
        if (getArguments() != null && getArguments().getInt("currentState")
            == R.id.accountsFragment) {
          bottomNav.setSelectedItemId(R.id.accountsFragment);
        }
        break;
      }
      case R.id.homeFragment: {
        navigator.showHome();
        bottomNav.setSelected(true);
        break;
      }
      default: {
        navigator.showHome();
        bottomNav.setSelectedItemId(R.id.homeFragment);
      }
    }
  }


  /**
   * Outlives the view: onStop copies the highlighted item here so a recreated view reopens the
   * same tab, and 0 means none yet.
   */
  private int selectedTab = 0;

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    // Store the bottom bar's selected state
    if (bottomNav != null) {
      // Saved under the key that initViews reads back.
      savedInstanceState.putInt("selected_bottom_menu", bottomNav.getSelectedItemId());
    }
    super.onSaveInstanceState(savedInstanceState);
  }

  @Override
  public void onStop() {
    // Read here because the view, and the bar with it, can be destroyed before the fragment comes
    // back.
    selectedTab = bottomNav.getSelectedItemId();
    super.onStop();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews(view, savedInstanceState);
  }


  private MainFragmentPresenter navigator;

  private void initViews(View view, Bundle savedInstanceState) {
    bottomNav = view.findViewById(R.id.navigation);
    barContainer = view.findViewById(R.id.bar_container);
    // Must exist before the observer below and selectTab, which both call it.
    navigator = getComponent().createMainFragmentPresenter(getChildFragmentManager(), this);

    // Each connectivity emission delivered while the view lifecycle is active asks the presenter
    // to refresh with the cart source factory.
    getComponent().getConnectivityLiveData().observe(getViewLifecycleOwner(),
        c -> navigator.refreshTab(getComponent().getCartDataSourceFactory()));

    if (savedInstanceState != null) {
      // Set selected tab according to previously saved data
      int savedTab = savedInstanceState.getInt("selected_bottom_menu", -1);
      // -1 means nothing was saved, and an equal value leaves the field as it is.
      if ((savedTab > -1) && (savedTab != selectedTab)) {
        this.selectedTab = savedTab;
      }
    } else if (getArguments() != null && getArguments().getInt("currentState") != 0) {
      // Consulted only when there is no saved state: a nonzero currentState replaces the
      // remembered tab.
      this.selectedTab = getArguments().getInt("currentState");
    }
    // Order matters: selecting before the listener is set keeps this first choice out of the
    // debounce and online checks.
    selectTab(selectedTab);
    setupNavigation();
  }

  private void selectHome() {
    bottomNav.setSelectedItemId(R.id.homeFragment);
  }

  private void setupNavigation() {
    // The return value decides whether the tapped item gets highlighted: true for tabs that
    // opened, false for ignored, offline or offers taps.
    bottomNav.setOnNavigationItemSelectedListener(item -> {
      if (navigationEnabled) {
        // Briefly disable menu item clicking.
        navigationEnabled = false;
        // Taps that arrive within these 300 ms skip the switch and return false.
        bottomNav.postDelayed(() -> navigationEnabled = true, 300);
        // Assumes the bar's context is an AppCompatActivity; taps made while it is not resumed are
        // dropped.
        if (!((AppCompatActivity) bottomNav.getContext()).getLifecycle().getCurrentState().isAtLeast(
            Lifecycle.State.RESUMED)) {
          return false;
        }
        switch (item.getItemId()) {
          case R.id.categoriesFragment: {
            // Offline taps break out to return false, so the highlight stays on the current tab.
            if (AppUtils.isOnline(getContext())) {
              navigator.showCategories();
              return true;
            }
            break;
          }
          case R.id.quickBuyFragment: {
            if (AppUtils.isOnline(getContext())) {
              navigator.showQuickBuy();
              return true;
            }
            break;
          }
          case R.id.accountsFragment: {
            if (AppUtils.isOnline(getContext())) {
              navigator.showAccounts();
              return true;
            }
            break;
          }
          case R.id.homeFragment: {
            navigator.showHome();
            return true;
          }
          // Offers opens a separate listing rather than a tab and returns false either way, so the
          // previous tab stays highlighted.
          case R.id.offersFragment: {
            if (AppUtils.isOnline(getContext())) {
              navigator.showOffers();
            }
            break;
          }
          default: {
            navigator.showHome();
            return true;
          }
        }
      }
      return false;
    });
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The fragment is the lifecycle owner, so back presses reach this callback only while the
    // fragment is started.
    requireActivity().getOnBackPressedDispatcher()
        .addCallback(this, new OnBackPressedCallback(true) {
          @Override
          public void handleOnBackPressed() {
            // The presenter runs selectHome only after leaving a non-home tab; setting the item id
            // there also passes through the item listener, which shows home again when taps are
            // enabled.
            navigator.restoreSavedTab(() -> selectHome());
          }
        });
  }


  @Override
  public FrameLayout getContainer() {
    return barContainer;
  }
}
