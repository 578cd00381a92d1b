/*
 * Holds one keyframe read from the attributes of a Frame element: position, per-axis scale,
 * rotation and alpha, keyed by an index. Any missing or unparsable attribute takes a default, so a
 * bare Frame gives index -1, x and y 0, scale 1, rotation 0 and alpha 1.
 */
package com.drabenex.animation.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Frame {
	
	private final int index;
	private final float x;
	private final float y;
	private final float scaleX;
	private final float scaleY;
	private final float rotation;
	private float alpha;
	
	public Frame(XmlPullParser parser) throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, null, "Frame");
		// The default of -1 marks a missing index, and Part drops such frames.
		this.index = readIntAttribute(parser, "index", -1);
		this.x = readFloatAttribute(parser, "x", 0);
		this.y = readFloatAttribute(parser, "y", 0);
		this.scaleX = readFloatAttribute(parser, "scaleX", 1);
		this.scaleY = readFloatAttribute(parser, "scaleY", 1);
		this.rotation = readFloatAttribute(parser, "rotation", 0);
		this.alpha = readFloatAttribute(parser, "alpha", 1);

		// Expects an empty element, so this single step lands on the Frame end tag for the
		// enclosing loop in Part.
		parser.next();
	}
	
	/**
	 * Both readers catch any exception, so an absent attribute and a malformed number both yield
	 * the default; for example, x="abc" gives 0.
	 */
	private static float readFloatAttribute(XmlPullParser parser, String name, float defaultValue) {
		try {
			return Float.valueOf(parser.getAttributeValue(null, name));
		} catch(Exception e) {
			return defaultValue;
		}
	}
	
	private static int readIntAttribute(XmlPullParser parser, String name, int defaultValue) {
		try {
			return Integer.valueOf(parser.getAttributeValue(null, name));
		} catch(Exception e) {
			return defaultValue;
		}
	}

	public int getIndex() {
		return index;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getRotation() {
		return rotation;
	}

	public float getAlpha() {
		return alpha;
	}

}
