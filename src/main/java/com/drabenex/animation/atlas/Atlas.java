package com.drabenex.animation.atlas;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A sprite-sheet atlas document: the root element names the sheet image (imagePath) and every
 * element with a src attribute is one entry, found by its name without ".png", in lower case.
 */
public class Atlas {

    private String fileName;
    private final Map<String, AtlasEntry> entries = new HashMap<String, AtlasEntry>();

    /**
     * Reads the whole document and closes the stream.
     */
    public static Atlas parse(InputStream in) throws XmlPullParserException, IOException {
        Atlas atlas = new Atlas();
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            parser.nextTag();
            atlas.fileName = parser.getAttributeValue(null, "imagePath");
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getAttributeValue(null, "src") != null) {
                    AtlasEntry entry = new AtlasEntry(parser);
                    atlas.entries.put(entry.fileName, entry);
                }
            }
        } finally {
            in.close();
        }
        return atlas;
    }

    public String getFileName() {
        return fileName;
    }

    public AtlasEntry getEntry(String name) {
        return entries.get(name.toLowerCase(Locale.US));
    }
}
