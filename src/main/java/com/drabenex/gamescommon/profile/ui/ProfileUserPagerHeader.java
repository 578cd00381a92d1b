/*
 * Profile header that holds a pager, a background cover image, an overlay and a page indicator,
 * all found in a layout inflated by the constructors. initPages, which the subclass
 * ProfileUserPagerHeader_ calls after inflation, creates the avatar and info pages. Setters such
 * as setLevel and setIsFriend forward to the avatar page and need initPages to have run. The cover
 * is picked from defaultCoverImages by the user's name, or loaded from a Facebook cover photo when
 * a Facebook id is stored.
 */
package com.drabenex.gamescommon.profile.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.gamescommon.social.SocialManager;
import com.drabenex.utils.Logger;
import com.drabenex.tools.social.facebook.FacebookManager;
import com.drabenex.tools.social.facebook.model.CoverPhoto;
import com.drabenex.tools.widget.pageindicator.CirclePageIndicator;

import java.util.List;

public class ProfileUserPagerHeader extends FrameLayout {

    /**
     * Receives the avatar page's edit and follow button clicks; it is set through
     * setProfilePagerListener.
     */
    public static interface PagerListener {
        void onEditClicked();

        void onFollowClicked();
    }

    protected ViewPager pager;
    protected ImageView backgroundImage;
    protected CirclePageIndicator pageIndicator;
    protected View overlay;
    protected SocialManager socialManager;
    protected FacebookManager socialService;
    protected LoginDataSource loginDataSource;
    private BasicUser user;
    /**
     * Resource ids of fallback covers; null or empty means no fallback cover is applied.
     */
    private List<Integer> defaultCoverImages;
    private UserAvatarPageProfile avatarPage;
    private UserInfoPageProfile infoPage;
    private Context context;

    public ProfileUserPagerHeader(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ProfileUserPagerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflate(getContext(), AppResources.Layout2.profile_user_pager_header, this);
        this.pager = (ViewPager) findViewById(AppResources.Id.profile_user_pager);
        this.backgroundImage = (ImageView) findViewById(AppResources.Id.profile_background);
        this.pageIndicator = (CirclePageIndicator) findViewById(AppResources.Id.profile_page_indicator);
        this.overlay = findViewById(AppResources.Id.overlay);
    }

    /**
     * Pages are built with the context kept from the constructor; calling this again replaces both
     * pages with new instances.
     */
    protected void initPages() {
        Logger.log("Profile", "init");
        avatarPage = UserAvatarPageProfile_.create(context);
        infoPage = UserInfoPageProfile_.create(context);
    }

    private boolean coverSet = false;

    public void setLevel(int level) {
        avatarPage.setLevel(level);
    }

    public void setIsFriend(boolean isFriend) {
        avatarPage.setIsFriend(isFriend);
    }

    private FacebookManager.FriendsCallback<CoverPhoto> photoListener = new FacebookManager.FriendsCallback<CoverPhoto>() {
        @Override
        public void onSuccess(final CoverPhoto coverPhoto) {
            coverSet = true;
            final int randomCover = getRandomCover();
            // Hidden before the request, so no overlay shows while loading or after a failure.
            setOverlayVisible(false);
            // Without a stored Facebook id the photo is ignored and a default cover is used
            // instead.
            if (!TextUtils.isEmpty(loginDataSource.getFacebookId())) {
                // The name-derived default cover serves as placeholder while loading and as the
                // error image, and the overlay is shown only once the photo is ready. Both
                // callbacks return false, so Glide still puts the drawable into backgroundImage
                // itself.
                Glide.with(getContext()).load(coverPhoto.getSource()).centerCrop().placeholder(randomCover).error(randomCover).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        setOverlayVisible(false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        setOverlayVisible(true);
                        return false;
                    }
                }).into(backgroundImage);
            } else {
                applyDefaultCover();
            }
        }

        @Override
        public void onError(String errorMessage) {
            applyDefaultCover();
        }
    };

    /**
     * Returns the resource id it applied, or 0 when there are no default covers; in that case the
     * image and the overlay are left as they are.
     */
    public int applyDefaultCover() {
        coverSet = true;
        int cover = 0;
        final int randomCover = getRandomCover();
        if (this.defaultCoverImages != null && !this.defaultCoverImages.isEmpty()) {
            setOverlayVisible(false);
            cover = randomCover;
            if (cover != 0) {
                backgroundImage.setImageResource(cover);
            }
        }
        return cover;
    }

    /**
     * Not random: the cover is picked by the user's name, so the same name always gets the same
     * cover. The remainder of a negative hash is negative, hence the Math.abs; for example, a hash
     * of -7 with 3 covers gives -7 % 3 = -1 and index 1.
     */
    public int getRandomCover() {
        final int randomCover;
        if (this.defaultCoverImages != null && !this.defaultCoverImages.isEmpty()) {
            final String name = user.getName();
            final int index = Math.abs(name.hashCode() % this.defaultCoverImages.size());
            randomCover = this.defaultCoverImages.get(index);
        } else {
            randomCover = 0;
        }
        return randomCover;
    }

    public void setOverlayVisible(boolean visible) {
        if (visible) {
            this.overlay.setVisibility(View.VISIBLE);
        } else {
            this.overlay.setVisibility(View.GONE);
        }

    }

    public void setNumberFriends(int friends) {
        avatarPage.setFriendsCount(friends);

    }

    public void setLastRound(String text, boolean isRaw) {
        avatarPage.setLastRound(text, isRaw);

    }

    public void setDefaultCoverImages(List<Integer> covers) {
        this.defaultCoverImages = covers;
    }

    /**
     * Before initPages has run the avatar page is null and the listener is silently dropped, so
     * call this afterwards.
     */
    public void setProfilePagerListener(PagerListener listener) {
        if (avatarPage != null) {
            avatarPage.setPagerListener(listener);
        }
    }
}
