/*
 * Pairs a RecyclerView with an optional empty view, which is shown only while the list is visible
 * and its adapter has no items. While the empty view shows, overscroll is off, and the caller's
 * mode comes back afterwards. An observer on the current adapter rechecks this state on changes
 * that alter the item count. The view also builds context menu info holding the adapter position
 * and item id of the child whose menu is requested.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView {

	private View emptyView;

	private ItemContextMenuInfo contextMenuInfo;

	private int savedOverScrollMode = View.OVER_SCROLL_ALWAYS;

	/**
	 * Covers the events that can change the item count. Range-changed and move events leave the
	 * count as it was.
	 */
	private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
		@Override
		public void onChanged() {
			updateEmptyState();
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			updateEmptyState();
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			updateEmptyState();
		}
	};

	public EmptyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmptyRecyclerView(Context context) {
		super(context);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void updateEmptyState() {

		if (emptyView == null || getAdapter() == null)
			return;

		// Example: zero items while visible shows the empty view with overscroll NEVER, and three
		// items hide it and restore the saved mode. super is called so the saved mode is not
		// overwritten.
		boolean emptyViewVisible = getAdapter().getItemCount() == 0
				&& getVisibility() == View.VISIBLE;
		emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);

		super.setOverScrollMode(emptyViewVisible ? View.OVER_SCROLL_NEVER
				: savedOverScrollMode);
	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {

		// The observer moves from the old adapter to the new one, so only the current adapter
		// drives the empty view.
		RecyclerView.Adapter currentAdapter = getAdapter();
		if (currentAdapter != null)
			currentAdapter.unregisterAdapterDataObserver(adapterObserver);

		super.setAdapter(adapter);

		if (adapter != null)
			adapter.registerAdapterDataObserver(adapterObserver);

		updateEmptyState();
	}

	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
		updateEmptyState();
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);

		if (emptyView != null
				&& (visibility == View.GONE || visibility == View.INVISIBLE))
			emptyView.setVisibility(View.GONE);
		else
			updateEmptyState();
	}

	@Override
	public void setOverScrollMode(int overScrollMode) {
		// Records the mode requested by callers; updateEmptyState restores from it.
		savedOverScrollMode = overScrollMode;
		super.setOverScrollMode(overScrollMode);
	}

	@Override
	protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return contextMenuInfo;
	}

	@Override
	public boolean showContextMenuForChild(View originalView) {

		final int startPosition = getChildAdapterPosition(originalView);

		// A child without an adapter position gives -1. In that case no menu info is built and
		// false is returned.
		if (startPosition >= 0) {
			final long itemId = getAdapter().getItemId(startPosition);
			contextMenuInfo = new ItemContextMenuInfo(startPosition, itemId);
			return super.showContextMenuForChild(originalView);
		}

		return false;
	}


	public static class ItemContextMenuInfo implements
			ContextMenu.ContextMenuInfo {

		public ItemContextMenuInfo(int position, long itemId) {
			this.position = position;
			this.itemId = itemId;
		}

		public final int position;

		public final long itemId;
	}
}
