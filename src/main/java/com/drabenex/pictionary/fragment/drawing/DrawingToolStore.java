/*
 * Remembers each tool's colour and stroke and the current tool name, keyed by tool name, reading
 * them from DrawingToolsStateStorage at construction and writing them back through save. Getters
 * fall back to a tool's first colour slot and first stroke when nothing is stored. Names in
 * lockedTools reject every setter, so their choices are not recorded; eraser is locked from the
 * start, and DrawingPresenter locks reward tools.
 */
package com.drabenex.pictionary.fragment.drawing;

import com.drabenex.pictionary.tools.ToolDescriptor;
import com.drabenex.pictionary.model.Stroke;
import com.drabenex.pictionary.model.drabenex.color.ColorSlot;
import com.drabenex.pictionary.preferences.DrawingToolsStateStorage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class DrawingToolStore {

    private HashMap<String, ToolSettings> settingsByTool;
    private String currentTool;
    private DrawingToolsStateStorage store;
    private Set<String> lockedTools = new HashSet<>();

    /**
     * getLastState must return a snapshot whose settings map is not null, since every lookup calls
     * containsKey on it.
     */
    public DrawingToolStore(DrawingToolsStateStorage store) {
        lockTool("eraser");
        this.store = store;
        ToolStateSnapshot state = store.getLastState();
        settingsByTool = state.getSettings();
        currentTool = state.getCurrentTool();
    }

    public void save() {
        // The snapshot is given the live map, not a copy.
        store.saveState(new ToolStateSnapshot(currentTool, settingsByTool));
    }

    public void setColor(ToolDescriptor toolDescriptor, ColorSlot color) {
        if (isLocked(toolDescriptor.getName())) {
            return;
        }

        // An existing entry changes only its colour; a new entry pairs the colour with the tool's
        // first stroke.
        if (settingsByTool.containsKey(toolDescriptor.getName())) {
            settingsByTool.get(toolDescriptor.getName()).color = color.getColor();
        } else {
            ToolSettings settings = new ToolSettings(color.getColor(), defaultStroke(toolDescriptor).getName());
            settingsByTool.put(toolDescriptor.getName(), settings);
        }
    }

    public void setStroke(ToolDescriptor toolDescriptor, Stroke stroke) {
        if (isLocked(toolDescriptor.getName())) {
            return;
        }

        // An existing entry changes only its stroke; a new entry pairs the stroke with the tool's
        // first colour slot.
        if (settingsByTool.containsKey(toolDescriptor.getName())) {
            settingsByTool.get(toolDescriptor.getName()).strokeName = stroke.getName();
        } else {
            ToolSettings settings = new ToolSettings(defaultColor(toolDescriptor).getColor(), stroke.getName());
            settingsByTool.put(toolDescriptor.getName(), settings);
        }
    }

    public void setTool(String currentTool) {
        if (isLocked(currentTool)) {
            return;
        }

        this.currentTool = currentTool;
    }

    /**
     * The stored colour is an int wrapped in a new ColorSlot; getStroke below resolves the stored
     * stroke by name.
     */
    public ColorSlot getColor(ToolDescriptor toolDescriptor) {
        if (settingsByTool.containsKey(toolDescriptor.getName())) {
            return new ColorSlot(settingsByTool.get(toolDescriptor.getName()).color);
        } else {
            return defaultColor(toolDescriptor);
        }
    }

    public Stroke getStroke(ToolDescriptor toolDescriptor) {
        if (settingsByTool.containsKey(toolDescriptor.getName())) {
            return Stroke.getFromString(settingsByTool.get(toolDescriptor.getName()).strokeName);
        } else {
            return defaultStroke(toolDescriptor);
        }
    }

    /**
     * Falls back to the default only when no tool is stored, and does so through setTool, so a
     * locked default such as eraser leaves this returning null.
     */
    public String getCurrentTool(String defaultToolName) {
        if (currentTool == null) {
            setTool(defaultToolName);
        }
        return currentTool;
    }

    /**
     * Throws if the tool has no colour slots; defaultStroke likewise needs at least one stroke.
     */
    private ColorSlot defaultColor(ToolDescriptor toolDescriptor) {
        return toolDescriptor.getColorSlots().get(0);
    }

    private Stroke defaultStroke(ToolDescriptor toolDescriptor) {
        return toolDescriptor.getStrokes().get(0);
    }

    private boolean isLocked(String toolName) {
        return lockedTools.contains(toolName);
    }

    public void lockTool(String toolName) {
        lockedTools.add(toolName);
    }

    /**
     * Serializable pair of current tool name and settings map, passed to and from the storage.
     */
    public static class ToolStateSnapshot implements Serializable {

        private final String currentTool;
        private final HashMap<String, ToolSettings> settings;

        public ToolStateSnapshot(String currentTool, HashMap<String, ToolSettings> settings) {
            this.currentTool = currentTool;
            this.settings = settings;
        }

        public String getCurrentTool() {
            return currentTool;
        }

        public HashMap<String, ToolSettings> getSettings() {
            return settings;
        }
    }

    /**
     * Holds the colour as an int and the stroke by name, so both are stored without the ColorSlot
     * and Stroke objects.
     */
    public class ToolSettings implements Serializable {
        public int color;
        public String strokeName;

        public ToolSettings(int color, String strokeName) {
            this.color = color;
            this.strokeName = strokeName;
        }
    }
}
