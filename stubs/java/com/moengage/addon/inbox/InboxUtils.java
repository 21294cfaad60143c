// Stand-in for the MoEngage inbox add-on (not served by the registry): called members only. Keeps
// the inbox messages of this process in memory.
package com.moengage.addon.inbox;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class InboxUtils {

    static final String[] COLUMNS = {"_id", "msgclicked", "msg_details"};
    private static final List<InboxMessage> MESSAGES = new ArrayList<>();

    private InboxUtils() {
    }

    /** Stores a received inbox message (the push payload as JSON). */
    public static synchronized void addMessage(String details) {
        InboxMessage message = new InboxMessage();
        message.id = MESSAGES.size() + 1;
        message.details = details;
        MESSAGES.add(message);
    }

    static synchronized Cursor query() {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (InboxMessage message : MESSAGES) {
            cursor.addRow(new Object[]{message.id, message.isClicked ? 1 : 0, message.details});
        }
        return cursor;
    }

    static synchronized InboxMessage message(long id) {
        for (InboxMessage message : MESSAGES) {
            if (message.id == id) {
                return message;
            }
        }
        return null;
    }

    static synchronized void markAsRead(Context context, long id) {
        InboxMessage message = message(id);
        if (message != null) {
            message.isClicked = true;
        }
    }

    public static synchronized List<InboxMessage> getUnReadMessages(Context context) {
        List<InboxMessage> unread = new ArrayList<>();
        for (InboxMessage message : MESSAGES) {
            if (!message.isClicked) {
                unread.add(message);
            }
        }
        return unread;
    }

    public static boolean isClicked(Cursor cursor) {
        return cursor.getInt(1) == 1;
    }

    public static String getTitle(String details) {
        return field(details, "gcm_title");
    }

    public static String getMessage(String details) {
        return field(details, "gcm_alert");
    }

    public static String getUrl(String details) {
        return field(details, "gcm_webUrl");
    }

    private static String field(String details, String key) {
        try {
            return new JSONObject(details).optString(key, "");
        } catch (JSONException e) {
            return "";
        }
    }
}
