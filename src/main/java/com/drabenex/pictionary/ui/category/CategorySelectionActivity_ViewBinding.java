/*
 * Binds the views of CategorySelectionActivity's layout into its fields and wires the
 * choose-category button to onChooseCategoryClick, while unbind reverses this. The constructor
 * does every lookup against the given source view. unbind clears every field set here and detaches
 * the click listener, after which this binding cannot be used again.
 */
package com.drabenex.pictionary.ui.category;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.category.view.BoardGameHeaderView;
import com.drabenex.pictionary.ui.category.view.CategoryDecksCarouselView;
import com.drabenex.pictionary.ui.category.view.SelectedCategoryCardView;
import com.drabenex.pictionary.ui.category.view.SelectedCategoryLockView;
import com.drabenex.pictionary.ui.category.view.TurnBasedVersusView;

public class CategorySelectionActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    private CategorySelectionActivity target;

    /**
     * Kept only so unbind can remove the click listener installed on it.
     */
    private View chooseCategoryView;

    public CategorySelectionActivity_ViewBinding(CategorySelectionActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing from the source view or the view has
        // another type; the quoted text names the field in that error.
        target.selectedCategoryCardView = Utils.findRequiredViewAsType(source, R.id
                .selected_category_card_view, "field 'selectedCategoryCardView'", SelectedCategoryCardView.class);
        target.selectedCategoryLockView = Utils.findRequiredViewAsType(source, R.id
                .selected_category_deck_envelope_view, "field 'selectedCategoryLockView'", SelectedCategoryLockView
                .class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.carouselView = Utils.findRequiredViewAsType(source, R.id.category_decks_carousel_view,
                "field 'carouselView'", CategoryDecksCarouselView.class);
        target.versusView = Utils.findRequiredViewAsType(source, R.id.versus_view, "field 'versusView'", TurnBasedVersusView.class);
        // A single lookup serves both the button field and the click method, so the view is
        // fetched untyped once and then cast.
        View view = Utils.findRequiredView(source, R.id.choose_category,
                "field 'chooseCategoryButton' and method 'onChooseCategoryClick'");
        target.chooseCategoryButton = Utils.castView(view, R.id.choose_category, "field 'chooseCategoryButton'", Button.class);
        chooseCategoryView = view;
        // The debouncing listener drops clicks that follow too closely on a previous one, so a
        // quick double tap calls onChooseCategoryClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChooseCategoryClick();
            }
        });
        target.containerToolbar = Utils.findRequiredView(source, R.id.container_toolbar, "field 'containerToolbar'");
        target.boardGameHeaderView = Utils.findRequiredViewAsType(source, R.id.board_game_header_view, "field 'boardGameHeaderView'", BoardGameHeaderView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CategorySelectionActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectedCategoryCardView = null;
        target.selectedCategoryLockView = null;
        target.toolbar = null;
        target.carouselView = null;
        target.versusView = null;
        target.chooseCategoryButton = null;
        target.containerToolbar = null;
        target.boardGameHeaderView = null;
        target.toolbarTitle = null;

        chooseCategoryView.setOnClickListener(null);
        chooseCategoryView = null;
    }
}
