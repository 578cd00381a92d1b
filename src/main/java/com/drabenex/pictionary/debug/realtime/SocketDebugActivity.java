/*
 * Edits the proxy settings for the realtime socket: on create it wraps a private
 * shared-preferences file in a SocketSettings, finds the URL field and the enable checkbox, and
 * fills them from the stored values. On pause it writes both views back, so edits persist whenever
 * the screen leaves the foreground.
 */
package com.drabenex.pictionary.debug.realtime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drabenex.pictionary.R;

public class SocketDebugActivity extends AppCompatActivity {

    private SocketSettings settings;
    private EditText proxyUrlEdit;
    private CheckBox proxyEnabledCheck;

    public static Intent createIntent(Context context){
        return new Intent(context, SocketDebugActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socket_debug);
        initSettings();
        bindViews();
        loadSettings();
    }

    private void loadSettings() {
        proxyUrlEdit.setText(settings.getProxyUrl());
        proxyEnabledCheck.setChecked(settings.isProxyEnabled());
    }

    private void bindViews() {
        proxyUrlEdit = (EditText) findViewById(R.id.proxy_url_edit_text);
        proxyEnabledCheck = (CheckBox) findViewById(R.id.proxy_enabled);
    }

    private void initSettings() {
        settings = new SocketSettings(getSharedPreferences("socket_url", MODE_PRIVATE));
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveSettings();
    }

    /**
     * Saves whatever the views hold at that moment, including an empty URL.
     */
    private void saveSettings() {
        settings.setProxyUrl(proxyUrlEdit.getText().toString());
        settings.setProxyEnabled(proxyEnabledCheck.isChecked());
    }
}
