/*
 * Turns network responses into result models. A config response succeeds only with status 200 and
 * a non-empty body. A report-add response succeeds on 200 or the accepted code, and isSuccessful
 * checks for 200 alone. The class keeps no state between calls.
 */
package com.moengage.core.network.parser;

import com.moengage.core.impl.CoreConstants;
import com.moengage.core.impl.logging.Logger;
import com.moengage.core.impl.model.CashbackAmountBase;
import com.moengage.core.impl.network.NetworkResponse;
import com.moengage.core.internal.model.network.ConfigApiResponse;
import com.moengage.core.internal.model.network.ReportAddResponse;

public final class ResponseParser {

    private final String tag = "Core_ResponseParser";

    public final ConfigApiResponse parseConfigResponse(NetworkResponse response) {
        try {
            // A null response, any status other than 200, or a null or zero-length body gives the
            // failed result before the body is used.
            if (response == null || response.responseCode != 200 || (response.responseBody == null || response.responseBody.length() == 0)) {
                return new ConfigApiResponse(false, null, 2, null);
            }
            return new ConfigApiResponse(true, new CashbackAmountBase(response.responseBody));
        } catch (Exception e) {
            // An exception from the CashbackAmountBase constructor, or from anywhere else in the
            // try, is logged with the tag and returned as the same failed result as bad input.
            Logger.error(tag + " parseConfigApiResponse() : ", e);
            return new ConfigApiResponse(false, null, 2, null);
        }
    }

    public final boolean isSuccessful(NetworkResponse response) {
        if (response != null && response.responseCode == 200) {
            return true;
        }
        return false;
    }

    public final ReportAddResponse parseReportAddResponse(NetworkResponse response) {
        if (response != null) {
            int code = response.responseCode;
            // A response counts as added only when its status is 200 or equals
            // CoreConstants.REPORT_ACCEPTED_CODE. A null response or any other code gives false.
            if (code == 200 || code == CoreConstants.REPORT_ACCEPTED_CODE) {
                return new ReportAddResponse(true);
            }
        }
        return new ReportAddResponse(false);
    }

}
