/*
 * Shows a full-screen, title-less language picker and reports one Language back through
 * LanguageSelectedListener when the fragment is destroyed. newInstance stores the candidate codes
 * and the current code in the arguments bundle, onCreate reads them back, onCreateView inflates
 * and binds the views, and onViewCreated fills the RecyclerView with a LanguageAdapter. Tapping a
 * row stores that language and dismisses. Tapping the background dismisses without a change, so
 * the listener then receives the language the dialog opened with.
 */
package com.drabenex.pictionary.fragment.new_game;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.LanguageAdapter;
import com.drabenex.pictionary.fragment.FullScreenDialogFragment;
import com.drabenex.pictionary.storage.LanguageSettings;
import com.drabenex.pictionary.utils.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectorDialog extends FullScreenDialogFragment {

    /**
     * Keys shared by newInstance, which writes the arguments, and onCreate, which reads them.
     */
    private static final String BUNDLE_KEY_SELECTED_LANGUAGE = "arg_selected_lang";
    private static final String BUNDLE_KEY_LANGUAGES = "arg_languages";

    @BindView(R.id.recycler_language)
    protected RecyclerView recyclerView;

    private Unbinder unbinder;

    private LanguageSettings languageProvider;
    /**
     * Starts as the opening language and is overwritten only by the adapter's row callback;
     * onDestroy hands whatever it holds to the listener.
     */
    private Language selectedLanguage;
    /**
     * Stays null when the arguments carry no list, which makes resolveLanguages fall back to
     * LanguageSettings.
     */
    private List<String> languageCodes;

    private LanguageAdapter adapter;
    private LanguageSelectedListener listener;

    public static LanguageSelectorDialog newInstance(LanguageSelectedListener listener,
        List<String> languageCodes, String languageCode) {
        LanguageSelectorDialog dialog = new LanguageSelectorDialog();

        Bundle arguments = new Bundle();
        // Copied into an ArrayList because Bundle.putStringArrayList accepts only that type; e.g.
        // an immutable list of "en" and "de" is stored as a new two-element ArrayList.
        arguments.putStringArrayList(BUNDLE_KEY_LANGUAGES, new ArrayList<>(languageCodes));
        arguments.putString(BUNDLE_KEY_SELECTED_LANGUAGE, languageCode);
        dialog.setArguments(arguments);

        // The listener is held in a field, not in the bundle, so it is set only on this path.
        dialog.setListener(listener);

        return dialog;
    }

    private void setListener(LanguageSelectedListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.background)
    protected void onBackgroundClick() {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether dismissal came from a row or from the background, so the
        // listener is called once per destroyed instance.
        if (listener != null) {
            listener.onLanguageSelected(selectedLanguage);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        languageProvider = new LanguageSettings(getActivity());

        Bundle args = getArguments();

        if (args != null) {
            languageCodes = args.getStringArrayList(BUNDLE_KEY_LANGUAGES);
            String currentLanguage = args.getString(BUNDLE_KEY_SELECTED_LANGUAGE);
            selectedLanguage = Language.get(currentLanguage);
        } else {
            // Reached only when no arguments were set; languageCodes stays null then and the full
            // language list from LanguageSettings is shown.
            selectedLanguage = languageProvider.getSelectedLanguage();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on onCreate having set languageProvider and selectedLanguage; the callback stores
        // the tapped language before dismissing so that onDestroy reports it.
        adapter = new LanguageAdapter(resolveLanguages(languageProvider), selectedLanguage, language -> {
            selectedLanguage = language;
            dismiss();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private List<Language> resolveLanguages(LanguageSettings languageProvider) {
        if (languageCodes == null) {
            return languageProvider.getLanguages();
        } else {
            // Each code becomes a Language through Language.get(code, true), and distinct() drops
            // entries equal under Language.equals, keeping the first; e.g. codes "en", "fr", "en"
            // give two rows when both "en" lookups return equal objects.
            return Stream.of(languageCodes).map((Function<String, Language>) code -> Language.get(code, true)).distinct().toList();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_selector_dialog, container, false);
        // The Unbinder returned here is released in onDestroyView, pairing each view creation with
        // one unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is set, which is why it sits in
        // onCreateDialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Plays on each dialog creation, including one after the fragment is recreated.
        SoundPlayer.playSound(R.raw.sfx_unfollow);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            // Done in onStart, once the dialog window exists, to stretch it over the whole screen.
            getDialog().getWindow()
                       .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Alpha 1 out of 255 makes the window background nearly invisible, so what shows is
            // the inflated layout itself.
            ColorDrawable dialogColor = new ColorDrawable(Color.argb(1, 255, 0, 0));
            getDialog().getWindow().setBackgroundDrawable(dialogColor);
        }
    }

    public interface LanguageSelectedListener {
        void onLanguageSelected(Language language);
    }
}
