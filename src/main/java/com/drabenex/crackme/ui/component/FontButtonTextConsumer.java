/*
 * Adapts a font name into a typeface for one FontButton: it loads the asset file
 * "fonts/<name>.ttf" and sets it as the button's typeface.
 */
package com.drabenex.crackme.ui.component;

import android.content.Context;
import android.graphics.Typeface;

final class FontButtonTextConsumer implements com.annimon.stream.function.Consumer {
    private final FontButton button;
    private final Context context;

    private FontButtonTextConsumer(FontButton button, Context context) {
        this.button = button;
        this.context = context;
    }

    public static com.annimon.stream.function.Consumer create(FontButton button, Context context) {
        return new FontButtonTextConsumer(button, context);
    }

    @Override
    public void accept(Object param1) {
        String fontName = (String) param1;
        // For example, the name "Bold" loads "fonts/Bold.ttf"; Typeface.createFromAsset throws at
        // runtime if that asset is absent.
        button.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf"));
    }
}
