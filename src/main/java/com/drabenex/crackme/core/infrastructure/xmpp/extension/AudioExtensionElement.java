package com.drabenex.crackme.core.infrastructure.xmpp.extension;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

/**
 * Audio attachment payload. The element name custom is shared with image and video, so only the
 * namespace com:drabenex:audio tells them apart.
 */
public class AudioExtensionElement implements ExtensionElement {

    private final String url;
    private final String format;
    private final String length;

    public AudioExtensionElement(String url, String format, String length) {
        this.url = url;
        this.format = format;
        this.length = length;
    }

    /**
     * Children are written in the fixed order url, format, length, and wrapInTag escapes each
     * value.
     */
    @Override
    public CharSequence toXML() {
        return "<custom xmlns='com:drabenex:audio'>" +
            wrapInTag("url", url) +
            wrapInTag("format", format) +
            wrapInTag("length", length) +
            "</custom>";
    }

    /**
     * Tag url with value a&b gives <url>a&amp;b</url>. The tag name goes in unescaped, so pass
     * only fixed literal names.
     */
    private String wrapInTag(String tag, String value) {
        StringBuilder valueBuilder = new StringBuilder();
        valueBuilder.append("<");
        valueBuilder.append(tag);
        valueBuilder.append(">");
        // Escaped so that values such as URLs with '&' keep the XML well-formed
        valueBuilder.append(StringUtils.escapeForXML(value));
        valueBuilder.append("</");
        valueBuilder.append(tag);
        valueBuilder.append(">");
        return valueBuilder.toString();
    }

    @Override
    public String getElementName() {
        return "custom";
    }

    @Override
    public String getNamespace() {
        return "com:drabenex:audio";
    }
}
