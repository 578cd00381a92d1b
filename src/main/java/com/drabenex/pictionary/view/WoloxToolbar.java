/*
 * Toolbar whose content comes from an inflated layout with a left icon, centre text, right text,
 * right icon and a chat button with an unread badge. Callers address the first four through
 * ToolbarSlot: getTextView and getIconView map a slot to its view, and most setters do nothing
 * when the slot lacks that kind of view. Title calls go to the centre text instead of the
 * toolbar's own title. Making a slot's text visible hides that slot's icon, so a slot shows text
 * in place of its icon.
 */
package com.drabenex.pictionary.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabenex.pictionary.R;
import com.drabenex.tools.widget.CustomFontTextView;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

@Deprecated
public class WoloxToolbar extends Toolbar {

    @BindView(R.id.wtoolbar_left_icon) protected ImageView mLeftIcon;
    @BindView(R.id.wtoolbar_text) protected TextView mCenterText;
    @BindView(R.id.wtoolbar_right_text) protected CustomFontTextView mRightText;
    @BindView(R.id.wtoolbar_right_icon) protected ImageView mRightIcon;
    @BindView(R.id.guesser_chat_button) protected ImageView chatButton;
    @BindView(R.id.chat_icon) protected CustomFontTextView chatUnreadMessages;
    @BindView(R.id.chat_badge_container) protected ViewGroup chatBadgeContainer;

    /**
     * Constructor context, used for inflating the layout, loading drawables and reading font
     * assets.
     */
    private Context context;

    /**
     * LEFT maps only to an icon, CENTER only to text, and RIGHT to both.
     */
    public enum ToolbarSlot {
        LEFT,
        CENTER,
        RIGHT
    }

    public WoloxToolbar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public WoloxToolbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public WoloxToolbar(final Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void init() {
        // The layout must be inflated before binding so the ids can be found. Zero content insets
        // remove the toolbar's default start and end gaps, so the inflated layout spans the full
        // width.
        inflate(context, R.layout.wtoolbar, this);

        ButterKnife.bind(this);

        this.setContentInsetsAbsolute(0,0);
    }

    /**
     * LEFT returns null because the left slot has no text view, so text setters called with LEFT
     * have no effect.
     */
    public TextView getTextView(final ToolbarSlot slot) {
        if (ToolbarSlot.CENTER == slot) {
            return mCenterText;
        } else if (ToolbarSlot.RIGHT == slot) {
            return mRightText;
        }else {
            return null;
        }
    }

    public void setTextContent(final ToolbarSlot slot, final String value, final boolean visible) {
       setTextContentWithoutVisibilityToggle(slot, value);
       // The flag maps to VISIBLE or GONE, never INVISIBLE; with VISIBLE the slot's icon is hidden
       // too.
       setTextVisibility(slot, visible ? View.VISIBLE : View.GONE);
    }

    public void setTextContent(final ToolbarSlot slot, final int valueResId, final boolean visible) {
        setTextContent(slot, getContext().getString(valueResId), visible);
    }

    public void setTextContentWithoutVisibilityToggle(final ToolbarSlot slot, final CharSequence value) {
        final TextView textView = getTextView(slot);
        if (textView != null) {
            textView.setText(value);
        }
    }

    /**
     * colorId is a colour resource id resolved through ContextCompat, not a colour value.
     */
    public void setTextColor(final ToolbarSlot slot, final int colorId) {
        final TextView textView = getTextView(slot);
        if (textView != null) {
            textView.setTextColor((ContextCompat.getColor(getContext(), colorId)));
        }
    }

    public void setTextColorStateList(final ToolbarSlot slot, final int colorId) {
        final TextView textView = getTextView(slot);
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColorStateList(getContext(), colorId));
        }
    }

    /**
     * dimenId is a dimension resource: for example, a value that resolves to 48 px on a density
     * 3.0 screen is applied as 16 sp.
     */
    public void setTextSize(final ToolbarSlot slot, final int dimenId) {
        final TextView textView = getTextView(slot);
        if (textView != null) {
            // the dimension is read in pixels and scaled back by the screen density
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getContext().getResources().getDimension(dimenId) /
                    getResources().getDisplayMetrics().density);
        }
    }

    /**
     * The flag sets only the enabled state of the text view; its visibility is left unchanged.
     */
    public void setTextEnabled(final ToolbarSlot slot, boolean visible) {
        final View textView = getTextView(slot);
        if (textView != null) {
            textView.setEnabled(visible);
        }
    }

    /**
     * The resource string is resolved and handed to the CharSequence overload, so both overloads
     * end in the centre text.
     */
    @Override
    public void setTitle(final int valueResId) {
        setTitle(getResources().getString(valueResId));
    }

    @Override
    public void setTitle(final CharSequence title) {
        // Only the centre text changes; its visibility and the toolbar's built-in title are left
        // as they are.
        setTextContentWithoutVisibilityToggle(ToolbarSlot.CENTER, title);
    }

    public void setTitleFont(String font) {
        // font is a file name inside the assets "fonts/" folder, loaded through Calligraphy's
        // TypefaceUtils.
        mCenterText.setTypeface(TypefaceUtils.load(context.getAssets(), "fonts/" + font));
    }
    
    public void setBack(final OnClickListener action) {
        // The left icon is set to the back drawable and made visible first, then the listener is
        // attached to the same icon.
        setIconDrawable(ToolbarSlot.LEFT, R.drawable.ic_tabbar_back, true);
        setIconOnClickListener(ToolbarSlot.LEFT, action);
    }
    
    public ImageView getIconView(final ToolbarSlot slot) {
        if (slot == ToolbarSlot.LEFT) return mLeftIcon;
        if (slot == ToolbarSlot.RIGHT) return mRightIcon;
        return null;
    }
    
    public void setIconDrawable(final ToolbarSlot slot, final int drawableId, final boolean visible) {
        final ImageView imageView = getIconView(slot);
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableId));
            // null is passed as the other view, so showing an icon never hides the slot's text;
            // only VISIBLE or GONE reach the image.
            updateVisibility(slot, imageView, null, visible ? VISIBLE : GONE);
        }
    }
    
    public void setIconOnClickListener(final ToolbarSlot slot, final OnClickListener action) {
        getIconView(slot).setOnClickListener(action);
    }
    
    public void setTextVisibility(final ToolbarSlot slot, final int visibility) {
        if (getTextView(slot) != null) updateVisibility(slot, getTextView(slot), getIconView(slot), visibility);
    }
    
    /**
     * Only GONE and VISIBLE act; any other value, such as INVISIBLE, leaves both views as they
     * are. On VISIBLE the icon, if there is one, is hidden first; on GONE the icon is left alone.
     */
    private void updateVisibility(final ToolbarSlot slot, final View textView, final View iconView, final int visibility) {
        if (GONE == visibility) {
            textView.setVisibility(visibility);
        }else if (VISIBLE == visibility) {
            if(iconView != null) iconView.setVisibility(GONE);
            textView.setVisibility(visibility);
        }
    }

    public void setChatUnreadMessages(int unreadMessages) {
        // Zero empties the badge text, and counts above 99 are capped: 150 shows "99", while 7
        // shows "7".
        if(unreadMessages == 0) {
            chatUnreadMessages.setText("");
        } else {
            int unreadMessagesToShow = unreadMessages;
            if(unreadMessages > 99) {
                unreadMessagesToShow = 99;
            }
            chatUnreadMessages.setText(String.valueOf(unreadMessagesToShow));
        }
    }

    public void setChatButtonClickListener(View.OnClickListener clickListener) {
        chatButton.setOnClickListener(clickListener);
    }

    public void setRightFont(String font) {
        mRightText.setTypeface(TypefaceUtils.load(context.getAssets(), "fonts/" + font));
    }

    public void setRightTextAction(final OnClickListener action) {
        // Only the right text gets this listener; the right icon's click goes through
        // setIconOnClickListener with RIGHT.
        mRightText.setOnClickListener(action);
    }
}
