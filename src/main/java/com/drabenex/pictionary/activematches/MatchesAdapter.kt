/*
 * Shows one mixed list in which MatchItem entries use the dashboard item layout and every other
 * entry uses the section header layout. getItemViewType decides the type for a position,
 * onCreateViewHolder inflates by that type, and onBindViewHolder casts the entry by holder class.
 * updateMatches swaps in a new list and redraws every row.
 */
package com.drabenex.pictionary.activematches

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drabenex.pictionary.R

class MatchesAdapter(private val listener: MatchListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val matchViewType = 0
    private val headerViewType = 1
    /**
     * Holds MatchItem and TurnSectionItem entries in display order; starts empty.
     */
    private var matches : List<Any> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than the match type gets a header holder.
        if (viewType == matchViewType) {
            return createMatchViewHolder(parent)
        }

        val adapterView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_matches_header, parent, false)
        return SectionTitleViewHolder(adapterView)
    }

    private fun createMatchViewHolder(parent: ViewGroup): DashboardViewHolder {
        val adapterView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_dashboard_item, parent, false)
        return DashboardViewHolder(adapterView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DashboardViewHolder) {
            val match: MatchItem = matches[position] as MatchItem
            holder.bind(match, listener)
        } else if (holder is SectionTitleViewHolder) {
            // Every entry that is not a MatchItem must be a TurnSectionItem, or this cast throws.
            val title: TurnSectionItem = matches[position] as TurnSectionItem
            holder.bind(title)
        }

    }

    override fun getItemCount() = matches.size

    override fun getItemViewType(position: Int): Int {
        // For example, a list of header, match and match gives types 1, 0, 0.
        if (matches[position] is MatchItem) {
            return matchViewType
        }
        return headerViewType
    }

    fun updateMatches(matches: List<Any>) {
        this.matches = matches
        // Rebinds every row, with no per-item change animations.
        notifyDataSetChanged()
    }

    interface MatchListener {

        fun onMatchClicked(match: MatchItem)

        fun onMatchPlayed(match: MatchItem)

        fun onMatchOpened(match: MatchItem)

    }

}
