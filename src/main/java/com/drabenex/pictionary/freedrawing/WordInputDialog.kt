/*
 * Provides a full-screen dialog where the user types a word; it shows an uppercase mirror with
 * whitespace collapsed and hands that mirror to a FreeDrawingResultView listener. The view is
 * inflated in onCreateView and wired in onViewCreated, and each onResume focuses the input and
 * raises the keyboard. Each text change updates the mirror, the characters-left counter and the
 * send button. Sending hides the keyboard, passes the mirror text to onDrawingFailed and
 * dismisses, while cancelling calls onDrawingSent; until setListener is called, a no-op listener
 * receives these calls.
 */
package com.drabenex.pictionary.freedrawing

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.drabenex.pictionary.R
import com.drabenex.pictionary.fragment.FullScreenDialogFragment
import android.widget.EditText
import android.widget.TextView

class WordInputDialog : FullScreenDialogFragment() {
    /**
     * Used only by the counter and not enforced on the input, so 18 typed characters show -2 left.
     */
    private val maxLength = 16

    private lateinit var customView: View
    /**
     * Each getter looks the view up again and needs customView, so it throws if used before
     * onCreateView.
     */
    private val text_input get() = customView.findViewById<EditText>(R.id.text_input)
    private val text_input_mirror get() = customView.findViewById<TextView>(R.id.text_input_mirror)
    private val characters_left_message get() = customView.findViewById<TextView>(R.id.characters_left_message)
    private val send_button get() = customView.findViewById<View>(R.id.send_button)
    /**
     * The null-object default lets the dialog call the listener without null checks.
     */
    private var listener: FreeDrawingResultView = NullWordInputListener()

    fun setListener(listener: FreeDrawingResultView) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)
        // Cancelling the dialog, rather than sending, reports onDrawingSent.
        listener.onDrawingSent()
    }

    override fun onResume() {
        super.onResume()
        focusInputAndShowKeyboard()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // customView must be assigned here before onViewCreated calls setupViews.
        customView = activity!!.layoutInflater.inflate(R.layout.word_input_dialog, container)
        return customView
    }

    private fun setupViews() {
        text_input.addTextChangedListener(createTextWatcher())
        send_button.setOnClickListener { submitWord() }
        // The button stays disabled until the first non-blank input, and the counter starts at the
        // full 16.
        send_button.isEnabled = false
        updateCharactersLeft(0)
    }

    private fun createTextWatcher(): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            editable?.replace(Regex("\\s+"), " ")
        }

        override fun onTextChanged(nullableNewText: CharSequence?, start: Int, before: Int, count: Int) {
            nullableNewText?.let { newText ->
                text_input.text.replace(Regex("\\s+"), " ")
                // The mirror collapses runs of whitespace and upper-cases, so "hi  there" becomes
                // "HI THERE".
                text_input_mirror.text = newText.normalizeText()
                // The raw length, spaces included, is counted: "a  b" gives 4 and shows 12 left.
                updateCharactersLeft(newText.length)
                updateSendButton(newText)
            }
        }
    }

    private fun updateSendButton(newText: CharSequence) {
        // Trimming keeps the button disabled for whitespace-only input.
        send_button.isEnabled = newText.trim().isNotEmpty()
    }

    private fun CharSequence.normalizeText(): String {
        return replace(Regex("\\s+")," ").toUpperCase()
    }

    /**
     * Focus is requested at once, and the keyboard request is posted 300 ms later on the input's
     * queue; if the activity is gone by then, nothing happens.
     */
    private fun focusInputAndShowKeyboard() {
        text_input.isFocusableInTouchMode = true
        text_input.requestFocus()
        text_input.postDelayed({
            text_input.requestFocusFromTouch()
            activity?.let {
                val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                it.window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                inputMethodManager.showSoftInput(text_input, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 300)
    }

    private fun hideKeyboard() {
        activity?.apply {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The input's window token picks the window whose keyboard is hidden; a detached
            // dialog does nothing.
            inputMethodManager.hideSoftInputFromWindow(text_input.windowToken, 0)
        }
    }

    private fun updateCharactersLeft(inputLength: Int) {
        characters_left_message.text =
                resources.getString(R.string.characters_left, (maxLength - inputLength))
    }

    private fun submitWord() {
        // The keyboard is hidden before dismiss, while the input still has its window token.
        hideKeyboard()

        // The listener gets the normalized mirror text, not the raw input.
        listener.onDrawingFailed(text_input_mirror.text.toString())
        dismiss()
    }

    private class NullWordInputListener : FreeDrawingResultView {
        override fun onDrawingFailed(word: String) {}
        override fun onDrawingSent() {}
    }

    companion object {
    }
}
