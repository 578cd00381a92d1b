/*
 * A frame holding an image and a check box, inflated from a layout into itself, with the check box
 * state standing in for the view's selection. Callers give it a bitmap and listen for check
 * changes.
 */
package com.drabenex.pictionary.ui.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;

public class SelectableDrawingView extends FrameLayout {

    @BindView(R.id.selectable_drawing)
    protected ImageView drawing;
    @BindView(R.id.selectable_drawing_check_box)
    protected CheckBox checkBox;

    public SelectableDrawingView(Context context) {
        super(context);
        initView();
    }

    public SelectableDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectableDrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaches the layout's views as children of this frame, so the bind that follows can find
        // both of them inside it.
        inflate(getContext(), R.layout.selectable_drawing_layout, this);
        ButterKnife.bind(this);
    }

    public void setDrawing(Bitmap bitmap) {
        drawing.setImageBitmap(bitmap);
    }

    /**
     * Overrides View.isSelected, so setSelected has no effect on what this returns; only the check
     * box counts.
     */
    @Override
    public boolean isSelected() {
        return checkBox.isChecked();
    }

    /**
     * Replaces any listener set earlier, because the check box holds only one.
     */
    public void setOnSelectedListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }
}
