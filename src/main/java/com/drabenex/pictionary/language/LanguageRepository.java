/*
 * Storage contract for the current language, which is read and written as LanguageCode values.
 */
package com.drabenex.pictionary.language;

public interface LanguageRepository {

    void setLanguage(LanguageCode languageCode);

    LanguageCode getLanguage();
}
