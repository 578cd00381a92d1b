/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): a view manager of a view without children. */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
