/*
 * Stand-in for React Native (a JavaScript engine and renderer that cannot run here): ViewManager. As the renderer would, createView makes a native view and
 * updateProperties hands each prop to the manager's @ReactProp setter of that name.
 */
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public final T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    public void updateProperties(T view, ReadableMap props) {
        ReadableMapKeySetIterator keys = props.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            for (Method method : getClass().getMethods()) {
                ReactProp prop = method.getAnnotation(ReactProp.class);
                if (prop != null && prop.name().equals(key) && method.getParameterTypes().length == 2) {
                    try {
                        method.invoke(this, view, value(props, key, method.getParameterTypes()[1]));
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException("Error while updating prop " + key, e);
                    }
                }
            }
        }
    }

    private static Object value(ReadableMap props, String key, Class<?> type) {
        if (props.isNull(key)) {
            if (type == boolean.class) {
                return false;
            } else if (type == int.class) {
                return 0;
            } else if (type == float.class) {
                return 0f;
            }
            return type == double.class ? 0d : null;
        } else if (type == boolean.class || type == Boolean.class) {
            return props.getBoolean(key);
        } else if (type == int.class || type == Integer.class) {
            return props.getInt(key);
        } else if (type == float.class || type == Float.class) {
            return (float) props.getDouble(key);
        } else if (type == double.class || type == Double.class) {
            return props.getDouble(key);
        } else if (type == String.class) {
            return props.getString(key);
        } else if (type == ReadableMap.class) {
            return props.getMap(key);
        }
        return props.getArray(key);
    }
}
