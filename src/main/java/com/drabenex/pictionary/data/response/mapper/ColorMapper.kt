/*
 * Turns a ColorResponse into a Color2 (imported as Color), rejecting entries that lack a code or a
 * name.
 */
package com.drabenex.pictionary.data.response.mapper;

import com.drabenex.pictionary.data.response.ColorResponse;
import com.drabenex.pictionary.tools.Color2 as Color

class ColorMapper {
    fun map(colorResponse: ColorResponse): Color {
        colorResponse.code ?: throw IllegalArgumentException("Color Code Null")
        colorResponse.name ?: throw IllegalArgumentException("Color Name Null")
        return Color(colorResponse.name, colorResponse.code)
    }
}
