// Stand-in for the MoEngage SDK (not served by the registry): the MoEHelper members the app calls; nothing is sent anywhere
// (the names of the events tracked are kept in memory, for tests).
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.Properties;
import com.moengage.core.model.UserGender;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoEHelper {

    private static MoEHelper instance;
    private final List<String> tracked = new ArrayList<>();

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        return instance;
    }

    public MoEHelper trackEvent(String action, Properties properties) {
        tracked.add(action);
        return this;
    }

    /** The names of the events tracked so far. */
    public List<String> trackedEvents() {
        return tracked;
    }

    public MoEHelper setUserAttribute(String name, String value) {
        return this;
    }

    public MoEHelper setUserAttribute(String name, boolean value) {
        return this;
    }

    public MoEHelper setUniqueId(String uniqueId) {
        return this;
    }

    public MoEHelper setAlias(String alias) {
        return this;
    }

    public MoEHelper setFirstName(String firstName) {
        return this;
    }

    public MoEHelper setLastName(String lastName) {
        return this;
    }

    public MoEHelper setFullName(String fullName) {
        return this;
    }

    public MoEHelper setEmail(String email) {
        return this;
    }

    public MoEHelper setNumber(String number) {
        return this;
    }

    public MoEHelper setGender(UserGender gender) {
        return this;
    }

    public MoEHelper setBirthDate(Date birthDate) {
        return this;
    }

    public void syncInteractionDataNow() {
    }

    public void logoutUser() {
    }
}
