// Stand-in for Google Play services SMS Retriever client (play-services-auth-api-phone, not served):
// no device SMS service here, so the retriever starts and never delivers a message.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    SmsRetrieverClient(Context context) {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
