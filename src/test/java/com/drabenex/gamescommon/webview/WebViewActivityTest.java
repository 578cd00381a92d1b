package com.drabenex.gamescommon.webview;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class WebViewActivityTest {

    @Test
    public void theWebPageTheCallerGivesIsOpenedWithItsTitle() {
        Intent intent = WebViewActivity.intentBuilder(RuntimeEnvironment.getApplication(), "https://support.example/faq")
                .title("FAQ").build();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity_.class, intent).setup().get();

        WebView webView = (WebView) activity.findViewById(R.id.webview);
        assertEquals("https://support.example/faq", shadowOf(webView).getLastLoadedUrl());
        assertEquals("FAQ", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
