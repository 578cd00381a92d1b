/*
 * Gson-bound color entry; code and name stay nullable until mapped.
 */
package com.drabenex.pictionary.data.response;

import com.google.gson.annotations.SerializedName;

data class ColorResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null
)
