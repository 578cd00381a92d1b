/*
 * Dialog fragment that previews an attachment and asks the user to confirm sending it. A factory
 * method packs the media Uri, the recipient name and optional gallery or video flags into the
 * arguments Bundle. In onCreateView, small consumers copy those arguments into fields and set the
 * play button's visibility. onViewCreated then shows the title and loads the preview. When Send is
 * pressed, the listener receives a Bundle holding the Uri and the gallery flag, and the dialog
 * closes.
 */
package com.drabenex.crackme.ui.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.drabenex.crackme.Resources2;
import com.drabenex.crackme.chat.adapter2.Logger;
import com.drabenex.crackme.ui.component.FontTextView;

public class AttachmentConfirmDialog extends DialogFragment {

    @BindView(Resources2.Id.image_preview)
    protected AppCompatImageView mediaContainer;

    @BindView(Resources2.Id.confirm_title)
    protected FontTextView title;

    private Unbinder unbinder;

    /**
     * The listener and the player live in fields, not in the arguments, so only this instance
     * holds them.
     */
    private com.drabenex.crackme.ui.dialog.ConfirmListener listener;
    /**
     * Only the video factory sets this; onPlay passes the media path to it.
     */
    private Logger player;

    /**
     * Copied from the "file_path" argument in onCreateView; it stays null if that argument is
     * missing.
     */
    private Uri mediaUri;
    /**
     * These fields are package-private so that UserNameConsumer and FromGalleryConsumer can write
     * them.
     */
    String userName;
    boolean fromGallery;

    public static AttachmentConfirmDialog newInstance(Uri filePath, String userName, ConfirmListener confirmListener) {
        AttachmentConfirmDialog dialog = new AttachmentConfirmDialog();
        dialog.setListener(confirmListener);
        Bundle args = createArguments(filePath, userName);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Video variant: it also stores the player and sets "is_video" to true, which makes the play
     * button visible.
     */
    public static AttachmentConfirmDialog newInstance(Uri filePath, String userName, ConfirmListener confirmListener, Logger player) {
        AttachmentConfirmDialog dialog = new AttachmentConfirmDialog();
        dialog.setListener(confirmListener);
        dialog.setPlayer(player);
        Bundle args = createVideoArguments(filePath, userName);
        dialog.setArguments(args);
        return dialog;
    }

    private static Bundle createVideoArguments(Uri filePath, String userName) {
        Bundle bundle = createArguments(filePath, userName);
        bundle.putBoolean("is_video", true);
        return bundle;
    }

    private static Bundle createArguments(Uri filePath, String userName) {
        Bundle args = new Bundle();
        args.putParcelable("file_path", filePath);
        args.putString("user_name", userName);
        return args;
    }

    /**
     * Gallery variant: "from_gallery" is true, so the result Bundle's "from_gallery" is also true.
     */
    public static AttachmentConfirmDialog newGalleryInstance(Uri filePath, String userName, ConfirmListener callback) {
        AttachmentConfirmDialog dialog = new AttachmentConfirmDialog();
        dialog.setListener(callback);
        Bundle args = createArguments(filePath, userName);
        args.putBoolean("from_gallery", true);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Resources2.Layout2.attachment_confirmation_layout, container, false);
        // ButterKnife must bind first, because PlayButtonVisibilityConsumer and the later title
        // and preview calls need the views.
        unbinder = ButterKnife.bind(this, view);
        com.annimon.stream.Optional.ofNullable((Uri)getArguments().getParcelable("file_path")).ifPresent(AttachmentUriConsumer.create(this));
        com.annimon.stream.Optional.ofNullable(getArguments().getString("user_name")).ifPresent(UserNameConsumer.create(this));
        // getBoolean returns a primitive, false when the key is absent, so the boxed value is
        // never null and this consumer always runs.
        com.annimon.stream.Optional.ofNullable(getArguments().getBoolean("from_gallery")).ifPresent(FromGalleryConsumer.create(this));
        // For the same reason this always runs: a missing "is_video" gives false, and the play
        // button is set to GONE.
        com.annimon.stream.Optional.ofNullable(getArguments().getBoolean("is_video")).ifPresent(PlayButtonVisibilityConsumer.create(view));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so userName and mediaUri have already been copied from the
        // arguments.
        showRecipient(userName);
        loadMedia();
    }

    public void showRecipient(String forUser) {
        // The name is formatted into the send_to_user string resource.
        String titleText = getString(Resources2.Strings.send_to_user, forUser);
        title.setText(titleText);
    }

    @OnClick(Resources2.Id.btn_confirm_send)
    protected void onAccept() {
        // The listener set by every factory is called before dismiss.
        listener.onConfirmed(buildResultArguments());
        dismiss();
    }

    @OnClick(Resources2.Id.play_button)
    protected void onPlay() {
        // The play button is shown only for the video variant, which is the only one that sets
        // player.
        player.log(mediaUri.getPath());
    }

    /**
     * Only "file_path" and "from_gallery" are returned; the user name and the video flag are not
     * included.
     */
    private Bundle buildResultArguments() {
        Bundle result = new Bundle();
        result.putParcelable("file_path", mediaUri);
        result.putBoolean("from_gallery", fromGallery);
        return result;
    }

    @OnClick(Resources2.Id.btn_cancel_send)
    protected void onCancel() {
        dismiss();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setPlayer(Logger player) {
        this.player = player;
    }

    private void loadMedia() {
        // Glide.with(this) ties the load to this fragment's lifecycle; fitCenter scales the image
        // to fit inside the preview.
        Glide.with(this).load(mediaUri).fitCenter().into(mediaContainer);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), Resources2.Style.ChatDialogTheme);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; calling unbind a second time throws in the binding class.
        unbinder.unbind();
    }

    /**
     * Package-private so that AttachmentUriConsumer can set it.
     */
    void setMediaUri(Uri uri) {
        this.mediaUri = uri;
    }
}
