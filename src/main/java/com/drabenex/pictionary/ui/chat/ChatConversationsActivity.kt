/*
 * Activity that shows the conversations list from a ConversationsFragment under a toolbar. On
 * first creation it adds the fragment under a tag. After a recreation it takes the fragment that
 * the fragment manager restored under that tag, so a second copy is not added. The toolbar's
 * navigation button acts as back, and the title is hidden.
 */
package com.drabenex.pictionary.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import com.drabenex.crackme.conversations.view.ConversationsFragment
import com.drabenex.pictionary.R
import com.drabenex.pictionary.ui.ImmersiveActivity

class ChatConversationsActivity : ImmersiveActivity() {

    private var conversationsFragment: Fragment? = null
    private val fragmentTag = "ChatConversations"

    /**
     * The toolbar is looked up on each access, not cached.
     */
    private val toolbar: Toolbar?
        get() = window.decorView.findViewById(R.id.toolbar) as Toolbar?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_conversations)

        if (savedInstanceState == null) {
            conversationsFragment = ConversationsFragment()
            supportFragmentManager.beginTransaction()
                    .add(R.id.chat_conversations_activity_container, conversationsFragment!!, fragmentTag)
                    .commit()
        } else {
            // The cast throws if no fragment with this tag was restored.
            conversationsFragment = supportFragmentManager.findFragmentByTag(fragmentTag) as ConversationsFragment
        }


        setSupportActionBar(toolbar)

        toolbar?.setNavigationOnClickListener { onBackPressed() }

        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ChatConversationsActivity::class.java)
        }
    }
}
