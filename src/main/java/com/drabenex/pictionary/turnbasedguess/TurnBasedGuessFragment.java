package com.drabenex.pictionary.turnbasedguess;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.services.ServiceLocator;
import com.drabenex.pictionary.fragment.guessing.TurnBasedGuessingFragment;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the match and, when it is the player's turn to guess, plays it in the guessing screen;
 * otherwise the match's result is shown.
 */
public class TurnBasedGuessFragment extends Fragment {

    private static final String MATCH_ID = "match_id";
    private static final String SOURCE = "source";
    private static final String GUESSING_TAG = "GUESSING";

    private Disposable subscription;
    private GameMatchGuessDto waitingMatch;

    public static TurnBasedGuessFragment newInstance(long matchId, String source) {
        Bundle arguments = new Bundle();
        arguments.putLong(MATCH_ID, matchId);
        arguments.putString(SOURCE, source);
        TurnBasedGuessFragment fragment = new TurnBasedGuessFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads again after a recreation that came before the guessing screen was shown.
        if (getChildFragmentManager().findFragmentByTag(GUESSING_TAG) == null) {
            long userId = ((PictionaryApplication) requireActivity().getApplication()).getUserSessionManager().getUserId();
            subscription = ServiceLocator.getGameService().getMatchInfo(userId, getArguments().getLong(MATCH_ID), null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showMatch, e -> showResult());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (waitingMatch != null) {
            showMatch(waitingMatch);
            waitingMatch = null;
        }
    }

    private void showMatch(GameMatchDto match) {
        if (match instanceof GameMatchGuessDto) {
            if (isStateSaved()) {
                // A commit after the state was saved throws; onStart shows the match on return.
                waitingMatch = (GameMatchGuessDto) match;
                return;
            }
            getChildFragmentManager().beginTransaction()
                    .add(R.id.activity_container, TurnBasedGuessingFragment.newInstance((GameMatchGuessDto) match), GUESSING_TAG)
                    .commit();
        } else {
            showResult();
        }
    }

    private void showResult() {
        TurnBasedGuessNavigator navigator = new TurnBasedGuessNavigator(requireActivity());
        navigator.openResult(getArguments().getLong(MATCH_ID), getArguments().getString(SOURCE));
        navigator.close();
    }

    /** True when the guessing screen used the back press. */
    public boolean handleBackPressed() {
        Fragment guessing = getChildFragmentManager().findFragmentByTag(GUESSING_TAG);
        return guessing instanceof TurnBasedGuessingFragment && ((TurnBasedGuessingFragment) guessing).handleBackPress();
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
    }
}
