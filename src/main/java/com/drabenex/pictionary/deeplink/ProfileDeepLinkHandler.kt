/*
 * Opens the profile screen for "user_profile" deep links, passing the path without its leading "/"
 * as the user id, so "/42" gives "42".
 */
package com.drabenex.pictionary.deeplink

import android.content.Context
import android.net.Uri

import com.drabenex.pictionary.ui.rn_profile.RNProfileActivity

class ProfileDeepLinkHandler(private val context: Context) : DeepLinkHandler {

    private val routeName = "user_profile"
    // Skips the leading "/" of the path
    private val pathOffset = 1

    override fun navigate(deepLink: Uri) {
        val userId = deepLink.extractPath()
        context.startActivity(RNProfileActivity.createIntent(context, userId))
    }

    override fun getHost(): String = routeName

    /**
     * A link with no path throws NullPointerException here.
     */
    private fun Uri.extractPath(): String = path!!.substring(pathOffset)

}
