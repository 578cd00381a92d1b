/*
 * Lists inventory tools in a RecyclerView with an optional header row in front. A null entry at
 * index 0 marks the header: getItemViewType reports the header type, onCreateViewHolder inflates
 * the header layout, and onBindViewHolder skips binding for it. clearTools empties the list and
 * puts that marker back. addTools appends after it and redraws everything. Tool rows get the click
 * listener unless the tool is LOCKED_AND_NOT_READY.
 */
package com.drabenex.pictionary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.holder.InventoryToolsViewHolder;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.view.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InventoryToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_TOOL = 1;

    private OnToolClickListener toolListener;
    /**
     * May hold null at index 0 as the header marker; tools follow it.
     */
    private List<InventoryToolDto> tools;

    public InventoryToolsAdapter(OnToolClickListener toolListener) {
        this.toolListener = toolListener;
        // Starts empty, with no header marker until clearTools is called.
        this.tools = new ArrayList<>();
    }

    public void clearTools() {
        this.tools.clear();
        // No notify happens here, so the change appears only after a later notify such as the one
        // in addTools.
        addHeaderSlot(this.tools);
    }

    private void addHeaderSlot(List<InventoryToolDto> tools) {
        tools.add(null);
    }

    public void addTools(List<InventoryToolDto> newTools) {
        this.tools.addAll(newTools);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_inventory_tools_header, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tool_card, parent, false);
            // Replaces the inflated params so the card spans the full width while keeping the
            // height from the layout XML.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    view.getLayoutParams().height));
            return new InventoryToolsViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only index 0 is checked for the marker. For example, [null, tool] gives types header
        // then tool.
        if (position == 0 && tools.get(position) == null) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_TOOL;
        }
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows carry no data, so nothing is bound for them.
        if (getItemViewType(position) == VIEW_TYPE_TOOL) {
            bindTool(holder, position);
        }
    }

    private void bindTool(RecyclerView.ViewHolder holder, int position) {
        InventoryToolDto tool = tools.get(position);
        InventoryToolsViewHolder toolViewHolder = (InventoryToolsViewHolder) holder;
        toolViewHolder.bindTool(tool);
        // A locked, not-ready tool has its listener cleared, so a recycled holder does not keep
        // the listener from the tool it showed before.
        if (tool.getStatus() != InventoryToolDto.Status.LOCKED_AND_NOT_READY) {
            toolViewHolder.setListener(toolListener);
        } else {
            toolViewHolder.clearListener();
        }
    }

    public interface OnToolClickListener {
        void onToolClicked(InventoryToolDto tool);
    }
}
