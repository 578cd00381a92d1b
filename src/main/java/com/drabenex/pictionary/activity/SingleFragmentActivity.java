package com.drabenex.pictionary.activity;

import android.support.v4.app.Fragment;

import com.drabenex.pictionary.R;

public abstract class SingleFragmentActivity extends WoloxActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_container;
    }

    @Override
    protected void setupContent() {
        // With a null tag, which is the default, the fragment is added untagged. Subclasses
        // override getFragmentTag to give it a tag.
        String tag = getFragmentTag();
        if (tag == null) {
            addFragment(R.id.activity_container, createFragment());
        } else {
            addFragment(R.id.activity_container, createFragment(), tag);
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
    protected void onContentReady() { }
}
