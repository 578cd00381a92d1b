/*
 * Fills the card sections from what an upgrade grants instead of what the tool already has: reward
 * colors, one reward stroke, one reward zoom value and reward experience. Each section is shown
 * only when its reward is present and ToolMapper allows that section for the tool. Rewards are
 * always passed as unlocked, with an empty locked list.
 */
package com.drabenex.pictionary.ui.tools_cards;

import android.text.TextUtils;

import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.augmentation.AugmentationFactory;
import com.drabenex.pictionary.model.drabenex.color.ColorSlotFactory;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDetailDto;
import com.drabenex.pictionary.model.drabenex.tool.ToolUpgradeDto;
import com.drabenex.pictionary.model.tool.Augmentation;
import com.drabenex.pictionary.model.tool.ToolMapper;

import java.util.ArrayList;
import java.util.Arrays;

public class ToolUpgradeCardPresenter extends ToolDetailCardPresenter {

    private ToolUpgradeDto upgrade;

    public ToolUpgradeCardPresenter(InventoryToolDetailDto dto) {
        super(dto);
        upgrade = dto.getToolToUpgrade();
    }

    @Override
    public void bindColorSlots(ToolDetailCardView view) {
        if (hasColors()) {
            view.showColors();
            ColorSlotFactory factory = new ColorSlotFactory();
            // Reward colors all appear as unlocked; the locked side is deliberately an empty list.
            view.setColors(factory.getColorSlotList(upgrade.getRewardColors()), new ArrayList<>());
        } else {
            view.hideColors();
        }
    }

    @Override
    public void bindStrokes(ToolDetailCardView view) {
        if (hasStrokes()) {
            view.showStroke();
            // The single reward stroke is wrapped in a one-element list to fit the view's list
            // setter.
            view.setStrokes(Arrays.asList(Stroke.getFromString(upgrade.getRewardStroke())));
        } else {
            view.hideStroke();
        }
    }

    @Override
    public void bindAugmentations(ToolDetailCardView view) {
        if (hasAugmentations()) {
            // A decimal comma becomes a dot, e.g. "1,5" becomes "1.5", before the factory parses
            // it.
            String zoom = upgrade.getRewardZoom().replaceAll(",", ".");
            // Only the first item the factory builds from the one-value list is shown.
            view.setAugmentations(Arrays.asList((Augmentation) new AugmentationFactory().getAugmentationList(Arrays.asList(zoom)).get(0)), new ArrayList<Augmentation>());
            view.showZoom();
        } else {
            view.hideZoom();
        }
    }

    @Override
    public void bindExperience(ToolDetailCardView view) {
        view.setExperience(upgrade.getRewardExperience());
    }

    @Override
    boolean hasColors() {
        // Null or empty reward colors hide the section without consulting ToolMapper.
        return upgrade.getRewardColors() != null && !upgrade.getRewardColors().isEmpty() && ToolMapper.toolHasColors(upgrade.getToolName());
    }

    @Override
    boolean hasStrokes() {
        // TextUtils.isEmpty treats both null and "" as no reward stroke.
        return !TextUtils.isEmpty(upgrade.getRewardStroke()) && ToolMapper.toolHasStrokes(upgrade.getToolName());
    }

    @Override
    boolean hasAugmentations() {
        return !TextUtils.isEmpty(upgrade.getRewardZoom()) && ToolMapper.toolHasAugmentations(upgrade.getToolName());
    }
}
