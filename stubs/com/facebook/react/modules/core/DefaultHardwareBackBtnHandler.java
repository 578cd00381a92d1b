/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): the host's own back action, used when JavaScript does not take the back press. */
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}
