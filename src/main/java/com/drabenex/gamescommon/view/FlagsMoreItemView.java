/*
 * A single tile standing for the languages that did not fit as flags: it previews up to four of
 * their flags and, when tapped, opens or closes a LanguagePopup listing all of them. A pick in the
 * popup is forwarded to the SelectListener with the chosen Language. The tile is dimmed to 0.6
 * alpha while closed and drawn at full alpha while the popup is open. collectFlagImages must run
 * before setLanguages, because setLanguages walks flagImages.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.language.Language;

import java.util.ArrayList;
import java.util.List;

public class FlagsMoreItemView extends LinearLayout implements PopupWindow.OnDismissListener {

    protected ImageView flagImage1;
    protected ImageView flagImage2;
    protected ImageView flagImage3;
    protected ImageView flagImage4;
    protected View moreFlagsContainer;
    protected TextView moreFlagsText;

    /**
     * Built by collectFlagImages; null until then.
     */
    private List<ImageView> flagImages;

    private SelectListener selectListener;

    /**
     * Non-null while a popup opened by this view is tracked as open; the click handler uses it as
     * the open/closed toggle.
     */
    protected LanguagePopup popup;

    public FlagsMoreItemView(Context context) {
        super(context);
        initViews();
    }

    public FlagsMoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FlagsMoreItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        inflate(this.getContext(), AppResources.Layout2.common_flagsmore_layout, this);
        this.flagImage1 = (ImageView) findViewById(AppResources.Id.flag_more_01);
        this.flagImage2 = (ImageView) findViewById(AppResources.Id.flag_more_02);
        this.flagImage3 = (ImageView) findViewById(AppResources.Id.flag_more_03);
        this.flagImage4 = (ImageView) findViewById(AppResources.Id.flag_more_04);
        this.moreFlagsContainer = (View) findViewById(AppResources.Id.ll_more_flags);
        this.moreFlagsText = (TextView) findViewById(AppResources.Id.more_flags_text);
    }

    protected void collectFlagImages() {
        flagImages = new ArrayList<>();
        flagImages.add(flagImage1);
        flagImages.add(flagImage2);
        flagImages.add(flagImage3);
        flagImages.add(flagImage4);
    }

    /**
     * Can be called again with a new list; each call replaces the click listener, so a newly
     * opened popup uses the latest list.
     */
    public void setLanguages(final List<Language> languages) {
        if (languages == null) return;

        setDimmedAlpha();

        for (int i = 0; i < flagImages.size(); i++) {
            // Example: with two languages, images 1 and 2 show flags and 3 and 4 turn INVISIBLE,
            // keeping their space in the layout; languages past the fourth get no preview.
            if (languages.size() > i) {
                flagImages.get(i).setImageResource(FlagResolver.flagResourceFor(getContext(), languages.get(i)));
                flagImages.get(i).setVisibility(VISIBLE);
            }
            else {
                flagImages.get(i).setVisibility(INVISIBLE);
            }
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    popup.dismiss();
                    popup = null;
                    setDimmedAlpha();
                }
                else {
                    setFullAlpha();
                    // The clicked view is the popup's anchor, and the positions reported back
                    // index into the same list passed here.
                    popup = new LanguagePopup(getContext(), view, new LanguagePopup.LanguageSelectListener() {
                        @Override
                        public void onLanguageSelected(int position) {
                            // Detaches this view as dismiss listener before the dismiss below, so
                            // the pick path does its own reset of alpha and popup.
                            popup.setDismissListener(null);
                            setDimmedAlpha();
                            if (selectListener != null) {
                                selectListener.onLanguageSelected(languages.get(position));
                            }
                            popup.dismiss();
                            popup = null;
                        }
                    }, languages);
                    popup.setDismissListener(FlagsMoreItemView.this);
                    popup.show();
                }
            }
        });
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setFullAlpha() {
        this.setAlpha(1f);
    }

    public void setDimmedAlpha() {
        this.setAlpha(0.6f);
    }

    public void setTextColor(int color) {
        moreFlagsText.setTextColor(color);
    }

    /**
     * Resets the tile when the popup closes through its dismiss listener, so the next tap opens a
     * fresh popup instead of trying to dismiss one.
     */
    @Override
    public void onDismiss() {
        setDimmedAlpha();
        popup = null;
    }

    public interface SelectListener {
        void onLanguageSelected(Language lang);
    }

}
