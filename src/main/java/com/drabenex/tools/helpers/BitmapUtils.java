package com.drabenex.tools.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Rounds the corners by a fraction of the shorter side (0.08f = 8%).
     */
    public static Bitmap createRoundedBitmap(Bitmap source, float ratio) {
        return createRoundedBitmapWithRadius(source, Math.min(source.getWidth(), source.getHeight()) * ratio);
    }

    public static Bitmap createRoundedBitmapWithRadius(Bitmap source, float radius) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return output;
    }
}
