/*
 * Image view that shows one of a numbered set of drawables named prefix plus an index. It picks
 * the index from the hash of the selected user name, so the same name always gets the same
 * picture. The prefix, the count and the rounded-corners flag are read from layout attributes in
 * the constructors. The dashboard callbacks then switch the image on select, open and dismiss.
 * With rounded corners, the drawable is decoded to a bitmap and rounded before display.
 */
package com.drabenex.gamescommon.resources;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.dashboard.DashboardCallbacks;
import com.drabenex.tools.helpers.BitmapUtils;

/**
 * Overrides a common ImageView and set an image based on the name resource set up.
 * Changes the image when selected
 */
public class PlayerTileView extends ImageView implements DashboardCallbacks.DashboardListener {

    private String prefix;
    private boolean roundCorners = false;
    private int total;

    public PlayerTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public PlayerTileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.PlayerTileView);
        prefix = a.getString(AppResources.Styleable.PlayerTileView_eterResourcesPrefix);
        // total defaults to 0 when the attribute is missing, but onSelect needs it above zero
        // because it takes the remainder by it.
        total = a.getInt(AppResources.Styleable.PlayerTileView_eterResourcesTotal, 0);
        roundCorners = a.getBoolean(AppResources.Styleable.PlayerTileView_eterHasRoundCorners, false);
        a.recycle();
    }

    @Override
    public void onSelect(String seletedUser) {
        // A null name becomes "@", and names without an @ get one prefixed, so "bob" and "@bob"
        // pick the same tile.
        if (seletedUser == null) seletedUser = "";
        if (!seletedUser.contains("@")) {
            seletedUser = "@" + seletedUser;
        }
        //Random index = 1 + (that unique username's hashcode modulo total resources)
        int randomIndex = Math.abs(seletedUser.hashCode() % total) + 1;
        String resourceString = prefix + randomIndex;
        // Looks the drawable up by name at runtime; getIdentifier returns 0 when no drawable has
        // that name.
        int playerResourceId = getContext().getResources().getIdentifier(resourceString, "drawable", getContext().getPackageName());
        if (roundCorners) {
            Bitmap bmp = BitmapUtils.createRoundedBitmap(BitmapFactory.decodeResource(getResources(), playerResourceId), 0.08f);
            setImageBitmap(bmp);
        } else {
            setImageResource(playerResourceId);
        }
    }

    private static int dpToPx(int dp, Context context) {
        // Converts using the display density and truncates the result; at density 2.0, 6 dp gives
        // 12 px.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    @Override
    public void onOpen() {
        // Shows the fixed placeholder drawable, rounded with a 6 dp radius when corners are
        // enabled.
        if (roundCorners) {
            Bitmap bmp = BitmapUtils.createRoundedBitmapWithRadius(BitmapFactory.decodeResource(getResources(), AppResources.DrawableResources.dashboard_random), dpToPx(6, getContext()));
            setImageBitmap(bmp);
        } else {
            setImageResource(AppResources.DrawableResources.dashboard_random);
        }

    }

    @Override
    public void onDismiss(String selectedUser) {
        setImageResource(AppResources.ColorIds.dashboard_avatar_waiting);
    }
}
