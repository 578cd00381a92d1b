/*
 * Dialog telling the user they lack coins or gems. newInstance stores the currency in the
 * arguments, and handles() reads it back into a field and accepts only COINS or GEMS. setupViews
 * then shows the message that matches that field. The presenter adds no behaviour, and the dismiss
 * button closes the dialog.
 */
package com.drabenex.pictionary.fragment.shop;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.fragment.BaseDialogFragment;
import com.drabenex.pictionary.mvp.Presenter;

public class NotEnoughCurrencyDialogFragment extends BaseDialogFragment {

    @BindString(R.string.not_enough_coins)
    protected String mNotEnoughCoins;
    @BindString(R.string.not_enough_gems)
    protected String mNotEnoughGems;
    @BindView(R.id.not_enough_currency_text)
    protected TextView mNotEnoughText;

    private Currency currency;

    public static NotEnoughCurrencyDialogFragment newInstance(Currency currency) {

        Bundle bundle = new Bundle();
        // This key must match the one read in handles.
        bundle.putSerializable("Currency", currency);

        NotEnoughCurrencyDialogFragment fragment = new NotEnoughCurrencyDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewsReady() {

    }

    @Override
    public boolean handles(Bundle arguments) {
        // Assigning the field here is a side effect that updateMessage depends on; a null or any
        // other currency makes this return false.
        currency = (Currency) arguments.getSerializable("Currency");
        return currency == Currency.COINS || currency == Currency.GEMS;
    }

    @Override
    public void setupViews() {
        updateMessage();
    }

    public void updateMessage() {
        // GEMS shows the gems text; any other value, including null, shows the coins text.
        mNotEnoughText.setText(currency == Currency.GEMS ? mNotEnoughGems : mNotEnoughCoins);
    }

    @Override
    public Presenter createPresenter() {
        // An anonymous subclass with no overrides, returned only because the base fragment asks
        // for a presenter.
        return new Presenter<Object>(this) { };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_not_enough_currency;
    }

    @OnClick(R.id.fragment_currency_dismiss)
    void dismissClicked() {
        dismiss();
    }
}
