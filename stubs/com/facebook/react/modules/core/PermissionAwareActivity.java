/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): an activity that asks for permissions on JavaScript's behalf. */
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {

    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
