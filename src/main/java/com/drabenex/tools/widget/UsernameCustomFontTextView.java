/*
 * A TextView for a username, shown bare or with an "@" prefix, that swaps in a shortened name when
 * the bare name is wider than the view. Shortening is checked right after each set call. It is
 * checked once more on the first size change that finds the name too wide, which covers names set
 * before layout.
 */
package com.drabenex.tools.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.drabenex.utils.KeyboardUtils;

public class UsernameCustomFontTextView extends CustomFontTextView {
    private String username;
    private String prefix = "";
    private boolean truncated;

    public UsernameCustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UsernameCustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UsernameCustomFontTextView(Context context) {
        super(context);
    }

    public void setUsername(String name) {
        // Null or empty clears the stored name and the text, which also skips truncation; the
        // prefix is reset only for a real name.
        if (name != null && !name.equals("")) {
            username = name;
            prefix = "";
            setText(username);
        } else {
            username = null;
            setText("");
        }
        truncateUsername();
    }

    public void setUsernameWithArroba(String username) {
        if (username != null && !username.equals("")) {
            this.username = username;
            prefix = "@";
            setText("@" + this.username);
        } else {
            this.username = null;
            setText("");
        }
        truncateUsername();
    }

    private void truncateUsername() {
        // Measures the name without its prefix against the full view width, and only once the view
        // has a width. Before layout getWidth() is 0, and onSizeChanged takes over.
        if (getWidth() > 0 && username != null && getPaint().measureText(username) > getWidth()) {
            setText(prefix + KeyboardUtils.truncate(username));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Runs at most once per view because truncated is never reset. Example: the name is set
        // before layout, the first size is 300 px and the name measures 420 px, so the prefix plus
        // the truncated name is shown.
        if (!truncated && w > 0 && username != null && getPaint().measureText(username) > w) {
            setText(prefix + KeyboardUtils.truncate(username));
            truncated = true;
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
