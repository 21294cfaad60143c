// Stand-in for the MoEngage inbox add-on (not served by the registry): one inbox message row, called members only.
package com.moengage.addon.inbox;

public class InboxMessage {

    public long id;
    public boolean isClicked;
    public String details;
}
