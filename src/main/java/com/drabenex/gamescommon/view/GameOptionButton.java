/*
 * A compound button made of an icon and a label, inflated from game_option_button, whose picture
 * and text can come from the eterButtonSrc and eterButtonText XML attributes.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;

public class GameOptionButton extends RelativeLayout {

    private ImageView icon;
    private TextView label;

    public GameOptionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    public GameOptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    /**
     * Does not call init, so icon and label stay null; setText and setActive need a view built by
     * one of the attribute constructors.
     */
    public GameOptionButton(Context context) {
        super(context);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, AppResources.Layout2.game_option_button, this);
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.GameOptionButton);
        int resourceId = a.getResourceId(AppResources.Styleable.GameOptionButton_eterButtonSrc, 0);
        int textId = a.getResourceId(AppResources.Styleable.GameOptionButton_eterButtonText, 0);

        // The TypedArray is recycled once both ids are read and must not be used after this.
        a.recycle();

        this.icon = (ImageView) findViewById(AppResources.Id.game_option_image);
        this.label = (TextView) findViewById(AppResources.Id.game_option_label);
        // A missing attribute yields 0, which leaves the layout's own image or text in place.
        if (resourceId > 0) {
            icon.setImageResource(resourceId);
        }
        if (textId > 0) {
            label.setText(textId);
        }
    }
    
    public void setText(String textId){
    	label.setText(textId);
    }

    public void setActive() {
        // 255 is full opacity on the 0-255 scale this ImageView setter takes.
        icon.setAlpha(255);
        label.setTextColor(getResources().getColor(AppResources.ColorIds.game_option_label_active));
        setClickable(true);
    }

}
