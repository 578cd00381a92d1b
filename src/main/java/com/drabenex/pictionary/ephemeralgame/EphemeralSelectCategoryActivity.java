/*
 * Stand-alone screen, not built on the shared base activity. It wraps fonts and keeps a focus
 * helper in step with window focus. On create it puts an EphemeralSelectCategoryFragment for the
 * intent's "language" extra into the container layout.
 */
package com.drabenex.pictionary.ephemeralgame;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.R;
import com.drabenex.tools.ui.FocusHelper;

public class EphemeralSelectCategoryActivity extends AppCompatActivity {

    private FocusHelper focusHandler;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        initFocusHandler();

        // This is null when the caller sent no "language" extra; the value is handed to the
        // fragment unchanged.
        Language language = (Language) getIntent().getSerializableExtra("language");
        getSupportFragmentManager().a().b(R.id.activity_container,
                EphemeralSelectCategoryFragment.newInstance(language))
                .d();
    }

    private void initFocusHandler() {

        focusHandler = new FocusHelper(this);
        focusHandler.init();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Relies on focusHandler having been set in onCreate.
        focusHandler.onWindowFocusChanged(hasFocus);
    }

}
