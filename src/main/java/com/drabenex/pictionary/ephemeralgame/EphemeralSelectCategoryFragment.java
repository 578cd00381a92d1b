/*
 * Pass-and-play category picker view that forwards each user action to its presenter and carries
 * out the presenter's display commands. The language comes from the fragment arguments.
 * onCreateView binds views, sets up the toolbar and the card slider listener, then builds the
 * presenter with a category repository and a navigator. showSelectedCard and hideSelectedCard
 * animate the chosen card in and out and report back through onCardShown and onCardHidden, so the
 * presenter learns when each animation is done.
 */
package com.drabenex.pictionary.ephemeralgame;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.core.category.repository.SafeCategoryRepository;
import com.drabenex.pictionary.data.category.UnsafeCategoryRepository;
import com.drabenex.pictionary.dependencies.AppComponent;
import com.drabenex.pictionary.fragment.select_category.cards.CardsSliderView;
import com.drabenex.pictionary.navigation.Navigator;
import com.drabenex.pictionary.network.ApiProvider;
import com.drabenex.pictionary.utils.Haptics;
import com.drabenex.pictionary.utils.SliderAnalytics;
import com.drabenex.pictionary.utils.TextViewUtils;
import com.drabenex.pictionary.view.CardView;
import com.drabenex.pictionary.view.IconButton;
import com.drabenex.pictionary.view.LoadingDialog;
import com.drabenex.pictionary.view.WoloxToolbar;
import com.drabenex.pictionary.view.listener.BackButtonListener;
import com.drabenex.tools.widgetv2.CustomFontButton;

public class EphemeralSelectCategoryFragment extends Fragment implements EphemeralSelectCategoryContract.View {

    @BindView(R.id.toolbar)
    protected WoloxToolbar toolbar;

    @BindView(R.id.fragment_category_select_selected)
    protected View categorySelectedLayout;

    @BindView(R.id.category_selected_card)
    protected CardView cardView;

    @BindView(R.id.fragment_category_cards_slider)
    protected CardsSliderView cardsSlider;

    @BindView(R.id.category_select_repick)
    protected IconButton repick;

    @BindView(R.id.category_selected_play)
    protected CustomFontButton play;

    @BindView(R.id.fragment_category_select_pick)
    protected CustomFontButton pickCardButton;

    private ProgressDialog progressDialog;
    /**
     * Rebuilt in every onCreateView, so each new view also gets a new presenter.
     */
    private EphemeralSelectCategoryContract.Presenter presenter;
    /**
     * Holds the binding created in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    private Language language;

    public static EphemeralSelectCategoryFragment newInstance(Language selectedLanguage) {

        EphemeralSelectCategoryFragment fragment = new EphemeralSelectCategoryFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("language", selectedLanguage);

        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The empty constructor lets the framework recreate the fragment; the saved arguments,
     * including the language, come back with it.
     */
    public EphemeralSelectCategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes arguments were set, as newInstance does; the language may still be null if null
        // was passed in.
        language = (Language) getArguments().getSerializable("language");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ephemeral_select_category, container, false);
        unbinder = ButterKnife.bind(this, view);

        progressDialog = new LoadingDialog(getActivity());

        setupToolbar();

        setupCardsSlider();

        // The presenter is built last. The slider listener reads the presenter field only when a
        // slide or pick happens, so setting it after the listener is fine.
        initPresenter();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; calling it twice throws.
        unbinder.unbind();
    }

    private void initPresenter() {

        // The application must be PictionaryApplication for this cast. Its component and a
        // repository built on ApiProvider's API are both handed to SafeCategoryRepository.
        AppComponent component = ((PictionaryApplication) (getActivity().getApplication())).getAppComponent();
        UnsafeCategoryRepository unsafeCategoryRepository = new UnsafeCategoryRepository(ApiProvider.getApi());
        presenter = new EphemeralSelectCategoryPresenter(this, language,
                new SafeCategoryRepository(unsafeCategoryRepository, component),
                new Navigator(getActivity()));
    }

    private void setupToolbar() {

        toolbar.setTitle(R.string.pass_and_play);
        // The override only calls super, so the back button behaves exactly as the base
        // BackButtonListener does.
        toolbar.setBack(new BackButtonListener(getActivity()) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
            }
        });
    }

    private void setupCardsSlider() {

        cardsSlider.setListener(new CardsSliderView.Listener() {

            @Override
            public void onCardPicked() {
                // A picked card goes through onCardSwiped, which tells the presenter and then
                // passes the flip resource on.
                onCardSwiped();
            }

            @Override
            public void onSlideStarted() {
                presenter.onSlideStarted();
            }

            @Override
            public void onSlideFinished() {
                presenter.onSlideFinished();
            }

        });
    }

    public void pickCard() {
        cardsSlider.pickCard();
    }


    @OnClick(R.id.fragment_category_select_pick)
    public void pickButtonClicked() {
        pickCard();
    }

    @OnClick(R.id.category_select_repick)
    public void repickButtonClicked() {
        presenter.onRepickClicked();
    }

    private void onCardSwiped() {
        presenter.onCardPicked();
        SliderAnalytics.play(R.raw.cardflip);
    }

    @Override
    public void enablePickButton() {
        // Only clickability changes; the button's enabled state and look stay as they are.
        pickCardButton.setClickable(true);
    }

    @Override
    public void disablePickButton() {
        pickCardButton.setClickable(false);
    }

    @Override
    public void showCard(String category, String word) {

        // The category text is converted by TextViewUtils.toCategory before display, while the
        // word is shown as given.
        cardView.setCategory(TextViewUtils.toCategory(category));
        cardView.setWord(word);
        cardView.setRandomCharacter();
    }

    @Override
    public void showSelectedCard() {
        // Enter animation: over 300 ms the card moves into place from one slider width to the left
        // and 150 px down. At the same time it turns from -30 to 0 degrees about Y and grows from
        // 70% to full size. With a 1080 px slider, translationX runs from -1080 to 0.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(cardView, "translationX", -cardsSlider.getWidth(), 0);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(cardView, "translationY", 150, 0);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(cardView, "rotationY", -30, 0);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(cardView, "scaleX", 0.7f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(cardView, "scaleY", 0.7f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.play(translationX).with(translationY).with(rotation).with(scaleX).with(scaleY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The selected layout becomes visible as the card starts moving, so the card is
                // seen during the whole move.
                categorySelectedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The presenter gets its next step only after the card is in place.
                presenter.onCardShown();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    @Override
    public void hideSelectedCard() {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(cardView, "translationX", 0, -cardsSlider.getWidth());
        ObjectAnimator translationY = ObjectAnimator.ofFloat(cardView, "translationY", 0, 150);
        // The exit turns to -50 degrees, further than the -30 the enter animation starts from; the
        // other properties run the enter path backwards.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(cardView, "rotationY", 0, -50);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(cardView, "scaleX", 1f, 0.7f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(cardView, "scaleY", 1f, 0.7f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.play(translationX).with(translationY).with(rotation).with(scaleX).with(scaleY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Repick and play vanish at once, so they cannot be tapped while the card leaves.
                hideSelectedButtons();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The layout is hidden before the presenter is told, so any follow-up from
                // onCardHidden sees it gone.
                categorySelectedLayout.setVisibility(View.GONE);
                presenter.onCardHidden();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    private void hideSelectedButtons() {
        repick.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
    }

    @Override
    public void showSelectedButtons() {
        repick.setVisibility(View.VISIBLE);
        play.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.category_selected_play)
    public void playButtonClicked() {
        presenter.onPlayClicked();

        // The sound resource is handed to SliderAnalytics after the presenter has handled the play
        // click.
        SliderAnalytics.play(R.raw.sfx_corona);
    }

    @Override
    public void disableRepick() {
        // The selected state marks the used repick visually as well as disabling it; enableRepick
        // undoes both.
        repick.setSelected(true);
        repick.setEnabled(false);

        SliderAnalytics.play(R.raw.sfx_ruleta_comodin);
    }

    @Override
    public void enableRepick() {
        repick.setSelected(false);
        repick.setEnabled(true);
    }

    @Override
    public void showCards() {
        cardsSlider.showCards();
    }

    @Override
    public void showLoading() {
        cardsSlider.showLoading();
    }

    @Override
    public void hideLoading() {
        cardsSlider.hideLoading();
    }

    @Override
    public void showError(int errorMessage) {

        // The error is a resource id, passed as is to Haptics.show.
        Haptics.show(errorMessage);
    }

    @Override
    public void resetCards() {
        cardsSlider.reset();
    }
}
