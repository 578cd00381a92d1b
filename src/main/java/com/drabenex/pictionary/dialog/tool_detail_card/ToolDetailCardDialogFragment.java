/*
 * Shows one inventory tool as a full-screen dialog card. It reads the InventoryToolDto from its
 * arguments, builds a ToolDetailCardPresenterImpl in onCreate, and forwards onStart, onResume and
 * onPause to that presenter. The presenter loads the tool detail and calls the View2 methods here.
 * Those methods put an upgrade card or a status card in the container and style the upgrade
 * button. The action button goes to the presenter's onLevelUp, while the close button and a
 * successful upgrade run the optional callbacks before dismissing. Each onDismiss posts a
 * ToolCardDismissedEvent.
 */
package com.drabenex.pictionary.dialog.tool_detail_card;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.crashlytics.android.Crashlytics;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.analytics.TrackingUtils;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;
import com.drabenex.pictionary.events2.ToolCardDismissedEvent;
import com.drabenex.pictionary.fragment.FullScreenDialogFragment;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDetailDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.ui.shop.ShopActivity;
import com.drabenex.pictionary.ui.tools_cards.ToolDetailCardStatusView;
import com.drabenex.pictionary.ui.tools_cards.ToolDetailCardUpgradeView;
import com.drabenex.pictionary.ui.tools_cards.ToolDetailCardView;
import com.drabenex.pictionary.ui.tools_cards.ToolStatsCardPresenter;
import com.drabenex.pictionary.ui.tools_cards.ToolUpgradeCardPresenter;
import com.drabenex.pictionary.view.IconButton;
import com.drabenex.pictionary.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class ToolDetailCardDialogFragment extends FullScreenDialogFragment implements ToolDetailCardContract.View2 {

	/**
	 * Both callbacks start empty in the constructor, so ifPresent is a no-op until a setter
	 * installs one; each setter replaces any earlier callback.
	 */
	private Optional<DismissCallback> dismissCallbacks;
	private Optional<CloseCallback> closeCallbacks;
	/**
	 * Created lazily by the first showProgress and reused after that.
	 */
	private ProgressDialog progressDialog;
	private ToolDetailCardContract.Presenter presenter;
	/**
	 * Set from the arguments in onCreate before the presenter is built, because createPresenter
	 * passes this value to the presenter.
	 */
	private InventoryToolDto toolDto;
	private Unbinder unbinder;

	/**
	 * These stay null until onCreateView binds them, and are nulled again when onDestroyView
	 * unbinds.
	 */
	@BindView(R.id.dialog_tool_card_detail_card_container) protected FrameLayout mCardContainer;
	@BindView(R.id.dialog_tool_card_detail_action_button) protected IconButton mUpgradeButton;

	public static interface DismissCallback {
		public void onDismissed();

	}

	public static interface CloseCallback {
		public void onClose();

	}

	public ToolDetailCardDialogFragment() {
		dismissCallbacks = Optional.empty();
		closeCallbacks = Optional.empty();
	}

	/**
	 * Puts the dto in the arguments Bundle under "tool_item", the key loadToolFromArguments reads.
	 * Android restores arguments when it recreates the fragment through the no-argument
	 * constructor.
	 */
	public static ToolDetailCardDialogFragment newInstance(InventoryToolDto inventoryToolDto) {
		ToolDetailCardDialogFragment fragment = new ToolDetailCardDialogFragment();
		Bundle arguments = new Bundle();
		arguments.putSerializable("tool_item", inventoryToolDto);
		fragment.setArguments(arguments);
		return fragment;
	}

	public void loadToolFromArguments(){
		Bundle arguments = getArguments();
		// Only works for instances made by newInstance; without arguments, getArguments returns
		// null and this line throws.
		toolDto = (InventoryToolDto) arguments.getSerializable("tool_item");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before createPresenter, which hands toolDto to the presenter.
		loadToolFromArguments();
		presenter = createPresenter();
		setStyle(STYLE_NO_TITLE, getTheme());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view =  inflater.inflate(R.layout.dialog_tool_card_detail, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		// Clears the bound fields and click listeners. A second unbind throws
		// IllegalStateException from the binding class.
		unbinder.unbind();
		super.onDestroyView();
	}

	public ToolDetailCardContract.Presenter createPresenter(){
		// Needs getActivity to be attached, which holds in onCreate. The session manager is passed
		// as the presenter's WalletFacade.
		FindConfigurationInteractor configurationInteractor =
				((PictionaryApplication) getActivity().getApplication()).getConfigurationInteractor();

		return new ToolDetailCardPresenterImpl(this,
				((PictionaryApplication) getActivity().getApplication()).getUserSessionManager(),
				ServiceLocator.getGameService(),
				toolDto,
				configurationInteractor);
	}

	@Override
	public void showToolDetail(InventoryToolDetailDto toolDetailDto) {
		// A detail that arrives when no view is bound is logged as a non-fatal exception and not
		// rendered.
		if(mUpgradeButton == null){
			Crashlytics.logException(new RuntimeException("NullPointerOnsetToolDetail"));
			return;
		}
		// Copies the max level from the argument dto into the loaded detail before the card
		// presenters read it.
		toolDetailDto.setMaxToolLevel(toolDto.getMaxToolLevel());

		// At max level the button becomes INVISIBLE and keeps its space; otherwise its label is
		// the coin cost, e.g. 250 becomes "250".
		if (toolDto.isMaxLevel()) {
			mUpgradeButton.setVisibility(View.INVISIBLE);
		} else {
			showUpgradeButton(Integer.toString(toolDetailDto.getCoinsRequired()));
		}
		ToolDetailCardView cardView;
		// A detail that is ready to upgrade gets the upgrade card; any other detail gets the
		// status card.
		if (toolDetailDto.isReadyToUpgrade()){
			cardView = new ToolDetailCardUpgradeView(getContext(), new ToolUpgradeCardPresenter(toolDetailDto));
		} else {
			cardView = new ToolDetailCardStatusView(getContext(), new ToolStatsCardPresenter(toolDetailDto));
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT
		);
		params.gravity= Gravity.CENTER;
		// The presenter reloads on every resume, so the old card is removed first to stop cards
		// from stacking.
		mCardContainer.removeAllViews();
		mCardContainer.addView(cardView,params);
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.onResume();
	}

	@Override
	public void onPause() {
		// The presenter clears its subscriptions before the fragment pauses, so late results don't
		// reach a paused view.
		presenter.onPause();
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
		presenter.onStart();
		// Runs after super.onStart, once the dialog exists.
		adjustTopMargin();
	}

	@Override
	public void showProgress() {
		if(progressDialog == null){
			progressDialog = new LoadingDialog(getActivity());
		}
		progressDialog.show();
	}

	@Override
	public void hideProgress() {
		// Depends on an earlier showProgress to create progressDialog; the presenter calls
		// showProgress before it subscribes.
		progressDialog.dismiss();
	}

	@Override
	public void hideUpgradeButton() {
		mUpgradeButton.setVisibility(View.GONE);
	}

	@OnClick(R.id.dialog_tool_card_detail_action_button)
	public void levelUp() {
		// The presenter chooses between sending the upgrade request and opening the shop.
		presenter.onLevelUp();
	}

	@OnClick(R.id.dialog_tool_card_detail_close_button)
	public void close(){
		// Runs only the close callback, unlike dismissWithCallbacks, which also runs the dismiss
		// callback.
		closeCallbacks.ifPresent(CloseCallback::onClose);
		dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Runs on every dismissal path, including close, a successful upgrade and back presses.
		EventBus.getDefault().post(new ToolCardDismissedEvent());
	}

	private void showUpgradeButton(String coins) {
		mUpgradeButton.setText(coins);
		mUpgradeButton.setSecondaryTextAllCaps(true);
		mUpgradeButton.setSecondaryText(getUpgradeButtonSecondaryText());
		mUpgradeButton.setDrawable(R.drawable.ic_general_coin);
		mUpgradeButton.setTextColor(R.color.white);
		mUpgradeButton.setSecondaryTextColor(R.color.yellow_2);
	}

	private String getUpgradeButtonSecondaryText(){
		// Picks the label by level: level 0 uses prize_chest_status_01, and any other level (e.g.
		// 3) uses upgrade_tool.
		int upgradeButtonTextId = toolDto.getCurrentToolLevel() == 0 ? R.string.prize_chest_status_01 : R.string.upgrade_tool;
		return getString(upgradeButtonTextId);
	}

	@Override
	public void disableUpgradeButton() {
		// Keeps the button visible but shows it grayed out and unclickable.
		mUpgradeButton.setEnabled(false);
		mUpgradeButton.setDrawable(R.drawable.ic_general_coin_disabled);
		mUpgradeButton.setTextColor(R.color.gray_disabled_button_text);
		mUpgradeButton.setSecondaryTextColor(R.color.gray_disabled_button_text);
	}

	@Override
	public void trackToolAction(TrackingUtils.ToolAction action) {
		AnalyticsTracker.trackToolAction(action);
	}

	@Override
	public void openShop() {
		startActivity(ShopActivity.createIntent(getContext()));
	}

	@Override
	public void dismissWithCallbacks() {
		// Order is dismiss callback, then close callback, then dismiss, which in turn fires
		// onDismiss and its event.
		dismissCallbacks.ifPresent(DismissCallback::onDismissed);
		closeCallbacks.ifPresent(CloseCallback::onClose);
		dismiss();
	}

	public void setDismissCallback(DismissCallback dismissCallback) {
		this.dismissCallbacks = Optional.of(dismissCallback);
	}

	public void setCloseCallback(CloseCallback closeCallback) {
		this.closeCallbacks = Optional.of(closeCallback);
	}

	// Moves the dialog content below the action bar.
	protected void adjustTopMargin() {
		// Does nothing when there is no dialog.
		if(getDialog() != null) {
			TypedValue tv = new TypedValue();
			if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
				// Turns the theme's actionBarSize into pixels (e.g. 56dp at density 2 gives 112px)
				// and uses it as the top margin. This assumes the root view's params are
				// FrameLayout.LayoutParams.
				int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
				((FrameLayout.LayoutParams) getView().getLayoutParams()).topMargin = actionBarHeight;
			}
		}
	}
}
