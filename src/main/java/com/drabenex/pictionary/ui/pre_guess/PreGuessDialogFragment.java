/*
 * A full-screen dialog that cannot be cancelled and shows how the previous round ended: whether
 * the opponent guessed, their avatar and name, the spaced-out word and the sketch replayed
 * read-only. onCreate reads the serialized PreGuessArguments. onCreateView then injects the
 * presenter through a subcomponent built from this view and those arguments, binds the views and
 * calls presenter.start. onResume asks the presenter to load and draw the sketch. The continue
 * button goes through the presenter back to closeGuess, which dismisses the dialog and notifies
 * the optional Listener.
 */
package com.drabenex.pictionary.ui.pre_guess;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.core.DrawAreaView;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.di.PreGuessModule;
import com.drabenex.pictionary.fragment.FullScreenDialogFragment;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.view.PlayerAvatarView;
import com.drabenex.tools.widget.CustomFontTextView;

import javax.inject.Inject;

public class PreGuessDialogFragment extends FullScreenDialogFragment implements PreGuessContract.View2 {

    @Inject
    protected PreGuessContract.Presenter presenter;

    @BindView(R.id.pre_guess_avatar)
    protected PlayerAvatarView playerAvatarView;

    @BindView(R.id.pre_guess_result_image)
    protected ImageView resultImage;

    @BindView(R.id.pre_guess_loading)
    protected ProgressBar loading;

    @BindView(R.id.pre_guess_sketch_image)
    protected DrawAreaView sketchDrawAreaView;

    @BindView(R.id.pre_guess_opponent_name)
    protected CustomFontTextView opponentNameTextView;

    @BindView(R.id.pre_guess_result)
    protected CustomFontTextView resultTextView;

    @BindView(R.id.pre_guess_words)
    protected CustomFontTextView wordsToGuessTextView;

    /**
     * Optional: closeGuess checks it for null, so setListener need not be called.
     */
    private Listener listener;
    /**
     * The previous round's guesser, taken from the DTO in loadArguments and read by
     * showOpponentAndWords.
     */
    private PlayerPopulable opponent;
    private PreGuessArguments arguments;
    private Unbinder unbinder;

    public static PreGuessDialogFragment newInstance(PreGuessArguments arguments) {
        PreGuessDialogFragment fragment = new PreGuessDialogFragment();
        Bundle args = new Bundle();
        // The key must match the one loadArguments reads back.
        args.putSerializable("arguments", arguments);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because the PreGuessModule built there needs these
        // arguments.
        loadArguments();
        setStyle(STYLE_NO_TITLE, getTheme());
        // Back presses and outside touches do not dismiss the dialog, so the continue button is
        // the way out.
        setCancelable(false);
    }

    private void loadArguments() {
        // If the fragment was created without newInstance, getArguments returns null and this line
        // throws a NullPointerException.
        arguments = (PreGuessArguments) getArguments().getSerializable("arguments");
        opponent = arguments.getGameDto().getPreviousRoundGuesser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pre_guess_dialog, container, false);
        ((PictionaryApplication)getActivity().getApplication()).getAppComponent()
                .preGuessSubcomponent(new PreGuessModule(this, arguments))
                .inject(this);
        // Injection runs first so presenter is set. Binding and canvas setup follow, so that
        // start, which writes straight to the result and word text views, finds them non-null.
        unbinder = ButterKnife.bind(this, view);
        setupCanvas();
        presenter.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes any pending drawing load before unbind nulls the views its callbacks would
        // touch.
        presenter.stop();
        unbinder.unbind();
    }

    private void setupCanvas() {
        com.crashlytics.android.Crashlytics.log("Pre Guess Start Canvas");
        // Makes the canvas display-only: disableTouch stops the player drawing over the replayed
        // sketch.
        sketchDrawAreaView.startCanvas();
        sketchDrawAreaView.setRenderDeadline(0);
        sketchDrawAreaView.disableTouch();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The same sound plays when the dialog opens and when it is dismissed.
        SoundPlayer.playSound(R.raw.sfx_unfollow);
        return dialog;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        SoundPlayer.playSound(R.raw.sfx_unfollow);
        super.onDismiss(dialog);
    }

    @OnClick(R.id.pre_guess_continue)
    public void continueClick() {
        presenter.onContinueClicked();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void closeGuess() {
        // Dismisses first and then notifies the listener. Calling stop here and again from
        // onDestroyView is fine, because stop skips a subscription that is already disposed.
        dismiss();
        if(listener != null)
            listener.onDismissed();
        presenter.stop();
    }

    @Override
    public void showCorrectGuess(String withSpaces) {
        showGuessedStatus();
        showWinImage();
        showOpponentAndWords(withSpaces);
    }

    @Override
    public void showNotGuessed(String withSpaces) {
        showNotGuessedStatus();
        showLoseImage();
        showOpponentAndWords(withSpaces);
    }

    private void showGuessedStatus() {
        resultTextView.setText(getResources().getString(R.string.status_guessed_opponent));
        resultTextView.setTextColor(android.support.v4.content.ContextCompat
                .getColor(getContext(), R.color.green_3));
    }

    private void showNotGuessedStatus() {
        resultTextView.setText(getResources().getString(R.string.status_not_guessed_opponent));
        resultTextView.setTextColor(android.support.v4.content.ContextCompat
                .getColor(getContext(), R.color.red_3));
    }

    private void showWinImage() {
        resultImage.setImageResource(R.drawable.pre_guess_win);
    }

    private void showLoseImage() {
        resultImage.setImageResource(R.drawable.pre_guess_lose);
    }

    private void showOpponentAndWords(String withSpaces) {
        // Both outcomes show the opponent with a grey avatar.
        playerAvatarView.showGreyAvatar(opponent);
        opponentNameTextView.setText(opponent.getDisplayName());
        wordsToGuessTextView.setText(withSpaces);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void drawSketch(DrawingDto drawing) {
        sketchDrawAreaView.drawDrawing(drawing);
    }

    @Override
    public boolean handleBackPressed() {
        // Reports true only while the fragment is resumed. Nothing else is done, so a back press
        // does not change this dialog.
        return isResumed();
    }

    /**
     * Notified from closeGuess, right after dismiss is called.
     */
    public interface Listener {

        void onDismissed();

    }
}
