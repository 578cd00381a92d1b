package com.drabenex.pictionary.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.drabenex.pictionary.R;
import com.drabenex.tools.ui.SystemUiHelper;

public abstract class SingleFragmentActivity extends WoloxActivity {

    protected SystemUiHelper systemUiHelper;
    private boolean addContentFragment = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        addContentFragment = processSavedState(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * False for a recreated screen, whose fragment the fragment manager restores itself.
     */
    protected boolean processSavedState(Bundle savedInstanceState) {
        return savedInstanceState == null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_container;
    }

    @Override
    protected void setupContent() {
        // With a null tag, which is the default, the fragment is added untagged. Subclasses
        // override getFragmentTag to give it a tag.
        String tag = getFragmentTag();
        Fragment fragment = createFragment();
        if (!addContentFragment) {
            return;
        }
        if (tag == null) {
            addFragment(R.id.activity_container, fragment);
        } else {
            addFragment(R.id.activity_container, fragment, tag);
        }
    }

    protected String getFragmentTag() {
        return null;
    }

    /**
     * Called from onCreate, and only once validateArguments has returned true.
     */
    protected abstract Fragment createFragment();

    @Override
    protected void onContentReady() {
        initBoard();
    }

    /**
     * The drawing board fills the screen: system bars are hidden while it shows.
     */
    protected void initBoard() {
        systemUiHelper = new SystemUiHelper(this);
        systemUiHelper.setImmersive(true);
    }

    /**
     * A guesser types at once: the soft keyboard shows with the screen.
     */
    protected void startIfGuessing() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
