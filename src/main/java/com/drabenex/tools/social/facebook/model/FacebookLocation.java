/*
 * Parses a Graph location object into its id and name; null JSON gives a null location.
 */
package com.drabenex.tools.social.facebook.model;

import org.json.JSONObject;

public class FacebookLocation {

	private String id;
	private String name;

	private FacebookLocation(){
		
	}
	
	public static FacebookLocation fromJson(JSONObject json){
		if(json == null){
			return null;
		}
		
		FacebookLocation location = new FacebookLocation();
		// Absent keys leave the fields null.
		location.id = json.optString("id", null);
		location.name = json.optString("name", null);
		
		return location;
	}
	
}
