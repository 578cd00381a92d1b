package com.drabenex.gamescommon.login.datasource;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;

/**
 * Logs in with an account of a social network (for example "Google" or "Facebook").
 */
public interface SocialLoginDataSource {

    UserDTO socialLogin(String network, String id, String token, String email) throws Exception;
}
