/*
 * Gson target for a round author's JSON, passed field for field into the RoundAuthor constructor
 * by toModel.
 */
package com.drabenex.pictionary.service.feed;

import com.drabenex.pictionary.core.feed.RoundAuthor;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

public class RoundAuthorDto implements ModelMapper<RoundAuthor> {

    @SerializedName("id")
    private long id;
    @SerializedName("username")
    private String username;
    @SerializedName("is_app_user")
    private boolean isAppUser;
    @SerializedName("facebook_name")
    private String facebookName;
    /**
     * Boxed Long, so a missing or null facebook_id stays null instead of 0, unlike the primitive
     * id and flags, which default to 0 and false.
     */
    @SerializedName("facebook_id")
    private Long facebookId;
    @SerializedName("fb_show_picture")
    private boolean showFacebookPicture;
    @SerializedName("fb_show_name")
    private boolean showFacebookName;

    @Override
    public RoundAuthor toModel() {
        return new RoundAuthor(id, username, isAppUser, facebookName, facebookId, showFacebookPicture, showFacebookName);
    }
}
