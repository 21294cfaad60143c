/*
 * Maps a wallet block. AvailableBalance is kept as text, and LinkFbbWallet is a primitive boolean,
 * so a missing key reads false, not null.
 */
package future.feature.scan.network.model.futurepayresponse;

import com.squareup.moshi.Json;

public class FbbWalletResponse {

    @Json(name = "AvailableBalance")
    private String availableBalance;

    @Json(name = "LinkFbbWallet")
    private boolean linkFbbWallet;

    public String getAvailableBalance(){
        return availableBalance;
    }

    public boolean getLinkFbbWallet(){
        return linkFbbWallet;
    }
}
