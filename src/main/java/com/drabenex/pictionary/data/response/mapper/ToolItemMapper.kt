/*
 * Maps one ToolItemResponse to a ToolSpec: the name is required, missing color, stroke and
 * augmentation lists become empty, and colors go through ColorMapper.
 */
package com.drabenex.pictionary.data.response.mapper;

import com.drabenex.pictionary.collections.SafeExecutor;
import com.drabenex.pictionary.data.response.ColorResponse;
import com.drabenex.pictionary.data.response.ToolItemResponse;
import com.drabenex.pictionary.tools.Color2 as Color
import com.drabenex.pictionary.tools.ToolSpec;

class ToolItemMapper {

    fun map(toolItemResponse: ToolItemResponse): ToolSpec {
        // Throwing here smart-casts name to non-null for the ToolSpec call below.
        toolItemResponse.name ?: throw  IllegalArgumentException("Name null")
        val augmentations = toolItemResponse.augmentations ?: emptyList()
        val colors = toolItemResponse.colors ?: emptyList()
        val strokes = toolItemResponse.strokes ?: emptyList()
        return ToolSpec(
            toolItemResponse.name,
            mapColors(colors),
            strokes,
            augmentations
        )
    }

    /**
     * Colors for which SafeExecutor.execute yields null are omitted from the list.
     */
    private fun mapColors(colors: List<ColorResponse>): List<Color> {
        val colorMapper = ColorMapper()
        return colors.mapNotNull { SafeExecutor.execute { colorMapper.map(it) } }
    }

}
