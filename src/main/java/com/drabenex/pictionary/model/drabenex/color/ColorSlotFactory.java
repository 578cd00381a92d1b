/*
 * Builds ColorSlot objects from color DTOs, parsing each color string with ColorUtils and falling
 * back to black when the string is empty.
 */
package com.drabenex.pictionary.model.drabenex.color;

import android.graphics.Color;
import android.text.TextUtils;

import com.drabenex.pictionary.utils.ColorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ColorSlotFactory {

    private ColorSlot getColorSlot(ColorDto slot) {
        if (slot == null) {
            // A null DTO gives a null entry, so the output keeps the input's positions.
            return null;
        }

        if (TextUtils.isEmpty(slot.getColor())) {
            return new ColorSlot(Color.BLACK);
        }

        return new ColorSlot(ColorUtils.parseColor(slot.getColor()));
    }

    public List<ColorSlot> getColorSlotList(List<ColorDto> slots) {
        if (slots == null || slots.isEmpty()) {
            // Returns the shared immutable empty list, so callers must not add to it.
            return Collections.emptyList();
        }

        List<ColorSlot> slotsList = new ArrayList<>();
        for (ColorDto slot : slots) {
            slotsList.add(getColorSlot(slot));
        }

        return slotsList;
    }

}
