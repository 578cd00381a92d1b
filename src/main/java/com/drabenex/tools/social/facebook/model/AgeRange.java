/*
 * Holds the optional upper and lower bounds of a user's age range, parsed from Graph JSON, and
 * renders them as short text.
 */
package com.drabenex.tools.social.facebook.model;

import java.util.Locale;

import org.json.JSONObject;

public class AgeRange {
	private Integer max;
	private Integer min;
	
	public AgeRange(){
		this.max = null;
		this.min = null;
	}
	
	public void setMax(Integer max) {
		this.max = max;
	}
	
	public void setMin(Integer min) {
		this.min = min;
	}
	
	/**
	 * Only bounds that are present appear, max first: max 20 and min 18 give {max: 20, min: 18},
	 * only min 21 gives {min: 21}, and neither gives {}.
	 */
	public String describe(){
		String description = "";
		String maxStr = (max != null) ? String.format(Locale.US, "max: %d", max) : "";
		String minStr = (min != null) ? String.format(Locale.US, "min: %d", min) : "";
		
		if(max != null && min != null){
			description = String.format("%s, %s", maxStr, minStr);
		} else{
			description = String.format("%s%s", maxStr, minStr);
		}
		
		return String.format(Locale.US, "{%s}", description);
	}

	public static AgeRange fromJson(JSONObject json) {
		AgeRange ageRange = new AgeRange();
		
		// Expects the whole user object and reads its nested age_range. A missing object yields an
		// AgeRange with both bounds null, never a null result.
		JSONObject ageRangeJson = json.optJSONObject("age_range");

		if(ageRangeJson != null){
			if(ageRangeJson.has("max")){
				// A present but non-numeric value becomes 0.
				ageRange.setMax(ageRangeJson.optInt("max", 0));
			}

			if(ageRangeJson.has("min")){
				ageRange.setMin(ageRangeJson.optInt("min", 0));
			}
		}
		
		return ageRange;
	}
}
