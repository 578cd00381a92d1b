package com.drabenex.gamescommon.login.datasource.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of users: the list and the total the server counts.
 */
public class UserListDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<UserDTO> list = new ArrayList<>();
    private long total;

    public List<UserDTO> getList() {
        return list;
    }

    public void setList(List<UserDTO> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
