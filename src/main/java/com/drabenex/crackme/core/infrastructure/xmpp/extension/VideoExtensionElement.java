package com.drabenex.crackme.core.infrastructure.xmpp.extension;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

/**
 * Video attachment payload in the com:drabenex:video namespace. It uses the element name custom,
 * like image and audio.
 */
public class VideoExtensionElement implements ExtensionElement {

        private final String url;
        private final String format;
        private final String orientation;
        private final String preview;
        private final String length;

        /**
         * Argument order is url, format, orientation, preview, length. This differs from the order
         * in which the children are written, so check positions at call sites.
         */
        public VideoExtensionElement(String url, String format, String orientation, String preview,String length) {
            this.url = url;
            this.format = format;
            this.orientation = orientation;
            this.preview = preview;
            this.length = length;
        }

        /**
         * Children go out as url, preview, format, length, orientation, each escaped by wrapInTag.
         */
        @Override
        public CharSequence toXML() {
            return "<custom xmlns='com:drabenex:video'>" +
                wrapInTag("url", url) +
                wrapInTag("preview", preview) +
                wrapInTag("format", format) +
                wrapInTag("length", length) +
                wrapInTag("orientation", orientation) +
                "</custom>";
        }

        /**
         * Tag url with value a&b gives <url>a&amp;b</url>. The tag name is inserted unescaped.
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
        return "com:drabenex:video";
    }
}
