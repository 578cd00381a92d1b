package com.drabenex.gamescommon.datasource.dto;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Users the game server suggests for a search.
 */
public class SuggestedOpponentDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<UserDTO> list = new ArrayList<>();

    public List<UserDTO> getList() {
        return list;
    }
}
