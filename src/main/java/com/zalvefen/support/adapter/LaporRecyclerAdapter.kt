/*
 * Lists TimeReport entries as recycler_item_laporan_berkala rows showing each time, then styles
 * the row by the lapor flag. When the flag is true the row gets the "Lapor" label, the lapor and
 * purplish_grey text colors and an unselected background. When it is false the row gets "Tidak
 * Lapor", the tidak_lapor and white colors and a selected background. addObjects and clearObjects
 * change the list and redraw every row.
 */
package com.zalvefen.support.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.model.TimeReport

class LaporRecyclerAdapter(private val objects: MutableList<TimeReport> = mutableListOf()) : RecyclerView.Adapter<LaporRecyclerAdapter.ViewHolder>() {

    /**
     * Appends after existing entries; call clearObjects first to replace the list instead of
     * extending it.
     */
    fun addObjects(items: List<TimeReport>) {
        objects.addAll(items)
        notifyDataSetChanged()
    }

    fun clearObjects() {
        objects.clear()
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun getItem(position: Int) : TimeReport{
        return objects[position]
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_time)?.text = item.time ?: ""

        // Each branch sets the same four properties, so a recycled row never keeps the label,
        // colors or selection of the other state.
        if (item.lapor) {
            // The selected flag is the only change made to ll_bg, so any difference in its
            // background comes from the view's selected state.
            holder.itemView.findViewById<LinearLayoutCompat>(R.id.ll_bg)?.isSelected = false
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_lapor)?.text = "Lapor"
            // Colors are resolved from the row view's own context on each bind.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_time)?.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.lapor))
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_lapor)?.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.purplish_grey))
        } else {
            holder.itemView.findViewById<LinearLayoutCompat>(R.id.ll_bg)?.isSelected = true
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_lapor)?.text = "Tidak Lapor"
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_time)?.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.tidak_lapor))
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_lapor)?.setTextColor(ContextCompat.getColor(holder.itemView.context, android.R.color.white))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_laporan_berkala, parent, false)
        return ViewHolder(view)
    }
}
