/*
 * Runs the three user-data requests and reports their outcome to registered listeners.
 * fetchProfile goes through ConfigApi, while fetchPreferredStore and fetchSavedAddress go through
 * OnBoardingApi. Each request is enqueued on its own, so replies can come back in any order. A
 * success records the call's tag in fetchedTags and passes the payload to every FetchListener
 * returned by getItems. A failure only tells every listener that a retry is needed, and the retry
 * itself is left to them. isFullyFetched reports when all three tags are present in the current
 * round, and clearFetched starts a new round; listeners must be added through addItem before
 * replies arrive to receive them.
 */
package future.feature.userrespository;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.OnBoardingApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.network.schema.GetUserProfileResponse;
import future.feature.onboarding.otpverify.network.schema.GetPreferredStoreResponse;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.UserDefaultSavedAddress;

import java.util.ArrayList;
import java.util.List;

public class UserDataFetcher extends ItemRegistry<UserDataFetcher.FetchListener> {

    private final OnBoardingApi onBoardingApi;
    private final ConfigApi configApi;
    /**
     * Tags of the calls that have succeeded since the last clearFetched. Each add is guarded by
     * contains, so a tag appears at most once and a size of 3 means the three different calls have
     * each succeeded; for example, two profile replies and one store reply leave the size at 2.
     */
    private final List<String> fetchedTags;

    public UserDataFetcher(OnBoardingApi onBoardingApi, ConfigApi configApi) {
        this.onBoardingApi = onBoardingApi;
        this.configApi = configApi;
        fetchedTags = new ArrayList<>();
    }

    /**
     * Each listener is told of the failure, and this class schedules no retry itself.
     */
    private void notifyPreferredStoreRetry() {
        for (final FetchListener listener : getItems()) {
            listener.onPreferredStoreRetryNeeded();
        }
    }

    private void notifySavedAddressRetry() {
        for (final FetchListener listener : getItems()) {
            listener.onSavedAddressRetryNeeded();
        }
    }

    private void notifyProfileRetry() {
        for (final FetchListener listener : getItems()) {
            listener.onProfileRetryNeeded();
        }
    }

    // True once profile, preferred store and saved address have all been fetched
    public boolean isFullyFetched() {
        return fetchedTags.size() == 3;
    }

    public void clearFetched() {
        fetchedTags.clear();
    }

    void fetchProfile(String customerId) {
        // The profile call's full response is passed on unchanged to listeners.
        configApi.fetchUserDetails(customerId)
                .enqueue("get_profile_api_tag",
                        new CallbackX<GetUserProfileResponse, OtpHttpError>() {

                            @Override
                            public void onResponse(GetUserProfileResponse userProfileResponse) {

                                // The tag is recorded before listeners run, so a listener that
                                // checks isFullyFetched from its callback already sees this call
                                // counted.
                                if (!fetchedTags.contains("get_profile_api_tag")) {
                                    fetchedTags.add("get_profile_api_tag");
                                }

                                notifyProfileFetched(userProfileResponse);
                            }

                            @Override
                            public void onFailure(OtpHttpError error, Throwable throwable) {
                                notifyProfileRetry();
                            }
                        });
    }

    private void notifyProfileFetched(GetUserProfileResponse userProfileResponse) {
        for (FetchListener listener : getItems()) {
            listener.onProfileFetched(userProfileResponse);
        }
    }

    public void fetchPreferredStore(String customerId) {
        onBoardingApi
                .fetchUserPreferredStore(customerId)
                .enqueue("get_user_preferred_store",
                        new CallbackX<GetPreferredStoreResponse, HttpError>() {
                            @Override
                            public void onResponse(GetPreferredStoreResponse resultData) {

                                if (!fetchedTags.contains("get_user_preferred_store")) {
                                    fetchedTags.add("get_user_preferred_store");
                                }

                                // Listeners get only the inner response data, not the whole
                                // response.
                                notifyPreferredStoreFetched(resultData.getResponseData());
                            }

                            @Override
                            public void onFailure(HttpError error, Throwable throwable) {
                                notifyPreferredStoreRetry();
                            }
                        });
    }

    private void notifyPreferredStoreFetched(GetPreferredStoreResponse.ResponseDataBean data) {
        for (FetchListener listener : getItems()) {
            listener.onPreferredStoreFetched(data);
        }
    }

    public void fetchSavedAddress(String customerId, boolean retry) {
        onBoardingApi
                .fetchUserDefaultSavedAddress(customerId)
                .enqueue("get_user_saved_address", new CallbackX<UserDefaultSavedAddress, OtpHttpError>() {
                    @Override
                    public void onResponse(UserDefaultSavedAddress data) {
                        // Only a call made with retry false records its tag and notifies listeners
                        // of the address.
                        if (!retry) {

                            if (!fetchedTags.contains("get_user_saved_address")) {
                                fetchedTags.add("get_user_saved_address");
                            }

                            notifySavedAddressFetched(data);
                        }
                    }

                    @Override
                    public void onFailure(OtpHttpError error, Throwable throwable) {
                        if (!retry) {
                            // A first-attempt failure is reported like the other calls, through
                            // every listener's onSavedAddressRetryNeeded.
                            notifySavedAddressRetry();
                        } else {
                            fetchSavedAddress(customerId, true);
                        }
                    }
                });
    }

    private void notifySavedAddressFetched(UserDefaultSavedAddress data) {
        for (FetchListener listener : getItems()) {
            listener.onSavedAddressFetched(data);
        }
    }

    /**
     * Implemented by anything added through addItem; each success callback pairs with one retry
     * callback for the same call.
     */
    public interface FetchListener {
        void onProfileFetched(GetUserProfileResponse data);

        void onPreferredStoreFetched(GetPreferredStoreResponse.ResponseDataBean data);

        void onSavedAddressFetched(UserDefaultSavedAddress data);

        void onProfileRetryNeeded();

        void onPreferredStoreRetryNeeded();

        void onSavedAddressRetryNeeded();
    }
}
