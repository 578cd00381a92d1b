/*
 * Renders one inventory tool card in a RecyclerView and reacts to taps on its background. bindTool
 * first resets the toggled views to the unlocked look, then applies the look for the tool's
 * status, then sets the progress bar from copies owned and required. A shake animation is created
 * each time the card is attached to a window and destroyed on detach, and it runs only for the two
 * READY statuses. Taps and attach events read whichever tool was bound last, through the shared
 * tool, listener and animation fields.
 */
package com.drabenex.pictionary.holder;

import android.graphics.drawable.LevelListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.adapter.InventoryToolsAdapter;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.animation.DefaultShakeAnimation;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.tools.ToolFactory;
import com.drabenex.pictionary.utils.TooltipHelper;
import com.drabenex.pictionary.view.AutoResizeTextView;
import com.drabenex.pictionary.view.ToolExperienceBar;

public class InventoryToolsViewHolder extends RecyclerView.ViewHolder implements View.OnAttachStateChangeListener {

    /**
     * Text for a locked card that is ready, while mLevelUpString is for an unlocked ready card.
     * The binding class fills both from resources.
     */
    @BindString(R.string.prize_chest_status_01)
    protected String mUnlockString;
    @BindString(R.string.upgrade_tool)
    protected String mLevelUpString;

    @BindView(R.id.tool_title)
    protected AutoResizeTextView mToolTitle;

    @BindView(R.id.tool_level_number)
    protected TextView mToolLevelNumber;

    @BindView(R.id.tool_locked)
    protected TextView mToolLocked;

    @BindView(R.id.tool_level_bar)
    protected ToolExperienceBar mToolLevelBar;

    @BindView(R.id.tool_image)
    protected ImageView mToolImage;

    @BindView(R.id.tool_message)
    protected AutoResizeTextView mToolMessage;

    @BindView(R.id.tool_locked_status)
    protected ViewGroup mLockedStatus;

    @BindView(R.id.tool_keep_collecting)
    protected ViewGroup mKeepCollecting;

    @BindView(R.id.tool_background)
    protected ImageView mBackground;

    @BindView(R.id.tool_max_level)
    protected TextView mMaxLevel;

    @BindView(R.id.tool_progress_image)
    protected ImageView toolProgressImage;

    @BindView(R.id.tool_progress_fake_padding)
    protected View toolProgressFakePadding;

    /**
     * Set by setListener and cleared by clearListener. clickListener falls back to a tooltip while
     * this is null.
     */
    private InventoryToolsAdapter.OnToolClickListener listener;
    /**
     * The last bound tool, read by taps, attach events and the show methods. It is null until
     * bindTool runs.
     */
    private InventoryToolDto tool;
    /**
     * Exists only while the card is attached. It is null before the first attach and after each
     * detach, which is why startAnimation and stopAnimation check it.
     */
    private DefaultShakeAnimation animation;
    private ResourceProvider colorResolver = ResourceProvider.getInstance();

    /**
     * Default background tap handler installed by bindTool. It forwards the tool when a listener
     * is set, otherwise it shows the locked-tool tooltip anchored on the card.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (listener != null) {
                listener.onToolClicked(tool);
            }
            else {
                TooltipHelper.showTooltip(itemView, R.string.tooltip_inventory_locktool);
            }
        }
    };

    /**
     * Binds the annotated views and strings, then registers for attach and detach so those events
     * drive the shake animation.
     */
    public InventoryToolsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(final View v) {
        // A fresh animation is created on each attach, because detach destroys the previous one.
        // Reading tool below requires bindTool to have run first.
        animation = new DefaultShakeAnimation(itemView);
        // Only these two statuses shake. For any other status the new animation stays idle.
        if ((tool.getStatus() == InventoryToolDto.Status.LOCKED_AND_READY) || (tool.getStatus() == InventoryToolDto.Status
                .UNLOCKED_AND_READY)) {
            animation.start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(final View v) {
        // Dropping the reference makes startAnimation and stopAnimation skip the animation until
        // the next attach.
        animation.destroy();
        animation = null;
    }

    /**
     * Stores the tool first, so taps and attach events see it even when no descriptor is found.
     * With a null descriptor the views keep whatever the previous bind left.
     */
    public void bindTool(final InventoryToolDto tool) {
        this.tool = tool;
        final ToolDescriptor toolDescriptor = new ToolFactory().createTool(tool);
        if (toolDescriptor == null) {
            return;
        }
        mToolTitle.setText(toolDescriptor.getNameRes());
        toolProgressImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), toolDescriptor.getOpponentIconRes()));

        // A recycled holder may still show another tool's state, so every status-dependent view is
        // reset here first. Each case below changes only what differs. For example,
        // LOCKED_AND_NOT_READY gets the unlocked background and blue title here, then
        // showLockedNotReady swaps in the locked background and gray title.
        showUnlockedState();
        bindToolImage(toolDescriptor);

        // A status not matched by any case keeps only the reset look.
        switch (this.tool.getStatus()) {
            case LOCKED_AND_READY: {
                showLockedAndReady();
                break;
            }
            case LOCKED_AND_NOT_READY: {
                showLockedNotReady();
                break;
            }
            case UNLOCKED_AND_NOT_READY: {
                showUnlockedNotReady();
                break;
            }
            case UNLOCKED_AND_READY: {
                showUnlockedReady();
                break;
            }
            case MAX_LEVEL: {
                showMaxLevel();
                break;
            }
        }
        // Runs for every status, including MAX_LEVEL, where the bar has just been made invisible.
        setLevelProgress(tool.getPlayerToolCopies(), tool.getCopiesRequired());
        // Replaces any background handler set earlier, including the tracking one from
        // setListener. setListener therefore has to be called after bindTool for its handler to
        // stay in place.
        mBackground.setOnClickListener(clickListener);
    }

    /**
     * Can also be called on its own to update the bar without rebinding the rest of the card.
     */
    public void setLevelProgress(final Integer toolCount, final Integer mCopiesRequired) {
        mToolLevelBar.setExperience(toolCount, mCopiesRequired);
    }

    private void showUnlockedState() {
        mBackground.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable
                .img_inventory_card_unlocked));
        // Stops any shake left over from a previous bind. The READY cases restart it through
        // showLockedStatus.
        stopAnimation();
        mMaxLevel.setVisibility(View.GONE);
        mToolMessage.setVisibility(View.VISIBLE);
        mToolLevelBar.setVisibility(View.VISIBLE);
        toolProgressFakePadding.setVisibility(View.VISIBLE);
        toolProgressImage.setVisibility(View.VISIBLE);
        mKeepCollecting.setVisibility(View.GONE);
        mLockedStatus.setVisibility(View.VISIBLE);
        mToolTitle.setTextColor(colorResolver.getColor(R.color.blue_6));
    }

    private void bindToolImage(final ToolDescriptor toolDescriptor) {
        // The descriptor's drawable must be a LevelListDrawable, or the cast throws
        // ClassCastException. Setting the level selects the item whose level range covers it
        // (level 3 picks the item spanning 3), and getCurrent gives the ImageView only that item.
        final LevelListDrawable drawable = (LevelListDrawable) ContextCompat.getDrawable(mToolImage.getContext(), toolDescriptor.getLevelDrawable());
        drawable.setLevel(tool.getCurrentToolLevel());
        mToolImage.setImageDrawable(drawable.getCurrent());
    }

    /**
     * Does nothing while the card is detached, because animation is null then.
     */
    public void stopAnimation() {
        if (animation != null)
            animation.stop();
    }

    /**
     * A locked card that is ready shows the lock label instead of the level number, the
     * locked-status panel with the shake, and the unlock text.
     */
    private void showLockedAndReady() {
        showLockedLevel();
        showLockedStatus();
        mToolMessage.setText(mUnlockString);
    }

    private void showLockedLevel() {
        mToolLocked.setVisibility(View.VISIBLE);
        mToolLevelNumber.setVisibility(View.GONE);
    }

    /**
     * Shared by both READY statuses. Before the first attach startAnimation does nothing, so
     * onViewAttachedToWindow starts the shake for READY tools itself.
     */
    private void showLockedStatus() {
        mLockedStatus.setVisibility(View.VISIBLE);
        mKeepCollecting.setVisibility(View.GONE);
        startAnimation();
    }

    /**
     * The bar uses INVISIBLE and keeps its space, while the progress image and padding use GONE
     * and collapse.
     */
    private void showMaxLevel() {
        showLevelNumber();

        mToolLevelBar.setVisibility(View.INVISIBLE);
        toolProgressImage.setVisibility(View.GONE);
        toolProgressFakePadding.setVisibility(View.GONE);

        mMaxLevel.setVisibility(View.VISIBLE);
        mToolMessage.setVisibility(View.GONE);
    }

    private void startAnimation() {
        if (animation != null)
            animation.start();
    }

    /**
     * Overrides the reset background and title colour with the locked ones.
     */
    private void showLockedNotReady() {
        showLockedLevel();
        showKeepCollecting();
        mBackground.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable
                .img_inventory_card_locked));
        mToolTitle.setTextColor(colorResolver.getColor(R.color.gray_3));
    }

    private void showUnlockedNotReady() {
        showLevelNumber();
        showKeepCollecting();
    }

    private void showKeepCollecting() {
        mLockedStatus.setVisibility(View.GONE);
        mKeepCollecting.setVisibility(View.VISIBLE);
    }

    /**
     * Formats level_number with the tool's current level, using the application's resources rather
     * than the item view's context.
     */
    private void showLevelNumber() {
        mToolLocked.setVisibility(View.GONE);
        mToolLevelNumber.setVisibility(View.VISIBLE);
        mToolLevelNumber.setText(PictionaryApplication.getInstance().getResources().getString(R.string.level_number, tool.getCurrentToolLevel()));
    }

    /**
     * Same panel and shake as the locked ready case, but with the level number and the level-up
     * text.
     */
    private void showUnlockedReady() {
        showLevelNumber();
        showLockedStatus();
        mToolMessage.setText(mLevelUpString);
    }

    /**
     * Stores the listener and installs a background handler that records an analytics event before
     * forwarding the tool. Unlike clickListener, it has no tooltip fallback, and it calls the
     * listener captured here, which clearListener does not remove.
     */
    public void setListener(final InventoryToolsAdapter.OnToolClickListener listener) {
        this.listener = listener;

        mBackground.setOnClickListener(v -> {
            AnalyticsTracker.trackToolUsed(tool.getToolName());
            listener.onToolClicked(tool);
        });
    }

    /**
     * Affects only clickListener. Once bindTool reinstalls that handler, taps show the tooltip
     * again.
     */
    public void clearListener() {
        this.listener = null;
    }

    /**
     * A later setOnClickListener call, such as the ones in bindTool and setListener, makes the
     * view clickable again.
     */
    public void disableClick() {
        mBackground.setClickable(false);
    }

}
