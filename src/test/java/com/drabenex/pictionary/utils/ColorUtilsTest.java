package com.drabenex.pictionary.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColorUtilsTest {

    @Test
    public void parsesServerColoursWithOrWithoutHashAndFallsBackToBlack() {
        assertEquals(Color.rgb(0x0a, 0x0b, 0x0c), ColorUtils.parseColor("0a0b0c"));
        assertEquals(Color.RED, ColorUtils.parseColor("#ff0000"));
        assertEquals(Color.BLACK, ColorUtils.parseColor("not a colour"));
        assertEquals("0a0b0c", ColorUtils.toHexString(0xFF0A0B0C));
    }
}
