/*
 * Takes a font name, loads "fonts/<name>.ttf" from the assets as a typeface and applies it to one
 * FontCheckBox. It then recycles the styled-attribute array it was given.
 */
package com.drabenex.crackme.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

final class FontCheckBoxTextConsumer implements com.annimon.stream.function.Consumer {
    private final FontCheckBox checkBox;
    private final Context context;
    private final TypedArray array;

    private FontCheckBoxTextConsumer(FontCheckBox checkBox, Context context, TypedArray array) {
        this.checkBox = checkBox;
        this.context = context;
        this.array = array;
    }

    public static com.annimon.stream.function.Consumer create(FontCheckBox checkBox, Context context, TypedArray array) {
        return new FontCheckBoxTextConsumer(checkBox, context, array);
    }

    @Override
    public void accept(Object param1) {
        String fontName = (String) param1;
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
        checkBox.setTypeface(typeface);
        // Recycling returns the array to the framework, so this consumer must run at most once and
        // no caller may read the array after it.
        array.recycle();
    }
}
