// Stand-in for the PayU India SDK (not served): turns a MerchantWebService call into its form text.
package com.payu.india.PostParams;

import android.net.Uri;

import com.payu.india.Model.MerchantWebService;
import com.payu.india.Model.PostData;

public class MerchantWebServicePostParams {

    private final MerchantWebService service;

    public MerchantWebServicePostParams(MerchantWebService service) {
        this.service = service;
    }

    public PostData getMerchantWebServicePostParams() {
        PostData postData = new PostData();
        if (service.getKey() == null || service.getCommand() == null || service.getHash() == null) {
            postData.setCode(5);
            postData.setStatus("ERROR");
            postData.setResult("Mandatory param key, command or hash is missing");
            return postData;
        }
        Uri.Builder form = new Uri.Builder()
                .appendQueryParameter("key", service.getKey())
                .appendQueryParameter("command", service.getCommand())
                .appendQueryParameter("hash", service.getHash());
        if (service.getVar1() != null) {
            form.appendQueryParameter("var1", service.getVar1());
        }
        postData.setCode(0);
        postData.setStatus("SUCCESS");
        postData.setResult(form.build().getEncodedQuery());
        return postData;
    }
}
