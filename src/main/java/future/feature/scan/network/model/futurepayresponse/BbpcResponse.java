/*
 * Maps a BBPC wallet block. AvailableBalance is kept as text, and LinkBbpcWallet is a primitive
 * flag, so it reads false when the key is absent.
 */
package future.feature.scan.network.model.futurepayresponse;

import com.squareup.moshi.Json;

public class BbpcResponse {

    @Json(name = "AvailableBalance")
    private String availableBalance;

    @Json(name = "LinkBbpcWallet")
    private boolean linkBbpcWallet;

    public String getAvailableBalance(){
        return availableBalance;
    }

    public boolean getLinkBbpcWallet(){
        return linkBbpcWallet;
    }
}
