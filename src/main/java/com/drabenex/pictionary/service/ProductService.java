/*
 * Retrofit endpoints for the shop, both returned as RxJava Singles.
 */
package com.drabenex.pictionary.service;

import com.drabenex.pictionary.model.drabenex.TopBar;
import com.drabenex.pictionary.model.shop.ShopProductsDto;
import com.drabenex.pictionary.service.request.BarterRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.Single;

public interface ProductService {

    /**
     * Unlike the user-scoped v2 calls, the product list has no version prefix or user id.
     */
    @GET("products")
    Single<ShopProductsDto> getShopProducts();

    @POST("v2/users/{user_id}/barter")
    Single<TopBar> barterProduct(@Path("user_id") long userId, @Body BarterRequest barterRequest);
}
