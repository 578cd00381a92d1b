/*
 * A FrameLayout that inflates the brush layout, binds its views with ButterKnife, and shows a
 * tool's icon according to its availability and selection flags. updateImage recomputes the icon,
 * the label and the icon gravity from those flags and the descriptor each time either flag
 * changes. setBrush has to come before setAvailable, select or deselect, because updateImage reads
 * the descriptor.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.tools.widget.CustomFontTextView;

public class DrawingToolView extends FrameLayout {

    @BindView(R.id.brush_image)
    protected ImageView toolImage;
    @BindView(R.id.video_reward_label)
    protected CustomFontTextView tryItLabel;
    @BindDimen(R.dimen.spacing_small_more)
    protected int mHorizontalMargin;

    private ToolDescriptor drawingTool;
    private boolean available = false;
    private boolean selected = false;

    public DrawingToolView(Context context) {
        super(context);
        setupLayout();
    }

    public DrawingToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout();
    }

    public DrawingToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayout();
    }

    /**
     * Binding has to follow inflation so that the bound ids exist in the view tree.
     */
    private void setupLayout() {
        inflate(getContext(), R.layout.layout_brush_view, this);
        ButterKnife.bind(this);
    }

    public void setBrush(ToolDescriptor drawingTool) {
        this.drawingTool = drawingTool;
    }

    public void setAvailable(boolean available) {
        this.available = available;
        this.updateImage();
    }

    public void select() {
        this.selected = true;
        updateImage();
    }

    public void deselect() {
        this.selected = false;
        updateImage();
    }

    /**
     * Picks the locked icon when the tool is unavailable, otherwise the selected or the unselected
     * icon.
     */
    private void updateImage() {
        if (!this.available) {
            toolImage.setImageResource(drawingTool.getLockedIconRes());
        } else if (this.selected) {
            toolImage.setImageResource(drawingTool.getSelectedIconRes());
        } else {
            toolImage.setImageResource(drawingTool.getUnselectedIconRes());
        }

        // The descriptor's own isSelected overrides the choice above with the locked icon and
        // shows the label. For example, an available tool marked selected here still gets the
        // locked icon plus the label.
        if (drawingTool.isSelected()) {
            toolImage.setImageResource(drawingTool.getLockedIconRes());
            tryItLabel.setVisibility(VISIBLE);
        } else {
            tryItLabel.setVisibility(GONE);
        }

        // A selected icon sits at the bottom, the others are centred vertically, and every icon is
        // centred horizontally.
        int gravity = this.selected ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        gravity |= Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) this.toolImage.getLayoutParams()).gravity = gravity;
    }

    public ToolDescriptor getDrawingTool() {
        return drawingTool;
    }
}
