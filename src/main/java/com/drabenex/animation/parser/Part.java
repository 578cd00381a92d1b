/*
 * Parses one Part element into keyframes stored by their own index attribute, with the part's
 * position among its siblings supplied by the caller. getFrame returns null for an index that has
 * no keyframe. The transform atlas entry is not read from XML and is attached later through
 * setTransform.
 */
package com.drabenex.animation.parser;

import android.util.Log;

import com.drabenex.animation.atlas.AtlasEntry;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Part {

	private String name;
	private Map<Integer, Frame> frames = new HashMap<>();
	private AtlasEntry transform;
	private int index;
	
	public Part(int index, XmlPullParser parser) throws XmlPullParserException, IOException {
		this.index = index;
		parser.require(XmlPullParser.START_TAG, null, "Part");
		setName(parser.getAttributeValue(null, "name"));
		Log.d("EterAnimation", "\tPart name=" + getName());
		
	    while (parser.next() != XmlPullParser.END_TAG) {
	        if (parser.getEventType() != XmlPullParser.START_TAG) {
	            continue;
	        }
	        String name = parser.getName();
	        
	        if (name.equals("Frame")) {
	        	Frame frame = new Frame(parser);
	        	// Frames with a missing or negative index are discarded, and a later frame with
	        	// the same index replaces the earlier one.
	        	if (frame.getIndex() >= 0)
	        		frames.put(frame.getIndex(), frame);
	        } else {
	        	Animation2.skipElement(parser);
	        }
	    }
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public Frame getFrame(int index) {
		return frames.get(index);
	}

	public AtlasEntry getTransform() {
		return transform;
	}

	public void setTransform(AtlasEntry transform){
		this.transform = transform;
	}
}
