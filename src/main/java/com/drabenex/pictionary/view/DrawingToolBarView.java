/*
 * A LinearLayout that builds one DrawingToolView for each ToolDescriptor, keeps a map from
 * descriptor to view, and tracks a single selected tool. A click on a tool only notifies the
 * selected listener; the bar changes selection only when setSelectedTool is called. setTools has
 * to run before setSelectedTool or findViewForToolId, since both read the map.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drabenex.pictionary.tools.ToolDescriptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawingToolBarView extends LinearLayout {

    private SelectedListener selectedListener = getDummyListener();
    /**
     * Keys depend on ToolDescriptor equality. If two descriptors are equal, both views are added
     * but the map keeps only the later one.
     */
    private Map<ToolDescriptor, DrawingToolView> toolViews;
    private ToolDescriptor selectedTool = null;

    public DrawingToolBarView(Context context) {
        super(context);
    }

    public DrawingToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawingToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawingToolBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setTools(List<ToolDescriptor> tools) {
        // Rebuilds everything from scratch and clears the selection, so every new view starts
        // deselected.
        this.toolViews = new HashMap<>();

        removeAllViews();

        for (int index = 0; index < tools.size(); index++) {
            ToolDescriptor drawingTool = tools.get(index);
            DrawingToolView drawingToolView = new DrawingToolView(getContext());
            drawingToolView.setBrush(drawingTool);
            drawingToolView.setAvailable(drawingTool.isEnabled());

            addView(drawingToolView, index);
            toolViews.put(drawingTool, drawingToolView);
            // The listener field is read at click time, so a listener set later also reaches views
            // that already exist.
            drawingToolView.setOnClickListener(view -> selectedListener.onToolSelected((DrawingToolView) view));
        }

        selectedTool = null;
    }

    /**
     * Ignores null, the tool already selected, and descriptors that are not in the bar. Otherwise
     * the previous tool is deselected before the new one is selected: with A selected, passing B
     * deselects A and selects B, and passing B again does nothing.
     */
    public void setSelectedTool(ToolDescriptor toolDescriptor) {
        if (toolDescriptor == null) {
            return;
        }
        if (!toolDescriptor.equals(this.selectedTool) && toolViews.containsKey(toolDescriptor)) {
            if (this.selectedTool != null) {
                toolViews.get(this.selectedTool).deselect();
            }
            this.selectedTool = toolDescriptor;
            toolViews.get(this.selectedTool).select();
        }
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    private SelectedListener getDummyListener() {
        return new SelectedListener() {
            @Override
            public void onToolSelected(DrawingToolView drawingToolView) {

            }
        };
    }

    public interface SelectedListener {

        void onToolSelected(DrawingToolView drawingToolView);
    }

    /**
     * A linear search by id that falls back to the bar itself, so callers always get a non-null
     * ViewGroup.
     */
    public ViewGroup findViewForToolId(int toolId) {
        for (ToolDescriptor descriptor : toolViews.keySet()) {
            if (descriptor.getId() == toolId) {
                return toolViews.get(descriptor);
            }
        }
        return this;
    }
}
