/*
 * Runs a chat screen: it binds the message list, toolbar and input bar, forwards user actions to a
 * ChatPresenter, and implements ChatView so the presenter can drive the screen in return.
 * onCreateView binds the views and reads the launch arguments, then onViewCreated builds the
 * presenter and adapter through ChatFactory, loads the conversation (or, failing that, the
 * contact) and wires the Rx input streams. Every Rx subscription goes into one list that
 * onDestroyView disposes together with stopping the presenter. Camera, video and gallery intents
 * use request codes 200, 300 and 400, and their results come back through onActivityResult.
 * Confirmation dialogs are found again by their fragment-manager tags so that listeners can be
 * rebound after recreation.
 */
package com.drabenex.crackme.chat.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drabenex.crackme.R;
import com.drabenex.crackme.chat.adapter.ChatAdapter;
import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.chat.options.ConfirmationListener;
import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.chat.presenter.ChatPresenter;
import com.drabenex.crackme.chat.view.factory.ChatFactory;
import com.drabenex.crackme.chat.view.widget.ChatToolbar;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.media3.MessageMedia;
import com.drabenex.crackme.gallery.GalleryActivity;
import com.drabenex.crackme.menu.ConversationMenu;
import com.drabenex.crackme.reproduction.VideoViewActivity;
import com.drabenex.crackme.subscription.Disposer;
import com.drabenex.crackme.ui.component.FontEditText;
import com.drabenex.crackme.ui.component.TintImageButton;
import com.drabenex.crackme.ui.dialog.AttachmentConfirmDialog;
import com.drabenex.crackme.ui.dialog.ConfirmationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The presenter reaches the screen only through the ChatView methods below, and the action bar
 * reports menu visibility through onMenuVisibilityChanged.
 */
public class ChatFragment extends Fragment implements ActionBar.OnMenuVisibilityListener, ChatView {

    /**
     * Integer division of the page size, so a page size of 30 gives 10 and a page size of 2 gives
     * 0; ChatScrollListener starts loading older messages once the first fully visible row is at
     * or above this position.
     */
    public static final int prefetchThreshold = SessionConfig.getPageSize() / 3;

    private final int headerViewType = 0;
    private final int itemViewType = 1;

    @BindView(R.id.chat_list)
    protected RecyclerView chatRecyclerView;
    @BindView(R.id.chat_toolbar)
    protected ChatToolbar toolbar;
    @BindView(R.id.button_send)
    protected TintImageButton sendButton;
    @BindView(R.id.record_button)
    protected TintImageButton audioRecordButton;
    @BindView(R.id.chat_input_bar_text)
    protected FontEditText inputTextField;
    @BindView(R.id.input_bar_flipper)
    protected ViewFlipper inputBarViewFlipper;
    @BindView(R.id.chat_input_unavailable_reason)
    protected TextView chatUnavailableReason;
    @BindView(R.id.new_conversation_header)
    protected ViewGroup newConversationHeader;
    @BindView(R.id.tooltip_message)
    protected TextView headerMessage;
    @BindView(R.id.chrono_record)
    protected Chronometer chronometer;
    @BindView(R.id.microphone_animation)
    protected ImageView microphoneAnimation;
    @BindView(R.id.record_animation_progress)
    protected View recordProgressAnimation;
    @BindView(R.id.hold_to_record_message)
    protected TextView holdToRecordMessage;

    /**
     * Set only by readArguments and null until then; onViewCreated calls it directly, so the
     * fragment must be created with an arguments bundle.
     */
    @Nullable
    private com.annimon.stream.Optional<Conversation> conversation;
    /**
     * Only used when conversation is empty, as the fallback that onViewCreated hands to
     * presenter.loadContact.
     */
    @Nullable
    com.annimon.stream.Optional<Contact> userContact;
    /**
     * Value of the "from" argument, returned unchanged to the presenter through getSource.
     */
    private String source;
    private ChatAdapter adapter;
    ChatPresenter presenter;

    /**
     * Built lazily by getPermissionNames because getString needs the fragment attached to a
     * context, which is not yet the case when fields are initialised.
     */
    private HashMap<String,String> permissionNames;
    /**
     * Null until startSelectionMode runs; updateSelectionTitle and finishSelectionMode check for
     * null, while invalidateSelectionMode calls it directly.
     */
    private ActionMode actionMode;
    /**
     * Passed to ChatFactory.createPresenter once, when the presenter is built in onViewCreated.
     */
    private boolean forceUnreadSeparator;
    private Unbinder unbinder;
    /**
     * Gathers every Rx subscription made for the current view, including the connection of the
     * shared touch stream, so onDestroyView can release all of them at once through
     * Disposer.disposeAll.
     */
    private List<io.reactivex.disposables.Disposable> subscriptions = new ArrayList<>();

    /**
     * Callers supply the bundle keys that readArguments expects; the bundle is stored with
     * setArguments, so it is read again when the system recreates the fragment.
     */
    public static Fragment newInstance(Bundle args) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the options-menu callbacks below would never run, and the presenter would
        // get neither onCreateMenu nor onPrepareMenu.
        setHasOptionsMenu(true);
    }

    /**
     * Only called when state is being restored. Dialogs that the fragment manager brings back
     * still point at the listeners of the previous fragment and presenter, so each dialog found by
     * tag gets its callbacks reattached to this instance. Tags that find no dialog are skipped.
     */
    void bindConfirmDialogs() {
        // Image confirmations, from both the camera and the gallery, share the
        // "ImageConfirmDialog" tag, so one lookup covers both.
        findConfirmDialog("ImageConfirmDialog")
                .ifPresent((AttachmentConfirmDialog dialog) -> dialog.setListener(this::pickMedia));
        findConfirmDialog("VideoConfirmDialog")
                .ifPresent((AttachmentConfirmDialog dialog) -> {
                    dialog.setListener(this::showFileChooserForBundle);
                    dialog.setPlayer(presenter::playVideo);
                });
        // The attachment chooser is rebound to the new presenter's photo and video handlers,
        // matching the listeners that showAttachmentOptions gives it when it is first shown.
        com.annimon.stream.Optional.ofNullable((AttachmentDialogFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag("AttachmentDialogFragment"))
                .ifPresent((AttachmentDialogFragment dialog) ->
                        dialog.setListeners(presenter::onPhotoOptionSelected, presenter::onVideoOptionSelected));
    }

    /**
     * Returns empty when no fragment has the given tag; callers therefore act only on dialogs that
     * are currently attached.
     */
    private com.annimon.stream.Optional<AttachmentConfirmDialog> findConfirmDialog(String tag) {
        return com.annimon.stream.Optional.ofNullable(((AttachmentConfirmDialog) getActivity().getSupportFragmentManager().findFragmentByTag(tag)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // The Unbinder is kept so that onDestroyView can release these view references.
        unbinder = ButterKnife.bind(this, view);
        // Arguments are read here, before onViewCreated, because the presenter setup there relies
        // on conversation, userContact and forceUnreadSeparator already being set.
        loadArguments();
        return view;
    }

    private void loadArguments() {
        com.annimon.stream.Optional
                .ofNullable(getArguments())
                .ifPresent(this::readArguments);
    }

    /**
     * Meant to be called by the hosting activity, since fragments get no back-press callback of
     * their own; it needs the presenter, so it only works after onViewCreated.
     */
    public void onBackPressed() {
        presenter.onBackPressed();
    }


    /**
     * Reads the fragment arguments, not saved state. The keys
     * "conversation", "user_contact", "from" and "force_unread_separator" must match the bundle
     * given to newInstance.
     */
    private void readArguments(Bundle arguments) {
        // A missing or null "conversation" entry becomes an empty Optional. That sends
        // onViewCreated to the contact fallback.
        conversation = com.annimon.stream.Optional.ofNullable((Conversation) arguments.getSerializable("conversation"));
        userContact = com.annimon.stream.Optional.ofNullable((Contact) arguments.getSerializable("user_contact"));
        source = arguments.getString("from");
        // Defaults to false when the key is absent.
        forceUnreadSeparator = arguments.getBoolean("force_unread_separator", false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is not inflated here. The presenter decides what to show and changes the
        // toolbar menu through showMessageMenu, hideMessageMenu and refreshMenu.
        presenter.onCreateMenu();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        presenter.onPrepareMenu();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created only once the views exist, and every listener set up below
        // calls into it, so it must come first.
        presenter = ChatFactory.createPresenter(this, forceUnreadSeparator);
        // A conversation takes priority. The contact is loaded only when there is no conversation,
        // and nothing is loaded when both are absent.
        conversation.ifPresentOrElse(
                presenter::loadConversation,
                () -> userContact.ifPresent(presenter::loadContact));
        // The same presenter handlers are passed twice for click and long-click, once per position
        // in the factory's parameter list; the adapter routes item events straight to the
        // presenter.
        adapter = ChatFactory.createAdapter(
                presenter::onMessageClicked,
                presenter::onMessageLongClicked,
                presenter::onMediaClicked,
                presenter::onMessageClicked,
                presenter::onMessageLongClicked,
                presenter::onRetryUploadClicked,
                presenter::onRetryDownloadClicked,
                presenter::onMessageSelected);

        setupToolbar();
        setupInputListeners();
        // setupChatList must follow adapter creation, because it attaches the adapter and a scroll
        // listener that reads the layout manager.
        setupChatList();
        bindRecordButton();
        // Saved state is present only on recreation. Restoring it and rebinding the surviving
        // dialogs happen only then; a fresh start skips both.
        com.annimon.stream.Optional.ofNullable(savedInstanceState).ifPresent((Bundle state) -> {
            presenter.restoreState(state);
            bindConfirmDialogs();
        });
    }

    /**
     * Turns raw touches on the record button into presenter calls for press, release and drag.
     * publish() shares one touch listener among the three streams, and nothing flows until
     * connect() at the end.
     */
    private void bindRecordButton() {
        io.reactivex.observables.ConnectableObservable<MotionEvent> motionEventObservable = com.jakewharton.rxbinding2.view.RxView.touches(audioRecordButton).publish();

        io.reactivex.Observable<MotionEvent> downEvents = motionEventObservable.filter(
                (MotionEvent event) -> event.getAction() == MotionEvent.ACTION_DOWN);
        io.reactivex.Observable<MotionEvent> upEvents = motionEventObservable.filter(
                (MotionEvent event) -> event.getAction() == MotionEvent.ACTION_UP);

        // The first press starts recording immediately, and later presses pass only after 500 ms
        // without another press. For example, presses at 0, 200 and 400 ms start recording at 0 ms
        // and once more at about 900 ms, when the 400 ms press has stayed alone for 500 ms.
        subscriptions.add(downEvents.publish((io.reactivex.Observable<MotionEvent> events) -> events.take(1L).concatWith(events.debounce(500L, TimeUnit.MILLISECONDS)))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((MotionEvent event) -> presenter.startRecording(event.getX())));

        // Releases are filtered the same way as presses, so the first release stops recording at
        // once and a burst of releases ends in a single extra stop.
        subscriptions.add(upEvents.publish((io.reactivex.Observable<MotionEvent> events) -> events.take(1L).concatWith(events.debounce(500L, TimeUnit.MILLISECONDS)))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((MotionEvent event) -> presenter.stopRecording()));

        // Moves are not filtered by time; each horizontal position goes to the presenter, for
        // example for a swipe-to-cancel check.
        subscriptions.add(motionEventObservable
                .filter((MotionEvent event) -> event.getAction() == MotionEvent.ACTION_MOVE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((MotionEvent event) -> presenter.onRecordingDrag(event.getX())));

        // Starts delivering the shared touch events to the streams above
        subscriptions.add(motionEventObservable.connect());
    }

    private void setupChatList() {
        // Fixed size and a null item animator mean that adds, removes and replacements redraw at
        // once, with no change animation and no re-measuring of the list.
        chatRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps a short conversation anchored to the bottom, beside the
        // input bar, instead of the top.
        layoutManager.setStackFromEnd(true);
        chatRecyclerView.setItemAnimator(null);
        chatRecyclerView.setLayoutManager(layoutManager);
        chatRecyclerView.setAdapter(adapter);
        // Added after setLayoutManager, because ChatScrollListener reads the layout manager in its
        // constructor.
        chatRecyclerView.addOnScrollListener(new ChatScrollListener());
    }

    private void setupToolbar() {
        // Assumes the host is an AppCompatActivity; the toolbar in this layout becomes the
        // activity's support action bar.
        AppCompatActivity activity = ((AppCompatActivity) getActivity());
        activity.setSupportActionBar(toolbar);
        configureActionBar(activity.getSupportActionBar());
    }

    private void configureActionBar(ActionBar actionBar) {
        // getSupportActionBar can return null, and then no action bar is configured and no
        // menu-visibility listener is registered.
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            // This registration is paired with the removal in onDestroyView, because the action
            // bar outlives this view.
            actionBar.addOnMenuVisibilityListener(this);
        }
    }

    /**
     * Five independent streams watch the same text field: for an empty field, a non-empty field,
     * typing notifications, typing pauses and the IME send action. Their disposables join the
     * shared list.
     */
    private void setupInputListeners() {
        subscriptions.add(subscribeToEmptyText());
        subscriptions.add(subscribeToNonEmptyText());
        subscriptions.add(subscribeToTextPause());
        subscriptions.add(subscribeToTyping());
        subscriptions.add(subscribeToTextChanges());

        // Camera and microphone availability is checked once at setup; later calls that show
        // buttons check it again.
        hideUnavailableButtons();
    }

    private void hideUnavailableButtons(){
        // Zero cameras hides the camera button for good; hideRecordingState uses the same check
        // before it shows the button again.
        if(Camera.getNumberOfCameras() <= 0){
            hideCameraButton();
        }
        // The record button lives in the activity's view tree rather than among the bound views,
        // so it is looked up on the activity.
        if(!hasSystemFeature2(PackageManager.FEATURE_MICROPHONE)){
            getActivity().findViewById(R.id.record_button).setVisibility(View.GONE);
        }
    }

    private void hideCameraButton() {
        getActivity().findViewById(R.id.camera_button).setVisibility(View.GONE);
    }

    void showCameraButton() {
        getActivity().findViewById(R.id.camera_button).setVisibility(View.VISIBLE);
    }

    private void hideGalleryButton() {
        getActivity().findViewById(R.id.gallery_button).setVisibility(View.GONE);
    }

    void showGalleryButton() {
        getActivity().findViewById(R.id.gallery_button).setVisibility(View.VISIBLE);
    }

    private boolean hasSystemFeature2(String feature) {
        return getActivity().getPackageManager().hasSystemFeature(feature);
    }

    /**
     * Sends the message from the keyboard: editor actions that pass isEnterKeyUp take the same
     * path as the send button. Errors are printed instead of ending the app.
     */
    private io.reactivex.disposables.Disposable subscribeToTextChanges() {
        return com.jakewharton.rxbinding2.widget.RxTextView
                .editorActionEvents(inputTextField)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(this::isEnterKeyUp)
                .subscribe((com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent event) -> onSendButtonPressed(),
                        (Throwable throwable) -> throwable.printStackTrace());
    }

    /**
     * Accepts the IME send action, or a hardware Enter key on release only. Ignoring the key-down
     * event means one press sends once, and an event with no key that is not a send action is
     * ignored.
     */
    private boolean isEnterKeyUp(com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent event) {
        if (event.actionId() == EditorInfo.IME_ACTION_SEND) return true;
        if (event.keyEvent() != null) {
            final KeyEvent keyEvent = event.keyEvent();
            return keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        } else {
            return false;
        }
    }

    /**
     * Reports that the user is typing: the first non-empty change is passed on and the others are
     * dropped for 3 s. Changes at 0, 1, 2.5 and 3.2 s notify at 0 and 3.2 s only. Clearing the
     * field notifies nothing.
     */
    private io.reactivex.disposables.Disposable subscribeToTextPause() {
        return com.jakewharton.rxbinding2.widget.RxTextView
                .textChangeEvents(inputTextField)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter((com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent event) -> !TextUtils.isEmpty(event.text()))
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe((com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent event) -> presenter.notifyTyping());
    }

    /**
     * Reports a pause: any change, including clearing the field, restarts a 3 s timer, and
     * notifyTypingPaused runs only when that timer ends without another change.
     */
    private io.reactivex.disposables.Disposable subscribeToTyping() {
        return com.jakewharton.rxbinding2.widget.RxTextView
                .afterTextChangeEvents(inputTextField)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .debounce(3000L, TimeUnit.MILLISECONDS)
                .subscribe((com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent event) -> presenter.notifyTypingPaused());
    }

    /**
     * textChanges emits the current text as soon as it is subscribed, so an empty field shows the
     * media buttons right away; afterwards, every change to empty text does the same.
     */
    private io.reactivex.disposables.Disposable subscribeToEmptyText() {
        return com.jakewharton.rxbinding2.widget.RxTextView
                .textChanges(inputTextField)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(TextUtils::isEmpty)
                .subscribe((CharSequence text) -> showMediaButtons());
    }

    /**
     * The opposite of the stream above: any non-empty text swaps the media and record buttons for
     * the send button.
     */
    private io.reactivex.disposables.Disposable subscribeToNonEmptyText() {
        return com.jakewharton.rxbinding2.widget.RxTextView
                .textChanges(inputTextField)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter((CharSequence text) -> !TextUtils.isEmpty(text))
                .subscribe((CharSequence text) -> showSendButton());
    }

    /**
     * The record button is hidden together with the media buttons, so sending text and recording
     * cannot both be offered at once.
     */
    void showSendButton() {
        sendButton.setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.chat_media_buttons_container).setVisibility(View.GONE);
        getActivity().findViewById(R.id.record_button).setVisibility(View.GONE);
    }

    void showMediaButtons() {
        sendButton.setVisibility(View.GONE);
        getActivity().findViewById(R.id.chat_media_buttons_container).setVisibility(View.VISIBLE);
        // The record button is shown through a microphone check, so a device without a microphone
        // keeps it hidden.
        showRecordButton();
    }

    private void showRecordButton() {
        if (hasSystemFeature2(PackageManager.FEATURE_MICROPHONE)) {
            getActivity().findViewById(R.id.record_button).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showChatInput() {
        // Child 0 of the flipper is the normal input bar and child 1 is the bar that explains why
        // input is unavailable; see showChatDisabledInput.
        inputBarViewFlipper.setDisplayedChild(0);
    }

    @Override
    public void showUserBlocked() {
        showChatDisabledInput();
        chatUnavailableReason.setText(R.string.user_blocked);
    }

    @Override
    public void showChatDisabled() {
        showChatDisabledInput();
        chatUnavailableReason.setText(R.string.chat_disabled);
    }

    @Override
    public void showContactTyping() {
        toolbar.showTypingIndicator();
    }

    @Override
    public void hideContactTyping() {
        // Hiding the typing indicator means putting the toolbar subtitle back.
        toolbar.showSubtitle();
    }

    @Override
    public void showNewConversationHeader(@NonNull String text) {
        headerMessage.setText(text);
        newConversationHeader.setVisibility(View.VISIBLE);
    }

    public void hideNewConversationHeader() {
        newConversationHeader.setVisibility(View.GONE);
    }

    @Override
    public int getMessageCount() {
        // The count comes from the adapter, so any header or separator rows the adapter adds are
        // counted as well.
        return adapter.getItemCount();
    }

    private void showChatDisabledInput() {
        inputBarViewFlipper.setDisplayedChild(1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button goes through the activity's own back handling, and every other menu id
        // goes to the presenter. Returning true marks all items as handled here.
        int itemToSelect = item.getItemId();
        if (itemToSelect == android.R.id.home) {
            getActivity().onBackPressed();
        } else {
            presenter.onMenuItemSelected(itemToSelect);
        }
        return true;
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    public void showToast(@NonNull String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public FragmentActivity getContainerActivity() {
        return getActivity();
    }

    @Override
    public void updateMediaProgress(String messageId, String percentage) {
        adapter.updateProgress(messageId, percentage);
    }

    @Override
    public void confirmImage(@NonNull Uri path) {
        // The dialog shows the conversation name as the recipient, or an empty string when there
        // is no conversation yet; updateConversation fills it in later.
        final String otherKey = conversation.map(Conversation::getName).orElse("");
        // Gallery images use the gallery variant of the dialog, while camera photos below use the
        // plain one; both use the "ImageConfirmDialog" tag and the same pickMedia callback.
        AttachmentConfirmDialog.newGalleryInstance(path, otherKey, this::pickMedia)
                .show(getActivity().getSupportFragmentManager(), "ImageConfirmDialog");
    }

    @Override
    public void confirmPhoto(Uri path) {
        final String otherKey = conversation.map(Conversation::getName).orElse("");
        AttachmentConfirmDialog.newInstance(path, otherKey, this::pickMedia)
                .show(getActivity().getSupportFragmentManager(), "ImageConfirmDialog");
    }

    @Override
    public void confirmVideo(Uri path) {
        final String conversationKey = conversation.map(Conversation::getName).orElse("");
        // The video dialog also gets a player callback so the clip can be previewed; its tag must
        // match the one bindConfirmDialogs looks up.
        AttachmentConfirmDialog.newInstance(path, conversationKey, this::showFileChooserForBundle, presenter::playVideo)
                .show(getActivity().getSupportFragmentManager(), "VideoConfirmDialog");
    }

    private void showFileChooserForBundle(Bundle bundle) {
        // Called when a video is confirmed; it sends the "file_path" URI from the result bundle,
        // and nothing happens when that entry is missing.
        getFilePathOptional(bundle).ifPresent((Uri uri) -> presenter.sendVideo(uri));
    }

    @Override
    public void openGallery(@NonNull String message, String conversationId) {
        startActivity(GalleryActivity.newIntent(getActivity(), conversationId, message));
    }

    private void pickMedia(Bundle bundle) {
        // The "from_gallery" flag in the dialog's result bundle chooses the presenter path and
        // defaults to a camera image; a bundle without "file_path" sends nothing.
        getFilePathOptional(bundle).ifPresent((Uri uri) -> {
            if (bundle.getBoolean("from_gallery", false)) {
                presenter.sendGalleryImage(uri);
            } else {
                presenter.sendCameraImage(uri);
            }
        });
    }

    private com.annimon.stream.Optional<Uri> getFilePathOptional(Bundle data) {
        return com.annimon.stream.Optional.ofNullable(((Uri) data.getParcelable("file_path")));
    }

    @Override
    public void showConnectionError() {
        // The importers report their errors on an io thread; the toast is made on the main thread.
        String message = getResources().getString(R.string.server_connection_failed);
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> showToast(message));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes first, then the superclass saves its own state into the same
        // bundle; restoreState in onViewCreated reads it back.
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * The action bar belongs to the activity and outlives this view, so the listener is removed to
     * stop menu events reaching a presenter for a destroyed view. Disposing the text subscriptions
     * and stopping the presenter stops them from touching unbound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why hideRecordingState checks its view
        // for null before using it.
        unbinder.unbind();
        Disposer.disposeAll(subscriptions);
        presenter.stop();
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.removeOnMenuVisibilityListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The current text is saved as a draft on every pause, before the presenter gets its own
        // pause callback.
        presenter.saveDraft(inputTextField.getText().toString());
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @OnClick(R.id.button_send)
    protected void onSendButtonPressed() {
        // Reached from the send button and from the keyboard action; empty text is ignored. The
        // input is not cleared here.
        if (!TextUtils.isEmpty(inputTextField.getText())) {
            presenter.sendMessage(inputTextField.getText());
        }
    }

    @OnClick(R.id.camera_button)
    protected void onCameraButtonPressed() {
        presenter.onCameraClicked();
    }

    @OnClick(R.id.avatar_container)
    protected void onAvatarClick() {
        presenter.onAvatarClicked();
    }

    @OnClick(R.id.gallery_button)
    protected void onGalleryButtonPressed() {
        presenter.onGalleryClicked();
    }

    @Override
    public void clearInput() {
        inputTextField.setText(null);
    }

    @Override
    public void scrollToBottom() {
        // Jumps without animation to the last adapter position; smoothScrollToBottom below
        // animates to the same position.
        chatRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void smoothScrollToBottom() {
        chatRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onAudioPlayerEvent(AudioPlayerEvent audioPlayerEvent) {
        adapter.updateFromUser(audioPlayerEvent);
    }

    @Override
    public void lockOrientation() {
        // The activity can be null when the presenter calls this after the fragment is detached,
        // in which case nothing happens.
        com.annimon.stream.Optional.ofNullable(getActivity()).ifPresent((FragmentActivity activity) ->
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED));
    }

    @Override
    public void unlockOrientation() {
        com.annimon.stream.Optional.ofNullable(getActivity()).ifPresent((FragmentActivity activity) ->
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER));
    }

    @Override
    public void hideKeyboard() {
        final FragmentActivity activity = getActivity();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view can already be gone, and then the keyboard is left as it is.
        if (getView() != null) {
            inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void replaceMessage(String previousId, @Nullable ChatMessage message) {
        adapter.replaceItem(previousId, message);
    }

    @Override
    public void openImagePicker() {
        // The picker starts only when some activity can handle the intent, since
        // startActivityForResult would throw otherwise; its result comes back as request code 400.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        com.annimon.stream.Optional.ofNullable(resolveActivityComponent(intent))
                .ifPresent((ComponentName component) -> startActivityForResult(intent, 400));
    }

    @Override
    public com.karumi.dexter.DexterBuilder.Permission getPermissionRequest() {
        return com.karumi.dexter.Dexter.withActivity(getActivity());
    }

    @Override
    public void takePicture(Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Permissions are granted before the intent starts so that whichever camera app handles it
        // may write the photo to the URI; revokeUriPermissions removes them later.
        grantUriPermissionsFor(intent, uri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        com.annimon.stream.Optional.ofNullable(resolveActivityComponent(intent))
                .ifPresent((ComponentName component) -> startActivityForResult(intent, 200));
    }

    @Override
    public void recordVideo(Uri uri) {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        grantUriPermissionsFor(takeVideoIntent, uri);
        // The size, duration and quality limits come from SessionConfig and are passed to the
        // capture app unchanged; the result comes back as request code 300.
        takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, SessionConfig.getMaxFileSize());
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, SessionConfig.getCacheTtl());
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, SessionConfig.getMinInterval());
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        com.annimon.stream.Optional.ofNullable(resolveActivityComponent(takeVideoIntent))
                .ifPresent((ComponentName component) -> startActivityForResult(takeVideoIntent, 300));
    }

    private ComponentName resolveActivityComponent(Intent intent) {
        // Returns null when no installed activity matches, which the callers turn into doing
        // nothing.
        return intent.resolveActivity(getActivity().getPackageManager());
    }

    private void grantUriPermissionsFor(Intent takeVideoIntent, Uri fileUri) {
        // Grants read and write access to every package that can handle the intent, because the
        // app the user picks is not known in advance. The parameter is also used for the photo
        // intent, despite its name.
        com.annimon.stream.Stream.of(getActivity().getPackageManager().queryIntentActivities(takeVideoIntent, PackageManager.MATCH_DEFAULT_ONLY))
                .map((ResolveInfo info) -> info.activityInfo.packageName)
                .forEach((String packageName) -> getActivity().grantUriPermission(packageName, fileUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    @Override
    public void showDeniedPermissions(List<com.karumi.dexter.listener.PermissionDeniedResponse> deniedPermissionList) {
        // Each denied permission is turned into a readable word through the map below, and the
        // words are joined with ", " for one snackbar.
        String deniedPermissions = com.annimon.stream.Stream.of(deniedPermissionList)
                .map(this::getPermissionName)
                .collect(com.annimon.stream.Collectors.joining(", "));
        showPermissionsSnackbar(deniedPermissions);
    }

    private String getPermissionName(com.karumi.dexter.listener.PermissionDeniedResponse permissionResult) {
        return getPermissionNames().get(permissionResult.getPermissionName());
    }

    /**
     * Both storage permissions map to the same word, so either one is reported as storage.
     */
    private Map<String, String> getPermissionNames() {
        if (permissionNames == null) {
            permissionNames = new HashMap<>();
            permissionNames.put(android.Manifest.permission.CAMERA, getString(R.string.camera));
            permissionNames.put(android.Manifest.permission.RECORD_AUDIO, getString(R.string.microphone));
            permissionNames.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.storage));
            permissionNames.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.storage));
        }
        return permissionNames;
    }

    private void showPermissionsSnackbar(String permissions) {
        Snackbar.make(chatRecyclerView,
                getString(R.string.permissions_required).concat(" ").concat(permissions),
                Snackbar.LENGTH_LONG)
                .setAction(R.string.settings, (View view) -> openAppSettings())
                .show();
    }

    void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme URI points the settings screen at this app.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void showAttachmentOptions() {
        // Shown with the "AttachmentDialogFragment" tag, which bindConfirmDialogs uses to reattach
        // these same presenter callbacks after recreation.
        AttachmentDialogFragment fragment = AttachmentDialogFragment.newInstance(
                presenter::onPhotoOptionSelected,
                presenter::onVideoOptionSelected);
        fragment.show(getActivity().getSupportFragmentManager(), "AttachmentDialogFragment");
    }

    @Override
    public void scrollToMessage(ChatItem chatItem) {
        int position = adapter.indexOf(chatItem);
        LinearLayoutManager layoutManager = (LinearLayoutManager) chatRecyclerView.getLayoutManager();
        // Puts the item 100 pixels below the top of the list instead of at the very edge.
        layoutManager.scrollToPositionWithOffset(position, 100);
    }

    @Override
    public boolean containsMessage(ChatItem chatItem) {
        // A message counts as present when the adapter finds an item with the same id.
        return adapter.getItemsById(chatItem.getItemId()).isPresent();
    }

    @Override
    public void addMessage(final ChatItem chatItem) {
        // The item goes into the adapter first, and is then marked as read when the presenter says
        // so.
        adapter.addItem(chatItem);

        if (presenter.shouldMarkAsRead(chatItem)) {
            chatItem.markAsRead();
        }

        // If the audio now playing belongs to this item, a playing event is sent again so the new
        // row shows the playing state straight away.
        if (presenter.isPlayingAudio()) {
            presenter.getPlayingAudioId().filter((String id) -> id.equals(chatItem.getItemId()))
                    .ifPresent((String id) -> onAudioPlayerEvent(AudioPlayerEvent.audioPlaying(id)));
        }

        // Once the adapter holds any item, the new-conversation header is hidden.
        if (adapter.getItemCount() > 0) {
            hideNewConversationHeader();
        }

    }

    @Override
    public void removeMessage(ChatItem chatItem) {
        adapter.removeItemsById(chatItem.getItemId());
    }

    @Override
    public void removeMessageById(String id) {
        adapter.removeItemsById(id);
    }

    @Override
    public void updateMessage(ChatItem chatItem) {
        // An update is a replacement under the same id, so the item keeps its place in the list.
        adapter.replaceItem(chatItem.getItemId(), chatItem);
    }

    @Override
    public void updateConversation(final Conversation conversation) {
        toolbar.bindConversation(conversation);

        // An open attachment dialog may have been shown with an empty recipient before the
        // conversation loaded, so it gets the name now.
        findVisibleConfirmDialog().ifPresent((AttachmentConfirmDialog dialog) -> dialog.showRecipient(conversation.getName()));
    }

    /**
     * Checks the image dialog first, so when both tags exist only the image dialog is returned.
     */
    private com.annimon.stream.Optional<AttachmentConfirmDialog> findVisibleConfirmDialog() {
        com.annimon.stream.Optional<AttachmentConfirmDialog> imageConfirmDialogLoader = findConfirmDialog("ImageConfirmDialog");
        com.annimon.stream.Optional<AttachmentConfirmDialog> videoConfirmDialogLoader = findConfirmDialog("VideoConfirmDialog");

        if (imageConfirmDialogLoader.isPresent()) {
            return imageConfirmDialogLoader;
        } else if (videoConfirmDialogLoader.isPresent()) {
            return videoConfirmDialogLoader;
        } else {
            return com.annimon.stream.Optional.empty();
        }
    }

    @Override
    public void showLastSeen(long durationMilliseconds) {
        toolbar.updateSubtitle(durationMilliseconds);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture or pick is ignored for every request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            // Gallery pick (400): the chosen URI is in the result intent, and a missing URI is
            // ignored.
            case 400:
                com.annimon.stream.Optional.ofNullable(data.getData()).ifPresent(presenter::onImagePicked);
                break;
            // Camera photo (200): the file was written to the URI given earlier, so only a success
            // signal is sent and the intent data is not read.
            case 200:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onPictureTaken();
                }
                break;
            // Video (300) follows the same rule as photos; unknown request codes do nothing.
            case 300:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.onVideoRecorded();
                }
                break;
        }
    }

    @Override
    public void revokeUriPermissions(Uri fileUri) {
        // Takes back the read and write grants that grantUriPermissionsFor gave out for this URI.
        getActivity().revokeUriPermission(fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Override
    public void openVideo(String path) {
        Intent videoView = new Intent(getActivity(), VideoViewActivity.class);
        videoView.putExtra("video_path_key", path);
        startActivity(videoView);
    }

    @Override
    public void showHoldToRecordSnackbar() {
        Snackbar.make(getView(), getResources().getString(R.string.hold_to_record),
                Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Shows the swipe-to-cancel hint in the same text view, with its own color and size;
     * hideRecordingState hides it again.
     */
    private void showHoldToRecordHint() {
        holdToRecordMessage.setVisibility(View.VISIBLE);
        holdToRecordMessage.setTextColor(getResources().getColor(R.color.black));
        holdToRecordMessage.setText(R.string.swipe_to_cancel);
        holdToRecordMessage.setTextSize(16);
    }

    @Override
    public void showRecordingState() {
        // Starts the progress bar, the blinking microphone and a chronometer from zero, and hides
        // the gallery button, camera button and text field while recording lasts.
        startRecordProgress();
        microphoneAnimation.setVisibility(View.VISIBLE);
        microphoneAnimation.setColorFilter(getResources().getColor(R.color.primary));
        // The chronometer ticks about once a second, and each tick restarts the 500 ms blink, so
        // the icon flashes once per second.
        chronometer.setOnChronometerTickListener((Chronometer ticking) ->
                microphoneAnimation.startAnimation(createMicrophoneAnimation()));
        chronometer.setVisibility(View.VISIBLE);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        hideGalleryButton();
        hideCameraButton();
        inputTextField.setVisibility(View.INVISIBLE);
        showHoldToRecordHint();
    }

    private void startRecordProgress() {
        recordProgressAnimation.setVisibility(View.VISIBLE);
        recordProgressAnimation.startAnimation(createProgressAnimation());
        recordProgressAnimation.invalidate();
    }

    AnimationSet createMicrophoneAnimation() {
        // false means each child animation keeps its own interpolator. Fill-after keeps the last
        // frame, which is fully faded out, until the next tick restarts the animation.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(true);
        AlphaAnimation fadeInIcon = new AlphaAnimation(0.0f, 1.0f);
        fadeInIcon.setDuration(250);
        fadeInIcon.setInterpolator(getActivity(), android.R.anim.accelerate_interpolator);
        set.addAnimation(fadeInIcon);
        AlphaAnimation fadeOutIcon = new AlphaAnimation(1.0f, 0.0f);
        fadeOutIcon.setDuration(250);
        // The fade-out starts at 250 ms, when the fade-in ends, so the icon goes from invisible to
        // visible and back in 500 ms.
        fadeOutIcon.setStartOffset(250);
        fadeOutIcon.setInterpolator(getActivity(), android.R.anim.decelerate_interpolator);
        set.addAnimation(fadeOutIcon);
        return set;
    }

    private ScaleAnimation createProgressAnimation() {
        // Scales only the width, from 0 to full, with the default pivot at the left edge, so the
        // bar grows from left to right.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f);
        anim.setFillAfter(true);
        // -1 repeats the 30 s sweep without end; clearAnimation in hideRecordingState stops it.
        anim.setRepeatCount(-1);
        anim.setDuration(30000);
        anim.setInterpolator(getActivity(), android.R.anim.linear_interpolator);
        return anim;
    }

    @Override
    public void hideRecordingState() {
        // The bound view is null after unbind, and then nothing is reset.
        com.annimon.stream.Optional.ofNullable(recordProgressAnimation).ifPresent((View progressView) -> {
            progressView.setVisibility(View.GONE);
            progressView.clearAnimation();
            microphoneAnimation.setVisibility(View.GONE);
            microphoneAnimation.clearAnimation();
            inputTextField.setVisibility(View.VISIBLE);
            chronometer.setVisibility(View.GONE);
            chronometer.stop();
            showGalleryButton();
            if (Camera.getNumberOfCameras() > 0) {
                showCameraButton();
            }
            holdToRecordMessage.setVisibility(View.GONE);
        });
    }

    @Override
    public void onMenuVisibilityChanged(boolean isVisible) {
        // Only the menu being shown is reported; hiding it is ignored.
        if (isVisible) {
            presenter.onMenuShown();
        }
    }

    @Override
    public boolean isNearBottom() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) chatRecyclerView.getLayoutManager();
        // Adding one to the last fully visible position and comparing it with the count minus one
        // means the check passes only when the last fully visible position is the count minus two.
        // With 10 items, position 8 gives 9 == 9 and is true, while position 9 gives 10 == 9 and
        // is false.
        return layoutManager.findLastCompletelyVisibleItemPosition() + 1 == adapter.getItemCount() - 1;
    }

    @Override
    public void hideMessageMenu(ConversationMenu menu) {
        menu.hideMessageOptions(toolbar.getMenu());
    }

    @Override
    public void showMessageMenu(ConversationMenu conversationMenu, MessageMedia messageMedia) {
        conversationMenu.showMessageOptions(toolbar.getMenu(), messageMedia);
    }

    @Override
    public void refreshMenu() {
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void toggleMessageSelection(ChatItem chatItem) {
        adapter.refreshItem(chatItem);
    }

    @Override
    public void startSelectionMode() {
        // Starting the action mode shows ActionModeCallback's menu, and the title begins at one
        // selected item.
        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new ActionModeCallback());

        updateSelectionTitle(1);
    }

    @Override
    public void setSelectedMessages(List<ChatItem> selected) {
        adapter.removeItems(selected);
    }

    @Override
    public void finishSelectionMode() {
        adapter.clearItems();
        if (actionMode != null) {
            // Finishing the mode leads to onDestroyActionMode, which reports the end of selection
            // to the presenter.
            actionMode.finish();
        }
    }

    @Override
    public void updateSelectionTitle(int selectedCount) {
        if (actionMode != null) {
            // The count picks the plural form and also fills the number in the text.
            actionMode.setTitle(getResources().getQuantityString(R.plurals.x_selected, selectedCount, selectedCount));
        }
    }

    @Override
    public boolean hasPermissions(String[] permissions) {
        // Returns false at the first permission that is not granted; an empty array returns true.
        for (String permission : permissions) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateSelectionMode() {
        // Calls onPrepareActionMode again, so the copy action's visibility follows the current
        // selection.
        actionMode.invalidate();
    }

    @Override
    public void setInputText(@NonNull String msg) {
        inputTextField.setText(msg);
        // Moves the cursor to the end of the restored text so typing goes on after it.
        inputTextField.setSelection(msg.length());
    }

    @Override
    public void showDeleteWithFilesConfirmation() {
        final Bundle args = new Bundle();
        // bindFile true asks the dialog to offer deleting the files too; both delete prompts share
        // one tag, with different confirm handlers.
        createConfirmationDialog(getActivity(), args, true, presenter::onDeleteWithFilesConfirmed)
                .show(getActivity().getSupportFragmentManager(), "confirmation_dialog_fragment");
    }

    @Override
    public void showDeleteConfirmation() {
        final Bundle args = new Bundle();
        createConfirmationDialog(getActivity(), args, false, presenter::onDeleteConfirmed)
                .show(getActivity().getSupportFragmentManager(), "confirmation_dialog_fragment");
    }

    private ConfirmationDialog createConfirmationDialog(Context context, Bundle args, boolean bindFile, ConfirmationListener confirmationDialogListener) {
        String title = context.getString(R.string.sure_delete_message_plural);
        String confirm = context.getString(R.string.ok);
        String cancel = context.getString(R.string.cancel);
        String checkboxMessage = context.getString(R.string.delete_file_too_plural);
        return ConfirmationDialog.newInstance(title, confirm, cancel, checkboxMessage, bindFile, args, confirmationDialogListener);
    }

    @Override
    public void showMessagesCopied() {
        showToast(getResources().getString(R.string.message_copied_plural));
    }

    @Override
    public boolean containsTimestamp(final Long timestamp) {
        return adapter.hasItemOn(timestamp);
    }

    @Override
    public com.annimon.stream.Optional<ChatItem> findMessage(String chatMediaMessageId) {
        return adapter.getItemsById(chatMediaMessageId);
    }

    @Override
    public boolean isMessageVisible(ChatItem chatMessage) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) chatRecyclerView.getLayoutManager();
        // True only when at least one row is fully visible and the adapter reports the item as its
        // newest; the item's own position is not checked.
        return layoutManager.findLastCompletelyVisibleItemPosition() >= 0 && adapter.isNewest(chatMessage);
    }

    private class ActionModeCallback implements ActionMode.Callback {
        public ActionModeCallback() {
            super();
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.multiselection_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Copy is hidden while any selected message has media.
            menu.findItem(R.id.action_copy).setVisible(!presenter.hasMediaSelected());
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_copy) {
                // Copy hands the presenter's own selection back to it, while delete lets the
                // presenter act on its selection directly.
                presenter.copyMessages(presenter.getSelectedMessages());
            } else if (item.getItemId() == R.id.action_delete) {
                presenter.deleteSelectedMessages();
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs both when the user closes the mode and when finishSelectionMode finishes it, so
            // the presenter hears of both.
            presenter.onSelectionModeFinished();
        }
    }

    class ChatScrollListener extends RecyclerView.OnScrollListener {
        private final LinearLayoutManager layoutManager;

        private ChatScrollListener() {
            super();
            // The layout manager is read once here, so this listener must be created after
            // setLayoutManager, as setupChatList does.
            layoutManager = ((LinearLayoutManager) chatRecyclerView.getLayoutManager());
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is zero or negative when scrolling toward older messages. Combined with the first
            // fully visible row being within prefetchThreshold of the top, the visible items are
            // handed to the presenter to load more.
            if (isFirstItemNearTop() && isScrollingUp(dy)) {
                adapter.getVisibleItems().ifPresent(items -> presenter.loadMoreMessages(items));
            }
        }

        private boolean isFirstItemNearTop() {
            // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, and
            // that also passes this check.
            return layoutManager.findFirstCompletelyVisibleItemPosition() <= prefetchThreshold;
        }

        private boolean isScrollingUp(int dy) {
            return dy <= 0;
        }
    }
}
