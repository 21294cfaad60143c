/*
 * Sends the user's profile and preferred store to the analytics services. trackProfile sets the
 * Branch identity, pushes each profile field to MoEngage, then builds a Bundle holding the same
 * fields and passes it to AnalyticsLogger.setUserAttributes. trackStoreSelected sends the store
 * code and name the same way, and resetTracking flushes the logger.
 */
package future.feature.onboarding;

import android.os.Bundle;
import android.text.TextUtils;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.model.UserGender;

import future.FutureApp;
import future.HashUtils;
import future.commons.analytics.AnalyticsLogger;
import future.feature.accounts.network.model.UserProfile;
import future.feature.userrespository.UserSessionCache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.branch.referral.Branch;
import timber.log.Timber;

public class UserProfileTracker {

    private final AnalyticsLogger analytics;

    public UserProfileTracker(AnalyticsLogger analyticsLogger) {
        this.analytics = analyticsLogger;
    }

    private void setCustomerId(UserProfile userProfile) {
        // Skipped when Branch.getInstance() returns null or the profile or customer id is null. Only the
        // HashUtils hash of the id is passed on.
        if(Branch.getInstance() != null && userProfile != null && userProfile.getCustomerId() != null)  {
            String hashedId = HashUtils.hash( userProfile.getCustomerId());
            Branch.getInstance().setIdentity(hashedId);
        }
    }

    /**
     * Branch identity comes first, then the MoEngage attributes, then the Bundle that is returned.
     */
    private Bundle syncProfileAndBuildBundle(UserProfile userProfile) {
        FutureApp application = FutureApp.getInstance();
        setCustomerId(userProfile);
        MoEHelper.getInstance(application).setFirstName(userProfile.getFirstName());
        MoEHelper.getInstance(application).setLastName(userProfile.getLastName());
        // Plain concatenation: first name "A" and last name "B" give "A B". A null part appears as
        // the text "null".
        MoEHelper.getInstance(application).setFullName(userProfile.getFirstName() + " " + userProfile.getLastName());

        // Matching is exact. "M" maps to MALE and "F" to FEMALE, while anything else, none or lowercase
        // included, maps to OTHER.
        if ("M".equals(userProfile.getGender())) {
            MoEHelper.getInstance(application).setGender(UserGender.MALE);
        }
        else if("F".equals(userProfile.getGender())) {
            MoEHelper.getInstance(application).setGender(UserGender.FEMALE);
        }
        else {
            MoEHelper.getInstance(application).setGender(UserGender.OTHER);
        }

        MoEHelper.getInstance(application).setNumber(userProfile.getContactNumber());

        // Only a non-empty date of birth is parsed, in day-month-four-digit-year form separated by
        // dashes. On a ParseException the birth date is not set, but the remaining attributes
        // still are.
        if(!TextUtils.isEmpty(userProfile.getDateOfBirth())) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date date1 = sdf.parse(userProfile.getDateOfBirth());
                MoEHelper.getInstance(application).setBirthDate(date1);
            } catch (ParseException e) {
                Timber.e("ParseException");
            }
        }

        MoEHelper.getInstance(application).setEmail(userProfile.getEmail());
        // The contact number doubles as the MoEngage distinct id.
        MoEHelper.getInstance(application).setUserAttribute("$distinct_id", userProfile.getContactNumber());
        MoEHelper.getInstance(application).setUserAttribute("channel", "Android App");
        MoEHelper.getInstance(application).setUserAttribute("IsMember", userProfile.isIsLoyalMember());

        // The keys mirror the MoEngage attributes. First and last name appear under two key sets
        // each, and Gender and DOB are passed as raw strings.
        Bundle bundle = new Bundle();
        if(userProfile != null) {
            bundle.putString("Phone number", userProfile.getContactNumber());
            bundle.putString("First name", userProfile.getFirstName());
            bundle.putString("Last name", userProfile.getLastName());
            bundle.putString("USER_ATTRIBUTE_USER_FIRST_NAME", userProfile.getFirstName());
            bundle.putString("USER_ATTRIBUTE_USER_NAME", userProfile.getFirstName() + " " + userProfile.getLastName());
            bundle.putString("USER_ATTRIBUTE_USER_LAST_NAME", userProfile.getLastName());
            bundle.putString("Gender", userProfile.getGender());
            bundle.putString("DOB", userProfile.getDateOfBirth());
            bundle.putBoolean("IsMember", userProfile.isIsLoyalMember());
            bundle.putString("channel", "Android App");
            bundle.putString("$distinct_id", userProfile.getContactNumber());
        }
        return bundle;
    }

    public void trackProfile(UserProfile userProfile) {
        analytics.setUserAttributes(syncProfileAndBuildBundle(userProfile));
    }

    public AnalyticsLogger getAnalytics() {
        return analytics;
    }

    public void trackStoreSelected(UserSessionCache sessionCache) {
        Bundle bundle = buildStoreBundle(sessionCache);
        analytics.setUserAttributes(bundle);
    }

    /**
     * A null sessionCache gives an empty Bundle. Otherwise the code, name and store all come from
     * getPreferredStore().
     */
    private Bundle buildStoreBundle(UserSessionCache sessionCache) {
        Bundle bundle = new Bundle();
        if(sessionCache != null) {
            bundle.putString("Store Code", sessionCache.getPreferredStore().getStoreCode());
            bundle.putString("Store Name", sessionCache.getPreferredStore().getStoreName());
        }
        return bundle;
    }

    public void resetTracking() {
        // Only flushes the logger; the Branch and MoEngage values set in trackProfile are left as
        // they are.
        analytics.flush();
    }

}
