/*
 * Holds saved one-tap card credentials returned by the server, wrapped in the usual code, message
 * and data layers. Each credential is Parcelable, so it can be passed between Android components
 * after parsing. The parcel constructor and writeToParcel form a pair that must stay in step.
 */
package future.feature.payments.network.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class PayuOneTapSchema {

    private int responseCode;
    private String responseMessage;
    private ResponseDataBean responseData;

    public int getResponseCode() {
        return responseCode;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    @Validated(factory = RaveValidatorFactory.class)
    public static class ResponseDataBean {
        /**
         * This is null when the key is absent, so callers need a null check before iterating.
         */
        private List<OneTapCredentialsBean> oneTapCredentials;

        public List<OneTapCredentialsBean> getOneTapCredentials() {
            return oneTapCredentials;
        }

        public static class OneTapCredentialsBean implements Parcelable {
            private final String cardToken;
            private final String merchantHash;
            private final String savedOn;

            /**
             * Reads the three strings in the same order writeToParcel writes them. Reordering
             * either side would swap values such as cardToken and merchantHash.
             */
            protected OneTapCredentialsBean(Parcel in) {
                cardToken = in.readString();
                merchantHash = in.readString();
                savedOn = in.readString();
            }

            public String getCardToken() {
                return cardToken;
            }

            public String getMerchantHash() {
                return merchantHash;
            }

            public String getSavedOn() {
                return savedOn;
            }

            @Override
            public int describeContents() {
                // Returns 0 because no field holds a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(cardToken);
                dest.writeString(merchantHash);
                dest.writeString(savedOn);
            }

            /**
             * Android looks up this static CREATOR field by name to rebuild instances, so both its
             * name and its public static final modifiers are required.
             */
            public static final Parcelable.Creator<OneTapCredentialsBean> CREATOR = new Parcelable.Creator<OneTapCredentialsBean>() {
                @Override
                public OneTapCredentialsBean createFromParcel(Parcel in) {
                    return new OneTapCredentialsBean(in);
                }

                @Override
                public OneTapCredentialsBean[] newArray(int size) {
                    return new OneTapCredentialsBean[size];
                }
            };
        }
    }
}
