/*
 * Shows a user's avatar as either a loaded photo or a placeholder that has empty, loading and
 * default states, switching between the two child views. setUser picks the state. An id of zero
 * gives the empty placeholder, a user with no photo source gives the default one, and otherwise
 * the loading placeholder shows while Glide fetches the image into one reused target. The empty
 * and default states cancel any pending load first, so a late bitmap cannot replace them. Like a
 * delivered photo, they notify the optional AvatarListener.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.user.LoadingDefaultUserAvatar;
import com.drabenex.tools.widget.RoundedRelativeLayout;

import java.io.File;

public class AvatarView extends RoundedRelativeLayout {

	BasicUser user;
	ImageView avatarImage;
	LoadingDefaultUserAvatar defaultAvatar;
    /**
     * Created once and reused for every load, so Glide.clear on it cancels whatever request this
     * view started last.
     */
    SimpleTarget<Bitmap> target;
	private AvatarListener listener;

	public AvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public AvatarView(Context context) {
		super(context);
		initViews();
	}

	/**
	 * 0 shows the photo and any other value shows the placeholder. The hidden child is INVISIBLE,
	 * so it keeps its layout space.
	 */
	public void setDisplayedChild(int child) {

		if (child == 0) {
			avatarImage.setVisibility(View.VISIBLE);
			defaultAvatar.setVisibility(View.INVISIBLE);
		} else {
			defaultAvatar.setVisibility(View.VISIBLE);
			avatarImage.setVisibility(View.INVISIBLE);
		}
	}

	private void initViews() {
		inflate(getContext(), AppResources.Layout2.avatar_view, this);
		avatarImage = (ImageView) findViewById(AppResources.Id.tile_image_icon);
		defaultAvatar = (LoadingDefaultUserAvatar) findViewById(AppResources.Id.tile_default);
	}



	public void setUser(BasicUser user) {
		setUser(user, null);
	}

	/**
	 * A null user returns early and leaves the current display as it is. The id is checked for
	 * null before the comparison because comparing a null id with 0 would unbox it and throw. A
	 * null id therefore takes the photo path.
	 */
	public void setUser(BasicUser user, AvatarListener listener) {
		this.user = user;
		this.listener = listener;

		if (this.user == null){
			return;
		}

		if (this.user.getId()!= null && this.user.getId() == 0) {
			showEmptyAvatar();
		} else {
			showUserAvatar();
		}
	}

	private void showEmptyAvatar() {
		if (target != null) {
			Glide.clear(target);
		}
		setDisplayedChild(1);
		defaultAvatar.showEmpty();
		if (listener != null) {
			listener.onAvatarLoaded();
		}
	}

	public void showDefaultAvatar(String username) {
		if (target != null) {
			Glide.clear(target);
		}
		setDisplayedChild(1);
		defaultAvatar.showDefault(username);
		if (listener != null) {
			listener.onAvatarLoaded();
		}
	}

	public void showDefaultName(String username) {
		setDisplayedChild(1);
		defaultAvatar.showLoading(username);
	}

	private void showUserAvatar() {
		// Falls back to the default avatar only when there is no photo URL and no usable Facebook
		// picture. Example: an empty URL, with the Facebook picture shown and a non-empty Facebook
		// id, still loads.
		if (TextUtils.isEmpty(user.getPhotoUrl())
				&& (!user.isFbShowPicture() || TextUtils.isEmpty(user
						.getFacebookId()))) {
			showDefaultAvatar(user.getName());
		} else {
			showDefaultName(user.getName());
			loadPhotoFromFile();
		}
	}

	private void loadPhotoFromFile() {
		// If the local path is empty or the file does not exist, the BasicUser itself goes to
		// Glide as the model, with its source cached on disk. An existing file is decoded directly
		// and centre-cropped, skipping the memory cache so every load reads the file again. In
		// both cases onException shows the default avatar and returns true to mark the failure
		// handled, and onResourceReady returns false so the bitmap reaches the target.
		if (TextUtils.isEmpty(user.getPhotoUrl())
				|| !new File(user.getPhotoUrl()).exists()) {
			Glide.with(getContext().getApplicationContext())
			.load(user).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
			.listener(new RequestListener<BasicUser, Bitmap>() {

				@Override
				public boolean onException(Exception e, BasicUser model, Target<Bitmap> target, boolean isFirstResource) {
					showDefaultAvatar(user.getName());
					return true;
				}

				@Override
				public boolean onResourceReady(Bitmap resource, BasicUser model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
					return false;
				}

			})
			.into(getTarget());
		} else {
			Glide.with(getContext().getApplicationContext())
					.load(new File(user.getPhotoUrl())).asBitmap().centerCrop().skipMemoryCache(true)
					.listener(new RequestListener<File, Bitmap>() {

						@Override
						public boolean onException(Exception e, File model, Target<Bitmap> target, boolean isFirstResource) {
							showDefaultAvatar(user.getName());
							return true;
						}

						@Override
						public boolean onResourceReady(Bitmap resource, File model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
							return false;
						}
					})
					.into(getTarget());
		}

    }

    private SimpleTarget<Bitmap> getTarget() {
        if (target == null) {
            // The size is fixed when the target is first built: the placeholder's width if it has
            // been laid out, otherwise the original image size.
            int defaultSize = Target.SIZE_ORIGINAL;
            if (defaultAvatar != null && defaultAvatar.getWidth() > 0) {
                defaultSize = defaultAvatar.getWidth();
            }
            target = new SimpleTarget<Bitmap>(defaultSize, defaultSize) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                    setDisplayedChild(0);
                    // A null or recycled bitmap cannot be drawn, so the default avatar is shown
                    // instead.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        avatarImage.setImageBitmap(bitmap);
                    } else {
                        showDefaultAvatar(user.getName());
                    }
                    if (listener != null) {
                        listener.onAvatarLoaded();
                    }
                }
            };
        }
        return target;
    }

	public void setColorFilter(ColorMatrixColorFilter filter) {
		// Applied to both children so the effect holds whichever one is visible. A null filter
		// removes it from both.
		if (filter == null) {
			avatarImage.clearColorFilter();
			defaultAvatar.removeColorFilter();
		} else {
			avatarImage.setColorFilter(filter);
			defaultAvatar.setColorFilter(filter);
		}
	}

	public interface AvatarListener {
		public void onAvatarLoaded();
	}
}
