package com.drabenex.gamescommon.notification;

import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.database.model.StoredNotification;
import com.drabenex.gamescommon.datasource.DataSourceProvider;
import com.drabenex.gamescommon.datasource.NotificationDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class NotificationStoreTest {

    private static StoredNotification note(int id, String message) {
        return new StoredNotification(id, null, null, message, null, null, null, "bob", 1L);
    }

    @Test
    public void notificationsStackByIdUntilRead() throws Exception {
        GamesTestSupport.resetSingletons(DataSourceProvider.class);
        NotificationDataSource store = DataSourceProvider.getInstance(RuntimeEnvironment.getApplication());
        store.save(note(1020, "hi"));
        store.save(note(1020, "again"));
        store.save(note(0, "free chest"));

        assertEquals(2, store.getStackedNotifications(1020).size());
        assertEquals("again", store.getStackedNotifications(1020).get(1).getMessage());

        store.removeNotification(1020);
        assertEquals(0, store.getStackedNotifications(1020).size());
        assertEquals(1, store.getStackedNotifications(0).size());
    }
}
