/*
 * Callbacks an optional card module receives on app open and logout.
 */
package com.moengage.core.cards;

import android.content.Context;

public interface CardHandler {
    void onAppOpen(Context context);

    void onLogout(Context context);
}
