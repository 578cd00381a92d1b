package com.drabenex.tools;

/**
 * Names of the font attributes of the custom-font widgets, in R.
 */
public final class FontResources {

    private FontResources() {
    }

    public static final class Styleable {
        public static final int[] TextViewFont = R.styleable.TextViewFont;
        public static final int TextViewFont_eterFont = R.styleable.TextViewFont_eterFont;
        public static final int TextViewFont_eterIs3d = R.styleable.TextViewFont_eterIs3d;
        public static final int TextViewFont_eterHeight3dNormal = R.styleable.TextViewFont_eterHeight3dNormal;
        public static final int TextViewFont_eterHeight3dPressed = R.styleable.TextViewFont_eterHeight3dPressed;
        public static final int TextViewFont_eterIsUpperCase = R.styleable.TextViewFont_eterIsUpperCase;
        public static final int TextViewFont_eterAdjustFontSizeToFitWidth = R.styleable.TextViewFont_eterAdjustFontSizeToFitWidth;
        public static final int TextViewFont_eterSquare = R.styleable.TextViewFont_eterSquare;
    }
}
