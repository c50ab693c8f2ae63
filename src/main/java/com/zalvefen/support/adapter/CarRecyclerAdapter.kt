/*
 * Shows Car records as rows inflated from recycler_item_vehicle, filling five text views from each
 * car and passing the tapped car to the onItemClick callback given at construction. addObjects and
 * clearObjects change the held list and then ask RecyclerView to redraw every row.
 */
package com.zalvefen.support.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.model.Car

class CarRecyclerAdapter(private val objects: MutableList<Car> = mutableListOf(), private val onItemClick: (Car) -> Unit) : RecyclerView.Adapter<CarRecyclerAdapter.ViewHolder>() {

    /**
     * Appends after the current entries, so two calls without clearObjects in between show both
     * batches; the full redraw also rebinds rows that did not change.
     */
    fun addObjects(items: List<Car>) {
        objects.addAll(items)
        notifyDataSetChanged()
    }

    fun clearObjects() {
        objects.clear()
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun getItem(position: Int) : Car{
        return objects[position]
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        // Null fields become empty text, so a recycled row never keeps text left over from the car
        // it showed before.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_plat_number).text = item.police_number ?: ""
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_merk_mobil).text = item.brand ?: ""
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_model).text = item.model ?: ""
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_warna).text = item.color ?: ""
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_tahun).text = item.year ?: ""

        // The listener is replaced on each bind, so a tap reports the car bound at this position
        // and not one from an earlier bind.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_vehicle, parent, false)
        return ViewHolder(view)
    }
}
