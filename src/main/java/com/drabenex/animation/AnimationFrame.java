/*
 * Draws one atlas part of a sprite-sheet animation at a given frame index. The constructor derives
 * the sheet source rectangle and an origin-based destination rectangle from the part's atlas
 * entry. draw applies that frame's position, scale, rotation and alpha around the part's center,
 * then copies the region.
 */
package com.drabenex.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.drabenex.animation.atlas.AtlasEntry;
import com.drabenex.animation.parser.Animation2;
import com.drabenex.animation.parser.Frame;
import com.drabenex.animation.parser.Part;

public class AnimationFrame {

    private final Bitmap spriteSheet;
    private final Part part;
    private final Paint paint;
    private final float halfWidth;
    private final float halfHeight;
    private final int height;
    private final Rect sourceRect;
    private final Rect destRect;
    private final Animation2.Size size;
    private final boolean rotated;

    /**
     * Represents a frame in an animation.
     * There is one frame instance for each sub image in a SpriteSheet.
     *
     * @param spriteSheet The spriteSheet this frame is based on.
     * @param part        The part
     */
    public AnimationFrame(Bitmap spriteSheet, Part part, Animation2.Size size) {
        this.spriteSheet = spriteSheet;
        this.part = part;
        this.size = size;
        paint = new Paint();

        AtlasEntry transform = this.part.getTransform();

        halfWidth = transform.width / 2.0f;
        halfHeight = transform.height / 2.0f;
        height = transform.height;

        rotated = transform.rotated;

        // Rotated entries have width and height swapped in the sheet, so a 40x20 part occupies
        // 20x40 pixels there.
        int w = rotated ? transform.height : transform.width;
        int h = rotated ? transform.width : transform.height;

        sourceRect = new Rect(transform.x, transform.y, transform.x + w, transform.y + h);
        destRect = new Rect(0, 0, w, h);
    }

    public void draw(Canvas canvas, int frame) {
        final Frame frameData = part.getFrame(frame);
        if (frameData != null) {
            canvas.save();
            // Positions are multiplied by the animation size: x 0.5 on a 200-wide animation with a
            // 40-wide part puts the left edge at 100 - 20 = 80.
            canvas.translate(frameData.getX() * size.width - halfWidth, frameData.getY() * size.height - halfHeight);
            canvas.scale(frameData.getScaleX(), frameData.getScaleY(), halfWidth, halfHeight);
            canvas.rotate(frameData.getRotation(), halfWidth, halfHeight);

            // Turning -90 degrees and shifting by the part height stands the swapped region
            // upright again.
            if (rotated) {
                canvas.rotate(-90);
                canvas.translate(-height, 0);
            }
            // Alpha 0..1 becomes 0..255, truncated, so 0.5 gives 127.
            paint.setAlpha((int) (frameData.getAlpha() * 255));
            canvas.drawBitmap(spriteSheet, sourceRect, destRect, paint);
            canvas.restore();
        }
    }
}
