/*
 * Base for shop dialogs that listens to a ShopPresenter only while resumed and turns its callbacks
 * into toasts or an account-error dialog. Subclasses must set presenter before onResume, which
 * registers this fragment and asks the presenter for an update. onPause unregisters it again.
 */
package com.drabenex.gamescommon.shop;

import android.os.Bundle;
import android.widget.Toast;

import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.RequestCallback;
import com.drabenex.gamescommon.response.LoginResponse;
import com.drabenex.tools.widget.dialog.BaseDialogFragment2;
import com.drabenex.tools.widget.dialog.MessageDialog;

public class BaseShopFragment extends BaseDialogFragment2 implements RequestCallback, MessageDialog.DialogListener{

	protected ShopPresenter presenter;

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		presenter.addListener(this);
		presenter.update();
		super.onResume();
	}

    @Override
    public void onPause() {
        presenter.removeListener(this);
        super.onPause();
    }

    @Override
	public void onError(Exception exception) {
		Toast.makeText(getActivity(), getString(R.string.purchase_verification_error), Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onFinished() {
		showAccountError();
	}

	@Override
	public void onSuccess(LoginResponse loginResponse) {
		// Response code 3 shows the account dialog and code 6 shows a purchase-error toast; any
		// other code shows nothing.
		if (loginResponse.getResponseCode() == 3)
		{
			showAccountError();
		}
		else if (loginResponse.getResponseCode() == 6)
		{
			Toast.makeText(getActivity(), getString(R.string.error_purchase), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onMessage(String message) {
		// The message text itself is never shown; any message counts as a completed purchase and
		// closes the shop.
		Toast.makeText(getActivity(), getString(R.string.purchase_success), Toast.LENGTH_SHORT).show();
		dismiss();
	}
	
	protected void showAccountError()
	{
		final MessageDialog dialog = MessageDialog.newInstance(getString(R.string.shop), getString(R.string.error_account_purchase), getString(R.string.accept), createDialogArgs());
		// The dialog is shown on this fragment's child manager with this fragment as its target,
		// under the same tag as the single key in its args.
		dialog.setTargetFragment(this, 0);
		dialog.show(getChildFragmentManager(), "unsuported_dialog");	
	}
	
	private Bundle createDialogArgs() 
	{
		Bundle args = new Bundle();
		args.putString("unsuported_dialog", "");
		return args;
	}

	@Override
	public void onDialogDismissed(Bundle args) {
		// Dismissing the account dialog, whatever its args, also closes the shop itself.
		dismiss();
	}
}
