/*
 * Replays an opponent's recorded moves against a local timer and tells every registered listener
 * about each move once the elapsed time reaches its key. The constructor builds a sorted event map
 * and a countdown of game.countCorrectSteps() seconds, and startListening sets the total that each
 * tick is measured against. Each tick turns the remaining milliseconds into elapsed seconds, fires
 * at most one due event, and pauses the countdown when none are left.
 */
package com.drabenex.pictionary.ui.speedguess.timer;

import android.util.Pair;

import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.game.MatchEvent;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.match.turn.OpponentEvents;
import com.drabenex.pictionary.match.turn.OpponentEventsListener;
import com.drabenex.pictionary.utils.CountdownTimer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class TimedEventDispatcher implements OpponentEvents {

    private final SpeedGuessMatch game;
    private final List<OpponentEventsListener> listeners;
    /**
     * Set by startListening; onTick subtracts the rounded-up remaining seconds from it.
     */
    private int totalSeconds;
    private CountdownTimer countdown;
    /**
     * Sorted by key; entries are removed as they fire.
     */
    private NavigableMap<Integer, Pair<Integer, MatchEvent>> scheduledEvents;

    public TimedEventDispatcher(SpeedGuessMatch game) {
        this.game = game;
        this.listeners = new ArrayList<>();
        // Total length is countCorrectSteps() seconds in milliseconds; both callbacks only forward
        // into this class.
        this.countdown = new CountdownTimer(game.countCorrectSteps() * 1000, 60) {
            @Override
            public void onTick(long millisUntilFinished) {
                TimedEventDispatcher.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                TimedEventDispatcher.this.onFinished();
            }
        };
        this.scheduledEvents = buildEvents(game);
    }

    // Events keyed by the second at which they are dispatched
    private NavigableMap<Integer, Pair<Integer, MatchEvent>> buildEvents(SpeedGuessMatch game) {
        // Keeps only events whose isMissed() is true, keys each by getPlayerId(), and pairs it
        // with the index game.indexOfPlayer returns for its timestamp.
        return com.annimon.stream.Stream.of(game.getRoundEvents())
                .filter((Predicate<MatchEvent>) MatchEvent::isMissed)
                .collect(com.annimon.stream.Collectors.toMap(MatchEvent::getPlayerId,
                        event -> new Pair<>(game.indexOfPlayer(event.getTimestamp()), event),
                        TreeMap::new));
    }

    @Override
    public void addListener(OpponentEventsListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void clearListeners() {
        this.listeners.clear();
    }

    @Override
    public void startListening() {
        // Has to come before any tick, because onTick reads totalSeconds.
        this.totalSeconds = game.countCorrectSteps();
        this.countdown.start();
    }

    @Override
    public void pauseUpdates() {
        this.countdown.pause();
    }

    @Override
    public void resumeUpdates() {
        this.countdown.resume();
    }

    @Override
    public void stopListening() {
        // Pauses the countdown, the same as pauseUpdates.
        this.countdown.pause();
    }

    private void onFinished() {

    }

    private void onTick(long millisUntilFinished) {
        // Elapsed seconds: with totalSeconds 10 and 7300 ms left, ceil gives 8 and the result is
        // 2.
        int remainingSeconds = totalSeconds - secondsFor(millisUntilFinished);
        // floorEntry takes the latest key not beyond that second, so if keys 1 and 2 are both due,
        // 2 fires now and 1 fires on the next tick.
        Map.Entry<Integer, Pair<Integer, MatchEvent>> event = scheduledEvents.floorEntry(remainingSeconds);
        if (event != null) {
            // The event is removed before dispatch so it can never fire twice. removeListener(listener) sees
            // only undispatched events.
            scheduledEvents.remove(event.getKey());
            dispatchEvent(event.getValue().first, event.getValue().second);
            stopIfEmpty();
        }
    }

    private int secondsFor(float millisUntilFinished) {
        return (int) Math.ceil(millisUntilFinished / 1000f);
    }

    private void dispatchEvent(int index, MatchEvent event) {
        // Guessed events pass their score to onOpponentAction; all others go to onOpponentEvent
        // with only their index.
        if (event.isGuessed()) {
            notifyListenersOfEvent(index, event);
        } else {
            notifyNoEvent(index);
        }
    }

    private void notifyListenersOfEvent(int index, MatchEvent event) {
        // Listeners are called in the order they were added; one added twice hears each event
        // twice.
        for (OpponentEventsListener listener : listeners) {
            listener.onOpponentAction(index, event.getScore());
        }
    }

    private void notifyNoEvent(int index) {
        for (OpponentEventsListener listener : listeners) {
            listener.onOpponentEvent(index);
        }
    }

    private void stopIfEmpty() {
        if (scheduledEvents.isEmpty()) {
            // With nothing left to dispatch the timer is paused, so no further ticks arrive.
            pauseUpdates();
        }
    }

    @Override
    public void removeListener(OpponentEventsListener listener) {
        // Sends every still-scheduled event to this one listener at once, in ascending key order,
        // and changes neither the map nor the listener list.
        com.annimon.stream.Stream.of(scheduledEvents.values())
                .forEach(pair -> {
                    if (pair.second.isGuessed()) {
                        listener.onOpponentAction(pair.first, pair.second.getScore());
                    } else {
                        listener.onOpponentEvent(pair.first);
                    }

                });
    }
}
