/*
 * ViewFlipper that inflates chat_button_media into itself, binds its buttons with ButterKnife and
 * shows one child at a time, chosen by an integer controller state. The state-to-child map is
 * built on the first setControllerState call through initStateMap, which subclasses extend.
 * Cancel, upload and download listeners are each wrapped in a DebouncingClickListener.
 */
package com.drabenex.crackme.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.crackme.R;
import com.drabenex.crackme.chat.view.widget.CircularProgressBarButton;
import com.drabenex.crackme.chat.view.widget.EndlessCircularProgressBarButton;
import com.drabenex.crackme.chat.view.widget.ProgressActionImageButton;

public class MediaControllerView extends ViewFlipper {

    @BindView(R.id.media_cancel)
    protected CircularProgressBarButton cancelUploadButton;

    @BindView(R.id.media_upload)
    protected ProgressActionImageButton uploadButton;

    @BindView(R.id.media_download)
    protected ProgressActionImageButton downloadButton;

    @BindView(R.id.endless_circular)
    protected EndlessCircularProgressBarButton endlessProgressBar;

    /**
     * Null until the first setControllerState; keys are controller states and values are flipper
     * child indices.
     */
    protected SparseIntArray stateToChild;

    public MediaControllerView(Context context) {
        super(context);
        bindViews();
    }

    public MediaControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    private void bindViews() {
        View view = inflate(getContext(), R.layout.chat_button_media, this);
        // inflate with this as root returns this view, so the fields are bound on the controller
        // against its own inflated children.
        ButterKnife.bind(view, this);
    }

    public void setControllerState(final int state) {
        if(stateToChild == null)
            initStateMap();
        // SparseIntArray gives 0 for an unmapped key, so an unknown state shows child 0; state 5,
        // for example, shows child 1.
        setDisplayedChild(stateToChild.get(state));
    }

    // Maps each controller state to the index of the flipper child to display
    protected void initStateMap()
    {
        stateToChild = new SparseIntArray();
        stateToChild.put(3,0);
        stateToChild.put(2,0);
        stateToChild.put(5,1);
        stateToChild.put(4,1);
        stateToChild.put(0,2);
        stateToChild.put(1,3);
        stateToChild.put(6, 4);
    }

    public void setCancelListener(final OnClickListener cancelListener) {
        // Each button gets its own wrapper around the same listener.
        cancelUploadButton.setOnClickListener(new DebouncingClickListener(cancelListener));
        endlessProgressBar.setOnClickListener(new DebouncingClickListener(cancelListener));
    }


    public void setProgressPercentage(final int percentage) {
        cancelUploadButton.setProgressPercentage(percentage);
    }

    public void setUploadListener(final OnClickListener uploadListener) {
        uploadButton.setOnClickListener(new DebouncingClickListener(uploadListener));
    }

    public void setDownloadListener(final OnClickListener downloadListener) {
        downloadButton.setOnClickListener(new DebouncingClickListener(downloadListener));
    }
}
