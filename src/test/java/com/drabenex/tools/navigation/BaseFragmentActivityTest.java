package com.drabenex.tools.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.drabenex.tools.R;
import com.drabenex.tools.widget.dialog.ConfirmationDialog;
import com.drabenex.tools.widget.dialog.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseFragmentActivityTest {

    public static class Host extends BaseFragmentActivity {
        @Override
        protected Fragment createFragment() {
            return new Content();
        }
    }

    public static class Content extends Fragment implements ConfirmationDialog.ConfirmationListener,
            MessageDialog.DialogListener {
        final List<String> results = new ArrayList<>();

        public void handleAction(Bundle data) { results.add("yes " + data.getInt("action")); }
        public void handleCancel(Bundle data) { results.add("no " + data.getInt("action")); }
        public void onDialogDismissed(Bundle args) { results.add("dismissed"); }
    }

    @Test
    public void hostsItsContentFragmentAndDeliversDialogAnswersToTheTarget() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Content content = (Content) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Bundle data = new Bundle();
        data.putInt("action", 1);

        ConfirmationDialog question = ConfirmationDialog.newInstance("Remove?", "Yes", "No", data);
        question.setTargetFragment(content, 0);
        host.showFragment(question);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Remove?", ((TextView) question.getView().findViewById(R.id.dialog_message)).getText().toString());
        question.getView().findViewById(R.id.dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MessageDialog message = MessageDialog.newInstance("Shop", "Done", "OK", null);
        message.setTargetFragment(content, 0);
        host.showFragment(message);
        shadowOf(Looper.getMainLooper()).idle();
        message.getView().findViewById(R.id.dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(content.results.contains("yes 1"));
        assertEquals("dismissed", content.results.get(content.results.size() - 1));
        assertTrue(host.getSupportFragmentManager().findFragmentByTag(MessageDialog.class.getName()) == null);
    }
}
