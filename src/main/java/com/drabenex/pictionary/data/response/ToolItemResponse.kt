/*
 * Gson-bound single tool: a name plus nullable lists of colors, strokes and augmentations, any of
 * which the JSON may omit.
 */
package com.drabenex.pictionary.data.response;

import com.google.gson.annotations.SerializedName;

data class ToolItemResponse(
    @SerializedName("tool_name")
    val name: String? = null,
    @SerializedName("colors")
    val colors: List<ColorResponse>? = null,
    @SerializedName("strokes")
    val strokes: List<String>? = null,
    @SerializedName("augmentations")
    val augmentations: List<String>? = null
)
