/*
 * Wrapper around the transaction data in responseData, which the getter returns as stored and
 * possibly null.
 */
package future.feature.accounts.network.schema;

import future.feature.accounts.network.model.MembershipTransactionResponse;

/**
 * Response of api/v1/loyalty/transactions.
 */
public class MembershipTransactionSchema {

    private MembershipTransactionResponse responseData;

    public MembershipTransactionResponse getResponseData() {
        return responseData;
    }
}
