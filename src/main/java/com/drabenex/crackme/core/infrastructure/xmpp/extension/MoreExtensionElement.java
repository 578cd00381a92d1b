package com.drabenex.crackme.core.infrastructure.xmpp.extension;

import java.util.Locale;

import org.jivesoftware.smack.packet.ExtensionElement;

/**
 * Element in the com:drabenex:more namespace carrying a total, head and tail values, and a time.
 */
public class MoreExtensionElement implements ExtensionElement {

    /**
     * Total and time stay 0 until their setters are called.
     */
    private int total;
    private String head;
    private String tail;
    private long time;

    @Override
    public String getElementName() {
        return "more";
    }

    @Override
    public String getNamespace() {
        return "com:drabenex:more";
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTail() {
        return tail;
    }

    public void setTail(String tail) {
        this.tail = tail;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public CharSequence toXML() {
        return buildXml();
    }

    /**
     * Total and time become attributes, while head and tail become child elements. With total 3,
     * time 10, head a and tail b this gives <more xmlns='com:drabenex:more' total='3'
     * time='10'><head>a</head><tail>b</tail></more>. A null head or tail is written as the text
     * null.
     */
    public String buildXml() {
        return String
                .format(Locale.ROOT, "<more xmlns='com:drabenex:more' total='%d' time='%d'>" +
                        "<head>%s</head><tail>%s</tail></more>", total, time, head, tail);
    }

    @Override
    public String toString() {
        return "HasMoreExtensionElement{" +
                "total=" + total +
                ", head='" + head + '\'' +
                ", tail='" + tail + '\'' +
                ", time=" + time +
                '}';
    }
}
