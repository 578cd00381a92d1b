/*
 * Builds a user banner from an inflated layout and fills its background with either the user's
 * Facebook cover photo or a default cover. The default is picked from a supplied list of drawable
 * ids. setUserInfo and setDefaultCoverImages must be called before a cover is chosen, because
 * getRandomCover keys its choice on the user's name and returns 0 without both. coverLoadCallback
 * loads a received cover photo through Glide and shows the overlay only once that remote image is
 * ready. A failure, or a missing Facebook id, falls back to loadDefaultCover. Profile and avatar
 * clicks both reach the single BannerListener.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.social.SocialManager;
import com.drabenex.tools.nationality.Nationality;
import com.drabenex.tools.nationality.NationalityManager;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tools.social.facebook.model.CoverPhoto;
import com.drabenex.tools.widget.CustomFontTextView;

import java.util.List;

/**
 * Banner showing a user's avatar, name, nationality and a cover image. The socialManager,
 * facebookManager and loginDataSource fields are assigned only by UserBannerView_, so they are null
 * in a plain UserBannerView and while this constructor runs.
 */
public class UserBannerView extends RelativeLayout {

    private BasicUser userInfo;
    private BannerListener listener;
    /**
     * Child views are looked up in initViews right after inflation, so they are set once either
     * constructor returns.
     */
    protected AvatarView avatarView;
    protected CustomFontTextView usernameView;
    protected TextView nationalityView;
    protected ImageView bannerBackground;
    protected View overlayView;
    protected Button profileButton;
    protected SocialManager socialManager;

    protected FacebookManager facebookManager;
    protected LoginDataSource loginDataSource;

    /**
     * Drawable resource ids. While this is null or empty, no default cover is loaded and
     * getRandomCover returns 0.
     */
    private List<Integer> defaultCoverImages;

    public interface BannerListener {
        void onClick();
    }

    public UserBannerView(Context context) {
        super(context);
        initViews();
    }

    public UserBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout's children here, so the lookups
        // below search them.
        inflate(getContext(), AppResources.Layout.menu_banner, this);
        avatarView = (AvatarView) findViewById(AppResources.Id.userIcon);
        usernameView = (CustomFontTextView) findViewById(AppResources.Id.username);
        nationalityView = (TextView) findViewById(AppResources.Id.nationality);
        bannerBackground = (ImageView) findViewById(AppResources.Id.avatar_background);
        overlayView = findViewById(AppResources.Id.overlay);
        profileButton = (Button)findViewById(AppResources.Id.profile_button);
    }

    public void setAvatarOnClickListener(final OnClickListener listener) {
        avatarView.setOnClickListener(listener);
    }

    public void setUserInfo(BasicUser userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Returns the default cover id that was loaded, or 0. With a null or empty list, nothing
     * changes and 0 is returned. With a list but no user name, the overlay is hidden yet nothing
     * is loaded, and 0 is still returned.
     */
    public int loadDefaultCover() {
        int resId = 0;
        if (defaultCoverImages != null && !defaultCoverImages.isEmpty()) {
            setOverlayVisible(false);
            resId = getRandomCover();
            if (resId != 0) {
                // Glide gets the application context, so the request follows the application's
                // lifecycle rather than an activity's.
                Glide.with(getContext().getApplicationContext()).load(Integer.valueOf(resId)).centerCrop().into(bannerBackground);
            }
        }
        return resId;
    }

    /**
     * Dereferences loginDataSource, so it needs that field set, as UserBannerView_ does at
     * construction.
     */
    private FacebookManager.FriendsCallback<CoverPhoto> coverLoadCallback = new FacebookManager.FriendsCallback<CoverPhoto>() {
        @Override
        public void onSuccess(CoverPhoto newCoverPhoto) {
            // The default cover serves as both the placeholder while the remote photo loads and
            // the image shown if that load fails.
            int resId = getRandomCover();
            setOverlayVisible(false);
            // With no stored Facebook id, the fetched photo is ignored and the default cover is
            // used instead.
            if (!TextUtils.isEmpty(loginDataSource.getFacebookId())) {
                Glide.with(getContext().getApplicationContext())
                        .load(newCoverPhoto.getSource())
                        .centerCrop()
                        .placeholder(resId)
                        .error(resId)
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                setOverlayVisible(false);
                                // Returning false leaves Glide's normal handling in place, so the
                                // error drawable is still shown.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // The overlay appears only over a remote cover that actually
                                // loaded, never over a default cover.
                                setOverlayVisible(true);
                                return false;
                            }
                        })
                        .into(bannerBackground);
            } else {
                loadDefaultCover();
            }
        }

        @Override
        public void onError(String exceptionMessage) {
            loadDefaultCover();
        }
    };

    // Picks the same default cover for a given user name every time.
    public int getRandomCover() {
        int resId = 0;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName()) && defaultCoverImages != null && !defaultCoverImages.isEmpty()) {
            // Java's remainder keeps the hash's sign, and Math.abs brings it into range. Example:
            // hash -7 with 3 covers gives -7 % 3 = -1, so the index is 1.
            int key = userInfo.getName().hashCode();
            int randomPosition = Math.abs(key % defaultCoverImages.size());
            resId = defaultCoverImages.get(randomPosition);
        }
        return resId;
    }

    /**
     * A null nationality, or one with no localized name, hides the label. Without userInfo, the
     * label is left as it was and only a warning is logged.
     */
    public void setNationality(Nationality nationality) {
        if (userInfo != null) {
            if (nationality == null) {
                this.nationalityView.setVisibility(View.GONE);
            } else {
                String str = NationalityManager.getName(getContext(), nationality);
                if (TextUtils.isEmpty(str)) {
                    this.nationalityView.setVisibility(View.GONE);
                } else {
                    this.nationalityView.setText(str);
                    this.nationalityView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Log.w("MenuBannerView", "Attempted to display nationality without userInfo");
        }
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * This and onAvatarClick both go to the same listener and do nothing while none is set.
     * UserBannerView_ wires them to the profile button and the user icon.
     */
    public void onProfileClick() {
        if (listener != null) {
            listener.onClick();
        }
    }

    public void onAvatarClick() {
        if (listener != null) {
            listener.onClick();
        }
    }

    public void setOverlayVisible(boolean visible) {
        if (visible) {
            overlayView.setVisibility(View.VISIBLE);
        } else {
            overlayView.setVisibility(View.GONE);
        }
    }

    public ImageView getBannerBackground() {
        return bannerBackground;
    }

    public void setDefaultCoverImages(List<Integer> defaultCoverImages) {
        this.defaultCoverImages = defaultCoverImages;
    }

    public View getView(){
        return this;
    }
}
