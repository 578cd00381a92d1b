/*
 * Gson-mapped reward progression payload: JSON keys rewards, previous and current fill the list
 * and two counters, defaulting to null, 0 and 0 in Kotlin construction.
 */
package com.drabenex.pictionary.data.reward

import com.google.gson.annotations.SerializedName

data class RewardProgressionResponse(@SerializedName("rewards") val rewardsSet: List<String>? = null,
                                     @SerializedName("previous") val alreadyEarned: Int? = 0,
                                     @SerializedName("current") val currentReward: Int? = 0)
