/*
 * Lazily creates one process-wide instance that, when constructed, tries to load a card module
 * implementation by reflection. It then forwards app-open and logout notifications to that
 * implementation, and does nothing when the module could not be loaded.
 */
package com.moengage.core.cards;

import android.content.Context;

import com.moengage.core.internal.logging.Logger;

public class CardManager {

    private static volatile CardManager instance;
    private CardHandler cardHandler;

    /**
     * Double-checked locking: the volatile field makes the fully constructed instance visible to
     * threads that skip the lock.
     */
    public static CardManager getInstance() {
        if (instance == null) {
            synchronized (CardManager.class) {
                if (instance == null) {
                    instance = new CardManager();
                }
            }
        }
        return instance;
    }

    private CardManager() {
        loadHandler();
    }

    private void loadHandler() {
        try {
            // The card module is optional and only found when it is bundled with the app.
            Class<?> className = Class.forName("com.moengage.cards.internal.CardHandlerImpl");
            // Any failure, such as a missing class or a failed cast, leaves cardHandler null, so
            // both notify methods do nothing.
            cardHandler = (CardHandler) className.newInstance();
        } catch (Exception e) {
            Logger.debug("Core_CardManager loadHandler() : Card module not found.");
        }
    }

    public void notifyLogout(Context context) {
        if (cardHandler != null) {
            cardHandler.onLogout(context);
        }
    }

    public void notifyAppOpen(Context context) {
        if (cardHandler != null) {
            cardHandler.onAppOpen(context);
        }
    }
}
