package com.drabenex.gamescommon.shop.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductListDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<ProductDTO> list = new ArrayList<>();

    public List<ProductDTO> getList() {
        return list;
    }

    public void setList(List<ProductDTO> list) {
        this.list = list;
    }
}
