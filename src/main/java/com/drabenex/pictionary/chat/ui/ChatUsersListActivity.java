/*
 * Screen that lets the user pick a contact for a new chat. It shows a friend list fragment, and
 * when a user is selected it maps that user to a chat user and returns it to the caller as the
 * "contact" extra with RESULT_OK. Users without an id are first resolved through friendsManager by
 * their social id, and the result comes back through a callback.
 */
package com.drabenex.pictionary.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.annimon.stream.function.Function;
import com.annimon.stream.Optional;
import com.drabenex.gamescommon.findfriend.FriendListFragment;
import com.drabenex.gamescommon.findfriend.FriendsManager;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.chat.mapper.ChatUserMapper;
import com.drabenex.tools.navigation.BaseFragmentActivity;
import com.drabenex.tools.social.facebook.FacebookManager;

public class ChatUsersListActivity extends BaseFragmentActivity implements FriendListFragment.FriendActionListener {

    /**
     * Used to look up users that carry only a social id before they can be returned.
     */
    protected FriendsManager friendsManager;

    protected FacebookManager socialManager;

    @Override
    protected void setupActionBar(ActionBar actionBar){
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // The toolbar and header are optional in the layout; each is changed only if findViewById
        // finds it, so a layout without them does not fail.
        Optional.ofNullable(findViewById(R.id.toolbar))
                .ifPresent(toolbar -> ((View) toolbar).setVisibility(View.VISIBLE));

        Optional.ofNullable(findViewById(R.id.new_conversation_header))
                .map((Function<Object, TextView>) header -> (TextView) header)
                    .ifPresent( header -> header.setText(R.string.new_chat));
    }

    @Override
    protected Fragment createFragment(){
        return FriendListFragment.newInstance(false, false);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        // Up navigation finishes without setting a result, so the caller receives RESULT_CANCELED
        // and no contact.
        if(itemId == android.R.id.home){ // Home icon in toolbar clicked
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFriendAdded(final UserDTO friend) {
    }

    @Override
    public void onFriendRemoved(final UserDTO friend) {

    }

    @Override
    public void onUserSelected(UserDTO user) {
        // A user with an id is returned at once, and one with only a social id is looked up first
        // and returned from the callback. A user with neither is ignored, and the screen stays
        // open.
        if(user.getId() != null){
            returnContact(user);
        }else if(!TextUtils.isEmpty(user.getFacebook_id())){
            friendsManager.findFriendByName(this, user.getFacebook_id(), (context,userDTO) -> returnContact(userDTO));
        }
    }

    private void returnContact(UserDTO user){
        Intent data = new Intent();
        // The caller reads the chat user from the "contact" extra; the mapper converts the
        // friend-list DTO to that type.
        data.putExtra("contact", ChatUserMapper.toChatUserFromDto(user));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to socialManager, which relies on that field having been
        // injected before this runs.
        socialManager.onActivityResult(requestCode, resultCode, data);
    }

    public static Intent createIntent(Context context) {
        // Intents target the generated ChatUsersListActivity_, which sets friendsManager
        // and socialManager. Starting this class directly would leave both null.
        return ChatUsersListActivity_.builder(context).get();
    }
}
