/*
 * Base banner container that can show a fallback view in place of an ad. showDefaultView and
 * hideDefaultView post their work to a Handler, so subclasses can call them from other threads
 * while view changes run on the Handler's thread. The fallback is inflated once and then only
 * toggled between VISIBLE and GONE. Tapping it opens a URI from the Application when it implements
 * ClickUriProvider.
 */
package com.drabenex.adsinterface;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.drabenex.adsinterface.tracking.AdEventListener;
import com.drabenex.adsinterface.tracking.LoggingAdEventListener;
import com.drabenex.utils.Logger;

public abstract class AdBannerDefaultView extends FrameLayout {

    private final static String TAG = "AdBannerDefaultView";
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the view, normally
     * the UI thread.
     */
    private final Handler mHandler = new Handler();
    private View mDefaultView;

    protected AdEventListener adEventListener = new LoggingAdEventListener();

    public AdBannerDefaultView(Context context) {
        super(context);
    }

    public AdBannerDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void showDefaultView(final Context context) {
        if (context == null) {
            return;
        }
        // The null check and lazy creation both run inside the posted task, so the fallback is
        // created and added on the Handler's thread and only once.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDefaultView == null) {
                    mDefaultView = getDefaultView(context);
                    addView(mDefaultView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
                mDefaultView.setVisibility(View.VISIBLE);
            }
        });
    }

    protected void hideDefaultView() {
        // Only posts when the fallback already exists; if it has not been created, there is
        // nothing to hide.
        if (mDefaultView != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDefaultView.setVisibility(View.GONE);
                }
            });
        }
    }

    private View getDefaultView(Context context) {
        // Inflated with no parent; its layout params come from the addView call in showDefaultView
        // (match parent width, wrap content height).
        View defaultView = LayoutInflater.from(context).inflate(R.layout.default_ad_layout, null);
        defaultView.setOnClickListener(new
                OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            // If the Application does not implement ClickUriProvider, this cast
                            // throws and the tap is ignored; a failing startActivity is swallowed
                            // the same way.
                            Uri clickUri = ((ClickUriProvider)v.getContext().getApplicationContext()).getClickUri();
                            if(clickUri!=null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, clickUri);
                                v.getContext().startActivity(intent);
                            }
                        } catch (Exception e) {
                            // Best effort: the application may not provide a click URI.
                        }
                    }
                });
        return defaultView;
    }

    public void setEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
        // The listener must be non-null, because this log line dereferences it.
        Logger.debug(TAG, "Listener has been attached: " + adEventListener.getClass().getSimpleName());
    }

}
