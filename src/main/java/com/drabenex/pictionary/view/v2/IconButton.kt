/*
 * A compound button that inflates a layout with a background, icon, label, secondary label and
 * underline, then styles them from XML attributes. The constructor order matters: inflate first,
 * then the background, then the icon, the colors and the text. applyColors recolors the enabled,
 * pressed and disabled LayerDrawables inside the background selector by layer id.
 * drawableStateChanged shows or hides the underline and runs pulse scale animations whenever the
 * press or enabled state changes.
 */
package com.drabenex.pictionary.view.v2

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import animation.pulse
import com.drabenex.pictionary.AppIds
import com.drabenex.pictionary.R
import com.drabenex.pictionary.collections.SafeExecutor
import com.drabenex.tools.FontLoader
import android.widget.ImageView
import android.widget.TextView

class IconButton : ConstraintLayout {

    /**
     * Set only from the attribute at index 2. setDrawable does not update it, so
     * drawableStateChanged animates the icon only when the attribute supplied a drawable.
     */
    private var imageDrawable: Drawable? = null
    /**
     * These getters call findViewById on every access, so they work only after inflate has added
     * the layout's children.
     */
    private val background_button get() = findViewById<View>(R.id.background_button)
    private val image_button get() = findViewById<ImageView>(R.id.image_button)
    private val text_button get() = findViewById<TextView>(R.id.text_button)
    private val secondary_text_view get() = findViewById<TextView>(R.id.secondary_text_view)
    private val line_button get() = findViewById<View>(R.id.line_button)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Must run first, because every apply step below reads child views through the getters.
        inflate(context, R.layout.icon_button, this)
        // The numeric indices used later, 0 to 11, are positions in this styleable array. The
        // array is recycled at the end of this constructor.
        val styledAttrs: TypedArray = context.theme.obtainStyledAttributes(attrs, AppIds.ColorableProgressBarStyleable.IconButton_v2, 0, 0)

        // Must precede applyColors, which casts this background to StateListDrawable.
        applyBackground(context)
        applyImageDrawable(styledAttrs)
        applyColors(styledAttrs)
        applyAttributes(styledAttrs)
        styledAttrs.recycle()
    }

    /**
     * Both overloads make the secondary label visible before setting its text. Nothing in this
     * class hides it again.
     */
    fun setSecondaryText(text: String) {
        secondary_text_view.visibility = View.VISIBLE
        secondary_text_view.text = text
    }

    fun setSecondaryText(resId: Int) {
        secondary_text_view.visibility = View.VISIBLE
        secondary_text_view.setText(resId)
    }

    /**
     * Makes the icon visible even if applyImageDrawable hid it for lack of an attribute.
     */
    fun setDrawable(iconId: Int) {
        image_button.visibility = View.VISIBLE
        image_button.setImageDrawable(ContextCompat.getDrawable(context, iconId))
    }

    /**
     * Leaves visibility unchanged, so a visible icon view keeps its space.
     */
    fun clearImage() {
        image_button.setImageDrawable(null)
    }

    private fun applyImageDrawable(styledAttrs: TypedArray) {
        imageDrawable = styledAttrs.getDrawable(2)
        // With no drawable at index 2, the icon view is set to GONE.
        imageDrawable?.let { image_button.setImageDrawable(it) } ?: run {
            hideImage()
        }
    }

    private fun applyBackground(context: Context) {
        val backgroundButton = ContextCompat.getDrawable(context, R.drawable.button_selector_generic)
        // mutate gives this view its own drawable state, so the recoloring in applyColors does not
        // reach other drawables loaded from the same resource.
        background_button.background = backgroundButton?.mutate()
    }

    private fun applyColors(styledAttrs: TypedArray) {
        val borderEnabledColor = styledAttrs.getColor(1, ContextCompat.getColor(context, R.color.blue_1))
        val lineColor = styledAttrs.getColor(3, ContextCompat.getColor(context, R.color.whiteAlphaMedium))
        val shadowEnabledColor = styledAttrs.getColor(5, ContextCompat.getColor(context, R.color.blue_6))
        val enabledColor = styledAttrs.getColor(6, ContextCompat.getColor(context, R.color.blue_14))
        // Falls back to the enabled color, so without index 4 the pressed and disabled fills equal
        // the enabled fill.
        val pressedColor = styledAttrs.getColor(4, enabledColor)

        val background = background_button.background as StateListDrawable
        // Children are read from the container's constant state in the order enabled, pressed,
        // disabled, as the getters at the end pick them. Each child must be a LayerDrawable whose
        // named layers are GradientDrawables, or the casts throw ClassCastException.
        val bg = background.constantState as DrawableContainer.DrawableContainerState
        val children = bg.children
        setEnabledColors(getEnabledLayer(children), borderEnabledColor, enabledColor, shadowEnabledColor)
        setPressedColors(getPressedLayer(children), borderEnabledColor, pressedColor)
        // The disabled fill reuses the pressed color rather than a separate attribute.
        setDisabledColors(getDisabledLayer(children), borderEnabledColor, pressedColor)

        line_button.setBackgroundColor(lineColor)
    }

    private fun applyAttributes(styledAttributes: TypedArray) {
        // Defaults are the text "Button", no font, a size of 15 px when index 11 is absent, and
        // white text.
        val buttonText: String = styledAttributes.getString(7) ?: "Button"
        val fontName = styledAttributes.getString(9) ?: ""
        val allCaps = styledAttributes.getBoolean(0, false)
        // getDimensionPixelSize already returns pixels, which is why the size is applied with
        // COMPLEX_UNIT_PX.
        val textSize = styledAttributes.getDimensionPixelSize(11, 15).toFloat()
        val textColor = styledAttributes.getColor(8, ContextCompat.getColor(context, R.color.white))

        text_button.text = buttonText
        text_button.setTextColor(textColor)
        text_button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // Only ever sets true; when the attribute is false, whatever the layout set is kept.
        if (allCaps) text_button.isAllCaps = allCaps

        setFont(fontName)

        // Skipped in the layout editor preview. The lambda throws when index 10 is absent, and
        // setShadowText runs only if execute returns a non-null color.
        if(!isInEditMode)
            SafeExecutor.execute {
                if (styledAttributes.hasValue(10)) styledAttributes.getColor(10, 0) else throw IllegalArgumentException("Attribute at index 10 is not defined")
            }?.let {
                setShadowText(it)
            }
    }

    private fun setFont(fontName: String) {
        // Blank names, including the empty default, skip loading. A null result from the loader
        // leaves the current typeface in place.
        if (fontName.isNotBlank()) {
            val font = FontLoader.load(fontName)
            font?.let {
                text_button.typeface = it
            }
        }
    }

    private fun setShadowText(shadowColor: Int) {
        // The shadow has a radius of 1.5 px, no horizontal offset and a vertical offset of 2 dp in
        // pixels, e.g. 4 px at density 2.0.
        text_button.setShadowLayer(1.5f, 0f, dpToPx(context, 2f), shadowColor)
    }

    private fun hideImage() {
        image_button.visibility = View.GONE
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val states = this.drawableState

        var hover = false
        var pressed = false

        // Despite its name, hover becomes true whenever the view is enabled.
        for (state in states) {
            when (state) {
                android.R.attr.state_enabled -> hover = true
                android.R.attr.state_pressed -> pressed = true
            }
        }

        // When enabled and not pressed, the underline is shown and the pulse goes from 0.95 to 1.
        // When pressed or disabled, it is hidden and the pulse goes from 1 to 0.95. INVISIBLE
        // keeps the line's space, so the layout does not shift.
        if (hover && !pressed) {
            line_button.visibility = View.VISIBLE
            imageDrawable?.let {
                image_button.pulse(0.95f, toScale = 1f, startDelay = 0L).apply { this.start() }
            }
            text_button.pulse(0.95f, toScale = 1f, startDelay = 0L).apply { this.start() }
        } else {
            line_button.visibility = View.INVISIBLE
            imageDrawable?.let {
                image_button.pulse(1f, toScale = 0.95f, startDelay = 0L).apply { this.start() }
            }
            text_button.pulse(1f, toScale = 0.95f, startDelay = 0L).apply { this.start() }
        }
    }

    private fun dpToPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics)
    }

    /**
     * Each id is looked up in the given layer. A missing id gives null, and the cast then throws.
     */
    private fun setEnabledColors(layerDrawable: LayerDrawable, backgroundEnabledColor: Int, enabledColor: Int, shadowEnabledColor: Int) {
        layerDrawable.findDrawableByLayerId(R.id.border_enabled_color_button).apply { (this as GradientDrawable).setColor(backgroundEnabledColor) }
        layerDrawable.findDrawableByLayerId(R.id.shadow_enabled_color_button).apply { (this as GradientDrawable).setColor(shadowEnabledColor) }
        layerDrawable.findDrawableByLayerId(R.id.enabled_color_button).apply { (this as GradientDrawable).setColor(enabledColor) }
    }

    private fun setPressedColors(layerDrawable: LayerDrawable, backgroundEnabledColor: Int, enabledColor: Int) {
        layerDrawable.findDrawableByLayerId(R.id.border_pressed_color_button).apply { (this as GradientDrawable).setColor(backgroundEnabledColor) }
        layerDrawable.findDrawableByLayerId(R.id.pressed_color_button).apply { (this as GradientDrawable).setColor(enabledColor) }
    }

    private fun setDisabledColors(layerDrawable: LayerDrawable, backgroundEnabledColor: Int, enabledColor: Int) {
        layerDrawable.findDrawableByLayerId(R.id.border_disabled_color_button).apply { (this as GradientDrawable).setColor(backgroundEnabledColor) }
        layerDrawable.findDrawableByLayerId(R.id.disabled_color_button).apply { (this as GradientDrawable).setColor(enabledColor) }
    }

    /**
     * Passes the state to the background, icon and label so their own drawable states follow. The
     * secondary label and underline are not updated.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        image_button.isEnabled = enabled
        text_button.isEnabled = enabled
        background_button.isEnabled = enabled
    }

    /**
     * Index 2 assumes the disabled item is third in the selector's order.
     */
    private fun getDisabledLayer(children: Array<Drawable>): LayerDrawable {
        return children[2] as LayerDrawable
    }

    private fun getPressedLayer(children: Array<Drawable>): LayerDrawable {
        return children[1] as LayerDrawable
    }

    private fun getEnabledLayer(children: Array<Drawable>): LayerDrawable {
        return children[0] as LayerDrawable
    }

}
