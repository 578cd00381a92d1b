/*
 * Builds one animation from a pull parser positioned on an Animation start tag. It reads the name,
 * framerate and total frame count from attributes, then turns the Parts child into an ordered list
 * and the Sizes child into a name-keyed map. Any other child is skipped whole with skipElement,
 * which Part and the registry also use.
 */
package com.drabenex.animation.parser;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Animation2 {
	
	private String name;
	private int totalFrames;
	private int framerate;
	private HashMap<String, Size> sizes;
	private List<Part> parts;
	private String label;

	public Animation2(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, null, "Animation");
		setName(parser.getAttributeValue(null, "name"));
		setFramerate(parser.getAttributeValue(null, "framerate"));
		setTotalFrames(parser.getAttributeValue(null, "totalframes"));
		Log.d("EterAnimation", "Animation name=" + getName() + " framerate=" + getFramerate() + " totalFrames=" + getTotalFrames());
		
	    // Text and other non-start events are ignored, and each child handler consumes its own
	    // subtree, so the first end tag seen here is the Animation end tag and the parser stays on
	    // it.
	    while (parser.next() != XmlPullParser.END_TAG) {
	        if (parser.getEventType() != XmlPullParser.START_TAG) {
	            continue;
	        }
	        String name = parser.getName();
	        
	        switch (name) {
	        // A repeated Parts or Sizes element replaces the earlier result instead of merging
	        // with it.
	        case "Parts":	parts = parseParts(parser); break;
	        case "Sizes":	sizes = parseSizes(parser); break;
	        default: 		skipElement(parser); break;
	        }
	    }
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getFramerate() {
		return framerate;
	}

	/**
	 * Integer.valueOf throws for a missing (null) or non-numeric attribute, so either case falls
	 * back to 25.
	 */
	public void setFramerate(String framerate) {
		try {
			this.framerate = Integer.valueOf(framerate);
		} catch(Exception e) {
			this.framerate = 25;
		}
	}

	public int getTotalFrames() {
		return totalFrames;
	}

	/**
	 * Same fallback scheme as the framerate, with 0 as the default.
	 */
	public void setTotalFrames(String totalFrames) {
		try {
			this.totalFrames = Integer.valueOf(totalFrames);
		} catch(Exception e) {
			this.totalFrames = 0;
		}
	}
	
    /**
     * Consumes a whole element by counting nesting depth and leaves the parser on that element's
     * own end tag; for <A><B/></A> the depth goes 1, 2, 1, 0. Called off a start tag, it throws
     * IllegalStateException.
     */
    public static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
            case XmlPullParser.END_TAG:		depth--; break;
            case XmlPullParser.START_TAG: 	depth++; break;
            }
        }
     }

	public List<Part> getParts() {
		return parts;
	}
	
	
	public static class Size {
		public final float width;
		public final float height;
		
		public Size(float width, float height) {
			this.width = width;
			this.height = height;
		}
	}

	
	/**
	 * Returns null both when no Sizes element was parsed and when the name is unknown.
	 */
	public Size getSize(String size) {
		return sizes == null ? null : sizes.get(size);
	}
	
	private static List<Part> parseParts(XmlPullParser parser) throws XmlPullParserException, IOException {
		List<Part> parts = new ArrayList<>();
		// Only Part elements take an index, so for children Part, Other, Part the two parts get 0
		// and 1.
		int index = 0;
		while (parser.next() != XmlPullParser.END_TAG) {
	        if (parser.getEventType() != XmlPullParser.START_TAG) {
	            continue;
	        }
	        String name = parser.getName();
	        if (name.equals("Part")) {
	        	parts.add(new Part(index++, parser));
	        } else {
	            skipElement(parser);
	        }
		}
		return parts;
	}
	
	private static HashMap<String, Size> parseSizes(XmlPullParser parser) throws XmlPullParserException, IOException {
		HashMap<String, Size> sizes = new HashMap<>();
		while (parser.next() != XmlPullParser.END_TAG) {
	        if (parser.getEventType() != XmlPullParser.START_TAG) {
	            continue;
	        }
	        String tagName = parser.getName();
	        if (tagName.equals("Size")) {
	        	 String name = parser.getAttributeValue(null, "name");
	        	 // Unlike Frame, there is no default here: a missing or non-numeric width or
	        	 // height throws out of the constructor, and a repeated name replaces the earlier
	        	 // entry.
	        	 float width = Float.valueOf(parser.getAttributeValue(null, "width"));
	        	 float height = Float.valueOf(parser.getAttributeValue(null, "height"));
	        	 sizes.put(name, new Size(width, height));
	        	 Log.d("EterAnimation", "\t\tSize=" + name + " w=" + width + " h=" + height);
	        	 // Expects an empty Size element, so one step lands on its end tag and the loop
	        	 // resumes at the next sibling.
	        	 parser.next();
	        } else {
	            skipElement(parser);
	        }
		}
		return sizes;
	}

}
