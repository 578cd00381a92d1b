/*
 * Shows one Reward in a RecyclerView row, with its amount as text and an icon looked up by the
 * reward's identifier in a map shared by all holders.
 */
package com.drabenex.pictionary.ui.turnbased.guess

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.drabenex.pictionary.R
import com.drabenex.pictionary.reward2.Reward
import com.drabenex.pictionary.view.AutoResizeTextView

class PrizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The view is cast to AutoResizeTextView, so the item layout must use that class for R.id.text
     * or binding the holder throws.
     */
    private val titleView: AutoResizeTextView = itemView.findViewById<View>(R.id.text) as AutoResizeTextView
    private val iconView: ImageView = itemView.findViewById(R.id.image)

    fun bind(prize: Reward) {
        titleView.text = prize.amount.toString()
        // An identifier missing from the map clears the icon, so a recycled holder does not keep
        // the image from its previous bind.
        prizeIcons[prize.identifier]?.let { iconView.setImageResource(it) } ?: iconView.setImageDrawable(null)
    }

    companion object {
        /**
         * Keys are matched exactly, case included. Tool-copy rewards use upper-case, hyphenated
         * names ending in -COPIES, and any other identifier leaves the icon empty.
         */
        private val prizeIcons = mapOf(
                "COINS" to R.drawable.gameplay_result_coins,
                "GEMS" to R.drawable.chestpopup_gems_1,
                "PEN-COPIES" to R.drawable.tool_pen_collect,
                "PENCIL-COPIES" to R.drawable.tool_pencil_collect,
                "ERASER-COPIES" to R.drawable.tool_eraser_collect,
                "BRUSH-COPIES" to R.drawable.tool_brush_collect,
                "CRAYON-COPIES" to R.drawable.tool_crayon_collect,
                "HIGHLIGHTER-COPIES" to R.drawable.tool_highlighter_collect,
                "MAGNIFYING-GLASS-COPIES" to R.drawable.tool_zoom_collect
        )
    }

}
