/*
 * Picks the image shown for a shop product. drawableRes branches on the product's type string: a
 * currency product maps to one of six gem or coin images by its amount, a tool upgrade takes its
 * tool's alternate level drawable, and the no-ads product has a fixed image. Any other type or
 * currency throws. getDrawable loads the chosen resource and, when it is a LevelListDrawable,
 * selects the frame for the upgrade's target level.
 */
package com.drabenex.pictionary.ui.shop.product

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import com.drabenex.pictionary.R
import com.drabenex.pictionary.capital.Currency as Currency2
import com.drabenex.pictionary.data.shop2.CurrencyProduct
import com.drabenex.pictionary.data.shop2.LevelUpToolProduct
import com.drabenex.pictionary.data.shop2.ShopProduct
import com.drabenex.pictionary.tools.ToolFactory

class ProductDrawables {
    /**
     * Amounts are clamped to minLevel..maxLevel before drawableFor scales them onto an image list.
     */
    private val maxLevel = 10
    private val minLevel = 1
    private val gemsDrawables = arrayListOf(R.drawable.img_market_gems1,
                                            R.drawable.img_market_gems2,
                                            R.drawable.img_market_gems3,
                                            R.drawable.img_market_gems4,
                                            R.drawable.img_market_gems5,
                                            R.drawable.img_market_gems6)
    private val coinsDrawables = arrayListOf(R.drawable.img_market_coins1,
                                             R.drawable.img_market_coins2,
                                             R.drawable.img_market_coins3,
                                             R.drawable.img_market_coins4,
                                             R.drawable.img_market_coins5,
                                             R.drawable.img_market_coins6)

    /**
     * The LevelListDrawable branch casts to LevelUpToolProduct, so it relies on only tool-upgrade
     * resources being level lists. Returning current gives the single frame picked by the level.
     */
    fun getDrawable(product: ShopProduct, context: Context): Drawable {
        val drawable = context.resources.getDrawable(drawableRes(product))
        if (drawable is LevelListDrawable) {
            drawable.level = (product as LevelUpToolProduct).targetLevel
            return drawable.current
        }
        return drawable
    }

    private fun currencyDrawableRes(product : CurrencyProduct) : Int{
        return when (product.currency){
            Currency2.factory.gems() -> {
                drawableFor(product.amount, gemsDrawables)
            }
            Currency2.factory.coins() -> {
                drawableFor(product.amount, coinsDrawables)
            }
            else -> {
                throw RuntimeException("No representation for product")
            }
        }
    }

    // Spreads the clamped amount over the available drawables
    private fun drawableFor(level: Int, drawables: List<Int>): Int {
        // Integer math over six images: amount 1 gives 5*1/10 = 0, amount 4 gives 20/10 = 2, and
        // amount 9 gives 45/10 = 4. Only amounts of 10 or more reach the last index, 5. Zero or
        // negative amounts clamp to 1 and give index 0.
        val index = (drawables.size - 1) * clampLevel(level) / maxLevel
        return drawables[index]
    }

    private fun clampLevel(level: Int): Int {
        return Math.max(Math.min(maxLevel, level), minLevel)
    }

    private fun toolDrawableRes(product : LevelUpToolProduct) : Int{
        // The image comes from the tool built from the product's tool name, not from a table in
        // this class.
        val tool = ToolFactory().createToolByName(product.toolName)
        return tool.altLevelDrawable
    }

    private fun drawableRes(product : ShopProduct): Int {
        // Type strings must match exactly. Each cast assumes the type string is paired with the
        // matching subclass, otherwise it throws a ClassCastException.
        return when (product.type) {
            "CURRENCY" -> currencyDrawableRes(product as CurrencyProduct)
            "UPGRADE_TOOL" -> toolDrawableRes(product as LevelUpToolProduct)
            "NO_ADS" -> R.drawable.ads_free_product
            else -> throw RuntimeException("Unknown Product type")
        }
    }
}
