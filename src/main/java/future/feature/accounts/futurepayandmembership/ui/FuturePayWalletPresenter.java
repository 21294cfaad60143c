/*
 * Listener contract parameterized by WalletView, a nested callback interface that declares no
 * methods.
 */
package future.feature.accounts.futurepayandmembership.ui;

import future.commons.navigation.ItemListener;

public interface FuturePayWalletPresenter extends ItemListener<FuturePayWalletPresenter.WalletView> {

    interface WalletView {

    }
}
