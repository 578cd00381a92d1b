/*
 * Serves a limited-time shop offer for a player, key and language, returning the offer from the
 * blocking cache when present and otherwise requesting it from the remote shop service. The
 * response is converted into domain products and an optional outstanding item, assembled through
 * LimitedTimeOfferBuilder, and written back to the cache inside the Single's map step, so only
 * successfully converted offers are stored. An unrecognised product type makes the conversion
 * throw, and the returned Single then ends with that error.
 */
package com.drabenex.pictionary.data.shop

import com.drabenex.pictionary.capital.Currency as Currency2
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor
import com.drabenex.pictionary.language.LanguageCode
import com.drabenex.pictionary.data.shop2.CurrencyProduct
import com.drabenex.pictionary.data.shop2.LevelUpToolProduct
import com.drabenex.pictionary.data.shop2.LimitedTimeOffer
import com.drabenex.pictionary.data.shop2.NoAdsProduct
import com.drabenex.pictionary.data.shop2.OutstandingItem
import com.drabenex.pictionary.data.shop2.ShopProduct
import com.drabenex.pictionary.fetch.BlockingFetcher
import com.drabenex.pictionary.fetch.RemoteFetcher
import io.reactivex.Single
import java.util.Date
import java.util.HashSet

class ShopLimitedTimeOfferFetcher(private val retrofitShopService: RetrofitShopService,
                                  private val repositoryCache: BlockingFetcher,
                                  private val findConfigurationInteractor: FindConfigurationInteractor) : RemoteFetcher {

    override fun fetchResult(playerId: Long, withKey: String, andLanguage: LanguageCode): Single<LimitedTimeOffer> {
        // The cache is read synchronously on the calling thread when fetchResult is invoked, not
        // on subscription; a hit returns immediately and skips the network call.
        val cached = repositoryCache.fetchBlocking(playerId, withKey, andLanguage)
        if (cached != null) return Single.just(cached)

        findConfigurationInteractor.findConfiguration()
        return retrofitShopService
                .fetchLimitedTimeOffer(playerId, withKey, andLanguage.code)
                .map { limitedTimeOfferResponse ->
                    val limitedTimeOffer = createLimitedTimeOffer(limitedTimeOfferResponse, withKey)
                    // Storing happens only after the conversion succeeded, so a failed request or
                    // a conversion error leaves the cache unchanged.
                    repositoryCache.storeResult(playerId, withKey, andLanguage, limitedTimeOffer)
                    limitedTimeOffer
                }
    }

    /**
     * The request key is passed through unchanged as the builder's misteryOfferData; a missing id
     * becomes "", a missing reference price 0F, and null tags an empty set, with duplicate tags
     * collapsed by the HashSet.
     */
    private fun createLimitedTimeOffer(response: LimitedTimeOfferResponse, misteryOfferData: String): LimitedTimeOffer {
        val limitedTimeOfferDto = response.limitedTimeOffer
        val products = toShopProducts(limitedTimeOfferDto.products)
        val outstandingItem = limitedTimeOfferDto.outstanding?.let { toOutstandingItem(it) }

        val limitedTimeOffer = LimitedTimeOfferBuilder(
                limitedTimeOfferDto.title,
                limitedTimeOfferDto.subtitle,
                Date(limitedTimeOfferDto.expirationDateInMillis),
                limitedTimeOfferDto.productId,
                limitedTimeOfferDto.id ?: "",
                limitedTimeOfferDto.referencePrice ?: 0F,
                limitedTimeOfferDto.discountDescription,
                limitedTimeOfferDto.footer,
                outstandingItem,
                products,
                misteryOfferData,
                HashSet(limitedTimeOfferDto.tags.orEmpty())).build()

        return limitedTimeOffer
    }

    private fun toOutstandingItem(dto: OutstandingItemDto): OutstandingItem {
        return OutstandingItem(toShopProduct(dto.product), dto.subtitle)
    }

    private fun toShopProducts(products: List<ProductDto>): List<ShopProduct> = products.map { toShopProduct(it) }

    /**
     * Dispatches on the type string and then casts; a DTO whose class does not match its type
     * fails with ClassCastException, an unknown type with RuntimeException, and either one aborts
     * the whole offer, since products.map does not catch.
     */
    private fun toShopProduct(product: ProductDto): ShopProduct {
        return when (product.type) {
            "CURRENCY" -> {
                val currencyDto = product as CurrencyProductDto
                CurrencyProduct(currencyDto.title, currencyDto.amount, Currency2(currencyDto.currency), currencyDto.tierWeight)
            }
            "UPGRADE_TOOL" -> {
                val upgradeToolDto = product as UpgradeToolProductDto
                LevelUpToolProduct(upgradeToolDto.title, upgradeToolDto.tool, upgradeToolDto.level)
            }
            "NO_ADS" -> {
                val noAdsDto = product as NoAdsProductDto
                NoAdsProduct(noAdsDto.title)
            }
            else -> throw RuntimeException("Unknown Product type")
        }
    }
}
