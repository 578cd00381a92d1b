/*
 * Inflates a simple item layout into this RelativeLayout and keeps references to its title,
 * description and image views.
 */
package com.drabenex.gamescommon.dashboard.impl;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.tools.widget.CustomFontTextView;

public class FacebookSimpleItemView extends RelativeLayout {

    private TextView titleView;
    private TextView descriptionView;
    private ImageView imageView;

    public FacebookSimpleItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), AppResources.Layout2.facebook_simple_item_layout, this);

        // The cast requires the layout to provide CustomFontTextView here, or construction fails
        // with ClassCastException. The field itself only needs a TextView.
        titleView = (CustomFontTextView) findViewById(AppResources.Id.facebook_simple_item_title);
        descriptionView = (CustomFontTextView) findViewById(AppResources.Id.facebook_simple_item_description);
        imageView = (ImageView) findViewById(AppResources.Id.facebook_simple_item_image);
    }
}
