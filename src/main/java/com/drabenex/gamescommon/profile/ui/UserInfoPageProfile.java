/*
 * Info page of the profile header. The constructors inflate its layout and keep references to the
 * description, username and nationality views for subclasses and same-package code; this class
 * sets no text on them.
 */
package com.drabenex.gamescommon.profile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.tools.widget.CustomFontTextView;
import com.drabenex.tools.widget.UsernameCustomFontTextView;

public class UserInfoPageProfile extends LinearLayout {

    protected CustomFontTextView descriptionText;
    protected UsernameCustomFontTextView usernameText;
    protected CustomFontTextView nationalityText;

    public UserInfoPageProfile(Context context) {
        super(context);
        initViews();
    }

    public UserInfoPageProfile(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Runs in both constructors, so the fields are filled once construction ends; a view of
     * another type under one of these ids makes its cast throw ClassCastException.
     */
    private void initViews() {
        inflate(getContext(), AppResources.Layout2.user_info_page_profile, this);
        this.descriptionText = (CustomFontTextView) findViewById(AppResources.Id.description);
        this.usernameText = (UsernameCustomFontTextView) findViewById(AppResources.Id.username);
        this.nationalityText = (CustomFontTextView) findViewById(AppResources.Id.nationality);
    }
}
