/*
 * Extends the basic user with social details: online and invitation status, distance, friends in
 * common, age, nationality and app membership.
 */
package com.drabenex.gamescommon;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.tools.nationality.Nationality;

public interface UserProfile extends BasicUser {

    UserDTO.Status getOnlineStatus();

    Integer getDistance();

    Integer getFriendsInCommon();

    UserDTO.InvitationStatus getInvitationStatus();

    Integer getAge();

    Nationality getNationality();

    boolean getIsAppUser();
}
