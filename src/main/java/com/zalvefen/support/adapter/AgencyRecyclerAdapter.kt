/*
 * Shows Agency rows with name, email and phone, and passes a tapped row's Agency to the
 * onItemClick callback given at construction. setData swaps in a whole new list and redraws every
 * row. The adapter keeps the caller's list itself rather than a copy.
 */
package com.zalvefen.support.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.model.Agency

class AgencyRecyclerAdapter(private val onItemClick: (Agency) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so no rows appear until setData is called.
     */
    private var agencies = emptyList<Agency>()

    class AgencyViewHolder(
        private val view: View,
        private val onItemClick: (Agency) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        fun bindTo(agency: Agency) {
            view.findViewById<AppCompatTextView>(R.id.tv_name).text = agency.name
            view.findViewById<AppCompatTextView>(R.id.tv_email).text = agency.email
            view.findViewById<AppCompatTextView>(R.id.tv_phone).text = agency.phoneNumber
            // Set on every bind, replacing any earlier listener, so a recycled row reports the
            // agency it now shows.
            view.setOnClickListener { onItemClick(agency) }
        }

        companion object {
            fun create(parent: ViewGroup, onItemClick: (Agency) -> Unit): AgencyViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_agency, parent, false)
                return AgencyViewHolder(view, onItemClick)
            }
        }
    }

    override fun getItemCount(): Int {
        return agencies.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only AgencyViewHolder instances, so this check passes for
        // every holder the adapter makes.
        if (holder is AgencyViewHolder) holder.bindTo(agencies[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AgencyViewHolder.create(parent, onItemClick)
    }

    fun setData(agencies: List<Agency>) {
        this.agencies = agencies
        notifyDataSetChanged()
    }
}
