/*
 * Serializable value object for a chat contact: id, names, Facebook and picture data, last
 * activity and friend, blocked and app flags. Identity is the id alone, because equals and
 * hashCode read only it, while friend and blocked can change through markAsFriend, unmarkAsFriend,
 * block and unblock. getDisplayName chooses the name to show from the social name and the
 * username.
 */
package com.drabenex.crackme.core.contact;

import com.drabenex.crackme.core.util.IdGenerator;

import java.io.Serializable;

public class Contact implements Serializable {

    private String id, username, socialName, facebookId, avatarUrl;
    private long lastActivity;
    private boolean friend, blocked, hasCrackMe, showsFacebookPicture;

    /**
     * The displayName argument is stored as socialName, so it is the raw social name and not the
     * result of getDisplayName.
     */
    public Contact(String id, String username, String displayName, String facebookId, String avatarUrl,
                   long lastActivity, boolean friend, boolean blocked, boolean hasCrackMe,
                   boolean userShowsFacebookPicture) {
        this.id = id;
        this.username = username;
        this.socialName = displayName;
        this.facebookId = facebookId;
        this.avatarUrl = avatarUrl;
        this.lastActivity = lastActivity;
        this.friend = friend;
        this.blocked = blocked;
        this.hasCrackMe = hasCrackMe;
        this.showsFacebookPicture = userShowsFacebookPicture;
    }

    public String getId() {
        return id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isFriend() {
        return friend;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public long getLastActivity() {
        return lastActivity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof Contact)) {
            return false;
        }

        Contact that = (Contact) o;

        // Only ids are compared, so a contact with id "u1" marked as friend equals a contact with
        // id "u1" that is blocked and has other names.
        return that.id.equals(this.id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0; because only the id is used, this stays consistent with equals.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * The flag mutators change state in place and leave equals and hashCode untouched, so a
     * Contact can be updated while held in a hash-based collection.
     */
    public void markAsFriend() {
        friend = true;
    }

    public void unmarkAsFriend() {
        friend = false;
    }

    public void block() {
        blocked = true;
    }

    public void unblock() {
        blocked = false;
    }

    @Override
    public String toString() {
        // Prints every field, including facebookId and avatarUrl.
        return "Contact{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", socialName='" + socialName + '\'' +
                ", facebookId='" + facebookId + '\'' +
                ", avatarURL='" + avatarUrl + '\'' +
                ", lastActivity=" + lastActivity +
                ", isFriend=" + friend +
                ", isBlocked=" + blocked +
                ", hasCrackMe=" + hasCrackMe +
                ", userShowsFacebookPicture=" + showsFacebookPicture +
                '}';
    }

    public String getUsername() {
        return username;
    }

    public String getSocialName() {
        return socialName;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public boolean hasCrackMe() {
        return hasCrackMe;
    }

    public boolean showsFacebookPicture() {
        return showsFacebookPicture;
    }

    // Falls back to the username when there is no social name.
    public String getDisplayName() {
        return IdGenerator.isNullOrEmpty(socialName) ? username : socialName;
    }
}
