package com.drabenex.pictionary.speedguess.usecase;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drabenex.pictionary.game.LanguageSet;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.language.LanguageRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The speed-guess screen opens in the language the player last played, while the game offers it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultLanguageUseCaseTest {

    private final LanguageSet offered = new LanguageSet(Arrays.asList(new LanguageCode("en"), new LanguageCode("es")));
    private LanguageCode shown;

    private DefaultLanguageUseCase withStored(final LanguageCode stored) {
        return new DefaultLanguageUseCase(offered, new LanguageRepository() {
            @Override
            public void setLanguage(LanguageCode languageCode) {
            }

            @Override
            public LanguageCode getLanguage() {
                return stored;
            }
        });
    }

    @Test
    public void theStoredLanguageIsKeptWhileItIsOffered() {
        withStored(new LanguageCode("ES")).loadDefaultLanguage(language -> shown = language);

        assertEquals(new LanguageCode("es"), shown);
    }

    @Test
    public void aLanguageNoLongerOfferedOrNoneFallsBackToTheFirstOffered() {
        withStored(new LanguageCode("fr")).loadDefaultLanguage(language -> shown = language);
        assertEquals(new LanguageCode("en"), shown);

        shown = null;
        withStored(null).loadDefaultLanguage(language -> shown = language);
        assertEquals(new LanguageCode("en"), shown);
    }
}
