package com.drabenex.pictionary.service;

import com.drabenex.pictionary.model.drabenex.TopBar;
import com.drabenex.pictionary.model.shop.ShopProductsDto;
import com.drabenex.pictionary.service.request.BarterRequest;

import i.c.a_2;
import i.c.f_2;
import i.c.o;
import i.c.s;

import io.b.u;

public interface ProductService {

    /**
     * This path has no "v2/" prefix and no user id, unlike barterProduct.
     */
    @f_2(a = "products")
    u<ShopProductsDto> getShopProducts();

    /**
     * userId is a primitive long, so it can never be null.
     */
    @o(a = "v2/users/{user_id}/barter")
    u<TopBar> barterProduct(@s(a = "user_id") long userId, @a_2 BarterRequest barterRequest);
}
