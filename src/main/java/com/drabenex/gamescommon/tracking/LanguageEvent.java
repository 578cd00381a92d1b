/*
 * Event named "Device language" that records a language value under the "language" key through
 * setLanguage.
 */
package com.drabenex.gamescommon.tracking;

public class LanguageEvent extends BaseEvent 
{
	public LanguageEvent() 
	{
		super();
		setName("Device language");
	}
	
	public void setLanguage(String aValue) 
	{
    	addParameter("language", aValue);
    }
}
