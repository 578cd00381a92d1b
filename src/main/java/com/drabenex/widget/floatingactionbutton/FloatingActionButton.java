package com.drabenex.widget.floatingactionbutton;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.drabenex.resources.ThemeResources;

/**
 * Circular image button. Pre-Lollipop, the shadow is drawn as a drawable layer and the view grows
 * by shadowSize on each side. A type of 0 is normal size; any other value uses the mini size.
 */
public class FloatingActionButton extends ImageButton {

    private final static int TYPE_NORMAL = 0;

    private int pressedColor;
    private int normalColor;
    private int type = TYPE_NORMAL;
    private int shadowSize;

    private boolean shadowEnabled = true;

    private boolean visible;

    private Animation showAnimation;
    private Animation hideAnimation;

    private boolean marginApplied = false;

    private Drawable backgroundDrawable;

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FloatingActionButton(Context context) {
        this(context, null);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            readAttributes(context, attrs);
        }

        visible = getVisibility() == View.VISIBLE;

        // Must be read before updateBackground, because getSize adds it to the measured size.
        shadowSize = (int) getResources().getDimension(ThemeResources.DimenIds.floatingactionbutton_shadow_size);

        updateBackground();

        setShowAnimationResId(ThemeResources.AnimIds.floatingactionbutton_show_animation);
        setHideAnimationResId(ThemeResources.AnimIds.floatingactionbutton_hide_animation);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, ThemeResources.StyleableIds.FloatingActionButton, 0, 0);

        if (a != null) {
            try {
                normalColor = a.getColor(ThemeResources.StyleableIds.FloatingActionButton_eterNormalColor, 0);
                pressedColor = a.getColor(ThemeResources.StyleableIds.FloatingActionButton_eterPressedColor, 0);
                type = a.getInt(ThemeResources.StyleableIds.FloatingActionButton_eterType, TYPE_NORMAL);
                // Shadow comes from the attribute only on large screens; elsewhere it is forced
                // off.
                if (isLargeScreen()) {
                    shadowEnabled = a.getBoolean(ThemeResources.StyleableIds.FloatingActionButton_eterShadow, true);
                } else {
                    shadowEnabled = false;
                }
            } finally {
                a.recycle();
            }
        }
    }

    private void updateBackground() {

        // A color of 0 is treated as unset: a missing normal color is rejected, and a missing
        // pressed color falls back to the normal color.
        if (!(normalColor != 0)) {
            throw new InflateException("You must specify a eterNormalColor attribute");
        }

        int statePressedColor = pressedColor;
        if (!(pressedColor != 0)) {
            statePressedColor = normalColor;
        }

        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, createCircleDrawable(statePressedColor));
        background.addState(new int[0], createCircleDrawable(normalColor));

        backgroundDrawable = background;

        updateElevation();

        // Padding centers a 24dp icon. For a 112 px button at density 2, (112 - 48) / 2 = 32 px on
        // each side.
        float iconSize = dpToPx(getContext(), 24);
        float difHeight = Math.abs(getSize() - iconSize);
        int padding = (int) difHeight / 2;

        setPadding(padding, padding, padding, padding);
        setAdjustViewBounds(true);
        setScaleType(ImageView.ScaleType.FIT_CENTER);


    }

    private float dpToPx(Context context, int dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }


    /**
     * setBackground exists from Jelly Bean onward. Elevation and the platform shadow exist from
     * Lollipop onward, where the shadow drawable layer is not used.
     */
    private void updateElevation() {
        if (supportsElevation()) {
            setElevation(shadowEnabled ? getResources().getDimension(ThemeResources.DimenIds.floatingactionbutton_elevation) : 0);
            setBackground(backgroundDrawable);
        } else if (supportsJellyBean()) {
            setBackground(backgroundDrawable);
        }
    }

    private Drawable createCircleDrawable(int color) {
        OvalShape circleShape = new OvalShape();
        ShapeDrawable shapeDrawable = new ShapeDrawable(circleShape);
        shapeDrawable.getPaint().setColor(color);

        Drawable drawable = shapeDrawable;

        if (shadowEnabled && !supportsElevation()) {
            int shadowOffset = (int) getResources().getDimension(ThemeResources.DimenIds.floatingactionbutton_shadow_size);
            Drawable shadow = getResources().getDrawable(type == TYPE_NORMAL ?
                    ThemeResources.DrawableIds.actionbutton_shadow_normal : ThemeResources.DrawableIds.actionbutton_shadow_mini);

            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shadow, shapeDrawable});
            // Insets the circle by the shadow size, so the shadow image shows around it.
            layerDrawable.setLayerInset(1, shadowOffset, shadowOffset, shadowOffset, shadowOffset);
            drawable = layerDrawable;
        }

        return drawable;
    }

    /**
     * Starts the show animation if the button is not visible and no animation is running
     */
    public void show() {
        if (getVisibility() != View.VISIBLE) {
            visible = true;
            if (!showAnimation.hasStarted() || showAnimation.hasEnded()) {
                if (!hideAnimation.hasStarted() || hideAnimation.hasEnded()) {
                    startAnimation(showAnimation);
                }
            }
        }
    }

    /**
     * Assigns a normal color to the FloatingActionButton
     *
     * @param normalColor The color for the normal state of the FloatingActionButton
     */
    public void setNormalColor(int normalColor) {
        if (normalColor != this.normalColor) {
            this.normalColor = normalColor;
            updateBackground();
        }
    }

    /**
     * Assigns a normal color resource id to the FloatingActionButton
     *
     * @param colorId The resource id of the color
     */
    public void setNormalColorResId(int colorId) {
        setNormalColor(getResources().getColor(colorId));
    }

    /**
     * Returns the normal color for the FLoatingActionButton
     *
     * @return The normal color for the FloatingActionButton
     */
    public int getNormalColor() {
        return normalColor;
    }

    /**
     * Assigns a pressed color to the FloatingActionButton
     *
     * @param pressedColor The color for the pressed state of the FloatingActionButton
     */
    public void setPressedColor(int pressedColor) {
        if (pressedColor != this.pressedColor) {
            this.pressedColor = pressedColor;
            updateBackground();
        }
    }

    /**
     * Assigns a pressed color resource id to the FloatingActionButton
     *
     * @param colorId The resource id of the color
     */
    public void setPressedColorResId(int colorId) {
        setPressedColor(getResources().getColor(colorId));
    }

    /**
     * Returns the pressed color for the FLoatingActionButton
     *
     * @return The pressed color for the FloatingActionButton
     */
    public int getPressedColor() {
        return pressedColor;
    }

    /**
     * Sets the type of the FloatingActionButton
     *
     * @param type The type of the button
     */
    public void setType(int type) {
        if (type != this.type) {
            this.type = type;
            updateBackground();
        }
    }

    /**
     * Returns the type of the FLoatingActionButton
     *
     * @return The type of the FloatingActionButton
     */
    public int getType() {
        return type;
    }

    /**
     * Sets if the button should have a shadow or not
     *
     * @param shadowEnabled True if should have a shadow, false if not
     */
    public void setShadow(boolean shadowEnabled) {
        // Ignored on small screens, matching how the attribute is read.
        if (isLargeScreen()) {
            this.shadowEnabled = shadowEnabled;
            updateBackground();
        }
    }

    /**
     * Sets the animation from a resource id for the show animation
     *
     * @param resId The resource id of the animation
     */
    public void setShowAnimationResId(int resId) {
        Animation anim = AnimationUtils.loadAnimation(getContext(), resId);

        if (anim != null) {
            showAnimation = anim;
            showAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Visibility is restored at the start so the show animation is drawn; clicks
                    // are re-enabled only at the end.
                    setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setClickable(true);
                    clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Sets the animation from a resource id for the hide animation
     *
     * @param resId The resource id of the animation
     */
    public void setHideAnimationResId(int resId) {
        Animation anim = AnimationUtils.loadAnimation(getContext(), resId);

        if (anim != null) {
            hideAnimation = anim;
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // INVISIBLE keeps the button's layout space. Disabling clicks stops taps on
                    // the hidden button.
                    setClickable(false);
                    setVisibility(View.INVISIBLE);
                    clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }
    private static final int TOUCH_MARGIN = 6;
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //A touch that starts outside the circle of the button is ignored,
        //the position is taken from where the button was laid out
        Rect outRect = new Rect();
        getHitRect(outRect);
        //get the touch position relative to the center of the button
        float pointx = event.getX() - (outRect.centerX() - getLeft());
        float pointy = event.getY() - (outRect.centerY() - getTop());
        //based on the size of the button we calculate the actual radius instead of just assuming its width or height
        float size = (getResources().getDimension(type == TYPE_NORMAL ? ThemeResources.DimenIds.floatingactionbutton_normal_size : ThemeResources.DimenIds.floatingactionbutton_mini_size) / 2) + scaleByDensity(TOUCH_MARGIN);

        //then we proceed to check if the distance from the center of the button is in its radius and then accept the event
        boolean result = pointx*pointx + pointy*pointy < size*size;

        // Only ACTION_DOWN is filtered; later events of a gesture that started inside go to super
        // even if they move outside.
        return (event.getAction() == MotionEvent.ACTION_DOWN && !result) ? false : super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!visible) {
            visible = true;
            show();
        }
    }

    /**
     * Large or xlarge layouts count as large, and so does any density of 1.5 or more.
     */
    private boolean isLargeScreen() {
        double density = getResources().getDisplayMetrics().density;
        boolean largeScreenByDensity = density >= 1.5;

        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        boolean largeScreenByAttr = screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE ||
                screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;

        return largeScreenByAttr ? true : largeScreenByDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int size = getSize();

        if (!supportsElevation()) {
            if (shadowEnabled) {
                setMargin(true);
            } else {
                setMargin(false);
            }
        }

        // Measure specs are ignored; the view is always a square of getSize.
        setMeasuredDimension(size, size);
    }

    private int getSize() {
        int size = (int) getResources().getDimension(type == TYPE_NORMAL ? ThemeResources.DimenIds.floatingactionbutton_normal_size : ThemeResources.DimenIds.floatingactionbutton_mini_size);

        if (shadowEnabled && !supportsElevation()) {
            size += shadowSize * 2;
        }

        return size;
    }

    /**
     * Shrinks every margin by shadowSize when the shadow is applied, and restores it when removed.
     * With margin 16 and shadow 4, margins become 12, so the larger view keeps the circle in
     * place. It only works with MarginLayoutParams.
     */
    private void setMargin(boolean apply) {
        if (marginApplied != apply) {
            int i = (!apply) ? -1 : 1;
            if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
                params.setMargins(
                        params.leftMargin - shadowSize * i,
                        params.topMargin - shadowSize * i,
                        params.rightMargin - shadowSize * i,
                        params.bottomMargin - shadowSize * i);
                requestLayout();
                marginApplied = true;
            }
        }
        marginApplied = apply;
    }

    private int scaleByDensity(int margin) {
        // scale the value by the horizontal dpi of the screen
        return Math.round(margin * ( getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) );
    }

    private boolean supportsElevation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private boolean supportsJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

}
