/*
 * Binds one inventory tool's detail data onto a ToolDetailCardView, splitting the work between
 * shared header binding and subclass-specific sections. The constructor resolves a ToolDescriptor
 * from the tool name once, and the bind methods then read state (locked, level, copies, max level)
 * from the DTO and resource ids from that descriptor. Each bind method receives the view as an
 * argument and stores no view reference, so callers may invoke them in any order. Colors, strokes,
 * augmentations and experience are left to subclasses.
 */
package com.drabenex.pictionary.ui.tools_cards;

import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.tools.ToolFactory;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDetailDto;

public abstract class ToolDetailCardPresenter {

    private final InventoryToolDetailDto dto;
    private final ToolDescriptor info;

    public ToolDetailCardPresenter(InventoryToolDetailDto dto) {
        this.dto = dto;
        // Resolved once here; the title, experience-bar icon and character image all come from
        // this descriptor, so it must exist for the DTO's tool name.
        info = new ToolFactory().createToolByName(dto.getToolName());
    }

    public void bindLockState(ToolDetailCardView view) {
        if (dto.isLocked()) {
            view.showLockedText();
        } else {
            view.hideLockedText();
        }
    }

    public void bindTitle(ToolDetailCardView view) {
        view.setTitle(info.getNameRes());
    }

    public void bindLevel(ToolDetailCardView view) {
        // A locked tool shows no level at all, matching the locked text shown by bindLockState.
        if (dto.isLocked()) {
            view.hideLevel();
        } else {
            view.showLevel();
            view.setLevelTitle(dto.getToolLevel());
        }
    }

    public void bindProgress(ToolDetailCardView view) {
        // At max level the experience bar is replaced by a static image; otherwise the bar shows
        // copies owned against copies required, e.g. 3 of 10.
        if (dto.isMaxLevel()) {
            view.showProgressImage();
        } else {
            view.showExperienceBar();
            view.setExperienceBarProgress(dto.getToolCopies(), dto.getCopiesRequired());
            view.setExperienceBarImage(info.getOpponentIconRes());
        }
    }

    public void bindCharacterImage(ToolDetailCardView view) {
        view.setCharacterImage(info.getAltLevelDrawable(), dto.getToolLevel());
    }

    public abstract void bindColorSlots(ToolDetailCardView view);

    abstract boolean hasColors();

    public abstract void bindStrokes(ToolDetailCardView view);

    abstract boolean hasStrokes();

    public abstract void bindAugmentations(ToolDetailCardView view);

    abstract boolean hasAugmentations();

    public abstract void bindExperience(ToolDetailCardView view);

}
