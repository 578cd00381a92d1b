/*
 * A horizontal, snapping carousel of category decks. setup wires a CategoryAdapter, a
 * CenterZoomLayoutManager, a LinearSnapHelper, a CategoryItemDecoration, and a scroll listener
 * that reports each newly selected category. The selection is the first completely visible item
 * position. selectedPosition remembers the last one reported, so the listener fires once per
 * change. The public getters read that position fresh from the layout manager.
 */
package com.drabenex.pictionary.ui.category.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;

import com.drabenex.pictionary.view.Frame;
import com.drabenex.pictionary.ui.category.view.model.CategoryItemViewModel;

import java.util.List;

public class CategoryDecksCarouselView extends RecyclerView {

    /**
     * -1 means nothing has been reported yet, so the first completely visible item always counts
     * as new.
     */
    private int selectedPosition = -1;
    private CategoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * A no-op default, so onScrolled can call the listener before setCategoryScrollListener is
     * used.
     */
    private CategoryScrollListener scrollListener = category -> {
    };

    public CategoryDecksCarouselView(Context context) {
        super(context);
        setup();
    }

    public CategoryDecksCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CategoryDecksCarouselView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        this.adapter = new CategoryAdapter();
        this.layoutManager = new CenterZoomLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        this.setAdapter(adapter);
        this.setLayoutManager(layoutManager);

        SnapHelper deckSnapHelper = new LinearSnapHelper();
        deckSnapHelper.attachToRecyclerView(this);

        this.addItemDecoration(new CategoryItemDecoration());
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // findFirstCompletelyVisibleItemPosition returns -1 (RecyclerView.NO_POSITION)
                // while no item is fully visible, such as mid-scroll between two decks;
                // isNewSelection skips that case.
                int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (isNewSelection(firstVisible)) {
                    selectedPosition = firstVisible;
                    scrollListener.onCategoryScrolled(categoryAt(firstVisible));
                }
            }
        });
    }

    private boolean isNewSelection(int pos) {
        // Example: scrolling from item 2 to item 3 gives pos 3, which differs from
        // selectedPosition 2, so 3 is stored and reported. Later scroll events while item 3 stays
        // first fully visible report nothing.
        return pos >= 0 && selectedPosition != pos;
    }

    public void setCategoryClickListener(CategoryClickListener listener) {
        adapter.setOnCategoryClickListener(listener);
    }

    public void setCategories(List<CategoryItemViewModel> viewModels) {
        adapter.setCategories(viewModels);
    }

    public String getCategorySelected() {
        int visiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        // Returns an empty string when no item is completely visible, otherwise the adapter's name
        // for that item.
        return visiblePosition == -1 ? "" : categoryAt(visiblePosition);
    }

    public com.annimon.stream.Optional<Frame> getCategoryFrameSelected() {
        int visiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (visiblePosition == -1) {
            return com.annimon.stream.Optional.empty();
        } else {
            // The view holder of the fully visible item goes to the adapter, which supplies its
            // bounds.
            ViewHolder holder = getChildViewHolder(layoutManager.findViewByPosition(visiblePosition));
            return adapter.getBounds(holder);
        }
    }

    private String categoryAt(int pos) {
        return adapter.getItemName(pos);
    }


    public void setCategoryScrollListener(CategoryScrollListener listener) {
        // onScrolled calls the listener without a null check, so it must not be null.
        this.scrollListener = listener;
    }

    public interface CategoryScrollListener {
        void onCategoryScrolled(String category);
    }
}
