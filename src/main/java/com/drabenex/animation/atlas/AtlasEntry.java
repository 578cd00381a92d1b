/*
 * Builds one sprite-atlas record from the attributes of the XML element the parser is on, reading
 * only attributes and never advancing the parser.
 */
package com.drabenex.animation.atlas;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AtlasEntry {

    public final String fileName;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final boolean rotated;

    public AtlasEntry(final XmlPullParser atlasEntry) throws XmlPullParserException, IOException {
        // A src of "Hero_Run.png" gives "hero_run", and a missing src becomes the text "null".
        fileName = String.valueOf(atlasEntry.getAttributeValue(null, "src")).replace(".png", "").toLowerCase(Locale.US);
        // A missing or non-numeric number attribute throws NumberFormatException; rotated is false
        // unless the attribute reads "true" in any letter case.
        x = Integer.valueOf(atlasEntry.getAttributeValue(null, "x"));
        y = Integer.valueOf(atlasEntry.getAttributeValue(null, "y"));
        width = Integer.valueOf(atlasEntry.getAttributeValue(null, "width"));
        height = Integer.valueOf(atlasEntry.getAttributeValue(null, "height"));
        rotated = Boolean.valueOf(atlasEntry.getAttributeValue(null, "rotated"));
    }

}
