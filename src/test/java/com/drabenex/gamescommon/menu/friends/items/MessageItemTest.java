package com.drabenex.gamescommon.menu.friends.items;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.menu.friends.FriendsTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class MessageItemTest {

    @Test
    public void eachRowShowsItsOwnMessageAlsoOnARecycledView() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View row = new MessageItem(FriendsTab.FRIENDS, "No friends yet").getView(activity, null, null);
        assertEquals("No friends yet", ((TextView) row.findViewById(R.id.message)).getText().toString());

        row = new MessageItem(FriendsTab.FRIENDS, R.string.follow).getView(activity, row, null);
        assertEquals(activity.getString(R.string.follow), ((TextView) row.findViewById(R.id.message)).getText().toString());
    }
}
