/*
 * Builds and runs the edit-profile form. The constructor binds the inflated layout, stores the
 * repository and callback, fills the fields from the stored profile and attaches the birthday and
 * submit listeners. Submitting validates the fields in a fixed order, records the first failure in
 * fieldError, and showFieldError turns that into one inline error. When valid and online, it
 * resolves a pincode and sends the update, whose outcome goes to the callback. onUpdateClicked
 * reads fromScreen, so setFromScreen has to run before the user can submit.
 */
package future.feature.editprofile.ui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.phrase.Phrase;

import androidx.navigation.Navigation;

import future.commons.AppConfig;
import future.commons.navigation.ObservableBase;
import future.core.callback.ProfileUpdateCallback;
import future.core.cart.CheckoutTracker;
import future.core.util.AppUtils;
import future.feature.accounts.network.model.UserProfile;
import future.feature.editprofile.FromScreen;
import future.feature.editprofile.network.schema.ProfileDetails;
import future.feature.userrespository.UserRepository;

import futuregroup.bigbazaar.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

public class RealEditProfileView extends ObservableBase<EditProfileView.Listener> implements EditProfileView {

    /**
     * Package-visible so the binding class can assign each widget from the layout.
     */
    Toolbar toolbar;
    TextInputLayout tilFirstName;
    AppCompatEditText etFirstName;
    TextInputLayout tilLastName;
    AppCompatEditText etLastName;
    TextInputLayout tilEmail;
    AppCompatEditText etEmail;
    TextInputLayout tilBirthday;
    AppCompatEditText tvBirthday;
    RadioGroup rgGender;
    RadioButton rbMale;
    RadioButton rbFemale;
    AppCompatTextView tvMobileNumber;
    AppCompatButton btnUpdateProfile;
    LinearLayout rootLay;
    ImageView profilePicView;

    private final UserRepository userRepository;
    private FromScreen fromScreen;
    private final ProfileUpdateCallback callback;
    /**
     * The first failing field from the most recent validateInput. It starts as DEFAULT and is not
     * reset when validation passes.
     */
    private FieldError fieldError = FieldError.DEFAULT;

    public enum FieldError {
        FIRST_NAME, LAST_NAME, EMAIL, DOB, DEFAULT
    }

    public interface Callbacks {

    }

    public RealEditProfileView(LayoutInflater inflater, ViewGroup container,
                               UserRepository userRepository, ProfileUpdateCallback callback) {
        // Fields are bound and userRepository is stored before bindProfile, because bindProfile
        // reads both.
        bindView(inflater.inflate(R.layout.fragment_edit_profile, container, false));
        this.userRepository = userRepository;
        this.callback = callback;
        bindProfile();
    }

    /**
     * Fills the "number" placeholder of the mobile_number string with the profile's contact
     * number.
     */
    private String buildMobileNumberText() {
        Phrase mobileNumberText = Phrase.from(getViewContext(), R.string.mobile_number)
                .put("number", userRepository.getUserProfile().getContactNumber());
        return mobileNumberText.format().toString();
    }

    /**
     * Anything other than the female button, including no selection, is sent as "M".
     */
    private String getGenderCode() {
        if (rgGender.getCheckedRadioButtonId() == R.id.rb_female) {
            return "F";
        }
        return "M";
    }

    private void bindProfile() {

        toolbar.setTitle(R.string.enter_details);
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        tvMobileNumber.setText(buildMobileNumberText());

        UserProfile profile = userRepository.getUserProfile();

        etFirstName.setText(profile.getFirstName());
        if (profile.getFirstName() != null && !profile.getFirstName().isEmpty()) {
            // Puts the cursor after the text, capped at position 120. For example, a 4-character
            // name places it at 4, and a 150-character one at 120.
            etFirstName.setSelection(Math.min(profile.getFirstName().length(), 120));
        }
        etLastName.setText(profile.getLastName());
        if (profile.getLastName() != null && !profile.getLastName().isEmpty()) {
            etLastName.setSelection(Math.min(profile.getLastName().length(), 120));
        }
        etEmail.setText(profile.getEmail());
        if (profile.getEmail() != null && !profile.getEmail().isEmpty()) {
            etEmail.setSelection(Math.min(profile.getEmail().length(), 120));
        }
        tvBirthday.setText(profile.getDateOfBirth());
        setGender(profile.getGender());
        loadProfilePhoto(profile);
        bindListeners(profile);
    }

    /**
     * Clears all four inline errors first. It then checks first name, last name, email and
     * birthday in that order and stops at the first failure. For example, an empty last name plus
     * a bad email sets LAST_NAME, and the email is never checked.
     */
    private boolean validateInput() {
        tilFirstName.setError(null);
        tilLastName.setError(null);
        tilEmail.setError(null);
        tilBirthday.setError(null);
        if (etFirstName.getText() == null || etFirstName.getText().toString().isEmpty()) {
            fieldError = FieldError.FIRST_NAME;
            return false;
        }
        if (etLastName.getText() == null || etLastName.getText().toString().isEmpty()) {
            fieldError = FieldError.LAST_NAME;
            return false;
        }
        // The email is trimmed before the format check, so surrounding spaces do not fail it.
        if (etEmail.getText() == null || !AppUtils.isValidEmail(etEmail.getText().toString().trim())) {
            fieldError = FieldError.EMAIL;
            return false;
        }
        // The birthday must pass AppUtils.isAdult. Empty or unparsable text counts as a failure
        // only if isAdult rejects it.
        if (tvBirthday.getText() == null || !AppUtils.isAdult(tvBirthday.getText().toString().trim())) {
            fieldError = FieldError.DOB;
            return false;
        }

        return true;
    }

    /**
     * Shows only the error for the recorded field. DEFAULT shows nothing.
     */
    private void showFieldError() {
        switch (fieldError) {
            case FIRST_NAME:
                tilFirstName.setError(getString(R.string.err_first_name));
                break;
            case LAST_NAME:
                tilLastName.setError(getString(R.string.err_last_name));
                break;
            case EMAIL:
                tilEmail.setError(getString(R.string.err_email));
                break;
            case DOB:
                // Picks the message by running isAdult again on the untrimmed text: passing gives
                // err_birthday and failing gives err_date_of_birth.
                if (AppUtils.isAdult(String.valueOf(tvBirthday.getText()))) {
                    tilBirthday.setError(getString(R.string.err_birthday));
                } else {
                    tilBirthday.setError(getString(R.string.err_date_of_birth));
                }
                break;
            default:
                // ignore
        }
    }

    private void showMissingFieldsMessage() {
        Snackbar.make(getView(), getString(R.string.text_missing_fields), Snackbar.LENGTH_LONG).show();
    }

    /**
     * Only "M", in any case, checks male. Any other value, including null, checks female.
     */
    private void setGender(String gender) {
        if ("M".equalsIgnoreCase(gender)) {
            rbMale.setChecked(true);
            rbFemale.setChecked(false);
        } else {
            rbMale.setChecked(false);
            rbFemale.setChecked(true);
        }
        // The listener is installed after the initial check, so those setChecked calls do not swap
        // the image. Later toggles swap the placeholder avatar only when the user has no photo.
        if (userRepository.getUserProfile().getProfilePhoto() == null) {
            rgGender.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == rbFemale.getId()) {
                    profilePicView.setImageResource(R.drawable.female);
                } else {
                    profilePicView.setImageResource(R.drawable.male);
                }
            });
        }
    }

    private void loadProfilePhoto(UserProfile profile) {

        // A non-empty photo path is appended to the image base URL and loaded circle-cropped, with
        // the male drawable as placeholder and error image. With no photo and no gender, the image
        // view is left unchanged.
        if (!TextUtils.isEmpty(profile.getProfilePhoto())) {
            Glide.with(getViewContext())
                    .applyDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.drawable.male)
                            .error(R.drawable.male)
                    )
                    .load(AppConfig.getInstance().getImageBaseUrl() + profile.getProfilePhoto())
                    .apply(new RequestOptions().circleCrop())
                    .into(profilePicView);
        } else if (profile.getGender() != null) {
            if ("M".equalsIgnoreCase(profile.getGender())) {
                profilePicView.setImageResource(R.drawable.male);
            } else {
                profilePicView.setImageResource(R.drawable.female);
            }
        }
    }

    /**
     * Both listeners are created per bind. The birthday listener keeps the profile loaded in
     * bindProfile.
     */
    private void bindListeners(UserProfile profile) {
        tvBirthday.setOnClickListener(new BirthdayClickListener(this,profile));
        btnUpdateProfile.setOnClickListener(new SubmitClickListener(this));
    }

    public void onBackClicked(View view) {
        navigateBack();
    }

    protected void navigateBack() {
        // Finds the nav controller from this view's root and goes up one destination.
        Navigation.findNavController(this.getView()).navigateUp();
    }

    private void showBirthdayPicker(UserProfile profile) {

        // Defaults to today. A stored "05-03-1990" sets year 1990, month 2 (zero-based) and day 5.
        // A parse failure is only logged and leaves today's date.
        final Calendar calendar = Calendar.getInstance();
        if (profile.getDateOfBirth() != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                calendar.setTime(format.parse(profile.getDateOfBirth()));
            } catch (ParseException e) {
                Timber.e("ParseException");
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getViewContext(),
                R.style.customDatePickerStyle,
                (view1, year1, monthOfYear, dayOfMonth) -> {
                    // The picker's month is zero-based, hence the +1. For example, day 5,
                    // monthOfYear 2 and year 1990 give "05", "03" and 1990 in date_format. An
                    // error is cleared only if the new date passes isAdult.
                    tvBirthday.setText(formatDate(dayOfMonth, monthOfYear + 1, year1));
                    if (AppUtils.isAdult(String.valueOf(tvBirthday.getText()))) {
                        tilBirthday.setError(null);
                    }
                },
                year, month, day);

        datePickerDialog.show();
        // Dialog buttons exist only after show(), so they are tinted afterwards.
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                getView().getResources().getColor(R.color.colorAccent));
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                getView().getResources().getColor(R.color.colorAccent));

        if (AppUtils.isAdult(String.valueOf(tvBirthday.getText()))) {
            tilBirthday.setError(null);
        }
    }

    public void onUpdateClicked(View view) {
        if (validateInput()) {
            // When offline, nothing is sent and no message is shown.
            if (AppUtils.isOnline(getViewContext())) {
                // The pincode falls back in order: the profile's own pincode, then the saved
                // address's pincode if it is non-empty, then the preferred store's postcode.
                String pincode = userRepository.getUserProfile().getPincode();
                if (TextUtils.isEmpty(pincode)) {
                    if (userRepository.getSavedAddress() != null
                            && !TextUtils.isEmpty(userRepository.getSavedAddress().getPincode())) {
                        pincode = userRepository.getSavedAddress().getPincode();
                    } else {
                        pincode = userRepository.getPreferredStore().getStorePostcode();
                    }
                }
                // The outcome is reported only through the callback passed in at construction.
                userRepository.updateProfile(
                        new ProfileDetails(
                                userRepository.getCustomerId(),
                                String.valueOf(etFirstName.getText()).trim(),
                                String.valueOf(etLastName.getText()).trim(),
                                String.valueOf(tvBirthday.getText()).trim(),
                                String.valueOf(etEmail.getText()).trim(),
                                getGenderCode(),
                                pincode
                        ),
                        callback
                );

                // Coming from the basket, registration is also tracked with the same trimmed
                // values plus the contact number and store code. This happens right after the
                // request is sent, without waiting for its result.
                if (fromScreen.equals(FromScreen.BASKET)) {
                    saveProfile(userRepository.getCustomerId(), String.valueOf(etFirstName.getText()).trim(),
                            String.valueOf(etLastName.getText()).trim(),
                            String.valueOf(tvBirthday.getText()).trim(),
                            String.valueOf(etEmail.getText()).trim(), getGenderCode(),
                            pincode, userRepository.getUserProfile().getContactNumber(),
                            userRepository.getPreferredStore().getStoreCode());
                }
            }
        } else {
            showFieldError();
        }
    }

    public void onBirthdayClicked(UserProfile profile, View view) {
        showBirthdayPicker(profile);
    }

    private void saveProfile(String userId, String firstName, String lastName, String birthDay,
                             String email, String gender, String pinCode,
                             String contactNumber, String preferredStore) {
        new CheckoutTracker().trackRegistration(userId, firstName, lastName, birthDay, email,
                gender, pinCode, contactNumber, preferredStore);
    }

    /**
     * Pads day and month to two digits in the English locale. For example, (7, 11, 1988) fills
     * date "07", month "11" and year 1988 in date_format.
     */
    private String formatDate(int day, int month, int year) {
        Phrase date = Phrase.from(getViewContext(), R.string.date_format)
                .put("date", String.format(Locale.ENGLISH, "%02d", day))
                .put("month", String.format(Locale.ENGLISH, "%02d", month))
                .put("year", year);
        return date.format().toString();
    }

    @Override
    public void setFromScreen(FromScreen fromScreen) {
        this.fromScreen = fromScreen;
        // For a basket origin, the form is validated immediately, and a snackbar plus the first
        // field error are shown before the user touches anything.
        if (fromScreen == FromScreen.BASKET && !validateInput()) {
            showMissingFieldsMessage();
            showFieldError();
        }
    }
}
