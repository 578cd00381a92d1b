package com.drabenex.crackme.core.infrastructure.xmpp.extension;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

/**
 * Image attachment payload in the com:drabenex:image namespace. It shares the element name custom
 * with audio and video, so the namespace is what distinguishes it.
 */
public class ImageExtensionElement implements ExtensionElement {

    private final String url;
    private final String format;
    private final String orientation;
    private final String preview;

    public ImageExtensionElement(String url, String format, String orientation, String preview) {
        this.url = url;
        this.format = format;
        this.orientation = orientation;
        this.preview = preview;
    }

    /**
     * Children are written in the fixed order url, preview, format, orientation, each value
     * escaped by wrapInTag.
     */
    @Override
    public CharSequence toXML() {
        return "<custom xmlns='com:drabenex:image'>" +
                wrapInTag("url", url) +
                wrapInTag("preview", preview) +
                wrapInTag("format", format) +
                wrapInTag("orientation", orientation) +
            "</custom>";
    }

    /**
     * Tag url with value a&b gives <url>a&amp;b</url>. The tag name is not escaped, so only fixed
     * literal names belong here.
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
        return "com:drabenex:image";
    }
}
