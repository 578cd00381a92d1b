/*
 * Hosts the guesser's side of a turn-based drawing match: it replays the opponent's sketch, takes
 * typed or tile-based guesses, and shows hints, lives, timer, result dialogs and share/like
 * rewards. The fragment is a passive view: each click, text change and lifecycle step is forwarded
 * to a GuessingPresenter built in onViewCreated, and the presenter calls back through the
 * GuessingContract.GuessingView methods to change the screen. The match arrives as a serialized
 * argument and is read in onCreate, before the presenter is built from it. Views are bound by
 * ButterKnife in onCreateView and unbound in onDestroyView, so presenter callbacks that touch
 * views depend on that window.
 */
package com.drabenex.pictionary.fragment.guessing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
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

import com.crashlytics.android.Crashlytics;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.notification.NotificationFilterHub;
import com.drabenex.pictionary.DialogFactory;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;
import com.drabenex.pictionary.data.passandplay.PassAndPlayGameRepository;
import com.drabenex.pictionary.data.reaction.service.RetrofitReactionRepository;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.db.DrawingLocalStore;
import com.drabenex.pictionary.db.FileTextStorage;
import com.drabenex.pictionary.db.PersistentDrawingRepository;
import com.drabenex.pictionary.db.entity.converter.DrawingConverter;
import com.drabenex.pictionary.deeplink.ActivityNavigator;
import com.drabenex.pictionary.domain.rewards.usecase.GetPendingRewardsUseCase;
import com.drabenex.pictionary.drawing.GuessSender;
import com.drabenex.pictionary.drawing.SkipSender;
import com.drabenex.pictionary.ads.InterstitialAdLoader;
import com.drabenex.pictionary.ads.InterstitialAdsFactory;
import com.drabenex.pictionary.ads.NoOpShowListener;
import com.drabenex.pictionary.fragment.drawing.prefs.GameplayPreferences;
import com.drabenex.pictionary.fragment.guessing.animation.ResultAnimator;
import com.drabenex.pictionary.fragment.guessing.result.ResultActionsFactory;
import com.drabenex.pictionary.fragment.guessing.share.SketchSharer;
import com.drabenex.pictionary.guess.GuessEventUseCase;
import com.drabenex.pictionary.image.file.BitmapFileWriter;
import com.drabenex.pictionary.image.file.PublicImageFileCreator;
import com.drabenex.pictionary.data.share.ImageShareAction;
import com.drabenex.pictionary.permissions.FragmentPermissionRequester;
import com.drabenex.pictionary.permissions.PermissionManager;
import com.drabenex.pictionary.json.SegmentJsonConverter;
import com.drabenex.pictionary.session.FeatureChecker;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.storage.WalletFacade;
import com.drabenex.pictionary.sound.MusicPlayer;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.core.DrawAreaView;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.fragment.guessing_back.GuessingQuitDialogFragment;
import com.drabenex.pictionary.fragment.guessing_turn_based_result.GuessingResultDialogFragment;
import com.drabenex.pictionary.fragment.minishop.MiniShopDialogFragment;
import com.drabenex.pictionary.model.HintProvider;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.ui.backpress.BackPressHandler;
import com.drabenex.pictionary.ui.guess.GuessSketchReactionsView;
import com.drabenex.pictionary.ui.guesstracking.GuessLikeTracker;
import com.drabenex.pictionary.ui.pre_guess.PreGuessDialogFragment;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessInputView;
import com.drabenex.pictionary.ui.speedguess.view.animation.SpeedGuessAnimations;
import com.drabenex.pictionary.ui.turnbased.guess.GuessEventTracker;
import com.drabenex.pictionary.ui.turnbased.guess.GuessingResultDialogFragmentV2;
import com.drabenex.pictionary.utils.MessageHelper;
import com.drabenex.pictionary.utils.SoundPlayer;
import com.drabenex.pictionary.view.AnimatedAutoResizeTextView;
import com.drabenex.pictionary.view.GameToolbar;
import com.drabenex.pictionary.view.LoadingDialog;
import com.drabenex.pictionary.view.WordsToGuessView;
import com.drabenex.pictionary.view.listener.ResultListener;

import kotlin.Unit;

import java.util.List;

public class TurnBasedGuessingFragment extends Fragment implements GuessEligibility, GuessingContract.GuessingView,
        BackPressHandler {

    /**
     * Returns true for every action so the editor always treats the key as consumed. Only the send
     * action submits, which takes the same path as the send button.
     */
    private TextView.OnEditorActionListener enabledEditorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submitGuess();
        }
        return true;
    };
    /**
     * Swapped in by disableInput so any editor action, including send, is swallowed without
     * submitting a guess.
     */
    private TextView.OnEditorActionListener disabledEditorActionListener = (v, actionId, event) -> true;
    private InterstitialAdLoader navigator;
    /**
     * Stays null until createQuitDialog runs, and leaveGame does nothing while it is null.
     */
    private GuessingQuitDialogFragment quitDialog;
    private View rootView;
    private Unbinder unbinder;
    private ResultAnimator resultAnimator;
    private GuessingContract.Presenter presenter;
    private ProgressDialog progressDialog;
    protected GameMatchGuessDto match;

    @BindView(R.id.toolbar)
    protected GameToolbar mToolbar;
    @BindView(R.id.drawing_view)
    protected DrawAreaView drawingView;
    @BindView(R.id.fragment_guessing_container)
    protected ViewGroup mContainer;
    @BindView(R.id.fragment_guessing_edit_text_container)
    protected FrameLayout mEditTextContainer;
    @BindView(R.id.fragment_guessing_hint_container)
    protected ViewGroup mHintContainer;
    @BindView(R.id.timer_bar)
    protected ProgressBar timerBarView;
    @BindView(R.id.fragment_guessing_hint_type_image)
    protected ImageView mHintTypeImage;
    @BindView(R.id.fragment_guessing_hint_price)
    protected AnimatedAutoResizeTextView mHintPrice;
    @BindView(R.id.fragment_guessing_send_button)
    protected ImageView sendButton;
    @BindView(R.id.fragment_guessing_words_to_guess_container)
    protected WordsToGuessView mWordsToGuessView;
    @BindView(R.id.fragment_guessing_edit_text)
    protected EditText guessingEditText;
    @BindString(R.string.unknown_error)
    protected String unknownError;
    @BindView(R.id.fragment_guessing_brush)
    protected ImageView mBrushView;
    @BindView(R.id.fragment_guessing_fast_forward)
    protected View mFastForwardView;
    @BindView(R.id.count_down_text)
    protected TextView countDownTextView;
    @BindView(R.id.input_view)
    protected SpeedGuessInputView inputView;
    @BindView(R.id.share_like_view)
    protected GuessSketchReactionsView shareLikeView;
    @BindView(R.id.fragment_guessing_result_text)
    protected AnimatedAutoResizeTextView resultText;
    @BindView(R.id.native_keyboard_container)
    protected View nativeKeyboardContainerView;

    /**
     * Stores the match under the "match" key that readArguments reads back. Fragment arguments
     * survive recreation, so the match is restored without extra saved state.
     */
    public static TurnBasedGuessingFragment newInstance(GameMatchGuessDto match) {
        TurnBasedGuessingFragment fragment = new TurnBasedGuessingFragment();
        Bundle args = new Bundle();
        args.putSerializable("match", match);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void prepareView() {
        // Order matters only in that setupInitialState reads the match field, which onCreate has
        // already filled.
        setupInitialState();
        setEditorListener();
        bindShareLikeActions();
        // The guesser only watches the replay, so touch drawing is turned off.
        drawingView.disableTouch();
        // When the replay finishes, the presenter is told time is up. showTimerView later replaces
        // this callback with an empty one.
        drawingView.setFinishDrawingCallback(() -> presenter.onTimeUp());
        mToolbar.setNavigationOnClickListener(v -> presenter.onBackPressed());
    }

    @Override
    public void disableLikeButton() {
        shareLikeView.disableLikeButton();
    }

    /**
     * Routes the three buttons of the reactions view to the presenter. The like button calls
     * onTranslationsLoaded, share passes the canvas bitmap to onSketchCaptured, and continue calls
     * onRewardsClaimed.
     */
    private void bindShareLikeActions() {
        shareLikeView.setOnLikeClickListener(() -> {
            presenter.onTranslationsLoaded();
            return null;
        });
        shareLikeView.setOnShareClickListener(() -> {
            presenter.onSketchCaptured(drawingView.getBitmap());
            return null;
        });
        shareLikeView.setOnContinueClickListener(() -> {
            presenter.onRewardsClaimed();
            return null;
        });
    }

    @Override
    public void showHeader(final PlayerPopulable player, final Language language, final String message, final String gameId) {
        mToolbar.updateSendButton(false);
        mToolbar.setOpponent(player, language);
        mToolbar.setSubtitles(message, gameId);
    }

    @Override
    public void loadInterstitial() {
        navigator.loadInterstitial(getActivity());
    }

    public void hideFastForward() {
        mFastForwardView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before createPresenter and setupInitialState, since both dereference the match
        // field.
        readArguments(getArguments());
        resultAnimator = new ResultAnimator();
        // The ad loader is created once per fragment instance. loadInterstitial and
        // showInterstitial both go through it.
        navigator = new InterstitialAdsFactory(getActivity()).create();
    }

    private void readArguments(Bundle bundle) {
        match = (GameMatchGuessDto) bundle.getSerializable("match");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_turn_based_guessing, container, false);
        // Binding fills the @BindView and @BindString fields. The unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created only after the views are bound, because its start step may call
        // view methods straight away.
        presenter = createPresenter();
        presenter.onStart();
        // showLoadingDialog and hideProgress use this dialog, so they assume onViewCreated has
        // completed.
        progressDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void finishReplay() {
        // Same deadline value that showSketchImage sets before drawing. The fast-forward button
        // reaches it through fastForward.
        drawingView.setRenderDeadline(0);
    }

    @Override
    public void hideActionButtons() {
        fadeOutAndHide(mBrushView);
        fadeOutAndHide(mFastForwardView);
    }

    @Override
    public void showGenericError() {
        MessageHelper.showMessage(unknownError);
    }

    private void setEditorListener() {
        guessingEditText.setOnEditorActionListener(enabledEditorActionListener);
    }

    private void setupInitialState() {
        sendButton.setEnabled(false);
        inputView.disableSendButton();
        // Seeds the word display with the match's language and target words before any guess is
        // typed.
        mWordsToGuessView.setWordToGuess(match.getLanguageCode(), match.getWordsToGuess());
    }

    /**
     * Builds the full dependency graph for the presenter from the activity, the application and
     * ServiceLocator services. getActivity must be non-null here, which holds when called from
     * onViewCreated. The fragment itself is passed in three argument positions, since it
     * implements the view contract, GuessEligibility and BackPressHandler. One HintProvider, made
     * from the match's words, is shared by the presenter and the GuessEventTracker, so both see
     * the same hint state. The drawing repository caches through the activity's cache directory.
     */
    public GuessingPresenter createPresenter() {
        GameService gameService = ServiceLocator.getGameService();
        WalletFacade walletFacade = ((PictionaryApplication) (getActivity()).getApplication()).getUserSessionManager();
        PassAndPlayGameRepository passAndPlayRepository = new PassAndPlayGameRepository(ServiceLocator.getPassAndPlayGameService());
        GetPendingRewardsUseCase getPendingRewardsUseCase = new GetPendingRewardsUseCase(passAndPlayRepository, walletFacade);
        GuessSender guessSender = new GuessSender(gameService, walletFacade);
        FragmentActivity activity = getActivity();
        PictionaryApplication application = (PictionaryApplication) activity.getApplication();
        FindConfigurationInteractor findConfigurationInteractor = application.getConfigurationInteractor();
        HintProvider hintProvider = new HintProvider(match.getWordsToGuess());
        return new GuessingPresenter(this, match, walletFacade, hintProvider,
                ResourceProvider.getInstance(), NotificationFilterHub.getInstance(getContext()), guessSender,
                new FeatureChecker(walletFacade),
                getPendingRewardsUseCase, new ActivityNavigator(activity), new AnalyticsTracker(),
                this,
                new GameplayPreferences(activity), this, new MusicPlayer(activity, application.getGameSettings()),
                new PersistentDrawingRepository(
                        new DrawingLocalStore(new DaoSessionHolder(activity), activity.getCacheDir(),
                                new DrawingConverter(new SegmentJsonConverter()),
                                new FileTextStorage(activity.getCacheDir())
                        )
                ),
                new ResultActionsFactory(walletFacade),
                new GuessEventTracker(getContext(), match, hintProvider),
                findConfigurationInteractor,
                new SkipSender(gameService, walletFacade),
                new GuessEventUseCase(new RetrofitReactionRepository(ServiceLocator.getReactionService()),
                        new GuessLikeTracker(getContext()),
                        walletFacade),
                new SketchSharer(new PublicImageFileCreator(),
                        new BitmapFileWriter(),
                        new ImageShareAction(getContext()),
                        new com.drabenex.pictionary.ui.share.ShareEventTracker(getContext())),
                new PermissionManager(getActivity(), new FragmentPermissionRequester(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenter resume runs after the framework resume, and onPause below runs it before the
        // framework pause, so the presenter works only while the fragment is fully active.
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
        // Crashlytics breadcrumb recorded each time the fragment starts, just before the canvas is
        // started again.
        Crashlytics.log("Turn Based Guess Start Canvas");
        drawingView.startCanvas();
    }

    @Override
    public void onDestroyView() {
        // After unbind, ButterKnife clears the bound view fields, so presenter work triggered
        // during or after onDestroyView must not touch them.
        unbinder.unbind();
        presenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        // Listening stops on stop, a later lifecycle point than onPause's presenter.onPause.
        presenter.onPauseListening();
        super.onStop();
    }


    @OnClick(R.id.fragment_guessing_fast_forward)
    protected void fastForward() {
        finishReplay();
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
     * Both input modes meet here. The guess is read from the words view's normalized text, not
     * straight from the EditText, so the tile view and the keyboard submit the same way.
     */
    private void submitGuess() {
        presenter.onGuess(mWordsToGuessView.getNormalizedGuessWord());
    }

    /**
     * Fades the view to transparent over 500 ms and only then sets it GONE. The layout therefore
     * reflows after the fade ends rather than cutting the animation short.
     */
    private void fadeOutAndHide(final View view) {
        view.animate().alpha(0).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        }).start();
    }

    @Override
    public void showRewardState(boolean sketchShared, boolean sketchLiked) {
        // Shows the reactions view, then hides whichever buttons the flags rule out. For example,
        // sketchShared=true and sketchLiked=false leaves the share button and hides the like
        // button.
        shareLikeView.setVisibility(View.VISIBLE);

        if (!sketchLiked) {
            shareLikeView.hideLikeButton();
        }

        if (!sketchShared) {
            shareLikeView.hideShareButton();
        }
    }

    @Override
    public void hideGuessInput() {
        mEditTextContainer.setVisibility(View.GONE);
    }

    @Override
    public void showSketchImage(final DrawingDto drawing, final ResultListener listener) {
        // Uses the same zero deadline as finishReplay before drawing. showSketch below draws
        // without changing the deadline.
        drawingView.setRenderDeadline(0);
        drawingView.drawDrawing(drawing, listener);
    }

    @Override
    public void showSketch(DrawingDto drawingDto, ResultListener listener) {
        drawingView.drawDrawing(drawingDto, listener);
    }

    private void showCorrectAnswer() {
        resultText.setText(getString(R.string.good_job));
        resultText.setTextColor(ContextCompat.getColor(resultText.getContext(), R.color.green_2));
        // presenter.onViewReady is handed to the animator as its completion callback. The
        // wrong-answer path in showTryAgain passes an empty one instead.
        resultAnimator.showWithSlide(resultText, () -> presenter.onViewReady());
        inputView.showWord();
        mWordsToGuessView.playExitAnimation();
    }

    private void showTryAgain() {
        resultText.setText(R.string.try_again);
        resultText.setTextColor(ContextCompat.getColor(resultText.getContext(), R.color.red_2));
        resultAnimator.hideWithSlide(resultText, () -> {
        });
        inputView.resetWord();
        mWordsToGuessView.playEntryAnimation();
    }

    @Override
    public void createQuitDialog() {
        // The dialog's callback sends the player back to guessing and plays the back sound.
        // leaveGame only shows a dialog that already exists.
        quitDialog = GuessingQuitDialogFragment.newInstance(() -> {
            presenter.onRetryGuess();
            SoundPlayer.playSound(R.raw.sfx_back);
        });
    }

    @Override
    public void showSketchTool(ToolDescriptor toolDescriptor) {
        // The icon is set in a posted runnable that may run after detach or unbind. The context
        // and view null checks keep a late run from touching a released fragment.
        mBrushView.post(() -> {
            if (getContext() != null && mBrushView != null) {
                mBrushView.setImageDrawable(ContextCompat.getDrawable(getContext(), toolDescriptor.getOpponentIconRes()));
            }
        });
    }

    @Override
    public void showRightAnswer() {
        showCorrectAnswer();
        SoundPlayer.playSound(R.raw.sfx_correcto);
    }

    @Override
    public void showWrongAnswer() {
        // Clearing the text fires the @OnTextChanged handler, so the presenter receives an empty
        // word and the typing sound plays as well.
        guessingEditText.setText("");
        inputView.resetKeyboard();
        // Removing a life can trigger the lives-changed and out-of-lives listeners registered in
        // showWaitingView.
        mToolbar.loseLife();
        showTryAgain();
        SoundPlayer.playSound(R.raw.sfx_incorrect);
    }

    @Override
    public boolean check() {
        // Hides the soft keyboard for the guess field. The result is true only when the input
        // method manager actually hid it.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.hideSoftInputFromWindow(guessingEditText.getWindowToken(), 0);
    }

    @Override
    public void leaveGame() {
        // A fragment that is already added cannot be shown again, so repeated back presses while
        // the dialog is open do nothing.
        if (quitDialog == null || quitDialog.isAdded()) return;
        quitDialog.show(getFragmentManager());
    }

    @Override
    public void showError(final String message) {
        MessageHelper.showMessage(message);
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showLoadingDialog() {
        progressDialog.show();
    }

    @Override
    public void showLetterHint(HintProvider.LetterHint hint) {
        // The hint goes to both the words view and the tile input, so either input mode shows the
        // revealed letter.
        mWordsToGuessView.addLetterHint(hint);
        mWordsToGuessView.setVisibility(View.VISIBLE);
        inputView.showHint(hint);
        SoundPlayer.playSound(R.raw.sfx_powerup_skip);
    }

    @Override
    public void showLostResult(String word) {
        GuessingResultDialogFragment resultDialog = GuessingResultDialogFragment.newLostInstance(word);
        // Dismissing either the lost or the won dialog calls presenter.onCancel.
        resultDialog.setDismissListener(() -> presenter.onCancel());
        resultDialog.show(getFragmentManager());
    }

    @Override
    public void showRoundResult(RoundReward reward) {
        GuessingResultDialogFragment resultDialog = GuessingResultDialogFragment.newWonInstance(reward);
        resultDialog.setDismissListener(() -> presenter.onCancel());
        resultDialog.show(getFragmentManager());
    }

    @Override
    public void showResult(boolean won, String word, long reward, long counter, RoundReward roundRewardDto,
                                   GameMatchPickDto match) {
        // Chooses between the two result dialogs. Both are built from the same outcome, word,
        // reward, counter and round reward. Either one calls presenter.onPickReady on dismissal
        // with the GameMatchPickDto parameter, which shadows the guess-match field.
        if (isV2Enabled()) {
            GuessingResultDialogFragmentV2 resultDialog = GuessingResultDialogFragmentV2.newInstance
                    (won ? GuessingResultDialogFragmentV2.Outcome.WON : GuessingResultDialogFragmentV2.Outcome.LOST,
                            word, reward, counter, roundRewardDto);
            resultDialog.setDismissListener(() -> presenter.onPickReady(match));
            resultDialog.showDialog(getFragmentManager());
        } else {
            GuessingResultDialogFragment resultDialog = GuessingResultDialogFragment.newResultInstance(won ?
                    GuessingResultDialogFragment.ResultType.WON :
                    GuessingResultDialogFragment.ResultType.LOST, word, reward, counter, roundRewardDto);
            resultDialog.setDismissListener(() -> presenter.onPickReady(match));
            resultDialog.show(getFragmentManager());
        }
    }

    @Override
    public void showHintPrice(CapitalDto capital) {
        // COINS shows the coin icon, and any other currency shows the green gem. A capital of 50
        // COINS therefore shows the coin icon and the text "50".
        int drawable = capital.getCurrency() == Currency.COINS ? R.drawable.ic_general_coin : R.drawable.ic_general_gem_green;
        mHintTypeImage.setImageResource(drawable);
        mHintPrice.setText(String.valueOf(capital.getAmount()));
    }

    @Override
    public void showCountdownTick(String count) {
        countDownTextView.setText(count);
        // Each tick replaces the text and restarts the drop-and-fade animation on the same view.
        SpeedGuessAnimations.dropAndFade(countDownTextView).start();
    }

    @OnTextChanged(R.id.fragment_guessing_edit_text)
    protected void onTypeGuess() {
        // Every edit, including a programmatic clear, sends the whole current text to the
        // presenter and plays the typing sound.
        presenter.onWordChanged(guessingEditText.getText().toString());
        SoundPlayer.playSound(R.raw.sfx_follow);
    }

    @Override
    public void showWord(String message) {
        mWordsToGuessView.setText(message);
    }

    @Override
    public void disableHintButton() {
        mHintContainer.setEnabled(false);
    }

    @Override
    public void enableHintButton() {
        mHintContainer.setEnabled(true);
    }

    @Override
    public void hideResultText() {
        resultText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideHintButton() {
        mHintContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void disableInput() {
        // Disables the on-screen button, the tile view's send button and the keyboard send action
        // together. enableInput reverses all three, so partial states do not arise through these
        // two methods.
        sendButton.setEnabled(false);
        sendButton.setClickable(false);
        inputView.disableSendButton();
        guessingEditText.setOnEditorActionListener(disabledEditorActionListener);
    }

    @Override
    public void enableInput() {
        sendButton.setEnabled(true);
        sendButton.setClickable(true);
        inputView.enableSendButton();
        guessingEditText.setOnEditorActionListener(enabledEditorActionListener);
    }

    private boolean isV2Enabled() {
        return false; // the V2 result dialog is disabled
    }

    @Override
    public void showNotEnoughCoins() {
        MiniShopDialogFragment.newCoinsInstance().showDialog(getFragmentManager());
    }

    @Override
    public void showNotEnoughGems() {
        MiniShopDialogFragment.newGemsInstance().showDialog(getFragmentManager());
    }

    @Override
    public void showCharacters(String language, String word, List<String> hintLetters) {
        // Switches from the native keyboard to the tile input. Tile changes feed the same
        // onWordChanged as typing, and the tile send button uses submitGuess like the other input
        // paths.
        nativeKeyboardContainerView.setVisibility(View.GONE);
        inputView.initPresenter(language, word, hintLetters);
        inputView.showSendButton();
        inputView.setSendButtonListener(this::submitGuess);
        inputView.setTileListener(string -> presenter.onWordChanged(string));
        inputView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTimerView() {
        // Replaces the callback from prepareView with a no-op, so the end of the replay no longer
        // reports time up once the timer drives the round.
        drawingView.setFinishDrawingCallback(() -> {
        });
        mToolbar.showCounter();
        timerBarView.setVisibility(View.VISIBLE);
        hideFastForward();
    }

    @Override
    public void showWaitingView() {
        mToolbar.showLives();
        mWordsToGuessView.setVisibility(View.GONE);
        // The toolbar takes Kotlin function types, so these Java lambdas must return
        // Unit.INSTANCE. Running out of lives calls onRewardsProgressionReset, and each lives
        // change passes the new count to onDrawingChanged.
        mToolbar.setOutOfLivesListener(
                () -> {
                    presenter.onRewardsProgressionReset();
                    return Unit.INSTANCE;
                });
        mToolbar.setLivesChangedListener(
                (lives) -> {
                    presenter.onDrawingChanged(lives);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void showTimerDuration(int progress) {
        // Sets the bar's maximum, and showTimeLeft sets its position. A duration of 60 with 15
        // left draws the bar a quarter full.
        timerBarView.setMax(progress);
    }

    @Override
    public void showTimeLeft(int progress) {
        timerBarView.setProgress(progress);
    }

    @Override
    public void showTimeLabel(String time) {
        mToolbar.setCounterText(time);
    }

    @Override
    public void setRenderDeadline(int deadline) {
        drawingView.setRenderDeadline(deadline);
    }

    @Override
    public boolean handleBackPressed() {
        // Reports the press as handled whenever the fragment is resumed, without asking the
        // presenter. The toolbar navigation button and handleBackPress go to
        // presenter.onBackPressed instead.
        return isResumed();
    }

    @Override
    public void showPreviousRoundInfo(GameMatchGuessDto preGuessMatchDto, PreGuessDialogFragment.Listener listener) {
        PreGuessDialogFragment dialogFragment = DialogFactory.preGuessDialog(getFragmentManager(), preGuessMatchDto);
        // Sets the listener and shows the dialog only if that instance is not already added, which
        // avoids adding the same fragment twice.
        if (!dialogFragment.isAdded()) {
            dialogFragment.setListener(listener);
            dialogFragment.show(getFragmentManager(), "pre_guess_dialog");
        }
    }

    @Override
    public void showInterstitial() {
        // Shows the interstitial that loadInterstitial prepared, with a listener that ignores
        // every show event.
        navigator.showInterstitial(new NoOpShowListener());
    }

    public boolean handleBackPress() {
        return presenter.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwards only the grant results and the request code to the presenter, in that order.
        // The permission names are not passed on.
        presenter.onRequestPermissionsResult(grantResults, requestCode);
    }

}
