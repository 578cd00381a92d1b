/*
 * Holds an opponent as Gson reads it and converts to and from the Opponent domain model. getName
 * and getDisplayName give the Facebook name only when that name is non-empty and the fb_show_name
 * flag is set; otherwise they give the username. Equality and hashing depend on id alone.
 */
package com.drabenex.pictionary.data.opponent;

import android.text.TextUtils;

import com.drabenex.pictionary.opponent.Opponent;
import com.google.gson.annotations.SerializedName;

public class OpponentDto implements PlayerPopulable {

    @SerializedName("id")
    protected Long id;
    @SerializedName("email")
    protected String email;
    @SerializedName("username")
    protected String username;
    @SerializedName("facebook_id")
    protected String facebookId;
    @SerializedName("facebook_name")
    protected String facebookName;
    @SerializedName("fb_show_name")
    protected boolean isShowingFbName;
    @SerializedName("fb_show_picture")
    protected boolean isShowingFbPicture;

    public OpponentDto(Long id, String email, String username) {
        this.id = id;
        this.email = email;
        this.username = username;
    }

    /**
     * Copies all seven fields from the domain model, so a toModel call on the result rebuilds the
     * same values.
     */
    public OpponentDto(Opponent opponent) {
        this.id = opponent.getId();
        this.email = opponent.getEmail();
        this.username = opponent.getUsername();
        this.facebookId = opponent.getFacebookId();
        this.facebookName = opponent.getFacebookName();
        this.isShowingFbName = opponent.isShowingFbName();
        this.isShowingFbPicture = opponent.isShowingFbPicture();
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String getName() {
        return getCorrectName();
    }

    private String getCorrectName() {
        if (isShowingFacebookName()) return facebookName;
        else return username;
    }

    private boolean isShowingFacebookName() {
        // Both conditions must hold: an empty Facebook name with the flag set still gives the
        // username, and so does a non-empty name with the flag cleared.
        return !TextUtils.isEmpty(facebookName) && isShowingFbName;
    }

    public String getFacebookName() {
        return facebookName;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof OpponentDto)) return false;

        OpponentDto opponentDto = (OpponentDto) object;
        // Only ids are compared, so two records with the same id but different names or emails are
        // equal, which is consistent with hashCode.
        return id.equals(opponentDto.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String getFacebookId() {
        return facebookId;
    }

    @Override
    public boolean isFbShowPicture() {
        return isShowingFbPicture;
    }

    /**
     * Null email, facebookId and facebookName become empty strings here, while id and username are
     * passed through unchanged, even when null.
     */
    public Opponent toModel() {
        return new Opponent(
                id, email == null ? "" : email,
                username, facebookId == null ? "" : facebookId,
                facebookName == null ? "" : facebookName,
                isShowingFbName, isShowingFbPicture);
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String getDisplayName() {
        return getCorrectName();
    }

    @Override
    public String getPhotoUrl() {
        // This record carries no photo URL, so every opponent reports an empty string.
        return "";
    }
}
