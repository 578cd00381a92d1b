/*
 * Shows the shop as a vertical list of sections, each with its own nested RecyclerView. For each
 * bound section it builds a fresh ShopItemAdapter from the section's products and sets the title
 * and fabric colour. It then swaps in one tinted separator decoration and installs a six-span
 * ShopSectionLayoutManager whose span sizes repeat in groups of five. Item clicks from all nested
 * adapters go to the single listener passed in.
 */
package com.drabenex.pictionary.ui.shop;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.BaseListAdapter;
import com.drabenex.pictionary.model.shop.ShopItemV2;
import com.drabenex.pictionary.model.shop.ShopProductsSection;
import com.drabenex.pictionary.utils.ShopIcons;

import java.util.List;

public class ShopSectionAdapter extends BaseListAdapter<ShopProductsSection, ShopSectionViewHolder> {
    /**
     * Shared by every nested ShopItemAdapter created in bindItem.
     */
    private ShopItemAdapter.OnItemClickListener itemClickListener;
    private Context context;

    public ShopSectionAdapter(ShopItemAdapter.OnItemClickListener listener, Context context) {
        itemClickListener = listener;
        this.context = context;
    }

    @Override
    public ShopSectionViewHolder createItemViewHolder(View view, int viewType) {
        // attachToRoot is false, so the passed view only supplies layout parameters for the
        // shop_section layout.
        View sectionView = LayoutInflater.from(view.getContext()).inflate(R.layout.shop_section,
                (ViewGroup) view, false);
        return new ShopSectionViewHolder(sectionView);
    }

    @Override
    public void bindItem(ShopSectionViewHolder holder, ShopProductsSection item, int position) {
        // A new item adapter per bind means a recycled section holder never shows the previous
        // section's items.
        ShopItemAdapter shopItemAdapter = new ShopItemAdapter(itemClickListener);
        shopItemAdapter.prependItems(buildItems(item.getProducts()));
        holder.section.setAdapter(shopItemAdapter);
        holder.setTitle(item.getDisplayName());
        holder.setFabricColor(item.getDecorationColor());
        addDecoration(holder, item);
        // Six spans with sizes 3,3,2,2,2 give a row of two wide items and then a row of three
        // narrow ones.
        ShopSectionLayoutManager gridLayoutManager = new ShopSectionLayoutManager(context, 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return ShopSectionAdapter.this.getSpanSize(position);
            }
        });
        holder.section.setLayoutManager(gridLayoutManager);
    }

    private List<ShopItemModel> buildItems(List<ShopItemV2> items) {
        // Items that fail to map are dropped, so the list can be shorter than getProducts(); the
        // order is kept.
        return Stream.of(items)
                .map(this::toItemWrapper)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .toList();
    }

    private Optional<ShopItemModel> toItemWrapper(ShopItemV2 item) {
        ShopItemModel cell;
        try {
            // Concatenating with "" turns the amount into text, e.g. 50 becomes "50"; an exception
            // from any of the ShopIcons lookups also ends in the empty Optional.
            cell = new ShopItemModel("" + item.getAmount(),
                    ShopIcons.getMarketIcon(item.getProduct()),
                    ShopIcons.getIconForCapital(item.getPrice()),
                    ShopIcons.getPriceText(item), item);
            return Optional.of(cell);
        } catch (Exception ignored) {
            // Items that cannot be mapped are skipped.
            return Optional.empty();
        }
    }

    private void addDecoration(ShopSectionViewHolder holder, ShopProductsSection item) {
        ShopSeparatorDecoration separatorDecoration = new ShopSeparatorDecoration(context, R.drawable.market_separator_wood);
        separatorDecoration.setDividerColor(item.getDecorationColor());
        // Walking backwards keeps the remaining indices valid while removing. Any separator left
        // on a recycled holder is removed, so exactly one stays after the add below.
        for (int i = holder.section.getItemDecorationCount() - 1; i >= 0; i--) {
            if (holder.section.getItemDecorationAt(i) instanceof ShopSeparatorDecoration) {
                holder.section.removeItemDecorationAt(i);
            }
        }
        holder.section.addItemDecoration(separatorDecoration);
    }

    /**
     * Positions cycle every five: 0 and 1 take 3 of 6 spans, and 2, 3 and 4 take 2, so each group
     * fills exactly two rows. For example, position 7 gives 7 % 5 = 2 and span 2. Only a negative
     * position reaches the default and throws.
     */
    private int getSpanSize(int position) {
        switch (position % 5) {
            case 0:
            case 1:
                return 3;
            case 2:
            case 3:
            case 4:
                return 2;
            default:
                throw new IllegalStateException("internal error");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.shop_item;
    }
}
