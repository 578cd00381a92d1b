/*
 * Runs one round of guessing a downloaded sketch: it replays the drawing, takes the player's guess
 * from either the soft keyboard or a tile input, and shows hints, lives, timer, result and
 * like/share controls. FreeGuessingPresenter drives the round, and the fragment is its view: the
 * presenter calls the overridden view methods, and user input flows back through presenter calls
 * such as submitGuess, onGuessChanged and onHintRequested. The presenter is built in onViewCreated
 * only after ButterKnife has bound the views, because its start call and the view methods touch
 * them. Lifecycle callbacks forward resume, pause, stop and view destruction to the presenter.
 * Input is switched on and off by swapping editor-action listeners and button states.
 */
package com.drabenex.pictionary.freeguessing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.notification.NotificationFilterHub;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ads.InterstitialAdLoader;
import com.drabenex.pictionary.ads.InterstitialAdsFactory;
import com.drabenex.pictionary.ads.NoOpShowListener;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.sound.MusicPlayer;
import com.drabenex.pictionary.core.DrawAreaView;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.data.reaction.service.RetrofitReactionRepository;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.db.FileTextStorage;
import com.drabenex.pictionary.db.PersistentDrawingRepository;
import com.drabenex.pictionary.db.DrawingLocalStore;
import com.drabenex.pictionary.db.entity.converter.DrawingConverter;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;
import com.drabenex.pictionary.guess.GuessEventUseCase;
import com.drabenex.pictionary.image.file.BitmapFileWriter;
import com.drabenex.pictionary.image.file.PublicImageFileCreator;
import com.drabenex.pictionary.data.share.ImageShareAction;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.fragment.guessing.GuessEligibility;
import com.drabenex.pictionary.fragment.guessing.animation.ResultAnimator;
import com.drabenex.pictionary.fragment.guessing.share.SketchSharer;
import com.drabenex.pictionary.fragment.guessing_back.GuessingQuitDialogFragment;
import com.drabenex.pictionary.fragment.minishop.MiniShopDialogFragment;
import com.drabenex.pictionary.json.SegmentJsonConverter;
import com.drabenex.pictionary.model.HintProvider;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.permissions.FragmentPermissionRequester;
import com.drabenex.pictionary.permissions.PermissionManager;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.ui.guess.GuessSketchReactionsView;
import com.drabenex.pictionary.ui.guesstracking.GuessLikeTracker;
import com.drabenex.pictionary.ui.share.ShareEventTracker;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessInputView;
import com.drabenex.pictionary.ui.speedguess.view.animation.SpeedGuessAnimations;
import com.drabenex.pictionary.utils.MessageHelper;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.view.AnimatedAutoResizeTextView;
import com.drabenex.pictionary.view.GameToolbar;
import com.drabenex.pictionary.view.LoadingDialog;
import com.drabenex.pictionary.view.WordsToGuessView;
import com.drabenex.pictionary.view.listener.ResultListener;

import kotlin.Unit;

import java.util.List;

public class FreeGuessingFragment extends Fragment implements GuessEligibility, FreeGuessingContract.FreeGuessingView {

    private static final String SKETCH_ID = "SKETCH_ID";
    private static final String SHOW_LIKE_SHARE = "SHOW_LIKE_SHARE";

    @BindView(R.id.fragment_guessing_container)
    protected ViewGroup mContainer;

    @BindView(R.id.toolbar)
    protected GameToolbar mToolbar;

    @BindView(R.id.fragment_guessing_fast_forward)
    protected View mFastForwardView;

    @BindView(R.id.fragment_guessing_hint_price)
    protected AnimatedAutoResizeTextView mHintPrice;

    @BindView(R.id.drawing_view)
    protected DrawAreaView drawingView;

    @BindView(R.id.fragment_guessing_edit_text_container)
    protected FrameLayout mEditTextContainer;

    @BindView(R.id.fragment_guessing_edit_text)
    protected EditText guessingEditText;

    @BindView(R.id.timer_bar)
    protected ProgressBar timerBarView;

    @BindView(R.id.count_down_text)
    protected TextView countDownTextView;

    @BindView(R.id.fragment_guessing_result_text)
    protected AnimatedAutoResizeTextView resultText;

    @BindView(R.id.share_like_view)
    protected GuessSketchReactionsView shareLikeView;

    @BindView(R.id.fragment_guessing_words_to_guess_container)
    protected WordsToGuessView mWordsToGuessView;

    @BindView(R.id.fragment_guessing_hint_container)
    protected ViewGroup mHintContainer;

    @BindView(R.id.fragment_guessing_brush)
    protected ImageView mBrushView;

    @BindView(R.id.fragment_guessing_send_button)
    protected ImageView sendButton;

    @BindView(R.id.fragment_guessing_hint_type_image)
    protected ImageView mHintTypeImage;

    @BindView(R.id.input_view)
    protected SpeedGuessInputView inputView;

    @BindString(R.string.unknown_error)
    protected String unknownError;

    @BindView(R.id.native_keyboard_container)
    protected View nativeKeyboardContainerView;

    private ResultAnimator resultAnimator;
    private Unbinder unbinder;
    private long sketchId;
    private FreeGuessingContract.Presenter presenter;
    private ProgressDialog progressDialog;
    private boolean showLikeShare;
    private GuessingQuitDialogFragment quitDialog;
    private View rootView;

    private InterstitialAdLoader interstitialAd;
    /**
     * Returns true for every action, so the editor consumes them all. Only the IME send action
     * submits a guess; any other key action is swallowed silently.
     */
    private TextView.OnEditorActionListener enterKeyListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submitGuess();
        }
        return true;
    };


    /**
     * Installed by disableInput so that the keyboard's send key does nothing while guessing is
     * locked. enableInput restores enterKeyListener.
     */
    private TextView.OnEditorActionListener ignoreEnterListener = (v, actionId, event) -> true;

    public static FreeGuessingFragment newInstance(long sketchId, boolean showLikeShare) {
        FreeGuessingFragment fragment = new FreeGuessingFragment();

        Bundle args = new Bundle();
        args.putLong(SKETCH_ID, sketchId);
        args.putBoolean(SHOW_LIKE_SHARE, showLikeShare);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void disableDrawingTouch() {
        drawingView.disableTouch();
    }

    @Override
    public void showTurn(FreeGuessingSketch sketch) {
        // Wires the controls for a new sketch. Touch on the drawing stays disabled so the player
        // cannot draw over it. When the replay finishes the presenter hides the hints, until
        // startTimer replaces that callback with a no-op.
        showWordToGuess(sketch);
        bindEditorAction();
        bindLikeShareCallbacks();
        drawingView.disableTouch();
        drawingView.setFinishDrawingCallback(() -> presenter.hideHints());
        // The return value of shouldBlockExit is ignored here; the presenter decides whether to
        // show the quit dialog.
        mToolbar.setNavigationOnClickListener(v -> {
            presenter.shouldBlockExit();
        });
    }

    private void bindLikeShareCallbacks() {
        shareLikeView.setOnLikeClickListener(() -> {
            presenter.likeSketch();
            return null;
        });

        // The bitmap is read from the drawing view at click time, so the share shows whatever has
        // been rendered so far.
        shareLikeView.setOnShareClickListener(() -> {
            presenter.shareSketch(drawingView.getBitmap());
            return null;
        });

        shareLikeView.setOnContinueClickListener(() -> {
            presenter.onNewSketchRequested();
            return null;
        });
    }

    @Override
    public void hideLikeShare() {
        shareLikeView.disableLikeButton();
    }

    @Override
    public void showPlayerInfo(PlayerPopulable player, Language language, String roomText, String extraRoomText) {
        // Besides showing the opponent, this turns off the toolbar send button so that only this
        // fragment's own input controls can submit.
        mToolbar.updateSendButton(false);
        mToolbar.setOpponent(player, language);
        mToolbar.setSubtitles(roomText, extraRoomText);
    }

    @Override
    public void loadInterstitialAd() {
        interstitialAd.loadInterstitial(getActivity());
    }

    public void hideFastForward() {
        mFastForwardView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be read before onViewCreated, because createPresenter passes sketchId and
        // showLikeShare into the presenter.
        readArguments(getArguments());
        resultAnimator = new ResultAnimator();
        interstitialAd = new InterstitialAdsFactory(getActivity()).create();
    }

    private void readArguments(Bundle arguments) {
        // Fallbacks match the activity's: sketch id 0 and like/share on.
        sketchId = arguments.getLong(SKETCH_ID, 0);
        showLikeShare = arguments.getBoolean(SHOW_LIKE_SHARE, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_turn_based_guessing, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views are bound in onCreateView, the presenter is created next, and start
        // runs last so its first view calls find every field set.
        presenter = createPresenter();
        progressDialog = new LoadingDialog(getActivity());
        presenter.start();
    }

    @Override
    public void skipDrawingAnimation() {
        // A deadline of 0 makes the drawing view render what remains without the timed replay. The
        // fast-forward button and drawSketch use the same value.
        drawingView.setRenderDeadline(0);
    }

    @Override
    public void hideHintViews() {
        // Both views fade out and then become GONE, freeing their layout space and their touch
        // targets.
        fadeOut(mBrushView);
        fadeOut(mFastForwardView);
    }

    @Override
    public void showUnknownError() {
        MessageHelper.showError(unknownError);
    }

    private void bindEditorAction() {
        guessingEditText.setOnEditorActionListener(enterKeyListener);
    }

    private void showWordToGuess(FreeGuessingSketch sketch) {
        sendButton.setEnabled(false);
        // The send controls start disabled for each new sketch. enableInput turns them back on
        // when the presenter allows guessing.
        inputView.disableSendButton();
        mWordsToGuessView.setWordToGuess(sketch.getLanguageCode(), sketch.getWordsToGuess());
    }

    /**
     * Builds the presenter with all of its collaborators. This fragment is passed twice, as the
     * view and as the GuessEligibility check. The result sender casts the host to
     * FreeGuessingActivity, so the fragment works only inside that activity. Presenter callbacks
     * are delivered on the Android main thread scheduler.
     */
    public FreeGuessingPresenter createPresenter() {
        WalletFacade walletFacade = ((PictionaryApplication) getActivity().getApplication()).getUserSessionManager();
        FragmentActivity activity = getActivity();
        PictionaryApplication application = (PictionaryApplication) activity.getApplication();
        FindConfigurationInteractor configurationInteractor = application.getConfigurationInteractor();
        return new FreeGuessingPresenter(this,
                sketchId,
                showLikeShare,
                new FreeGuessingRepository(ServiceLocator.getFreeGuessingService(), walletFacade),
                walletFacade,
                ResourceProvider.getInstance(),
                NotificationFilterHub.getInstance(getContext()),
                new FreeGuessingResultSender((FreeGuessingActivity) getActivity()),
                this,
                new MusicPlayer(activity, application.getGameSettings()),
                createDatabase(),
                new FreeGuessingAnalyticsTracker(getContext()),
                configurationInteractor,
                createGuessRepository(walletFacade),
                createDrawingLoader(),
                new PermissionManager(getActivity(), new FragmentPermissionRequester(this)),
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private PersistentDrawingRepository createDatabase() {
        FragmentActivity activity = getActivity();
        // The drawing store and its text storage both write under the activity's cache directory.
        return new PersistentDrawingRepository(
                new DrawingLocalStore(
                        new DaoSessionHolder(activity),
                        activity.getCacheDir(),
                        new DrawingConverter(new SegmentJsonConverter()),
                        new FileTextStorage(activity.getCacheDir())));
    }

    private SketchSharer createDrawingLoader() {
        return new SketchSharer(new PublicImageFileCreator(),
                new BitmapFileWriter(),
                new ImageShareAction(getContext()),
                new ShareEventTracker(getContext()));
    }

    private GuessEventUseCase createGuessRepository(WalletFacade walletFacade) {
        return new GuessEventUseCase(new RetrofitReactionRepository(ServiceLocator.getReactionService()),
                new GuessLikeTracker(getContext()),
                walletFacade);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's onResume runs after the fragment resumes. On the way down, onPause is
        // called before super.onPause, so the presenter stops first.
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        com.crashlytics.android.Crashlytics.log("Turn Based Guess Start Canvas");
        // The canvas is started on every onStart, so it runs again after the fragment comes back
        // from being stopped.
        drawingView.startCanvas();
    }

    @Override
    public void onDestroyView() {
        // unbind clears the bound view fields. After this line, any view method the presenter
        // calls would see null views, so the presenter's subscriptions are released immediately
        // afterwards.
        unbinder.unbind();
        presenter.releaseSubscriptions();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        // Stopping the timer on onStop means the countdown does not keep running while the screen
        // is hidden.
        presenter.stopTimer();
        super.onStop();
    }

    @OnClick(R.id.fragment_guessing_fast_forward)
    protected void fastForward() {
        skipDrawingAnimation();
    }

    @OnClick(R.id.fragment_guessing_send_button)
    protected void sendButtonClicked() {
        submitGuess();
    }

    @OnClick(R.id.fragment_guessing_hint_container)
    public void hintClicked() {
        presenter.onHintRequested();
    }

    /**
     * The send button, the keyboard send action and the tile input's send listener all end here.
     * If reading the guess word throws a NullPointerException, the error is logged through the
     * presenter rather than crashing.
     */
    private void submitGuess() {
        try {
            presenter.submitGuess(mWordsToGuessView.getNormalizedGuessWord());
        } catch (NullPointerException e) {
            presenter.logSendWordError();
        }
    }

    private void fadeOut(final View view) {
        // Fades to alpha 0 over 500 ms, then sets the view to GONE at the end of the animation. A
        // view faded this way stays gone until something makes it visible again.
        view.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        }).start();
    }

    @Override
    public void updateLikeShare(boolean shareEnabled, boolean likeEnabled) {
        // The panel is always made visible. Buttons are only hidden here, never re-shown, so a
        // button turned off once stays hidden on later calls.
        shareLikeView.setVisibility(View.VISIBLE);
        if (!likeEnabled) {
            shareLikeView.hideLikeButton();
        }
        if (!shareEnabled) {
            shareLikeView.hideShareButton();
        }
    }

    @Override
    public void hideEditText() {
        mEditTextContainer.setVisibility(View.GONE);
    }

    @Override
    public void drawSketch(DrawingDto drawing, ResultListener callback) {
        // Resets the deadline to 0 before drawing, which shows the whole sketch at once.
        // appendDrawing keeps whatever deadline was last set, so it can still animate.
        drawingView.setRenderDeadline(0);
        drawingView.drawDrawing(drawing, callback);
    }

    @Override
    public void appendDrawing(DrawingDto drawing, ResultListener callback) {
        drawingView.drawDrawing(drawing, callback);
    }

    private void showCorrectAnswer() {
        resultText.setText(getString(R.string.good_job));
        resultText.setTextColor(android.support.v4.content.ContextCompat.getColor(resultText.getContext(), R.color.green_2));
        // Advancing to the next round is chained to the end of the slide-in animation, so the
        // "good job" text is fully shown before the presenter moves on.
        resultAnimator.showWithSlide(resultText, () -> presenter.onNextRoundRequested());
        inputView.showWord();
        mWordsToGuessView.playExitAnimation();
    }

    private void showWrongAnswer() {
        resultText.setText(R.string.try_again);
        resultText.setTextColor(android.support.v4.content.ContextCompat.getColor(resultText.getContext(), R.color.red_2));
        // This animation has a no-op callback, so a wrong answer leaves the round running and the
        // player keeps guessing.
        resultAnimator.hideWithSlide(resultText, () -> {
        });
        inputView.resetWord();
        mWordsToGuessView.playEntryAnimation();
    }

    @Override
    public void prepareQuitDialog() {
        // The dialog is only built here; showQuitDialog shows it later. Confirming it skips the
        // sketch and plays the back sound.
        quitDialog = GuessingQuitDialogFragment.newInstance(() -> {
            presenter.onSkip();
            SoundPlayer.playSound(R.raw.sfx_back);
        });
    }

    @Override
    public void setBrushImage(ToolDescriptor tool) {
        // Posting defers the change until the view's message queue runs it. By then the fragment
        // may be detached or its views unbound, hence the null checks.
        mBrushView.post(() -> {
            if (getContext() != null && mBrushView != null) {
                mBrushView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(getContext(), tool.getOpponentIconRes()));
            }
        });
    }

    @Override
    public void onCorrectGuess() {
        showCorrectAnswer();
        SoundPlayer.playSound(R.raw.sfx_correcto);
    }

    @Override
    public void onWrongGuess() {
        // Clearing the text fires onTypeGuess, so the presenter receives an empty guess and the
        // typing sound plays. Losing a life goes through the toolbar's lives listeners, which
        // report back to the presenter.
        guessingEditText.setText("");
        inputView.resetKeyboard();
        mToolbar.loseLife();
        showWrongAnswer();
        SoundPlayer.playSound(R.raw.sfx_incorrect);
    }

    @Override
    public boolean check() {
        // Implements the GuessEligibility check. It returns the result of asking the input method
        // manager to hide the soft keyboard for the guess field.
        return ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(guessingEditText.getWindowToken(), 0);
    }

    @Override
    public void showQuitDialog() {
        // Shows nothing until prepareQuitDialog has run, and skips the call while the dialog is
        // already added, so repeated back presses cannot stack copies.
        if (quitDialog != null && !quitDialog.isAdded()) {
            quitDialog.show(getFragmentManager());
        }
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showLetterHint(HintProvider.LetterHint letterHint) {
        mWordsToGuessView.addLetterHint(letterHint);
        mWordsToGuessView.setVisibility(View.VISIBLE);
        inputView.showHint(letterHint);
        SoundPlayer.playSound(R.raw.sfx_powerup_skip);
    }

    @Override
    public void showHintPrice(CapitalDto price) {
        // Any currency other than COINS gets the gem icon. For example, a price of 50 coins shows
        // the coin icon next to the text "50".
        int currencyIcon = price.getCurrency() == Currency.COINS
                ? R.drawable.ic_general_coin
                : R.drawable.ic_general_gem_green;
        mHintTypeImage.setImageResource(currencyIcon);
        mHintPrice.setText(String.valueOf(price.getAmount()));
    }

    @Override
    public void showCountDown(String countDown) {
        countDownTextView.setText(countDown);
        SpeedGuessAnimations.dropAndFade(countDownTextView).start();
    }

    @OnTextChanged(R.id.fragment_guessing_edit_text)
    protected void onTypeGuess() {
        // Called on every text change, including programmatic ones, with the full current text
        // rather than the changed part.
        presenter.onGuessChanged(guessingEditText.getText().toString());
        SoundPlayer.playSound(R.raw.sfx_follow);
    }

    @Override
    public void showPartialWord(String partialWord) {
        mWordsToGuessView.setText(partialWord);
    }

    @Override
    public void disableHint() {
        mHintContainer.setEnabled(false);
    }

    @Override
    public void enableHint() {
        mHintContainer.setEnabled(true);
    }

    @Override
    public void hideResultText() {
        resultText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void disableInput() {
        sendButton.setEnabled(false);
        sendButton.setClickable(false);
        inputView.disableSendButton();
        // Together with the disabled buttons, this listener blocks every send path except the tile
        // input, which is handled by inputView.disableSendButton.
        guessingEditText.setOnEditorActionListener(ignoreEnterListener);
    }

    @Override
    public void enableInput() {
        sendButton.setEnabled(true);
        sendButton.setClickable(true);
        inputView.enableSendButton();
        guessingEditText.setOnEditorActionListener(enterKeyListener);
    }

    @Override
    public void showCoinsShop() {
        MiniShopDialogFragment fragment = MiniShopDialogFragment.newCoinsInstance();
        fragment.showDialog(getFragmentManager());
    }

    @Override
    public void showGemsShop() {
        MiniShopDialogFragment fragment = MiniShopDialogFragment.newGemsInstance();
        fragment.showDialog(getFragmentManager());
    }

    @Override
    public void showSpeedGuessInput(String authHash, String languageCode, List<String> words) {
        // Switches input from the native keyboard to the tile view. Tile changes go to the same
        // onGuessChanged call as typed text, and the tile send button goes to the same submitGuess
        // as the other send controls.
        nativeKeyboardContainerView.setVisibility(View.GONE);
        inputView.initPresenter(authHash, languageCode, words);
        inputView.showSendButton();
        inputView.setSendButtonListener(FreeGuessingFragment.this::submitGuess);
        inputView.setTileListener(wordToGuess -> presenter.onGuessChanged(wordToGuess));
        inputView.setVisibility(View.VISIBLE);
    }

    @Override
    public void startTimer() {
        // The no-op replaces the hide-hints callback set in showTurn, so the replay finishing
        // after the timer has started no longer hides the hints.
        drawingView.setFinishDrawingCallback(() -> { });
        mToolbar.showCounter();
        timerBarView.setVisibility(View.VISIBLE);
        hideFastForward();
    }

    @Override
    public void showLivesToolbar() {
        mToolbar.showLives();
        mWordsToGuessView.setVisibility(View.GONE);
        // The toolbar invokes these callbacks when lives change or run out. They return
        // Unit.INSTANCE because the toolbar expects Kotlin function types.
        mToolbar.setOutOfLivesListener(() -> {
            presenter.onOutOfLives();
            return Unit.INSTANCE;
        });
        mToolbar.setLivesChangedListener(lives -> {
            presenter.onLivesChanged(lives);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setTimerMax(int max) {
        timerBarView.setMax(max);
    }

    @Override
    public void setTimerProgress(int remainingTime) {
        // The bar counts remaining time, so with a max of 30 and 12 seconds left it shows 12 of
        // 30, and it empties as time runs out.
        timerBarView.setProgress(remainingTime);
    }

    @Override
    public void setCounterText(String text) {
        mToolbar.setCounterText(text);
    }

    @Override
    public void setRenderDeadline(int secondsLeft) {
        drawingView.setRenderDeadline(secondsLeft);
    }

    @Override
    public void showInterstitialAd() {
        interstitialAd.showInterstitial(new NoOpShowListener());
    }


    public boolean handleBackPress() {
        // Called by the activity on back press. True means the presenter blocked the exit, so the
        // activity stays open.
        return presenter.shouldBlockExit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the grant results and the request code are forwarded, in that order; the permission
        // names are not passed on.
        presenter.onRequestPermissionsResult(grantResults, requestCode);
    }
}
