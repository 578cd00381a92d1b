/*
 * Wraps one roulette prize: an id the wheel uses to find its slot, the Capital it awards, and a
 * RewardDisplay picked once in the constructor. Image, collect-image and message getters delegate
 * to that display, while amount and emptiness come from the capital itself. Each prize builds a
 * fresh list of eight candidate displays for its lookup.
 */
package com.drabenex.pictionary.bonusroulette.view;

import android.content.res.Resources;

import com.annimon.stream.Stream;
import com.drabenex.pictionary.bonusroulette.rewarddisplay.EmptyRewardDisplay;
import com.drabenex.pictionary.bonusroulette.rewarddisplay.LargeCoinsRewardDisplay;
import com.drabenex.pictionary.bonusroulette.rewarddisplay.LargeGemsRewardDisplay;
import com.drabenex.pictionary.bonusroulette.rewarddisplay.MediumCoinsRewardDisplay;
import com.drabenex.pictionary.bonusroulette.rewarddisplay.MediumGemsRewardDisplay;
import com.drabenex.pictionary.bonusroulette.rewarddisplay.RewardDisplay;
import com.drabenex.pictionary.bonusroulette.rewarddisplay.SmallCoinsRewardDisplay;
import com.drabenex.pictionary.bonusroulette.rewarddisplay.SmallGemsRewardDisplay;
import com.drabenex.pictionary.bonusroulette.rewarddisplay.ToolCardRewardDisplay;
import com.drabenex.pictionary.capital.Capital;

import java.util.List;

/**
 * Pairs a capital with the first RewardDisplay that matches it. That display then supplies the
 * images and message.
 */
public class BonusRoulettePrize {

    private final RewardDisplay handler;
    private final Capital model;
    /**
     * Held as long to match the LongSparseArray keys BonusRouletteView uses for slot lookup; the
     * int argument widens without loss.
     */
    private final long id;

    public BonusRoulettePrize(int id, Capital capital) {
        this.id = id;
        this.model = capital;
        this.handler = findHandler(capital);
    }

    public long getId() {
        return id;
    }

    public int getImageResource() {
        return handler.getPopupDrawable();
    }

    public int getAmount() {
        return model.getAmount();
    }

    public String getDescription(Resources resources) {
        return handler.getMessage(model, resources);
    }

    public int getCollectImageResource() {
        return handler.getCollectDrawable();
    }

    /**
     * List order is the match priority, so inserting a display earlier lets it claim capitals that
     * a later display would also match.
     */
    private List<RewardDisplay> createHandlers() {
        List<RewardDisplay> handlers = com.google.common.collect.Lists.newArrayList();
        handlers.add(new EmptyRewardDisplay());
        handlers.add(new SmallCoinsRewardDisplay());
        handlers.add(new MediumCoinsRewardDisplay());
        handlers.add(new LargeCoinsRewardDisplay());
        handlers.add(new SmallGemsRewardDisplay());
        handlers.add(new MediumGemsRewardDisplay());
        handlers.add(new LargeGemsRewardDisplay());
        handlers.add(new ToolCardRewardDisplay());
        return handlers;
    }

    // First matching display wins; falls back to the small coins display.
    private RewardDisplay findHandler(Capital capital) {
        return Stream.of(createHandlers())
                .filter((com.annimon.stream.function.Predicate<RewardDisplay>) display -> display.matches(capital))
                .findFirst()
                .orElseGet(SmallCoinsRewardDisplay::new);
    }

    public Capital getModel() {
        return model;
    }

    /**
     * Depends only on a zero amount, not on which display matched the capital.
     */
    public boolean isEmpty() {
        return model.getAmount() == 0;
    }

}
