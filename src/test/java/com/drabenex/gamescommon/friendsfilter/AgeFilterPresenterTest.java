package com.drabenex.gamescommon.friendsfilter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.datasource.BirthdateStore;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class AgeFilterPresenterTest {

    @Test
    public void theChosenAgeIsStoredAsABirthdate() throws Exception {
        GamesTestSupport.resetSingletons(ContextLoginDataSource.class, DataSourceFactory.class, BirthdateStore.class);
        final Context context = RuntimeEnvironment.getApplication();
        GamesTestSupport.Server server = GamesTestSupport.server((method, path, body) -> new String[]{"200", ""});
        DataSourceFactory.getInstance(context).setBaseUrl(server.url());
        ContextLoginDataSource.getInstance(context).saveUser(new UserDTO(7L), "sid=abc", null);

        AgeFilterPresenter presenter = new AgeFilterPresenter(new AgeFilter.AgeView() {
            public Fragment getFragment() { return new Fragment(); }
            public void showAgeLabel(int age) { }
            public void setAgeValue(int initialAge) { }
            public void hideClearButton() { }
            public void showClearButton() { }
            public Context getContext() { return context; }
        }, 0);
        presenter.onAgeChanged(30);
        presenter.onBirthdateRequested();

        long until = System.currentTimeMillis() + 5000;
        while (server.requests.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Calendar birthdate = Calendar.getInstance();
        birthdate.add(Calendar.YEAR, -30);
        assertEquals("PUT api/users/7/birthdate {\"birthdate\":\""
                + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthdate.getTime()) + "\"}", server.requests.get(0));
        server.stop();
    }
}
