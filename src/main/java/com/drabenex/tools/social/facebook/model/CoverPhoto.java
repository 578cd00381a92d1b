/*
 * Parses a Graph cover object into a holder with no setters that exposes only its image source.
 */
package com.drabenex.tools.social.facebook.model;

import org.json.JSONObject;

public class CoverPhoto {

	private String id;
	private Double offsetX;
	private Double offsetY;
	private String source;

    private CoverPhoto(){

	}
	
	public static CoverPhoto fromJson(JSONObject json){
		// A missing cover field yields null rather than an empty object.
		if(json == null){
			return null;
		}
		
		CoverPhoto cover = new CoverPhoto();
		cover.id = json.optString("id", null);
		// Absent offsets become 0.0, so the offsets are never null after parsing.
		cover.offsetX = json.optDouble("offset_x", 0.0);
		cover.offsetY = json.optDouble("offset_y", 0.0);
		cover.source = json.optString("source", null);
		
		return cover;
	}
	
	public String getSource(){
		return source;
	}
	
}
