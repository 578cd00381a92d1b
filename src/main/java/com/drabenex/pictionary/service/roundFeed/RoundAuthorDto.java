/*
 * Maps a round author from the round-feed JSON, read by Gson through the snake_case keys below, to
 * a RoundAuthor model; toModel passes all seven fields in declaration order.
 */
package com.drabenex.pictionary.service.roundFeed;

import com.drabenex.pictionary.word.RoundAuthor;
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
     * Boxed Long, so a missing or null facebook_id stays null, while the primitive booleans fall
     * back to false when their keys are absent.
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
