/*
 * Fills the optional card sections from the tool's current stats: colors, strokes and
 * augmentations, each split into unlocked and locked lists. Every section is shown only when at
 * least one of its two lists has entries and ToolMapper reports that the tool supports that
 * section. Otherwise the section is hidden. The experience section is left unchanged for this
 * card.
 */
package com.drabenex.pictionary.ui.tools_cards;

import com.annimon.stream.Stream;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.augmentation.AugmentationFactory;
import com.drabenex.pictionary.model.drabenex.color.ColorSlotFactory;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDetailDto;
import com.drabenex.pictionary.model.drabenex.tool.ToolStatsDto;
import com.drabenex.pictionary.model.tool.ToolMapper;

import java.util.List;

public class ToolStatsCardPresenter extends ToolDetailCardPresenter {

    private ToolStatsDto stats;

    public ToolStatsCardPresenter(InventoryToolDetailDto dto) {
        super(dto);
        // Cached once, and every has/bind check reads from this object, so the stats must not be
        // null.
        stats = dto.getToolStats();
    }

    @Override
    public void bindColorSlots(ToolDetailCardView view) {
        if (hasColors()) {
            view.showColors();
            ColorSlotFactory factory = new ColorSlotFactory();
            // The unlocked list is passed first and the locked list second, each converted by the
            // same factory.
            view.setColors(factory.getColorSlotList(stats.getToolUnlockedColors()), factory.getColorSlotList(stats.getToolLockedColors()));
        } else {
            view.hideColors();
        }
    }

    @Override
    public void bindStrokes(ToolDetailCardView view) {
        if (hasStrokes()) {
            view.showStroke();
            // Only unlocked strokes are passed, although hasStrokes also counts locked ones, so a
            // tool with only locked strokes shows the section with an empty list.
            view.setStrokes(parseStrokes(stats.getToolUnlockedStrokes()));
        } else {
            view.hideStroke();
        }
    }

    private List<Stroke> parseStrokes(List<String> strokes) {
        // Each string becomes a Stroke through Stroke.getFromString, keeping the list order.
        return Stream.of(strokes).map(Stroke::getFromString).toList();
    }

    @Override
    public void bindAugmentations(ToolDetailCardView view) {
        if (hasAugmentations()) {
            view.showZoom();
            view.setAugmentations(new AugmentationFactory().getAugmentationList(stats.getToolUnlockedAugmentations()), new AugmentationFactory().getAugmentationList(stats.getToolLockedAugmentations()));
        } else {
            view.hideZoom();
        }
    }

    @Override
    public void bindExperience(ToolDetailCardView view) {

    }

    @Override
    protected boolean hasColors() {
        // For example, unlocked null and locked with one color gives true, provided ToolMapper
        // allows colors for this tool name.
        return (hasEntries(stats.getToolUnlockedColors()) || hasEntries(stats.getToolLockedColors())) && ToolMapper.toolHasColors(stats.getToolName());
    }

    @Override
    protected boolean hasStrokes() {
        return (hasEntries(stats.getToolUnlockedStrokes()) || hasEntries(stats.getToolLockedStrokes())) && ToolMapper.toolHasStrokes(stats.getToolName());
    }

    @Override
    protected boolean hasAugmentations() {
        return (hasEntries(stats.getToolUnlockedAugmentations()) || hasEntries(stats.getToolLockedAugmentations())) && ToolMapper.toolHasAugmentations(stats.getToolName());
    }

    /**
     * Null and empty lists both count as having no entries, so missing server fields hide the
     * section.
     */
    private boolean hasEntries(List list) {
        return list != null && !list.isEmpty();
    }
}
