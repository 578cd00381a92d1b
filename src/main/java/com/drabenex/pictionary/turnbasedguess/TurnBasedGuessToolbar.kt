/*
 * Toolbar for the guessing screen that inflates its own child layout and lets callers set a
 * category-and-language title and a countdown text, finding child views through a lazily created
 * cache keyed by view id.
 */
package com.drabenex.pictionary.turnbasedguess

import android.content.Context
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.drabenex.gamescommon.language.LanguageResourceMapper
import com.drabenex.pictionary.R
import com.drabenex.gamescommon.language.Language

class TurnBasedGuessToolbar : Toolbar {
    private var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        // Inflates into this toolbar itself, so the title and countdown views become its
        // descendants and findViewById can reach them.
        View.inflate(context, R.layout.layout_toolbar_turn_based_guess, this)
        setBackgroundResource(R.color.blue_6)
    }

    fun setCategoryTitle (category: String, language: Language) {
        val languageString = LanguageResourceMapper.getByString(language.code)
        val languageText = context.getString(languageString.nameResource).toUpperCase()
        val categoryText = findCachedView(R.id.big_title) as TextView
        // For category "Animals" and an upper-cased language name "ENGLISH", the title reads
        // "Animals - ENGLISH".
        categoryText.text = String.format("%1\$s - %2\$s", category, languageText)
    }

    fun setCountDown (text: String) {
        val covntDownView = findCachedView(R.id.count_down_text) as TextView
        covntDownView.text = text
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        // A null lookup is stored too, but it reads back as null, so that id is searched for again
        // on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
