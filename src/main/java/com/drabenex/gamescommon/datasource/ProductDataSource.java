package com.drabenex.gamescommon.datasource;

import com.drabenex.gamescommon.shop.dto.ProductListDTO;

/**
 * The store products the game server sells.
 */
public interface ProductDataSource {

    ProductListDTO getProducts();
}
