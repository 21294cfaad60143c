// Stand-in for the PayU India SDK (not served). PayU's service is not reached: no bank is reported down.
package com.payu.india.Tasks;

import android.os.AsyncTask;

import com.payu.india.Interfaces.ValueAddedServiceApiListener;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;

public class ValueAddedServiceTask extends AsyncTask<PayuConfig, String, PayuResponse> {

    private final ValueAddedServiceApiListener listener;

    public ValueAddedServiceTask(ValueAddedServiceApiListener listener) {
        this.listener = listener;
    }

    @Override
    protected PayuResponse doInBackground(PayuConfig... configs) {
        return new PayuResponse();
    }

    @Override
    protected void onPostExecute(PayuResponse payuResponse) {
        listener.onValueAddedServiceApiResponse(payuResponse);
    }
}
