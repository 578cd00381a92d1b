/*
 * A row of four stroke-width buttons indexed by Stroke ordinal. The array order must match the
 * declaration order of Stroke, and Stroke may have at most four constants. After inflation every
 * button starts normal. setUpStrokeWidthAvailable disables all of them and then re-enables the
 * listed strokes, and setStrokeSelected ticks one. A single click listener can be shared by all
 * buttons.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.Stroke;

import java.util.Arrays;
import java.util.List;

public class StrokeWidthSelectorView extends LinearLayout {

    /**
     * The array position is the Stroke ordinal; for example, the third entry, medium, answers to
     * the constant with ordinal 2.
     */
    @BindViews({R.id.fragment_drawing_width_smaller, R.id.fragment_drawing_width_small,
            R.id.fragment_drawing_width_medium, R.id.fragment_drawing_width_big})
    protected StrokeWidthButton[] strokeSizePreviewsList;

    public StrokeWidthSelectorView(Context context) {
        super(context);
        initView();
    }

    public StrokeWidthSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StrokeWidthSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_stroke_width_selector, this);
        ButterKnife.bind(this);
        //Making sure that all stroke sizes are enabled.
        for (Stroke stroke : Arrays.asList(Stroke.values())) {
            strokeSizePreviewsList[stroke.ordinal()].setNormal();
        }
    }

    public void setUpStrokeWidthAvailable(List<Stroke> strokesAvailable) {
        // A null list leaves the buttons as they are, while an empty list disables every button.
        if (strokesAvailable == null) return;
        disableAllButtons();

        for (Stroke stroke : strokesAvailable) {
            strokeSizePreviewsList[stroke.ordinal()].setNormal();
        }
    }

    public void setStrokeSelected(Stroke stroke) {
        // Only the given button is marked. The others keep their state, so an earlier selection
        // stays ticked unless the caller resets it.
        strokeSizePreviewsList[stroke.ordinal()].setSelected();
    }

    public void setButtonsClickListener(View.OnClickListener listener) {
        for (StrokeWidthButton strokeWidthButton : strokeSizePreviewsList) {
            strokeWidthButton.setOnClickListener(listener);
        }
    }

    private void disableAllButtons() {
        for (StrokeWidthButton strokeWidthButton : strokeSizePreviewsList) {
            strokeWidthButton.setDisabled();
        }
    }

}
