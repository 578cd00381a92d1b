/*
 * A ViewSwitcher that clips whatever its children draw, including their in and out transitions, to
 * a rounded rectangle with an optional border. It renders the children into a size-keyed cached
 * bitmap and fills a rounded rectangle with that bitmap through a shader. It then strokes the
 * border on top. There is no interior border, and setRadiusPercentage is the only setter.
 */
package com.drabenex.tools.widget;

import android.annotation.SuppressLint;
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
import android.widget.ViewSwitcher;

import com.drabenex.tools.R;
import com.drabenex.tools.helpers.BitmapCache;

public class RoundedViewSwitcher extends ViewSwitcher {

    /**
     * Pixel radius. A 0 here with a nonzero radiusPercentage means it is derived on the next draw
     * and then kept.
     */
    private float radius = 0;
    private float radiusPercentage = 0;
    private float borderWidth = 0;
    private int borderColor = 0;
    private RectF borderBounds = new RectF();
    private BitmapCache bitmapCache;

    public RoundedViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public RoundedViewSwitcher(Context context) {
        super(context);
        applyAttributes(null);
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundedView);

            radius = typedArray.getDimension(R.styleable.RoundedView_eterCornerRadius, 0);
            radiusPercentage = typedArray.getFloat(R.styleable.RoundedView_eterCornerRadiusPercentage, 0);
            borderWidth = typedArray.getDimension(R.styleable.RoundedView_eterStrokeWidth, 0);
            borderColor = typedArray.getColor(R.styleable.RoundedView_eterStrokeColor, 0);

            typedArray.recycle();
        }
        // Called on both constructor paths so the cache is never null in dispatchDraw.
        useSoftwareLayer();
        bitmapCache = new BitmapCache();
    }

    public float getRadiusPercentage() {
        return radiusPercentage;
    }

    /**
     * Clearing radius makes dispatchDraw recompute it from this percentage, e.g. 25% of a 160 px
     * shorter side gives 40 px.
     */
    public void setRadiusPercentage(float radiusPercentage){
        radius = 0;
        this.radiusPercentage = radiusPercentage;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int saveCount = canvas.save();
        int w = getWidth();
        int h = getHeight();

        // Set at the first draw with a nonzero percentage; a later resize keeps the old radius.
        if (radius == 0 && radiusPercentage != 0) {
            radius = (float) Math.min(w, h) * radiusPercentage / 100.0f;
        }
        // The half-width inset keeps the fill inside the centered border stroke: a 6 px border on
        // 100 × 100 gives (3, 3, 97, 97).
        if (borderWidth > 0) {
            borderBounds .set(borderWidth / 2, borderWidth / 2, w - borderWidth / 2, h - borderWidth / 2);
        } else {
            borderBounds .set(0, 0, w, h);
        }

        Pair<Bitmap, Canvas> pair = obtainBitmapPair(w, h);
        Bitmap bitmap = pair.first;
        Canvas bitmapCanvas = pair.second;
        // The cached bitmap is reused from draw to draw, so it is cleared first; otherwise pixels
        // from the previous child or transition frame would show through.
        bitmap.eraseColor(Color.TRANSPARENT);

        // Children are drawn only into the bitmap; the screen gets them through the rounded fill
        // below.
        super.dispatchDraw(bitmapCanvas);

        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(bitmapShader);
        canvas.drawRoundRect(borderBounds , radius, radius, paint);
        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeJoin(Paint.Join.ROUND);
            borderPaint.setStrokeCap(Paint.Cap.ROUND);
            // Same rectangle as borderBounds, so the stroke's outer edge lands on the view edge
            // and its inner half lies over the clipped content.
            RectF borderRect = new RectF(borderWidth / 2, borderWidth / 2, w - borderWidth / 2, h - borderWidth / 2);
            canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
        }
        canvas.restoreToCount(saveCount);
    }

    /**
     * Fetches the bitmap and canvas for this size, creating and caching them on a miss. On
     * OutOfMemoryError the cache is asked to recycleAndClear and allocation is tried once more; a
     * second failure propagates.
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

    /**
     * SuppressLint silences lint's warning that setLayerType is newer than the minimum API level.
     */
    @SuppressLint("NewApi")
    public void useSoftwareLayer() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
