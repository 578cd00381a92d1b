/*
 * Shows a language list in a PopupWindow placed below an anchor view, with the list backed by
 * LanguageListAdapter. The content view is inflated once in the constructor. The window itself is
 * created anew by each show() and released by dismiss(). show() sizes the window from the display
 * height and the anchor's position, then applies configurePopup(). A dismissal is forwarded once
 * to the listener given to setDismissListener.
 */
package com.drabenex.gamescommon.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.drabenex.gamescommon.AppResources;
import com.drabenex.gamescommon.language.Language;

import java.util.List;

public class LanguagePopup {

    /**
     * Receives the index of the tapped row within the list passed to the constructor.
     */
    public interface LanguageSelectListener {
        public abstract void onLanguageSelected(int position);
    }

    private View anchorView;
    /**
     * Null before show() and after dismiss(). configurePopup() dereferences it, so it may run only
     * once show() has created the window, as show() does.
     */
    private PopupWindow popupWindow = null;
    /**
     * Used for one dismissal only: it is cleared after being called, so it must be set again to
     * hear about the next one.
     */
    private PopupWindow.OnDismissListener dismissListener;

    private final Context context;
    private final LayoutInflater inflater;
    private RelativeLayout contentView;
    private ListView listView;
    private LanguageListAdapter adapter;


    public LanguagePopup(Context context, View anchorView, LanguageSelectListener listener, List<Language> languages) {
        this.anchorView = anchorView;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // Inflated without a parent, so layout params are assigned explicitly just below.
        contentView = (RelativeLayout) inflater.inflate(AppResources.Layout.flags_list_layout, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(params);
        listView = (ListView) contentView.findViewById(AppResources.Id.list_languages);
        adapter = new LanguageListAdapter(languages, listener);
        listView.setAdapter(adapter);
    }

    public void configurePopup() {
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Color value 0 is fully transparent, so the window draws no visible background of its
        // own.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // A touch on the anchor is left to the anchor, whose click closes the popup; any other
        // touch outside dismisses it.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int[] anchor = new int[2];
                anchorView.getLocationOnScreen(anchor);
                // Returning true consumes the event. Example: an anchor at screen (100, 200) sized
                // 80x40 gives the rect (100,200)-(180,240). An outside touch at (150,220) is
                // consumed, while one at (150,300) returns false and the popup handles it.
                return event.getAction() == MotionEvent.ACTION_OUTSIDE
                        && new Rect(anchor[0], anchor[1], anchor[0] + anchorView.getWidth(), anchor[1] + anchorView.getHeight())
                                .contains((int) event.getRawX(), (int) event.getRawY());
            }
        });
    }

    public void show() {
        // UNSPECIFIED specs give the content's natural height, which is used only for the vertical
        // offset below.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = contentView.getMeasuredHeight();

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        if (isAmazonKindle()) {
            // The window height is the display height minus the anchor's top and the anchor's
            // height. Amazon devices whose model is "Kindle Fire" or starts with "KF" lose one
            // more anchor height. Example: display 1280, anchor top 200 and anchor height 100 give
            // 980, or 880 on those devices.
            popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, display.getHeight() - location[1] - anchorView.getHeight() * 2);
        } else {
            popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, display.getHeight() - location[1] - anchorView.getHeight());
        }

        // This wrapper forwards the dismissal to the caller's listener and then clears it, so each
        // assigned listener fires at most once.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                dismissListener = null;
            }
        });

        configurePopup();

        // The popup sits 10 px left of the anchor, three quarters of the content height below the
        // anchor's top. Example: content height 400 gives offset 100, so y is the anchor top plus
        // 300.
        int offset = height / 4;

        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] - 10, location[1] + height - offset);
    }

    public void dismiss() {
        if (popupWindow != null) {
            this.popupWindow.dismiss();
            // Dropping the reference lets the next show() build a fresh window. A second dismiss()
            // does nothing.
            this.popupWindow = null;
        }
    }

    private boolean isAmazonKindle() {
        return Build.MANUFACTURER.equals("Amazon") && (Build.MODEL.equals("Kindle Fire") || Build.MODEL.startsWith("KF"));
    }

    public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
