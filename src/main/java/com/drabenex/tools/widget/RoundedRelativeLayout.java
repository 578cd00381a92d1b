/*
 * Clips its children to a rounded rectangle and can draw an outer and an inner border over them.
 * dispatchDraw renders the children into an offscreen bitmap looked up by size in a BitmapCache.
 * It then paints that bitmap through a shader into a rounded rectangle and strokes the borders on
 * top. A radius given as a percentage becomes pixels on the first draw with a nonzero size. The
 * setters only store values, which show on the next draw.
 */
package com.drabenex.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import com.drabenex.tools.R;
import com.drabenex.tools.helpers.BitmapCache;

public class RoundedRelativeLayout  extends RelativeLayout {

    /**
     * Pixel radius. When it is 0 and radiusPercentage is nonzero, dispatchDraw fills it in and
     * keeps that value for later draws.
     */
    private  float radius = 0;
    /**
     * Percent of the shorter side, e.g. 50 on a 200 × 120 view gives a 60 px radius.
     */
    private  float radiusPercentage = 0;
    private  float borderWidth = 0;
    private  int borderColor = 0;
    private  float interiorBorderWidth = 0;
    private  int interiorBorderColor = 0;
    private RectF borderBounds = new RectF();
    private BitmapCache bitmapCache;

    public RoundedRelativeLayout(Context context) {
        super(context);
        applyAttributes(null);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundedView);

            radius = typedArray.getDimension(R.styleable.RoundedView_eterCornerRadius, 0);
            radiusPercentage = typedArray.getFloat(R.styleable.RoundedView_eterCornerRadiusPercentage, 0);
            borderWidth = typedArray.getDimension(R.styleable.RoundedView_eterStrokeWidth, 0);
            borderColor = typedArray.getColor(R.styleable.RoundedView_eterStrokeColor, 0);
            interiorBorderWidth = typedArray.getDimension(R.styleable.RoundedView_eterInteriorBorderWidth, 0);
            interiorBorderColor = typedArray.getColor(R.styleable.RoundedView_eterInteriorBorderColor, 0);
            typedArray.recycle();
        }
        // Runs for every constructor, with or without attributes, so the cache exists before the
        // first draw.
        useSoftwareLayer();
        bitmapCache = new BitmapCache();
    }

    public void setRadius(float radius){
        this.radius = radius;
    }

    public void setRadiusPercentage(float radiusPercentage){
        // Zeroing the pixel radius makes the next dispatchDraw derive it from the new percentage.
        radius = 0;
        this.radiusPercentage = radiusPercentage;
    }

    public void setBorderWidth(float borderWidth){
        this.borderWidth = borderWidth;
    }

    public void setBorderColor(int color){
        borderColor = color;
    }

    public void setInteriorBorderWidth(float interiorBorderWidth){
        this.interiorBorderWidth = interiorBorderWidth;
    }

    public void setInteriorBorderColor(int color){
        this.interiorBorderColor = color;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int saveCount = canvas.save();
        int w = getWidth();
        int h = getHeight();
        // Bitmap.createBitmap rejects a zero width or height, so a view without a size draws
        // nothing.
        if (w <= 0 || h <= 0) {
            canvas.restoreToCount(saveCount);
            return;
        }
        // Computed once: after a later resize the old radius stays until setRadiusPercentage
        // clears it.
        if (radius == 0 && radiusPercentage != 0) {
            radius = (float) Math.min(w, h) * radiusPercentage / 100.0f;
        }
        // Insets the fill by half the border width so it ends where the centered border stroke
        // ends. Example: an 8 px border on 200 × 120 gives bounds (4, 4, 196, 116).
        if (borderWidth > 0) {
            borderBounds .set(borderWidth / 2, borderWidth / 2, w - borderWidth / 2, h - borderWidth / 2);
        } else {
            borderBounds .set(0, 0, w, h);
        }
        Pair<Bitmap, Canvas> pair = obtainBitmapPair(w, h);
        Bitmap bitmap = pair.first;
        Canvas bitmapCanvas = pair.second;
        // Every view of this size draws into the same cached bitmap: what the last one drew is
        // cleared first, or a view that draws less (an empty avatar) shows it.
        bitmap.eraseColor(Color.TRANSPARENT);
        // Children draw into the bitmap, not onto the screen canvas; only the rounded shape below
        // reaches the screen.
        super.dispatchDraw(bitmapCanvas);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(bitmapShader);
        canvas.drawRoundRect(borderBounds , radius, radius, paint);
        if (borderWidth > 0) {
            drawBorder(canvas, borderWidth, borderColor, borderWidth / 2, w, h);
            if (interiorBorderWidth > 0) {
                // Drawn after the outer border and inset so its inner edge meets the outer
                // border's inner edge, covering the inside of that band. Example: border 8 and
                // interior 2 give margin 7 and a stroke from 6 to 8 px, over the inner 2 px of the
                // outer border.
                drawBorder(canvas, interiorBorderWidth, interiorBorderColor, borderWidth - interiorBorderWidth / 2, w, h);
            }
        }
        canvas.restoreToCount(saveCount);
    }

    /**
     * Strokes a rounded rectangle inset by margin on each side. The stroke is centered on that
     * line, so margin = width / 2 puts its outer edge on the view edge. It uses the field radius,
     * not one adjusted for the inset.
     */
    private void drawBorder(Canvas canvas, float borderWidth, int borderColor, float margin, float w, float h) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        RectF borderRect = new RectF(margin, margin, w - margin, h - margin);
        canvas.drawRoundRect(borderRect, radius, radius, paint);
    }

    /**
     * Looks up a bitmap and its canvas by a "width,height" key, and creates and stores them on a
     * miss. If allocation runs out of memory, the cache is asked to recycleAndClear and allocation
     * is retried once; a second failure propagates.
     */
    private Pair<Bitmap, Canvas> obtainBitmapPair(int w, int h) {
        String bitmapKey = w+","+h;
        Pair<Bitmap, Canvas> pair = bitmapCache.getBitmapPair(bitmapKey);
        if (pair == null) {
            Bitmap bitmap;
            Canvas bitmapCanvas;
            try {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmapCanvas = new Canvas(bitmap);
            } catch (OutOfMemoryError e) {
                bitmapCache.recycleAndClear();
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmapCanvas = new Canvas(bitmap);
            }
            pair = new Pair<Bitmap, Canvas>(bitmap, bitmapCanvas);
            bitmapCache.putBitmapPair(bitmapKey, pair);
        }
        return pair;
    }

    public void useSoftwareLayer() {
        // Switches this view to a software layer. Every constructor reaches this through
        // applyAttributes.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
