/*
 * Converts tool board payloads into domain objects: map yields a ToolBoard, and mapLocal yields a
 * ToolAvailability from a GlobalToolsResponse. Both demand the available list, treat a missing
 * unavailable list as empty, and share mapTools over one ToolItemMapper.
 */
package com.drabenex.pictionary.data.response.mapper;

import com.drabenex.pictionary.boardgame.ToolAvailability;
import com.drabenex.pictionary.collections.SafeExecutor;
import com.drabenex.pictionary.data.categories.api.response.GlobalToolsResponse;
import com.drabenex.pictionary.data.response.ToolBoardResponse;
import com.drabenex.pictionary.data.response.ToolItemResponse;
import com.drabenex.pictionary.tools.ToolBoard;

class ToolBoardMapper {

    private val toolItemMapper = ToolItemMapper()

    fun map(toolBoardResponse: ToolBoardResponse): ToolBoard {
        val availableTools =
            toolBoardResponse.availableTools ?: throw IllegalArgumentException("Available Tools null")
        val unavailableTools = toolBoardResponse.unavailableTools?: emptyList()

        return ToolBoard(mapTools(availableTools), mapTools(unavailableTools))
    }

    /**
     * Null input returns null; non-null input lacking available tools still throws.
     */
    fun mapLocal(globalTools: GlobalToolsResponse?): ToolAvailability? {

        globalTools?.let {
            val availableTools = it.availableTools ?: throw IllegalArgumentException("Available Tools null")
            val unavailableTools = it.unavailableTools ?: emptyList()
            return ToolAvailability(mapTools(availableTools), mapTools(unavailableTools))
        }
        return null
    }

    /**
     * mapNotNull drops items for which SafeExecutor.execute yields null, so the output can be
     * shorter than the input.
     */
    private fun mapTools(toolItems: List<ToolItemResponse>) =
        toolItems.mapNotNull { SafeExecutor.execute { toolItemMapper.map(it) } }


}
