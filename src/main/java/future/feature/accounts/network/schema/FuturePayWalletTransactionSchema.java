package future.feature.accounts.network.schema;

import future.feature.accounts.network.model.FuturePayWalletResponse;

/**
 * Response of the FuturePay / BBPC transaction list calls.
 */
public class FuturePayWalletTransactionSchema {

    private FuturePayWalletResponse responseData;

    public FuturePayWalletResponse getFuturePayWalletResponse() {
        return responseData;
    }
}
