/*
 * Displays Address items as title and value rows, with the title from name and the value from
 * full_address. Null values are shown as empty text. addObjects appends items and clearObjects
 * removes all of them, and either call redraws every row.
 */
package com.zalvefen.support.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.model.Address

class AddressRecyclerAdapter(private val objects: MutableList<Address> = mutableListOf()) : RecyclerView.Adapter<AddressRecyclerAdapter.ViewHolder>() {
    /**
     * Indexes the list directly, so an out-of-range position throws.
     */
    fun getItem(position: Int): Address {
        return objects[position]
    }

    fun addObjects(items: List<Address>) {
        this.objects.addAll(items)
        notifyDataSetChanged()
    }

    fun clearObjects() {
        objects.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.tv_title)?.text = address.name ?: ""
        holder.itemView.findViewById<TextView>(R.id.tv_value)?.text = address.full_address ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // There is only one kind of row, so viewType is ignored and every row inflates
        // recycler_item_address without attaching it to the parent.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_address, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
