/*
 * Performs the saved-address network calls: list, delete, delete by id and set default. Each
 * result is passed to every listener registered through ItemRegistry at the time the answer
 * arrives. Answers come back asynchronously, never as return values, so callers must register
 * before calling. Server address records are turned into SelectedSavedAddress values before
 * listeners see them. Failures reach listeners as a response message, which may be null, or as the
 * error object for the list call.
 */
package future.feature.accounts.savedaddresslist;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.navigation.ItemRegistry;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.accounts.savedaddresslist.network.schema.AddressesList;
import future.feature.accounts.savedaddresslist.network.schema.DeleteAddressRequest;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;

import java.util.ArrayList;
import java.util.List;

public class SavedAddressRepository extends ItemRegistry<SavedAddressRepository.SavedAddressRepositoryListener> {

    /**
     * Tag of the most recent request; each call replaces it before enqueueing.
     */
    private String requestTag = "";
    private final ConfigApi api;

    public SavedAddressRepository(ConfigApi api) {
        this.api = api;
    }

    public void fetchAddresses(String customerId) {
        requestTag = "get_customers_saved_addresses_list";
        api.getAddressesList(customerId).enqueue(requestTag, new CallbackX<AddressesList, OtpHttpError>() {
            @Override
            public void onResponse(AddressesList response) {
                // A null or empty address list reaches the listeners as an empty list.
                if (!CollectionUtils.isEmpty(response.getResponseData().getAddresses()))
                   SavedAddressRepository.this.notifyAddressesLoaded(response.getResponseData().getAddresses());
                else
                   SavedAddressRepository.this.notifyAddressesLoaded(new ArrayList<>());

            }

            @Override
            public void onFailure(OtpHttpError error, Throwable t) {
                // A failure without an error body is reported with no message.
                if(error != null)
                notifyFailure(error);
                else
                notifyMessage(null);
            }
        });
    }

    /**
     * Public, so other code can push a list to the listeners without a network call. Missing tags
     * become others and a missing address3 becomes an empty string. String.valueOf turns locality,
     * sub-locality and landmark into text, so a null among them becomes the string null.
     */
    public void notifyAddressesLoaded(List<AddressesList.ResponseDataBean.AddressesBean> addresses) {
        List<SelectedSavedAddress> addressList = new ArrayList<>();

        for (AddressesList.ResponseDataBean.AddressesBean address : addresses) {
            addressList.add(SelectedSavedAddress.builder()
                    .tag(address.getTag() != null ? address.getTag() : "others")
                    .address1(address.getAddress1())
                    .address2(address.getAddress2())
                    .address3(address.getAddress3() != null ? address.getAddress3() : "")
                    .addressId(address.getAddressId())
                    .locality(String.valueOf(address.getLocality()))
                    .subLocality(String.valueOf(address.getSubLocality()))
                    .landmark(String.valueOf(address.getLandmark()))
                    .city(address.getCity())
                    .pincode(address.getPincode())
                    .lat(address.getLat())
                    .lon(address.getLon())
                    .isDefaultBilling(address.getIsDefaultBilling())
                    .isDefaultShipping(address.getIsDefaultShipping())
                    .region(address.getRegion())
                    .country(address.getCountry())
                    .addressState(address.getAddressId() != null && ! address.getAddressId().equalsIgnoreCase("") ? AddressState.EDIT : AddressState.NEW)
                    .build());
        }

        // All listeners receive the same list instance, so one that reorders it in place, as the
        // controller's default-first sort does, changes what the others see.
        for (SavedAddressRepositoryListener item : getItems()) {
            item.onAddressesLoaded(addressList);
        }
    }

    public void deleteAddress(String customerId, SelectedSavedAddress address) {
        requestTag = "remove_address";
        // Both ids go through Integer.parseInt, so a null or non-numeric customer or address id
        // throws NumberFormatException before any request is sent.
        api.deleteAddress(new DeleteAddressRequest(Integer.parseInt(customerId), Integer.parseInt(address.addressId())))
                .enqueue(requestTag, new CallbackX<SimplePostApiResponse, OtpHttpError>() {
                    @Override
                    public void onResponse(SimplePostApiResponse response) {
                        // Only response code 200 counts as removed. Any other code forwards the
                        // server's message through onError.
                        if (response.getResponseCode() == 200) {
                            notifyAddressRemoved(address);
                        } else {
                            SavedAddressRepository.this.notifyMessage(response.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(OtpHttpError error, Throwable t) {
                        if (error != null && error.getResponseMessage() != null) {
                            SavedAddressRepository.this.notifyMessage(error.getResponseMessage());
                        } else {
                            // With no message, listeners get onError(null); the controller then
                            // shows a generic text.
                            SavedAddressRepository.this.notifyMessage(null);
                        }
                    }
                });
    }

    /**
     * Success is reported with a null address, since only the id is known. A failure without a
     * message notifies no listener at all.
     */
    public void deleteAddressById(String customerId, String addressId){
        requestTag = "remove_address";
        api.deleteAddress(new DeleteAddressRequest(Integer.parseInt(customerId), Integer.parseInt(addressId)))
                .enqueue(requestTag, new CallbackX<SimplePostApiResponse, OtpHttpError>() {
                    @Override
                    public void onResponse(SimplePostApiResponse response) {
                        if (response.getResponseCode() == 200) {
                            notifyAddressRemoved(null);
                        } else {
                            SavedAddressRepository.this.notifyMessage(response.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(OtpHttpError error, Throwable t) {
                        if (error != null && error.getResponseMessage() != null) {
                            SavedAddressRepository.this.notifyMessage(error.getResponseMessage());
                        }
                    }
                });
    }

    /**
     * The store details and address ride along unchanged to the callbacks, so listeners can apply
     * them once the server agrees. Failures here use HttpError and its public responseMessage
     * field, not OtpHttpError.
     */
    public void setDefaultAddress(String customerId, String addressId,
                                  PreferredStoreDetails details, SelectedSavedAddress selectedAddress) {
        requestTag = "set_default_address";
        api.setDefaultAddress(new DeleteAddressRequest(Integer.parseInt(customerId), Integer.parseInt(addressId)))
                .enqueue(requestTag, new CallbackX<SimplePostApiResponse, HttpError>() {
                    @Override
                    public void onResponse(SimplePostApiResponse response) {
                        // A response code other than 200 is reported with the response message.
                        if (response.getResponseCode() == 200) {
                            SavedAddressRepository.this.notifyDefaultSet(details, selectedAddress);
                        } else {
                            SavedAddressRepository.this.notifyDefaultError(details, response.getResponseMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpError error, Throwable t) {
                        if (error != null && error.responseMessage != null) {
                            SavedAddressRepository.this.notifyDefaultError(details, error.responseMessage);
                        } else {
                            // A failure without a message still notifies listeners, with a null
                            // message that the controller does not show.
                            SavedAddressRepository.this.notifyDefaultError(details, null);
                        }
                    }
                });
    }

    private void notifyAddressRemoved(SelectedSavedAddress address) {
        for (SavedAddressRepositoryListener listener : getItems()) {
            listener.onAddressRemoved(address);
        }
    }

    private void notifyFailure(OtpHttpError error) {
        for (SavedAddressRepositoryListener listener : getItems()) {
            listener.onAddressesError(error);
        }
    }

    private void notifyDefaultSet(PreferredStoreDetails storeDetails, SelectedSavedAddress address) {
        for (SavedAddressRepositoryListener listener : getItems()) {
            listener.onDefaultAddressSet(storeDetails, address);
        }
    }

    private void notifyMessage(String message) {
        for (SavedAddressRepositoryListener listener : getItems()) {
            listener.onError(message);
        }
    }

    private void notifyDefaultError(PreferredStoreDetails storeDetails, String message) {
        for (SavedAddressRepositoryListener listener : getItems()) {
            listener.onDefaultAddressError(storeDetails, message);
        }
    }

    /**
     * Callbacks for the outcomes of this repository's requests. onError carries general messages,
     * including null when none is known. Failures of the default-address call go to
     * onDefaultAddressError, and only the list call passes an error object.
     */
    public interface SavedAddressRepositoryListener {
        void onDefaultAddressSet(PreferredStoreDetails storeDetails, SelectedSavedAddress address);
        void onDefaultAddressError(PreferredStoreDetails details, String message);
        void onAddressesError(OtpHttpError error);
        void onAddressesLoaded(List<SelectedSavedAddress> addresses);
        void onAddressRemoved(SelectedSavedAddress address);
        void onError(String message);
    }
}
