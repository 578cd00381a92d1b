/*
 * A frame showing one stroke width's preview image plus a tick, in one of three states: normal
 * (full opacity, no tick), selected (tick shown) or disabled (40% opacity, no tick). The stroke
 * comes from an XML attribute or from setStroke. Every state setter reads it, so a stroke must be
 * set before any of them is called. getCurrentState returns the last state set, as one of the
 * three constants.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.Stroke;

public class StrokeWidthButton extends FrameLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_SELECTED = 1;
    public static final int STATE_DISABLED = 2;

    @BindView(R.id.stroke)
    protected ImageView strokeImage;
    @BindView(R.id.tick)
    protected ImageView tickImage;

    private int state;
    private Stroke stroke;

    public StrokeWidthButton(Context context) {
        super(context);

        // This constructor reads no attributes, so stroke stays null until setStroke is called.
        inflateLayout();
    }

    public StrokeWidthButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout();
        readStrokeAttributes(context, attrs);
    }

    public StrokeWidthButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout();
        readStrokeAttributes(context, attrs);
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.drawing_tool_stroke, this);
        // Binding after inflation fills strokeImage and tickImage from the inflated layout, and
        // the state setters need both.
        ButterKnife.bind(this);
    }

    private void readStrokeAttributes(Context context, AttributeSet attrs) {
        TypedArray strokeAttrs = context.obtainStyledAttributes(attrs, AppIds.ColorableProgressBarStyleable.StrokeSize);
        // When the attribute is absent, the stroke and the state are left unset.
        if (strokeAttrs.hasValue(0)) {
            int strokeOrdinal = strokeAttrs.getInt(0, 0);
            // The attribute value is an ordinal into Stroke.values(): 0 is the first constant and
            // 2 the third. A value outside that range throws ArrayIndexOutOfBoundsException.
            setStroke(Stroke.values()[strokeOrdinal]);
            // Every button that declares its stroke in XML starts in the normal state.
            setNormal();
        }
        strokeAttrs.recycle();
    }

    public int getCurrentState() {
        return state;
    }

    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    public Stroke getStroke() {
        return stroke;
    }

    public void setNormal() {
        state = STATE_NORMAL;
        strokeImage.setImageResource(stroke.getVisualRepresentatioResource());
        strokeImage.setAlpha(1f);
        tickImage.setVisibility(INVISIBLE);
    }

    /**
     * A no-argument overload, separate from View.setSelected(boolean). It changes only this
     * class's state and images, not the view's selected flag.
     */
    public void setSelected() {
        state = STATE_SELECTED;
        strokeImage.setImageResource(stroke.getVisualRepresentatioResource());
        strokeImage.setAlpha(1f);
        tickImage.setVisibility(VISIBLE);
    }

    public void setDisabled() {
        state = STATE_DISABLED;
        strokeImage.setImageResource(stroke.getVisualRepresentatioResource());
        // An alpha of 0.4 dims the preview to mark it as unavailable.
        strokeImage.setAlpha(0.4f);
        tickImage.setVisibility(INVISIBLE);
    }
}
