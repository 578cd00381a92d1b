/*
 * Gson-bound tool board: nullable lists of available and unavailable tool items, later mapped into
 * a ToolBoard.
 */
package com.drabenex.pictionary.data.response;

import com.google.gson.annotations.SerializedName;

data class ToolBoardResponse(
    @SerializedName("available_tools")
    val availableTools: List<ToolItemResponse>? = null,
    @SerializedName("unavailable_tools")
    val unavailableTools: List<ToolItemResponse>? = null
)
