/*
 * Turns a payment gateway's JSON result into a WalletTopUp, combining JSON fields with the
 * signed-in customer's id, phone number and store code from UserRepository.
 */
package future.feature.payments;

import future.feature.payments.network.WalletTopUp;
import future.feature.userrespository.UserRepository;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;


public final class WalletTopUpParser {

    /**
     * Returns null after logging when any required key is missing or cannot be converted, so
     * callers must check for null. For scan-and-go the store code comes from the argument,
     * otherwise from the preferred store.
     */
    public static WalletTopUp parseWalletTopUp(UserRepository userRepository, JSONObject json, boolean isScanAndGo, String storeCode) {
        try {
            WalletTopUp walletTopUp = new WalletTopUp();
            walletTopUp.setAmount(json.getString("amount"));
            walletTopUp.setTransId(json.getString("txnid"));
            walletTopUp.setCustomerId(userRepository.getCustomerId());
            walletTopUp.setMobile(userRepository.getUserProfile().getContactNumber());
            walletTopUp.setPaymentGateway(json.getString("payment_source"));
            walletTopUp.setPaymentRefNo(json.getString("id"));
            walletTopUp.setPaymentStatus(json.getString("status"));
            // The status field fills both the payment status and the response message.
            walletTopUp.setPaymentRespMsg(json.getString("status"));
            walletTopUp.setPaymentMethod(json.getString("mode"));
            if (isScanAndGo) {
                walletTopUp.setStoreCode(storeCode);
            } else {
                walletTopUp.setStoreCode(userRepository.getPreferredStore().getStoreCode());
            }
            return walletTopUp;
        } catch (JSONException ex) {
            Timber.e("Json parsing exception");
        }
        return null;
    }
}
