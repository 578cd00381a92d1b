/*
 * Full-screen dialog showing a finished drawing's word and bitmap, with continue and share buttons
 * routed to a FreeDrawingViewPresenter. Its inputs travel through companion fields set in
 * newInstance rather than a Bundle, so newInstance must run before the fragment is created, and a
 * later call overwrites what existing instances read. The presenter is built in onCreate and used
 * once the view exists; finishing closes the host activity, and the upsell reveals the share
 * button.
 */
package com.drabenex.pictionary.freedrawing

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drabenex.pictionary.PictionaryApplication
import com.drabenex.pictionary.R
import com.drabenex.pictionary.fragment.FullScreenDialogFragment
import com.drabenex.pictionary.storage.LanguageSettings
import android.widget.ImageView
import android.widget.TextView

class FreeDrawingSentDialogFragment : FullScreenDialogFragment(), FreeDrawingContract.View {

    private var presenter: FreeDrawingContract.Presenter? = null
    /**
     * Each getter looks the view up on every access and throws through view!! if used before
     * onCreateView or after the view is destroyed.
     */
    private val continue_button get() = view!!.findViewById<View>(R.id.continue_button)
    private val share_button get() = view!!.findViewById<View>(R.id.share_button)
    private val preview_word get() = view!!.findViewById<TextView>(R.id.preview_word)
    private val preview_image get() = view!!.findViewById<ImageView>(R.id.preview_image)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before onViewCreated binds the buttons that call it.
        presenter = createPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_free_drawing_sent_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        continue_button.setOnClickListener {
            presenter!!.onDrawingFinished()
        }

        share_button.setOnClickListener {
            presenter!!.onDrawingSubmitted()
        }

        preview_word.text = buildWord
        preview_image.setImageBitmap(buildImage)
        // Called once per view creation, after the previews are filled.
        presenter?.onFreeDrawingClicked()

    }

    private fun createPresenter(): FreeDrawingViewPresenter {
        // Requires an attached activity whose application is PictionaryApplication; otherwise the
        // !! or the cast throws.
        val application = activity!!.application as PictionaryApplication
        val userDataProvider = application.getUserSessionManager()
        // The tracker receives the companion event title and id, which are null when newInstance
        // got null.
        val freeDrawingTracker = AnalyticsFreeDrawingTracker(application.applicationContext, eventTitle, eventId)
        val languageManager = LanguageSettings(application.applicationContext)
        return FreeDrawingViewPresenter(this, userDataProvider, freeDrawingTracker, languageManager, buildWord)
    }

    override fun showDrawingScreen() {
        activity?.finish()
    }

    override fun showPremiumUpsell() {
        // Only changes visibility; the click listener was already set in bindViews.
        share_button.visibility = View.VISIBLE
    }

    companion object {

        /**
         * Reading either one before any newInstance call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var buildWord: String
        lateinit var buildImage: Bitmap

        private var eventId: String? = null
        private var eventTitle: String? = null

        @JvmStatic
        fun newInstance(word: String, image: Bitmap, eventTitle: String?, eventId: String?): FreeDrawingSentDialogFragment {
            buildWord = word
            buildImage = image
            this.eventId = eventId
            this.eventTitle = eventTitle

            return FreeDrawingSentDialogFragment()
        }
    }
}
