/*
 * Contract for an action run against the confirmation presenter. It also carries the Callback
 * onResult hook.
 */
package com.drabenex.pictionary.fragment.confirmation.action;

import com.drabenex.pictionary.callback2.Callback;
import com.drabenex.pictionary.fragment.confirmation.ConfirmationPresenter;

public interface ConfirmationAction extends Callback<ConfirmationPresenter> {

    void execute(ConfirmationPresenter presenter);


}
