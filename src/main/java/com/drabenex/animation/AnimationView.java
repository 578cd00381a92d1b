/*
 * Plays a sprite-sheet animation as a View. The constructor picks a density folder once per
 * process, loads the atlas, registered animation data and sheet bitmap through the registry's
 * stream source, and builds one AnimationFrame per part. start runs a self-rescheduling Handler
 * tick that derives the frame index from elapsed wall-clock time, notifies the listener and
 * invalidates. onDraw then draws every part at that index, mirrored for right-to-left layouts and
 * scaled. Detaching stops playback and recycles the bitmap.
 */
package com.drabenex.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.animation.atlas.Atlas;
import com.drabenex.animation.parser.Animation2;
import com.drabenex.animation.parser.AnimationRegistry;
import com.drabenex.animation.parser.Part;
import com.drabenex.animation.density.DensityUtil;
import com.drabenex.animation.density.StreamSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A view that plays a sprite sheet animation described by an atlas and animation data.
 */
public class AnimationView extends View {

    /**
     * Static, so the density folder chosen for the first view is reused by every later view and by
     * setScale.
     */
    private static String basePath;

    private final Handler handler = new Handler();
    private boolean running = false;
    /**
     * Frames come from the time since start rather than from counting ticks, so a late tick skips
     * frames instead of slowing playback.
     */
    private long startTime = 0;
    private boolean oneShot = false;
    private int currentFrame = 0;
    /**
     * A current index below this marks a wraparound, which ends one-shot playback.
     */
    private int lastFrame;
    private Runnable frameRunnable;
    private AnimationListener listener;
    private final Animation2 animation;
    private final Bitmap spriteSheet;
    private final List<AnimationFrame> frames;
    private final int frameDuration;
    private final float frameRate;
    private Animation2.Size size;
    private boolean fixedScale;
    private boolean autoScale;
    private float scale;
    private boolean adjustViewBounds;

    /**
     * Loads the animation, its atlas and its sprite sheet for the given resource name.
     */
    public AnimationView(Context context, String resourceName) throws Exception, OutOfMemoryError {
        super(context);

        if (basePath == null) {
            basePath = DensityUtil.pickDensityName(context, DensityUtil.Density.XXXHDPI);
        }

        frameRunnable = createFrameRunnable();

        StreamSource source = AnimationRegistry.getInstance().getSource(resourceName);

        Atlas atlas = Atlas.parse(source.open(basePath + "/" + resourceName));

        // An unregistered name yields null here, and getSize on the next line then throws
        // NullPointerException.
        animation = loadAnimation(atlas, resourceName);

        size = this.animation.getSize(basePath);

        setLayoutParams(new ViewGroup.LayoutParams((int) size.width, (int) size.height));

        // A failed read or decode leaves spriteSheet null, and the constructor then throws.
        spriteSheet = loadBitmap(source, basePath + "/" + animation.getLabel());
        if (spriteSheet == null) {
            throw new IOException("Cannot load sprite sheet for " + resourceName);
        }
        frames = createFrames(spriteSheet, animation.getParts(), size);

        // Integer division: 30 fps gives 33 ms between ticks, and 0 fps throws
        // ArithmeticException; frameRate below is frames per millisecond, so 30 fps gives 0.03.
        frameDuration = 1000 / animation.getFramerate();
        frameRate = (animation.getFramerate() / 1000.f);
    }

    private Runnable createFrameRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                tick();
            }
        };
    }

    private static List<AnimationFrame> createFrames(Bitmap bitmap, List<Part> parts, Animation2.Size size) {
        List<AnimationFrame> result = new ArrayList<AnimationFrame>(parts.size());
        for (Part part : parts) {
            result.add(new AnimationFrame(bitmap, part, size));
        }
        return result;
    }

    public void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
    }

    public void setAdjustViewBounds(boolean value) {
        this.adjustViewBounds = value;
    }

    /**
     * Sizes the layout to the animation size times scale, so 200x100 at 1.5 gives 300x150, and
     * fixes the drawing scale so onDraw ignores autoScale.
     */
    public void setScale(float scale) {
        Animation2.Size animationSize = animation.getSize(basePath);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams((int) (animationSize.width * scale), (int) (animationSize.height * scale));
        } else {
            layoutParams.width = (int) (animationSize.width * scale);
            layoutParams.height = (int) (animationSize.height * scale);
        }

        setLayoutParams(layoutParams);

        fixedScale = true;

        this.scale = scale;
    }

    public void setOneShot(boolean oneShot) {
        this.oneShot = oneShot;
    }

    /**
     * The first frame is computed right away rather than after one tick delay, and onStart is
     * notified after it.
     */
    public void start() {
        running = true;
        startTime = System.currentTimeMillis();
        tick();
        notifyStart();
    }

    /**
     * The posted callback is removed, so a later start runs a single tick loop.
     */
    public void stop() {
        handler.removeCallbacks(frameRunnable);
        running = false;
        // Resetting lastFrame keeps the next one-shot run from seeing an immediate wraparound.
        currentFrame = 0;
        lastFrame = 0;
    }

    public void setUpdateListener(AnimationListener listener) {
        this.listener = listener;
    }

    private long getElapsed() {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * The loop reschedules itself and ends when stop removes it or running is false at tick time.
     */
    private void tick() {
        if (running) {
            updateFrame();
            handler.postDelayed(frameRunnable, frameDuration);
        }
    }

    private void updateFrame() {
        // For example, 24 fps and 2500 ms elapsed give round(60.0) = 60, which wraps to 12 for 48
        // total frames.
        currentFrame = Math.round(getElapsed() * frameRate) % animation.getTotalFrames();
        // On a one-shot wraparound this tick neither notifies nor invalidates; stop has reset
        // currentFrame to 0, which any later redraw shows.
        if (currentFrame < lastFrame && oneShot) {
            onLoopComplete();
        } else {
            notifyFrame();
            lastFrame = currentFrame;
            invalidate();
        }
    }

    private void notifyStart() {
        if (listener != null) {
            listener.onStart(this);
        }
    }

    private void notifyFrame() {
        if (listener != null) {
            listener.onFrame(this, currentFrame);
        }
    }

    /**
     * stop runs first, so running is false when tick resumes and nothing more is posted unless the
     * listener starts playback again.
     */
    private void onLoopComplete() {
        stop();
        if (listener != null) {
            listener.onLoop(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        // getLayoutDirection exists from API 17, so older versions never mirror; otherwise
        // right-to-left layouts flip horizontally around the canvas center.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                canvas.scale(-1.0f, 1, canvas.getWidth() / 2, canvas.getHeight() / 2);
            }
        }

        if (fixedScale) {
            canvas.scale(scale, scale, 0, 0);
        } else if (autoScale) {
            float autoScale = computeScale(size, getWidth(), getHeight());
            canvas.scale(autoScale, autoScale, 0, 0);
        }
        for (AnimationFrame frame : frames) {
            frame.draw(canvas, currentFrame);
        }
        canvas.restore();
    }

    /**
     * Fits the animation inside width by height, keeping its aspect: 200x100 in 100x100 gives
     * ratios 2.0 and 1.0, so the scale is 1/2 = 0.5. A zero side counts as ratio 1, which caps the
     * scale at 1.
     */
    private float computeScale(Animation2.Size size, float width, float height) {
        float w = width != 0 ? size.width / width : 1.0f;
        float h = height != 0 ? size.height / height : 1.0f;

        return 1.0f / Math.max(w, h);
    }

    /**
     * Returns null if opening throws IOException or decoding fails; the stream is closed whenever
     * it was opened, and close errors are ignored.
     */
    private Bitmap loadBitmap(StreamSource source, String path) {
        Bitmap result = null;
        InputStream in = null;
        try {
            in = source.open(path);
            result = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        return result;
    }

    /**
     * Takes the registered data for the resource name and labels it with the atlas file name,
     * which the constructor uses as the sheet image path. Each part then gets the atlas entry with
     * the same name.
     */
    public Animation2 loadAnimation(Atlas atlas, String path) {
        Animation2 result = AnimationRegistry.getInstance().getAnimation(path);
        if (result != null) {

            result.setLabel(atlas.getFileName());

            for (Part part : result.getParts()) {
                part.setTransform(atlas.getEntry(part.getName()));
            }
        }

        return result;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping first removes pending ticks, so none invalidates after the bitmap is recycled.
        stop();

        if (spriteSheet != null) {
            spriteSheet.recycle();
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With both flags set, an AT_MOST side takes the full offered size and any other mode
        // takes the fitted animation size: 200x100 offered EXACTLY 100 and AT_MOST 300 gives scale
        // 0.5, so 100x300.
        if (adjustViewBounds && autoScale) {
            int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
            int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
            int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
            int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);
            int w = specWidthMode == MeasureSpec.AT_MOST ? specWidthSize : (int)(size.width * computeScale(size, specWidthSize, specHeightSize));
            int h = specHeightMode == MeasureSpec.AT_MOST ? specHeightSize : (int)(size.height * computeScale(size, specWidthSize, specHeightSize));
            setMeasuredDimension(w, h);
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * onStart follows the first frame of each start, onFrame reports each index before the redraw,
     * and onLoop fires after a one-shot animation has stopped at its wraparound.
     */
    public interface AnimationListener {
        void onStart(AnimationView animation);

        void onFrame(AnimationView animation, int frame);

        void onLoop(AnimationView animation);
    }
}
