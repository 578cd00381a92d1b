/*
 * Builds a user from a Graph /me or friends JSON object and hands the age range, location and
 * cover to their own parsers. Missing string fields become null. Only id, email, installed, name
 * and the age range have getters.
 */
package com.drabenex.tools.social.facebook.model;

import org.json.JSONObject;

public class FacebookUser {
	
	private String id;
	private String birthday;
	private String email;
	private String firstName;
	private String gender;
	private Boolean installed;
	private String lastName;
	private FacebookLocation location;
	private String middleName;
	private String name;
	private AgeRange ageRange;
	private CoverPhoto cover;

	private FacebookUser() {
		
	}
	
	public static FacebookUser fromJson(JSONObject json){
		if(json == null) { 
			return null; 
		}
		
        FacebookUser user = new FacebookUser();
        // Never null: an absent age_range still gives an AgeRange with empty bounds.
        user.ageRange = AgeRange.fromJson(json);
        user.id = json.optString("id", null);
        user.birthday = json.optString("birthday", null);
        user.email = json.optString("email", null);
        user.firstName = json.optString("first_name", null);
        user.gender = json.optString("gender", null);
        
        // installed stays null when the key is absent, so null means unknown rather than false;
        // the friends request asks for this field and /me does not.
        if(json.has("installed")){
        	user.installed = json.optBoolean("installed");
        }
        
        user.lastName = json.optString("last_name", null);
        // Location and cover are null when their keys are missing or do not hold objects.
        user.location = FacebookLocation.fromJson(json.optJSONObject("location"));
        user.middleName = json.optString("middle_name", null);
        user.name = json.optString("name", null);
        user.cover = CoverPhoto.fromJson(json.optJSONObject("cover"));
        		
        return user;
	}
	
	public String getId() {
		return id;
	}
	
	public String getEmail() {
		return email;
	}
	
	public Boolean getInstalled(){
		return installed;
	}

    public String getName() {
        return name;
    }
	
	public AgeRange getAgeRange(){
		return ageRange;
	}

}
