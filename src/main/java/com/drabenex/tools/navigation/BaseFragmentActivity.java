package com.drabenex.tools.navigation;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.drabenex.tools.R;

/**
 * Activity that hosts one content fragment, made by createFragment() on the first start. A
 * fragment with a toolbar installs it through setToolbar; setupActionBar then configures the
 * action bar.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    static final String CONTENT_TAG = "content_fragment";

    /**
     * Lets a hosted fragment name its host.
     */
    public interface HostProvider {
        Object getHost();
    }

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);
        if (getSupportFragmentManager().findFragmentByTag(getFragmentTag()) == null) {
            Fragment fragment = createFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, fragment, getFragmentTag()).commit();
            }
        }
        if (getSupportActionBar() != null) {
            setupActionBar(getSupportActionBar());
        }
    }

    /** The tag the content fragment is added under; a host that looks its fragment up by another tag names it. */
    protected String getFragmentTag() {
        return CONTENT_TAG;
    }

    protected void setupActionBar(ActionBar actionBar) {
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        setupActionBar(getSupportActionBar());
    }

    /**
     * Shows a dialog fragment as a dialog; any other fragment replaces the content, and back
     * returns to the previous one.
     */
    public void showFragment(Fragment fragment) {
        String tag = fragment.getClass().getName();
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(getSupportFragmentManager(), tag);
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, CONTENT_TAG)
                    .addToBackStack(tag).commit();
        }
    }
}
