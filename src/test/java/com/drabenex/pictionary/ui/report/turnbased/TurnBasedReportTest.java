package com.drabenex.pictionary.ui.report.turnbased;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.DialogFactory;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.RetrofitServices;
import com.drabenex.pictionary.ui.report.ReportSentDialogFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.GameServer;

/** Job: report a turn-based drawing, from TurnBasedReportActivity against the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TurnBasedReportTest {

    private static final long ME = 7L;
    private static GameServer server;

    @BeforeClass
    public static void startServer() {
        server = GameServer.start();
        System.setProperty("gameplay_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("gameplay_url");
        server.stop();
    }

    @Before
    public void signIn() {
        server.registerPlayer(ME, "me", "me@127.0.0.1");
        UserDTO user = new UserDTO(ME);
        user.setUsername("me");
        ((PictionaryApplication) RuntimeEnvironment.getApplication()).getUserSessionManager().loginPlayer(user, 20, "sid=me");
        RetrofitServices.setBaseUrl(server.baseUrl());
    }

    @Test
    public void aChosenReasonIsSentAndClosingTheSentDialogClosesTheScreen() {
        TurnBasedReportActivity screen = open();
        assertEquals(screen.getString(R.string.report), ((TextView) screen.findViewById(R.id.wtoolbar_text)).getText().toString());
        assertFalse(screen.findViewById(R.id.wtoolbar_right_text).isEnabled());
        click(screen, R.id.pic_report_user_cheated);
        assertTrue(screen.findViewById(R.id.wtoolbar_right_text).isEnabled());

        click(screen, R.id.wtoolbar_right_text);
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("report_sent_dialog") != null);
        assertTrue(server.requests().contains("POST v2/users/7/report-sketch"));

        ReportSentDialogFragment sent = (ReportSentDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("report_sent_dialog");
        sent.getView().findViewById(R.id.fragment_report_sent_continue).performClick();
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void otherAsksForTextAndAFailedSendShowsTheErrorMessage() {
        RetrofitServices.setBaseUrl("http://127.0.0.1:1/");
        TurnBasedReportActivity screen = open();
        click(screen, R.id.other);
        assertFalse(screen.findViewById(R.id.wtoolbar_right_text).isEnabled());
        ((EditText) screen.findViewById(R.id.report_comment)).setText("the word was spelled out");
        assertTrue(screen.findViewById(R.id.wtoolbar_right_text).isEnabled());

        click(screen, R.id.wtoolbar_right_text);
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(DialogFactory.reportErrorDialogTag) != null);
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(DialogFactory.reportErrorDialogTag)).getView();
        assertEquals("The report could not be sent. Please try again.",
                ((TextView) dialog.findViewById(com.drabenex.tools.R.id.dialog_message)).getText().toString());

        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(R.id.options, ((ViewAnimator) screen.findViewById(R.id.content)).getCurrentView().getId());
        assertEquals(0, ((EditText) screen.findViewById(R.id.report_comment)).length());
    }

    private static TurnBasedReportActivity open() {
        return Robolectric.buildActivity(TurnBasedReportActivity.class,
                TurnBasedReportActivity.createIntent(RuntimeEnvironment.getApplication(), 42L, GameServer.OPPONENT_ID)).setup().get();
    }

    private static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 4000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
