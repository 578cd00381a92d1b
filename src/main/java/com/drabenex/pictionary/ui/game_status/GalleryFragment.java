/*
 * Base fragment for a RecyclerView gallery. Subclasses supply the layout manager, adapter,
 * optional item decoration and items, and setupGallery wires them together in a fixed order.
 */
package com.drabenex.pictionary.ui.game_status;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.GalleryAdapter;
import com.drabenex.pictionary.util.RecyclerViewUtils;
import com.drabenex.pictionary.fragment.BaseFragment;
import com.drabenex.pictionary.holder.PreviousRoundViewHolder;
import com.drabenex.pictionary.presenter.Presenter;
import com.drabenex.pictionary.gallery.item.GalleryItem;

public abstract class GalleryFragment<P extends Presenter, T extends GalleryItem, V extends PreviousRoundViewHolder> extends BaseFragment<P> {

    @BindView(R.id.gallery_recycler)
    protected RecyclerView mGalleryRecycler;

    protected RecyclerView.LayoutManager layoutManager;
    protected GalleryAdapter<T, V> adapter;

    /**
     * Final, so every subclass follows the same order: create and attach the manager and adapter,
     * apply RecyclerViewUtils setup, add any decoration, and fill items last once the adapter is
     * attached. mGalleryRecycler must already be bound, or the first setLayoutManager call throws
     * NullPointerException.
     */
    @Override
    public final void setupGallery() {
        layoutManager = createLayoutManager();
        adapter = createAdapter();

        mGalleryRecycler.setLayoutManager(layoutManager);
        mGalleryRecycler.setAdapter(adapter);
        RecyclerViewUtils.setup(mGalleryRecycler);

        addItemDecorationIfAny();
        setupItems();
    }

    private void addItemDecorationIfAny(){
        final RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if(itemDecoration != null){
            mGalleryRecycler.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Returns null by default, which means no decoration is added; subclasses override it to
     * supply one.
     */
    protected RecyclerView.ItemDecoration createItemDecoration(){
        return null;
    }

    protected abstract GalleryAdapter<T, V> createAdapter();
    protected abstract RecyclerView.LayoutManager createLayoutManager();
    protected abstract void setupItems();

}
