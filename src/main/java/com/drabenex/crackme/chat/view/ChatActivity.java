/*
 * Hosts the chat screen. On a fresh start it takes the launch Intent's extras as arguments and
 * places a ChatFragment, tagged "ChatFragment", in the container. After recreation no new fragment
 * is added, so the one the fragment manager restored stays in place. The nested Builder produces
 * the launch Intent and checks the required fields before building it.
 */
package com.drabenex.crackme.chat.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.contact.Contact;

public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.drabenex.crackme.Resources2.Layout2.activity_chat);
        // executeIfAbsent calls startChat only when savedInstanceState is null.
        com.annimon.stream.Optional.ofNullable(savedInstanceState)
                .executeIfAbsent(StartChatRunnable.create(this));
    }

    final void startChat() {
        showChatFragment(buildArguments());
    }

    private Bundle buildArguments() {
        com.annimon.stream.Optional extras = com.annimon.stream.Optional.ofNullable(getIntent().getExtras());
        // ActivityBundleConsumer receives the extras when present, and ActivityRunnable runs when
        // they are absent. get() returns the extras and throws NoSuchElementException if there are
        // none.
        extras.ifPresentOrElse(ActivityBundleConsumer.create(this), ActivityRunnable.create(this));
        return (Bundle) extras.get();
    }

    // The chat needs either a conversation or a contact in its arguments.
    static void validateArguments(ChatActivity activity, Bundle arguments) {
        if (arguments.getSerializable("conversation") == null && arguments.getSerializable("user_contact") == null) {
            activity.rejectMissingContact();
        }
    }

    final void rejectMissingContact() {
        throw new IllegalArgumentException("Chat Fragments needs a Contact or Conversation");
    }

    private void showChatFragment(Bundle arguments) {
        replaceFragment(ChatFragment.newInstance(arguments));
    }

    private void replaceFragment(Fragment fragment) {
        // replace removes any fragment already in the container. The tag is the one onBackPressed
        // looks up.
        getSupportFragmentManager().beginTransaction().replace(com.drabenex.crackme.Resources2.Id.container, fragment, "ChatFragment").commit();
    }

    @Override
    public void onBackPressed() {
        // If a fragment with that tag exists, it goes through FragmentMapper and then
        // FragmentRefreshConsumer. This happens before the default back handling runs.
        com.annimon.stream.Optional.ofNullable(getSupportFragmentManager().findFragmentByTag("ChatFragment"))
                .map(FragmentMapper.getInstance())
                .ifPresent(FragmentRefreshConsumer.getInstance());
        super.onBackPressed();
    }

    /**
     * Throws ClassCastException if the fragment is not a ChatFragment.
     */
    static ChatFragment asChatFragment(Fragment fragment) {
        return (ChatFragment) fragment;
    }

    public static class Builder {
        private boolean forceUnreadSeparator;
        private String from;
        private Contact contact;
        private Conversation conversation;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContact(Contact contact) {
            this.contact = contact;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        public Builder setFrom(String from) {
            this.from = from;
            return this;
        }

        public Builder enableForceUnreadSeparator() {
            this.forceUnreadSeparator = true;
            return this;
        }


        /**
         * The checks run in a fixed order (conversation or contact, then from, then context), so
         * the first missing item sets the message. Both the conversation and contact extras are
         * always put, and one of them may be null. The separator flag is added only when it was
         * enabled.
         */
        public Intent build() {
            validateContactOrConversation();
            validateFrom();
            validateContext();

            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("conversation", conversation);
            intent.putExtra("user_contact", contact);
            intent.putExtra("from", from);
            if (forceUnreadSeparator)
                intent.putExtra("force_unread_separator", true);

            return intent;
        }

        private void validateContext() {
            if (context == null)
                throw new RuntimeException("ERROR: context must be provided to build ChatActivity Intent");
        }

        private void validateFrom() {
            if (from == null)
                throw new RuntimeException("ERROR: from must be provided to build ChatActivity Intent");
        }

        private void validateContactOrConversation() {
            if (conversation == null && contact == null)

                throw new RuntimeException("ERROR: conversation or contact must be provided to build ChatActivity Intent");
        }
    }
}
