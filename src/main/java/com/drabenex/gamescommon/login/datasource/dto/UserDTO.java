package com.drabenex.gamescommon.login.datasource.dto;

import com.drabenex.gamescommon.BasicUser;

import java.util.Date;

/**
 * A player as the game server sends it (snake_case JSON). Two users are equal when their ids are.
 */
public class UserDTO implements BasicUser {

    public enum Gender {
        male, female
    }

    public enum Status {
        ONLINE, IDLE, OFFLINE
    }

    public enum InvitationStatus {
        INVITED, NOT_INVITED, INVITING
    }

    private static final long serialVersionUID = 1L;

    private Long id;
    private String username;
    private String name;
    private String email;
    private String facebook_id;
    private String facebook_name;
    private Gender gender;
    private String photo_url;
    private boolean is_favorite;
    private boolean is_app_user = true;
    private boolean fb_show_picture;
    private boolean fb_show_name;
    private Date last_active_date;
    private Status online_status;
    private InvitationStatus invitation_status;

    public UserDTO() {
    }

    public UserDTO(Long id) {
        this.id = id;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The name to show: the Facebook name when the user shows it, else the username.
     */
    @Override
    public String getName() {
        if (fb_show_name && facebook_name != null && facebook_name.length() > 0) {
            return facebook_name;
        }
        return getNameUnformatted();
    }

    public String getNameUnformatted() {
        return name != null ? name : username;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVisibleUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getFacebookId() {
        return facebook_id;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public void setFacebook_id(String facebookId) {
        this.facebook_id = facebookId;
    }

    public String getFacebookName() {
        return facebook_name;
    }

    public String getFacebook_name() {
        return facebook_name;
    }

    public void setFacebook_name(String facebookName) {
        this.facebook_name = facebookName;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    @Override
    public String getPhotoUrl() {
        return photo_url;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photo_url = photoUrl;
    }

    public boolean isFavorite() {
        return is_favorite;
    }

    public void setIsFavorite(boolean favorite) {
        this.is_favorite = favorite;
    }

    public boolean getIs_app_user() {
        return is_app_user;
    }

    public void setIs_app_user(boolean appUser) {
        this.is_app_user = appUser;
    }

    @Override
    public boolean isFbShowPicture() {
        return fb_show_picture;
    }

    public boolean getFb_show_picture() {
        return fb_show_picture;
    }

    public void setFb_show_picture(boolean show) {
        this.fb_show_picture = show;
    }

    public boolean getFb_show_name() {
        return fb_show_name;
    }

    public void setFb_show_name(boolean show) {
        this.fb_show_name = show;
    }

    public Date getLastActiveDate() {
        return last_active_date;
    }

    public Status getOnlineStatus() {
        return online_status;
    }

    public InvitationStatus getInvitationStatus() {
        return invitation_status != null ? invitation_status : InvitationStatus.NOT_INVITED;
    }

    public void setInvitationStatus(InvitationStatus status) {
        this.invitation_status = status;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserDTO && id != null && id.equals(((UserDTO) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
