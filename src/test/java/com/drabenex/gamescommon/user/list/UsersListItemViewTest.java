package com.drabenex.gamescommon.user.list;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.drabenex.gamescommon.GamesTestSupport;
import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = GamesTestSupport.App.class)
public class UsersListItemViewTest {

    @Test
    public void theRowShowsItsUserAndReportsItOnFollow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        UsersListItemView_ row = new UsersListItemView_(activity);
        row.onFinishInflate();
        List<String> events = new ArrayList<>();
        row.setCallback(new UsersListItemView.UserActionListener() {
            @Override public void onItemClick(UserDTO user) { events.add("item " + user.getId()); }
            @Override public void onItemLongClick(UserDTO user, View view) { }
            @Override public void onAvatarClick(UserDTO user) { }
            @Override public void onChallenge(UserDTO user) { events.add("challenge " + user.getId()); }
            @Override public void onInvite(UserDTO user) { events.add("invite " + user.getId()); }
            @Override public void onPlay(UserDTO user) { }
            @Override public void onChat(UserDTO user) { }
        });
        UserDTO user = new UserDTO(9L);
        user.setUsername("ana");
        user.setIs_app_user(true);

        row.bind(user);
        row.findViewById(R.id.friends_list_item_follow).performClick();
        row.performClick();
        assertEquals("[challenge 9, item 9]", events.toString());
        assertEquals(user.getName(), ((TextView) row.findViewById(R.id.friends_list_item_tittle)).getText().toString());
    }
}
