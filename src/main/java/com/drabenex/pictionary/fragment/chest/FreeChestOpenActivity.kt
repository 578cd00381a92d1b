/*
 * Hosts the free-chest opening dialog fragment full screen and finishes when the fragment reports
 * back through ChestListener. Its RewardQueue arrives through a companion field set by
 * createIntent, not through Intent extras, so createIntent must run before the activity is
 * started.
 */
package com.drabenex.pictionary.fragment.chest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.drabenex.pictionary.R
import com.drabenex.pictionary.chest.state.RewardQueue
import com.drabenex.pictionary.ui.ImmersiveActivity

class FreeChestOpenActivity : ImmersiveActivity(), ChestListener {

    private lateinit var fragment: Fragment
    private val fragmentTag = "free_chest_tag"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)

        // Only a first creation adds the fragment; after recreation the fragment manager has
        // already restored it, and it is looked up by tag.
        if (savedInstanceState == null) {
            fragment = FreeChestOpenDialogFragment.newInstance(popupModelView)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, fragment, fragmentTag).commit()
        } else {
            fragment = supportFragmentManager.findFragmentByTag(fragmentTag) as FreeChestOpenDialogFragment
        }
    }

    /**
     * This ChestListener callback closes the activity.
     */
    override fun getContext() {
        finish()
    }

    companion object {

        /**
         * Held in the process rather than the Intent, so it reflects whatever the most recent
         * createIntent call passed.
         */
        private var popupModelView: RewardQueue? = null

        @JvmStatic
        fun createIntent(context: Context, popupModelView: RewardQueue): Intent {
            this.popupModelView = popupModelView
            return Intent(context, FreeChestOpenActivity::class.java)
        }
    }
}
