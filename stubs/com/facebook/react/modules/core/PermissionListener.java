/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): told of the result of a permission request made for JavaScript. */
package com.facebook.react.modules.core;

public interface PermissionListener {

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
