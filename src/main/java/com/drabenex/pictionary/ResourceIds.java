package com.drabenex.pictionary;

/**
 * Another name of the R styleables read by position (see res/values/attrs_gameplay.xml).
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class Styleable {

        public static final int[] HorizontalProgressBar = R.styleable.HorizontalProgressBar;
    }
}
