/*
 * Builds a reaction bar by inflating a layout with like, share and continue buttons into this
 * ConstraintLayout. Callers hide or disable buttons and attach callbacks, and each callback setter
 * wraps a Kotlin function in a small click listener class. Every button lookup goes through
 * findCachedViewById, which stores findViewById results per id so that repeated calls skip the
 * tree search.
 */
package com.drabenex.pictionary.ui.guess;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.pictionary.AppIds;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.v2.IconButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class GuessSketchReactionsView extends ConstraintLayout {
    /**
     * Lazily created map from boxed view id to the View found for it; it stays null until the
     * first lookup.
     */
    private HashMap viewCache;

    public GuessSketchReactionsView(Context context) {
        this(context, null, 0, 6, null);
    }
    
    public GuessSketchReactionsView(Context context, AttributeSet attr) {
        this(context, attr, 0, 4, null);
    }
    
    // Falls back to default arguments for the parameters flagged in mask.
    public GuessSketchReactionsView(Context context, AttributeSet attrs, int defStyAttr, int mask, DefaultConstructorMarker marker) {
        // The one-argument constructor passes mask 6, which sets both bits, so attrs becomes null
        // and defStyAttr becomes 0; mask 4 keeps attrs and only zeroes the style.
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyAttr);
    }
    
    public GuessSketchReactionsView(Context context, AttributeSet attrs, int defStyAttr) {
        super(context, attrs, defStyAttr);
        // Attaches the layout's children directly to this view, so the button ids resolve through
        // this view's own findViewById.
        ConstraintLayout.inflate(context, R.layout.guess_share_like_layout, (ViewGroup)this);
    }

    public final void disableLikeButton() {
        IconButton likeButton = (IconButton)this.findCachedViewById(AppIds.Id.like_button);
        likeButton.setEnabled(false);
    }

    public final void hideLikeButton() {
        IconButton likeButton = (IconButton)this.findCachedViewById(AppIds.Id.like_button);
        likeButton.setVisibility(View.GONE);
    }

    public final void hideShareButton() {
        IconButton shareButton = (IconButton)this.findCachedViewById(AppIds.Id.share_button);
        shareButton.setVisibility(View.GONE);
    }

    public final void setOnShareClickListener(Function0<Unit> completion) {
        ((IconButton)this.findCachedViewById(AppIds.Id.share_button)).setOnClickListener(new ShareClickListener(completion));
    }

    public final void setOnContinueClickListener(Function0<Unit> completion) {
        ((IconButton)this.findCachedViewById(AppIds.Id.continue_button)).setOnClickListener(new ContinueClickListener(completion));
    }

    public final void setOnLikeClickListener(Function0<Unit> completion) {
        ((IconButton)this.findCachedViewById(AppIds.Id.like_button)).setOnClickListener(new LikeClickListener(completion));
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A miss, including an earlier stored null, falls through to a fresh findViewById and
        // overwrites the entry.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
