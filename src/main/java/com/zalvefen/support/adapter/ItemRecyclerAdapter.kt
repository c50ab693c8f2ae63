/*
 * Shows Item entries as buttons from recycler_item_list, labelled with each item's name, and
 * passes the tapped item to onItemClick. addObjects appends and redraws every row; this adapter
 * has no method to empty the list.
 */
package com.zalvefen.support.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.model.Item

class ItemRecyclerAdapter(private val objects: ArrayList<Item> = arrayListOf(), private val onItemClick: (Item) -> Unit) : RecyclerView.Adapter<ItemRecyclerAdapter.ViewHolder>() {

    fun addObjects(items: ArrayList<Item>) {
        objects.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int) : Item {
        return objects[position]
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        // A null name becomes empty text so a recycled button does not keep the previous label.
        holder.itemView.findViewById<Button>(R.id.b_item)?.text = item.name ?: ""

        // The listener is set on the row view, not on the button itself, and is replaced on every
        // bind so it reports this position's item.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_list, parent, false)
        return ViewHolder(view)
    }
}
