/*
 * Serializable value object describing an opponent by id, email, username, Facebook id and name,
 * and two display flags. Its equals, hashCode and toString each cover all seven fields, so any
 * difference in any field makes two opponents unequal.
 */
package com.drabenex.pictionary.opponent;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Opponent implements Serializable {
    private final long id;
    private final String email;
    private final String username;
    private final String facebookId;
    private final String facebookName;
    private final boolean showingFbName;
    private final boolean showingFbPicture;

    public Opponent(long id, String email, String username, String facebookId
            , String facebookName, boolean showingFbName, boolean showingFbPicture) {
        // A null for any of the four string arguments throws before any field is assigned, so
        // every instance holds non-null strings.
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(username, "username");
        Intrinsics.checkParameterIsNotNull(facebookId, "facebookId");
        Intrinsics.checkParameterIsNotNull(facebookName, "facebookName");
        this.id = id;
        this.email = email;
        this.username = username;
        this.facebookId = facebookId;
        this.facebookName = facebookName;
        this.showingFbName = showingFbName;
        this.showingFbPicture = showingFbPicture;
    }

    public final long getId() {
        return this.id;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getFacebookId() {
        return this.facebookId;
    }

    public final String getFacebookName() {
        return this.facebookName;
    }

    public final boolean isShowingFbName() {
        return this.showingFbName;
    }

    public final boolean isShowingFbPicture() {
        return this.showingFbPicture;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the object must be an Opponent with
        // every field equal; null and other types give false.
        if (this != other) {
            if (other instanceof Opponent) {
                Opponent that = (Opponent) other;
                if (this.id == that.id
                        && Intrinsics.areEqual(this.email, that.email)
                        && Intrinsics.areEqual(this.username, that.username)
                        && Intrinsics.areEqual(this.facebookId, that.facebookId)
                        && Intrinsics.areEqual(this.facebookName, that.facebookName)
                        && this.showingFbName == that.showingFbName
                        && this.showingFbPicture == that.showingFbPicture) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The long id is folded into an int by XORing its high half into its low half. For
        // example, id 4294967297 becomes 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
        // After that, each field's hash is added and the running total is multiplied by 31, in
        // field order.
        long idValue = this.id;
        String text = this.email;
        int result = ((int) (idValue ^ idValue >>> 32) * 31
                + (text != null ? text.hashCode() : 0)) * 31;
        text = this.username;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.facebookId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.facebookName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        // Each boolean adds 1 when true and 0 when false, so opponents that differ only in a flag
        // usually hash differently.
        int fbName = this.showingFbName ? 1 : 0;
        result = (result + fbName) * 31;
        int fbPicture = this.showingFbPicture ? 1 : 0;

        return result + fbPicture;
    }

    @Override
    public String toString() {
        // Every field is included, email among them.
        return "Opponent(id=" + this.id + ", email=" + this.email + ", username=" + this.username + ", facebookId=" + this.facebookId + ", facebookName=" + this.facebookName + ", isShowingFbName=" + this.showingFbName + ", isShowingFbPicture=" + this.showingFbPicture + ")";
    }
}
