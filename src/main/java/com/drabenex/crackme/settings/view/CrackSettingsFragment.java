/*
 * Shows six auto-download checkboxes (Wi-Fi and mobile data, each for image, video and audio) and
 * keeps them in step with stored settings through SettingsPresenter. onCreateView binds the views
 * with ButterKnife, gets a presenter from AutoDownloadFactory and sets up the toolbar.
 * onViewCreated then attaches one click listener per box; each listener reads its box and calls
 * presenter.setSetting. The presenter loads settings while the fragment is resumed and
 * unsubscribes on pause, and the SettingsView setters update the boxes.
 */
package com.drabenex.crackme.settings.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drabenex.crackme.R;
import com.drabenex.crackme.settings.presenter.SettingsPresenter;
import com.drabenex.crackme.settings.view.autodownload.AutoDownloadFactory;

public class CrackSettingsFragment extends Fragment implements SettingsView {

    /**
     * Package-visible so the click listeners can reach it; it is null until onCreateView runs.
     */
    SettingsPresenter presenter;
    /**
     * Kept so onDestroyView can clear the bound view fields; unbinding a second time throws.
     */
    private Unbinder unbinder;

    @BindView(R.id.chat_toggle_wifi_image)
    protected AppCompatCheckBox autoDownloadWifiImage;

    @BindView(R.id.chat_toggle_wifi_video)
    protected AppCompatCheckBox autodownloadWifiVideo;

    @BindView(R.id.chat_toggle_wifi_audio)
    protected AppCompatCheckBox autodownloadWifiAudio;

    @BindView(R.id.chat_toggle_data_image)
    protected AppCompatCheckBox autodownloadDataImage;

    @BindView(R.id.chat_toggle_data_video)
    protected AppCompatCheckBox autodownloadDataVideo;

    @BindView(R.id.chat_toggle_data_audio)
    protected AppCompatCheckBox autodownloadDataAudio;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    public static CrackSettingsFragment newInstance() {
        return new CrackSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_settings_layout, container, false);

        // Binding must come before setupToolbar, which reads the bound toolbar field.
        unbinder = ButterKnife.bind(this, result);

        presenter = AutoDownloadFactory.create(this);

        // Without this flag the fragment's onOptionsItemSelected is not called, so the up button
        // would never reach it.
        setHasOptionsMenu(true);
        setupToolbar();

        return result;
    }

    private void setupToolbar() {
        // The host must be an AppCompatActivity or this cast throws. The toolbar becomes the
        // activity's action bar before it is configured.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        com.annimon.stream.Optional.ofNullable(activity.getSupportActionBar())
                .ifPresent(ActionBarConfigConsumer.getInstance());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        autoDownloadWifiImage.setOnClickListener(
                WifiImageClickListener.create(this)
        );

        autodownloadWifiVideo.setOnClickListener(
                WifiVideoClickListener.create(this)
        );

        autodownloadWifiAudio.setOnClickListener(
                WifiAudioClickListener.create(this)
        );


        autodownloadDataImage.setOnClickListener(
                DataImageClickListener.create(this)
        );

        autodownloadDataVideo.setOnClickListener(
                DataVideoClickListener.create(this)
        );

        autodownloadDataAudio.setOnClickListener(
                DataAudioClickListener.create(this)
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up button enabled by ActionBarConfigConsumer; pressing it acts
        // like the back key.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume subscribes again after onPause has cleared the previous
        // subscription.
        presenter.load();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void setAutoDownloadWifiImage(boolean checked) {
        // setChecked does not fire the click listener, so pushing loaded values never writes them
        // back through setSetting.
        autoDownloadWifiImage.setChecked(checked);
    }

    @Override
    public void setAutodownloadWifiVideo(boolean checked) {
        autodownloadWifiVideo.setChecked(checked);
    }

    @Override
    public void setAutodownloadWifiAudio(boolean checked) {
        autodownloadWifiAudio.setChecked(checked);
    }

    @Override
    public void setAutodownloadDataImage(boolean checked) {
        autodownloadDataImage.setChecked(checked);
    }

    @Override
    public void setAutodownloadDataVideo(boolean checked) {
        autodownloadDataVideo.setChecked(checked);
    }

    @Override
    public void setAutodownloadDataAudio(boolean checked) {
        autodownloadDataAudio.setChecked(checked);
    }
}
