/*
 * Screen for reporting another user: the user picks one of four reasons and types a comment, and
 * sending posts a report in the background and records the reported id locally. onViewCreated
 * binds the views. The four select methods keep exactly one reason highlighted and stored in
 * reason, and onSendClicked checks the comment before submitReport runs. Dependencies and abuserId
 * are not set here; the subclass ReportFragmentBinder fills them during onCreate and wires the
 * click handlers. After a successful send, or a server error with code 3301, saveReportedUser
 * appends abuserId to a semicolon-separated list in the settings store.
 */
package com.drabenex.gamescommon.profile.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.datasource.AbusiveReportDataSource;
import com.drabenex.gamescommon.datasource.dto.AbusiveReportDTO;
import com.drabenex.gamescommon.login.datasource.LoginDataSource;
import com.drabenex.tools.api.errors.ServerException;
import com.drabenex.tools.navigation.BaseFragment;
import com.drabenex.tools.task.AsyncAction;
import com.drabenex.tools.widget.CustomFontTextView;

import java.util.Date;

public class ReportFragment extends BaseFragment{

    /**
     * Id of the user being reported. The binder subclass sets it from the fragment arguments, and
     * it stays 0 when that argument is absent.
     */
    long abuserId;

    /**
     * This and the two data sources below are assigned by the binder subclass during onCreate,
     * before any view callback runs.
     */
    LoginDataSource loginDataSource;

    AbusiveReportDataSource reportDataSource;

    AppSettingsStore preferences;

    protected RelativeLayout pictureItem;
    protected RelativeLayout cheatItem;
    protected RelativeLayout chatItem;
    protected RelativeLayout otherItem;
    protected CustomFontTextView pictureLabel;
    protected CustomFontTextView cheatLabel;
    protected CustomFontTextView chatLabel;
    protected CustomFontTextView otherLabel;
    protected CustomFontTextView sendButton;
    protected ImageView pictureTick;
    protected ImageView cheatTick;
    protected ImageView chatTick;
    protected ImageView otherTick;
    protected EditText commentInput;

    /**
     * Reason sent with the report. It is null until selectReason runs; the binder triggers that
     * with the picture reason once the view is ready.
     */
    AbusiveReportDTO.Reason reason;


    @Override
    public Object getEmptyHost() {
        // Returns a ReportListener with no methods, so the host object carries no callbacks.
        return newDelegate();
    }

    public static Fragment newInstance(long abuserId) {
        // Creates the binder subclass rather than this class, so that dependency and argument
        // injection happen. abuserId travels in the arguments Bundle.
        return ReportFragmentBinder.builder().setAbuserId(abuserId).build();
    }

    public interface ReportListener {

    }

    public ReportListener newDelegate() {
        return new ReportListener() {
        };
    }

    public void selectPictureReason() {
        selectReason(pictureItem, pictureTick, pictureLabel, AbusiveReportDTO.Reason.INAPPROPRIATE_PICTURE);
    }

    public void selectCheatReason() {
        selectReason(cheatItem, cheatTick, cheatLabel, AbusiveReportDTO.Reason.CHEATER);
    }

    public void selectChatReason() {
        selectReason(chatItem, chatTick, chatLabel, AbusiveReportDTO.Reason.CHAT_AGRESSION);
    }

    public void selectOtherReason() {
        selectReason(otherItem, otherTick, otherLabel, AbusiveReportDTO.Reason.OTHER);
    }

    /**
     * Keeps a single-choice rule: every item is first reset to unselected, with a hidden tick and
     * a black label, then only the given one is selected, ticked and drawn in white, and its
     * reason is stored. Requires onViewCreated to have bound all twelve views, or the resets throw
     * NullPointerException.
     */
    private void selectReason(RelativeLayout item, ImageView tick, CustomFontTextView label, AbusiveReportDTO.Reason reason) {
        pictureItem.setSelected(false);
        cheatItem.setSelected(false);
        chatItem.setSelected(false);
        otherItem.setSelected(false);
        pictureTick.setVisibility(View.INVISIBLE);
        cheatTick.setVisibility(View.INVISIBLE);
        chatTick.setVisibility(View.INVISIBLE);
        otherTick.setVisibility(View.INVISIBLE);
        pictureLabel.setTextColor(Color.BLACK);
        cheatLabel.setTextColor(Color.BLACK);
        chatLabel.setTextColor(Color.BLACK);
        otherLabel.setTextColor(Color.BLACK);
        item.setSelected(true);
        tick.setVisibility(View.VISIBLE);
        label.setTextColor(Color.WHITE);
        this.reason = reason;
    }


    public void onSendClicked() {
        String comment = commentInput.getText().toString();
        // Requires at least 10 characters, so "too short" (9 characters) shows the toast and
        // nothing is sent. The isEmpty test also covers a null string.
        if (!TextUtils.isEmpty(comment) && comment.length() >= 10) {
            // The background action is started before navigating back.
            submitReport(comment);
            getActivity().onBackPressed();
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(AppResources.Strings.report_error_comment_short).toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds every widget by id. The subclass calls this through super before firing its
        // view-changed listeners, so these fields are set by the time the click handlers are
        // attached and the default selection runs.
        pictureItem = (RelativeLayout) view.findViewById(AppResources.Ids.reportItemPicture);
        cheatItem = (RelativeLayout) view.findViewById(AppResources.Ids.reportItemCheat);
        chatItem = (RelativeLayout) view.findViewById(AppResources.Ids.reportItemChat);
        otherItem = (RelativeLayout) view.findViewById(AppResources.Ids.reportItemOther);
        pictureLabel = (CustomFontTextView) view.findViewById(AppResources.Ids.txtReportItemPicture);
        cheatLabel = (CustomFontTextView) view.findViewById(AppResources.Ids.txtReportItemCheat);
        chatLabel = (CustomFontTextView) view.findViewById(AppResources.Ids.txtReportItemChat);
        otherLabel = (CustomFontTextView) view.findViewById(AppResources.Ids.txtReportItemOther);
        sendButton = (CustomFontTextView) view.findViewById(AppResources.Ids.btnSendReport);
        pictureTick = (ImageView) view.findViewById(AppResources.Ids.reportTickPicture);
        cheatTick = (ImageView) view.findViewById(AppResources.Ids.reportTickCheat);
        chatTick = (ImageView) view.findViewById(AppResources.Ids.reportTickChat);
        otherTick = (ImageView) view.findViewById(AppResources.Ids.reportTickOther);
        commentInput = (EditText) view.findViewById(AppResources.Ids.inputComment);
    }


    public void showPictureReason() {
        selectPictureReason();
    }

    protected void submitReport(final String text) {
        new AsyncAction<ReportFragment, Void>(getString(AppResources.Strings.loading)) {

            @Override
            public Void doInBackground() throws Exception {
                // Builds the report on the background thread: the reporter from the logged-in
                // user, the target from abuserId, the reason id as a decimal string, and the
                // current time.
                AbusiveReportDTO abusiveReportDTO = new AbusiveReportDTO();
                abusiveReportDTO.setText(text);
                abusiveReportDTO.setReporterId(loginDataSource.getUserId());
                abusiveReportDTO.setAbuserId(abuserId);
                abusiveReportDTO.setReason(Integer.toString(reason.getId()));
                abusiveReportDTO.setDate(new Date());

                reportDataSource.sendReport(abusiveReportDTO);

                return null;
            }

            @Override
            protected void onException(ReportFragment fragment, Exception e) {
                // Error display is switched off before the base exception handling runs.
                setShowError(false);
                super.onException(fragment, e);
                // error code 3301 also marks the user as reported
                if (e instanceof ServerException
                        && ((ServerException) e).getCode() == 3301) {
                    saveReportedUser();
                }
            }

            @Override
            protected void onPostExecute(ReportFragment fragment, Void result) {
                super.onPostExecute(fragment, result);
                // Records the target locally only after the send completes without an exception.
                saveReportedUser();
            }

        }.execute(this);
    }

    private void saveReportedUser() {
        // Example: with a stored "12;40" and abuserId 7, the new value is "12;40;7"; with a null
        // or empty value it is just "7". Ids are appended without checking whether they are
        // already in the list.
        String reportedUsers = preferences.getString(AppSettingsStore.Setting.REPORTED_USERS, null);
        if (!TextUtils.isEmpty(reportedUsers)) {
            reportedUsers = reportedUsers + ";" + abuserId;
        } else {
            reportedUsers = Long.toString(abuserId);
        }
        preferences.setString(AppSettingsStore.Setting.REPORTED_USERS, reportedUsers);
    }
}
