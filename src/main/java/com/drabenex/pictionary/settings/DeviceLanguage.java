/*
 * Returns the language code of the JVM default locale, such as "en".
 */
package com.drabenex.pictionary.settings;

import java.util.Locale;

public class DeviceLanguage {

    public String getLanguage3() {
        return Locale.getDefault().getLanguage();
    }

}
