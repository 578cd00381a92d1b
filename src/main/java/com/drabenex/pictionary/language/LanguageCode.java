/*
 * Value type for a language code that is lowercased with English rules at construction, so "EN"
 * and "en" store the same code. Because the stored code is already lowercase, the case-insensitive
 * equals and the plain hashCode agree: any two equal instances hash the same.
 */
package com.drabenex.pictionary.language;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;

public final class LanguageCode {

    private final String code;

    public LanguageCode(String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        String langCode = code;
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ENGLISH");
        langCode = langCode.toLowerCase(locale);
        Intrinsics.checkExpressionValueIsNotNull(langCode, "(this as java.lang.String).toLowerCase(locale)");
        this.code = langCode;
    }

    public final String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object obj) {
        // Any object that is not a LanguageCode, including null, compares unequal.
        return obj instanceof LanguageCode ? StringsKt.compareTo(code, ((LanguageCode) obj).code, true) == 0 : false;
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }
}
