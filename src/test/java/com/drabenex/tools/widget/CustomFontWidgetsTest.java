package com.drabenex.tools.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.tools.R;
import com.drabenex.tools.widgetv2.CustomFontButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomFontWidgetsTest {

    @Test
    public void buttonReadsUpperCaseAndItsPressedDepthFromItsAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.eterIsUpperCase, "true")
                .addAttribute(R.attr.eterHeight3dNormal, "6px")
                .addAttribute(R.attr.eterHeight3dPressed, "2px")
                .addAttribute(android.R.attr.text, "play")
                .build();
        CustomFontButton plain = new CustomFontButton(RuntimeEnvironment.getApplication(), attrs);
        int top = plain.getPaddingTop();
        int bottom = plain.getPaddingBottom();

        plain.setPressed(true);

        assertEquals("PLAY", plain.getText().toString());
        assertEquals(top + 4, plain.getPaddingTop());
        assertEquals(bottom - 4, plain.getPaddingBottom());
    }

    @Test
    public void textViewUpperCasesAndKeepsItsTypefaceWhenTheFontIsMissing() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.eterIsUpperCase, "true")
                .addAttribute(R.attr.eterFont, "missing.ttf")
                .build();
        CustomFontTextView view = new CustomFontTextView(RuntimeEnvironment.getApplication(), attrs);
        Typeface before = view.getTypeface();

        view.setText("guess");

        assertEquals("GUESS", view.getText().toString());
        assertEquals(before, view.getTypeface());
    }

    @Test
    public void roundedLayoutClipsItsCornersToTheRadiusAttribute() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.eterCornerRadius, "20px")
                .build();
        RoundedRelativeLayout layout = new RoundedRelativeLayout(RuntimeEnvironment.getApplication(), attrs);
        View child = new View(RuntimeEnvironment.getApplication());
        child.setBackgroundColor(Color.GREEN);
        layout.addView(child, new ViewGroup.LayoutParams(40, 40));
        layout.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 40, 40);

        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(drawn));

        assertEquals(Color.GREEN, drawn.getPixel(20, 20));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(0, 0));
    }
}
