/*
 * A Toolbar for the game screen that inflates its own layout and exposes setters for the title,
 * subtitles, opponent avatar, send and chat buttons, unread count, a countdown, and a lives view
 * that it delegates to. The countdown is held as a CountDownTimer plus its end time. Detaching
 * cancels the timer but keeps the end time, so attaching again restarts the countdown from
 * whatever time is left. onFinish clears the end time and runs the time-out listener.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.gamescommon.language.LanguageResourceMapper;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.model.drabenex.GameMode;
import com.drabenex.tools.widget.CustomFontTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class GameToolbar extends Toolbar {

    @BindView(R.id.guesser_title)
    protected TextView toolbarTitle;

    @BindView(R.id.guesser_subtitle_first)
    protected TextView mFirstSubtitle;

    @BindView(R.id.guesser_subtitle_second)
    protected TextView mSecondSubtitle;

    @BindView(R.id.guesser_avatar)
    protected PlayerAvatarView mAvatar;

    @BindView(R.id.guesser_send_button)
    protected Button mSendButton;

    @BindView(R.id.guesser_chat_button)
    protected ImageView mChatButton;

    @BindView(R.id.chat_icon)
    protected CustomFontTextView chatUnreadMessages;

    @BindView(R.id.counter)
    protected TextView counterTextView;

    @BindView(R.id.lives_view)
    protected LivesView livesView;

    /**
     * The timer is null when no countdown is running or after a detach; timerEnd stays non-null
     * while a countdown is still pending.
     */
    private CountDownTimer timer;
    private org.joda.time.DateTime timerEnd;
    private Runnable onTimeOutListener;

    public GameToolbar(Context context) {
        super(context);
        initView();
    }

    public GameToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Insets and padding are zeroed so the inflated layout fills the whole toolbar. The send
     * button starts disabled until setSendButtonEnabled is called.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_toolbar_drawing, this);
        ButterKnife.bind(this);
        setBackgroundResource(R.color.blue_6);
        setContentInsetsAbsolute(0, 0);
        setContentInsetStartWithNavigation(0);
        setPadding(0, 0, 0, 0);
        mSendButton.setEnabled(false);
    }

    /**
     * Changes only visibility; whether the button is enabled is left untouched.
     */
    public void updateSendButton(boolean ready) {
        setSendButtonVisible(ready);
    }

    public void showRandomMatch() {
        toolbarTitle.setText(R.string.random_button);
        mAvatar.highlight();
    }

    public void hideSubtitles() {
        mFirstSubtitle.setVisibility(GONE);
        mSecondSubtitle.setVisibility(GONE);
    }

    public void setOpponent(BasicUser basicUser, Language language) {
        toolbarTitle.setText(formatNameWithLanguage(basicUser.getName(), language));
        toolbarTitle.setSelected(true);
        mAvatar.showGreyAvatar(basicUser);
    }

    public void setOpponent(PlayerPopulable playerPopulable, Language language) {
        toolbarTitle.setText(formatNameWithLanguage(playerPopulable.getDisplayName(), language));
        toolbarTitle.setSelected(true);
        mAvatar.showGreyAvatar(playerPopulable);
    }

    /**
     * Produces "name - LANGUAGE", or the bare name when language is null. For example, "Guest"
     * with a language whose name resource reads "English" gives "Guest - ENGLISH". The
     * upper-casing uses the default locale.
     */
    private String formatNameWithLanguage(String name, Language language)
    {
        if (language == null) {
            return name;
        }
        return String.format("%1$s - %2$s", name, getContext().getString(LanguageResourceMapper.getByCode(language).getNameResource()).toUpperCase());
    }

    public void setSubtitles(String first, String second) {
        mFirstSubtitle.setText(first);
        mSecondSubtitle.setText(second);
        mSecondSubtitle.setSelected(true);
    }

    public void setSendButtonEnabled(boolean enabled) {
        mSendButton.setEnabled(enabled);
    }

    public void setSendButtonVisible(boolean visible) {
        mSendButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSendButtonClickListener(OnClickListener listener) {
        mSendButton.setOnClickListener(listener);
    }

    public void showChatButton() {
        mChatButton.setVisibility(VISIBLE);
        chatUnreadMessages.setVisibility(VISIBLE);
    }

    public void showCounter() {
        counterTextView.setVisibility(VISIBLE);
    }

    public void setChatButtonClickListener(OnClickListener listener) {
        mChatButton.setOnClickListener(listener);
    }

    /**
     * Zero clears the badge text and counts above 99 are capped, so 150 shows "99". Negative
     * values are shown as they are.
     */
    public void setChatUnreadMessages(int unreadMessages) {
        if (unreadMessages == 0) {
            this.chatUnreadMessages.setText("");
        } else {
            final int unreadLimit = 99;
            String unreadText = String.valueOf(unreadMessages > unreadLimit ? unreadLimit : unreadMessages);
            this.chatUnreadMessages.setText(unreadText);
        }
    }

    /**
     * Counts the seconds left until end on the counter, then tells the time-out listener.
     */
    public void startTimer(org.joda.time.DateTime end) {
        // Cancelling first keeps a single timer ticking when a countdown is restarted.
        if (timer != null) {
            timer.cancel();
        }
        timerEnd = end;
        showCounter();
        // The duration is clamped at 0 for an end time that has already passed, so onFinish
        // follows almost at once. Ticks come every 1000 ms and show whole seconds truncated: 4999
        // ms shows "4".
        timer = new CountDownTimer(Math.max(0, end.getMillis() - System.currentTimeMillis()), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setCounterText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                setCounterText("0");
                // Clearing the end time stops onAttachedToWindow from restarting a countdown that
                // has already finished.
                timerEnd = null;
                if (onTimeOutListener != null) {
                    onTimeOutListener.run();
                }
            }
        }.start();
    }

    public void setOnTimeOutListener(Runnable onTimeOutListener) {
        this.onTimeOutListener = onTimeOutListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only a countdown that a detach interrupted: the timer is gone but the end time
        // remains.
        if (timer == null && timerEnd != null) {
            startTimer(timerEnd);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A cancelled CountDownTimer does not call onFinish, so the time-out listener does not
        // fire on detach. Nulling the timer lets onAttachedToWindow see that a restart is needed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    public void setGameMode(GameMode gameMode, Language language) {
        // Uses the enum constant's name as the title text.
        toolbarTitle.setText(formatNameWithLanguage(gameMode.name(), language));
    }

    public void setCounterText(String counterText) {
        this.counterTextView.setText(counterText);
    }

    public void showLives() {
        this.livesView.setVisibility(VISIBLE);
    }

    public void setOutOfLivesListener(Function0<Unit> outOfLivesListener) {
        this.livesView.setOutOfLivesListener(outOfLivesListener);
    }

    public void setLivesChangedListener(Function1<Integer, Unit> livesChangedListener) {
        this.livesView.setLivesChangedListener(livesChangedListener);
    }

    public void loseLife() {
        this.livesView.loseLife();
    }
}
