/*
 * Custom IQ for the sync query element, built only through two factories: ofToken makes a result
 * IQ holding a token parsed from a reply, and ofDate makes a get IQ carrying a timestamp to send.
 */
package com.drabenex.crackme.core.infrastructure.contactsync;

import org.jivesoftware.smack.packet.IQ;

public class SyncIq extends IQ {
    private String token;
    private long date;

    private SyncIq() {
        super("query", "drabenex:iq:sync");
    }

    public static SyncIq ofToken(String token) {
        SyncIq syncIq = new SyncIq();
        syncIq.token = token;
        syncIq.setType(Type.result);
        return syncIq;
    }

    public static SyncIq ofDate(long date) {
        SyncIq syncIq = new SyncIq();
        syncIq.date = date;
        syncIq.setType(Type.get);
        return syncIq;
    }

    public String getToken() {
        return token;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // Only date is written, so ofDate(1500) produces date="1500", and a token-built IQ writes
        // date="0".
        xml.attribute("date", String.valueOf(this.date));
        xml.rightAngleBracket();
        return xml;
    }
}
