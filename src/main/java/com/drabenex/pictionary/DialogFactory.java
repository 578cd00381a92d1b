/*
 * Static helpers that return a dialog for a screen to show. Each one, except the app rater, first
 * asks the given FragmentManager for a fragment under a fixed tag and casts it, and builds a new
 * dialog only when none is found. Finding a dialog again depends on the caller having shown it
 * under that same tag. It also depends on no other fragment type using the tag, since a mismatch
 * makes the cast throw ClassCastException.
 */
package com.drabenex.pictionary;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.drabenex.pictionary.fragment.ephemeral_game.StartToGuessDialogFragment;
import com.drabenex.pictionary.fragment.new_game.LanguageSelectorDialog;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.rate.AppRaterDialog;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.ui.limited_time_offer.LimitedTimeOfferFragment;
import com.drabenex.pictionary.ui.pre_guess.PreGuessArguments;
import com.drabenex.pictionary.ui.pre_guess.PreGuessDialogFragment;
import com.drabenex.pictionary.ui.report.ReportSentDialogFragment;
import com.drabenex.tools.widget.dialog.MessageDialog;

import java.util.List;

/**
 * Dialog factory; reuses a dialog already found by tag in the fragment manager
 */
public class DialogFactory {

	/**
	 * Tag strings for the message dialogs; the other methods pass tag literals inline.
	 */
	public static String reportSuccessDialogTag = "report_success_dialog";
	public static String reportErrorDialogTag = "report_error_dialog";
	public static String newRandomMatchNotAllowedDialogTag = "new_random_match_not_allowed_dialog";

	public static MessageDialog reportSuccessDialog(FragmentManager fragmentManager) {
		ResourceProvider resourceProvider = ResourceProvider.getInstance();
		Fragment fragment = fragmentManager.findFragmentByTag(reportErrorDialogTag);
		if (fragment != null) {
			return (MessageDialog) fragment;
		} else {
			// A new dialog is built from only two strings, the report-sent text and the OK label.
			return MessageDialog.newInstance(resourceProvider.getString(R.string.error_report_sent),
					resourceProvider.getString(R.string.ok));
		}
	}

	public static MessageDialog randomMatchNotAllowedDialog(FragmentManager fragmentManager) {
		ResourceProvider resourceProvider = ResourceProvider.getInstance();
		Fragment fragment = fragmentManager.findFragmentByTag(newRandomMatchNotAllowedDialogTag);
		if (fragment != null) {
			return (MessageDialog) fragment;
		} else {
			// A new dialog gets the error string, the already-requested string, the OK label and
			// null as its fourth argument.
			return MessageDialog.newInstance(resourceProvider.getString(R.string.error),
					resourceProvider.getString(R.string.random_already_requested),
					resourceProvider.getString(R.string.ok), null);
		}
	}

	public static LanguageSelectorDialog languageSelectorDialog(FragmentManager fragmentManager,
                                         LanguageSelectorDialog.LanguageSelectedListener listener,
                                         List<String> languages, String selectedLanguage) {
		Fragment fragment = fragmentManager.findFragmentByTag("language_selector");
		// On reuse, the listener, languages and selected language passed in are ignored; the found
		// dialog keeps whatever it was created with.
		if (fragment != null) {
			return (LanguageSelectorDialog) fragment;
		} else {
			return LanguageSelectorDialog.newInstance(listener, languages, selectedLanguage);
		}
	}

	public static StartToGuessDialogFragment startToGuessDialog(FragmentManager fragmentManager) {
		Fragment fragment = fragmentManager.findFragmentByTag("start_to_guess");
		if (fragment != null) {
			return (StartToGuessDialogFragment) fragment;
		} else {
			// Created with no arguments, so a new dialog carries no state from the caller.
			return StartToGuessDialogFragment.newInstance();
		}
	}

	public static AppRaterDialog appRaterDialog(Activity activity) {
		// Never looked up by tag: each call builds a fresh rater dialog bound to the given
		// activity.
		return new AppRaterDialog(activity);
	}

	public static ReportSentDialogFragment reportSentDialog(FragmentManager fragmentManager) {
		Fragment fragment = fragmentManager.findFragmentByTag("report_sent_dialog");
		if (fragment != null) {
			return (ReportSentDialogFragment) fragment;
		} else {
			return ReportSentDialogFragment.newInstance();
		}
	}

	public static PreGuessDialogFragment preGuessDialog(FragmentManager fragmentManager, GameMatchGuessDto word) {
		Fragment fragment = fragmentManager.findFragmentByTag("pre_guess_dialog");
		// On reuse, the word passed in is ignored and the found dialog keeps the word it was first
		// built with.
		if (fragment != null) {
			return (PreGuessDialogFragment) fragment;
		} else {
			return PreGuessDialogFragment.newInstance(new PreGuessArguments(word));
		}
	}

    public static LimitedTimeOfferFragment specialOfferDialog(FragmentManager fragmentManager, String offerId) {
        Fragment fragment = fragmentManager.findFragmentByTag("special_offer_dialog_fragment");
        // On reuse, offerId is ignored; the found fragment keeps the offer it was created for.
        if (fragment != null) {
            return (LimitedTimeOfferFragment) fragment;
        } else {
            return LimitedTimeOfferFragment.newInstance(offerId);
        }
    }
}
