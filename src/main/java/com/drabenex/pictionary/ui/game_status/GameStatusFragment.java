package com.drabenex.pictionary.ui.game_status;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.model.drabenex.RoundDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchHistoryDto;
import com.drabenex.pictionary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A finished match's rounds, one row each: the category and the word, and whether it was guessed
 * (by this player or by the opponent) or is still pending.
 */
public class GameStatusFragment extends Fragment {

    private static final String MATCH = "match";

    public static GameStatusFragment newInstance(GameMatchHistoryDto match) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(MATCH, match);
        GameStatusFragment fragment = new GameStatusFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GameMatchHistoryDto match = (GameMatchHistoryDto) getArguments().getSerializable(MATCH);
        long userId = ((PictionaryApplication) getActivity().getApplication()).getUserSessionManager().getUserId();
        List<String> rows = new ArrayList<>();
        for (RoundDto round : match.getEndedRounds()) {
            rows.add(StringUtils.capitalize(round.getCard().getCategoryName()) + ": "
                    + round.getCard().getWordToDraw().toUpperCase() + "\n" + getString(statusText(round, userId)));
        }
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        return list;
    }

    private static int statusText(RoundDto round, long userId) {
        boolean mine = round.getGuesserId() == userId;
        if ("GUESSED".equalsIgnoreCase(round.getRoundState())) {
            return mine ? R.string.status_guessed : R.string.status_guessed_opponent;
        }
        if ("READY_TO_GUESS".equalsIgnoreCase(round.getRoundState())) {
            return R.string.pending;
        }
        return mine ? R.string.status_not_guessed : R.string.status_not_guessed_opponent;
    }
}
