/*
 * Minimal serializable view of a user: identity, name, Facebook link and photo.
 */
package com.drabenex.gamescommon;

import java.io.Serializable;

public interface BasicUser extends Serializable {
	Long getId();
	String getName();
	String getFacebookId();
	String getPhotoUrl();
    boolean isFbShowPicture();
}
