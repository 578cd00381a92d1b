/*
 * Binds the activity's views to its fields and wires the accept button. The constructor looks up
 * each view by id in source, assigns it to the target, and routes the button's click to
 * acceptButtonClicked through a debouncing listener. unbind undoes this by nulling the fields and
 * detaching the listener, and may be called only once. The field names written here must match the
 * activity's bound fields.
 */
package com.drabenex.pictionary.coppa;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.view.CustomFontNumberPicker;

public class UserAgeActivity_ViewBinding implements Unbinder {
  private UserAgeActivity target;

  private View acceptButtonView;

  public UserAgeActivity_ViewBinding(final UserAgeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing or has the wrong type, and names the field
    // in the message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.user_age_title, "field 'titleTextView'", TextView.class);
    target.monthPicker = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthPicker'", CustomFontNumberPicker.class);
    target.yearPicker = Utils.findRequiredViewAsType(source, R.id.year, "field 'yearPicker'", CustomFontNumberPicker.class);
    view = Utils.findRequiredView(source, R.id.user_age_accept_button, "field 'acceptButton' and method 'acceptButtonClicked'");
    target.acceptButton = Utils.castView(view, R.id.user_age_accept_button, "field 'acceptButton'", Button.class);
    // The button view is kept separately so unbind can remove its listener after the target's
    // field has been cleared.
    acceptButtonView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap does not
    // call acceptButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.acceptButtonClicked();
      }
    });
    target.privacyPolicyTextView = Utils.findRequiredViewAsType(source, R.id.user_age_privacy_text, "field 'privacyPolicyTextView'", TextView.class);
    target.disclaimerTextView = Utils.findRequiredViewAsType(source, R.id.user_age_disclaimer_text, "field 'disclaimerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAgeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.monthPicker = null;
    target.yearPicker = null;
    target.acceptButton = null;
    target.privacyPolicyTextView = null;
    target.disclaimerTextView = null;

    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
  }
}
