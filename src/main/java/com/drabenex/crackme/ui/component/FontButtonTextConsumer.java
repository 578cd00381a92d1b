package com.drabenex.crackme.ui.component;

import android.content.Context;
import android.graphics.Typeface;

final class FontButtonTextConsumer implements com.c.a.a.d_2 {
    private final FontButton button;
    private final Context context;

    private FontButtonTextConsumer(FontButton button, Context context) {
        this.button = button;
        this.context = context;
    }

    public static com.c.a.a.d_2 create(FontButton button, Context context) {
        return new FontButtonTextConsumer(button, context);
    }

    @Override
    public void accept(Object param1) {
        String fontName = (String) param1;
        // The asset path is built from the font name, so "Bold" becomes "fonts/Bold.ttf". A
        // missing asset makes createFromAsset throw.
        button.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf"));
    }
}
