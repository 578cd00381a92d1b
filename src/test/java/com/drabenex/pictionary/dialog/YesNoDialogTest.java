package com.drabenex.pictionary.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YesNoDialogTest {

    @Test
    public void theAnswerGoesToTheCallerAndClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] yes = {0};
        YesNoDialog dialog = new YesNoDialog.Builder(activity)
                .setMessage(R.string.sure_clear_canvas)
                .setYesListener(view -> yes[0]++)
                .build();
        dialog.show();

        TextView message = dialog.findViewById(R.id.dialog_yes_no_text);
        assertEquals(activity.getString(R.string.sure_clear_canvas), message.getText().toString());

        dialog.findViewById(R.id.dialog_yes_no_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, yes[0]);
        assertFalse(dialog.isShowing());

        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_yes_no_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, yes[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theLoadingDialogStaysUntilTheCallerClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog loading = new LoadingDialog(activity);
        loading.show();

        loading.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.isShowing());

        loading.dismiss();
        assertFalse(loading.isShowing());
    }
}
