/*
 * Opens the sketch detail screen for "sketch_reaction" deep links, passing the path without its
 * first character, so "/7" gives "7". A link with no path throws NullPointerException.
 */
package com.drabenex.pictionary.deeplink

import android.content.Context
import android.net.Uri

import com.drabenex.pictionary.ui.rn_sketch_detail.RNSketchDetailActivity

class SketchReactionDeepLinkHandler(private val context: Context) : DeepLinkHandler {

    override fun navigate(deepLink: Uri) {
        context.startActivity(RNSketchDetailActivity.createIntent(context, deepLink.extractPath()))
    }

    override fun getHost(): String = "sketch_reaction"

    private fun Uri.extractPath(): String =  path!!.substring(1)
}
