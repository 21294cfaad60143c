/*
 * Wrapper around responseData; callers read the details only through the getter, which returns it
 * as stored and possibly null.
 */
package future.feature.accounts.network.schema;

import future.feature.accounts.network.model.MembershipDetailResponse;

/**
 * Response of api/v1/loyalty/details.
 */
public class MembershipDetailSchema {

    private MembershipDetailResponse responseData;

    public MembershipDetailResponse getResponseData() {
        return responseData;
    }
}
