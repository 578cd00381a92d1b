package com.drabenex.gamescommon.profile;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.SharedAppSettings;
import com.drabenex.gamescommon.datasource.BirthdateStore;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.gamescommon.profile.ui.ReportActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class ReportActivityTest {

    @Test
    public void aReportNeedsTenCharactersAndTheReportedPlayerIsRemembered() throws Exception {
        GamesTestSupport.resetSingletons(ContextLoginDataSource.class, DataSourceFactory.class, BirthdateStore.class,
                SharedAppSettings.class);
        GamesTestSupport.Server server = GamesTestSupport.server((method, path, body) -> new String[]{"200", ""});
        DataSourceFactory.getInstance(RuntimeEnvironment.getApplication()).setBaseUrl(server.url());
        ContextLoginDataSource.getInstance(RuntimeEnvironment.getApplication()).saveUser(new UserDTO(7L), "sid=abc", null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity_.class).putExtra("abuserId", 12L);
        ReportActivity_ activity = Robolectric.buildActivity(ReportActivity_.class, intent).setup().get();
        activity.findViewById(R.id.reportItemCheat).performClick();
        EditText comment = (EditText) activity.findViewById(R.id.inputComment);

        comment.setText("too short");
        activity.findViewById(R.id.btnSendReport).performClick();
        assertEquals(activity.getString(R.string.report_error_comment_short), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());

        comment.setText("draws the word in letters");
        activity.findViewById(R.id.btnSendReport).performClick();
        long until = System.currentTimeMillis() + 5000;
        String reported = null;
        while (reported == null && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            reported = SharedAppSettings.getInstance(activity).getString(AppSettingsStore.Setting.REPORTED_USERS, null);
        }
        assertEquals("12", reported);
        assertTrue(server.requests.get(0).startsWith("POST api/users/7/reports {"));
        assertTrue(server.requests.get(0).contains("\"reason\":\"2\""));
        assertTrue(server.requests.get(0).contains("\"reporter_id\":7"));
        server.stop();
    }
}
