/*
 * Image view that shows a randomly chosen drawable from a numbered set named prefix plus an index
 * from 1 to total. It reads the same prefix and total attributes as PlayerTileView. It picks an
 * image at construction when a prefix is set, and picks again each time setRandomImage is called.
 */
package com.drabenex.gamescommon.resources;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.drabenex.gamescommon.AppResources;

import java.util.Random;

/**
 * Overrides a common ImageView and set an image based on the name resource set up.
 * Changes the image when initialized and on request
 */
public class RandomImageView extends ImageView {

    private String prefix;
    private int total;

    public RandomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RandomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        // Without a prefix, no image is chosen at construction; setPrefix followed by a later
        // setRandomImage call can supply one.
        if (!TextUtils.isEmpty(prefix)) {
            setRandomImage();
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.PlayerTileView);
        prefix = a.getString(AppResources.Styleable.PlayerTileView_eterResourcesPrefix);
        total = a.getInt(AppResources.Styleable.PlayerTileView_eterResourcesTotal, 0);
        a.recycle();
    }

    public void setPrefix(String prefix) {
        // Only stores the prefix; the shown image changes on the next setRandomImage call.
        this.prefix = prefix;
    }

    /**
     * set a random resource
     */
    public void setRandomImage() {
        // nextInt(total) gives 0..total-1, so the index is 1..total. total must be above zero, or
        // nextInt throws IllegalArgumentException.
        int randomIndex = new Random().nextInt(total) + 1;
        String resourceString = prefix + randomIndex;
        int playerResourceId = getContext().getResources().getIdentifier(resourceString, "drawable", getContext().getPackageName());
        setImageBitmap(BitmapFactory.decodeResource(getResources(), playerResourceId));
    }
}
