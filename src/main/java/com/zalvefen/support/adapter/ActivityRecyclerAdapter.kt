/*
 * Binds a list of Debitur records into recycler_item_activity rows. One type value, fixed when the
 * adapter is built, decides the badge colour and what the status and note fields show for every
 * row. Callers fill or empty the list with addObjects and clearObjects, and setLatLon stores the
 * current position. Each of these calls redraws every row, and onBindViewHolder reads the list,
 * the type and the position together. The distance field stays blank until a non-zero position is
 * set.
 */
package com.zalvefen.support.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.model.Debitur

/**
 * type is one of the Const task states and never changes after construction. latitude and
 * longitude start at 0.0, which onBindViewHolder treats as no position yet. objects is the live
 * backing list and is a public property.
 */
class ActivityRecyclerAdapter(private val context: Context, val objects: MutableList<Debitur> = mutableListOf(), private val type: Int = Const.NEW_TASK, private var latitude: Double = 0.0, private var longitude: Double = 0.0) : RecyclerView.Adapter<ActivityRecyclerAdapter.ViewHolder>() {
    /**
     * Indexes the backing list directly, so a position outside 0 until getItemCount throws.
     */
    fun getItem(position: Int): Debitur {
        return objects[position]
    }

    fun addObjects(items: List<Debitur>) {
        this.objects.addAll(items)
        notifyDataSetChanged()
    }

    fun clearObjects() {
        objects.clear()
        notifyDataSetChanged()
    }

    /**
     * Every row shows a distance from this position, so the whole list is redrawn rather than
     * single items.
     */
    fun setLatLon(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val debitur = getItem(position)
        // Each task state picks the initial badge colour; any other value falls back to light blue.
        when (type) {
            Const.NEW_TASK -> holder.itemView.findViewById<TextView>(R.id.tv_initial)?.setBackgroundColor(
                ContextCompat.getColor(context, R.color.soft_blue_two)
            )
            Const.PROMISSORY -> holder.itemView.findViewById<TextView>(R.id.tv_initial)?.setBackgroundColor(
                ContextCompat.getColor(context, R.color.pale_gold)
            )
            Const.COMPLETED -> holder.itemView.findViewById<TextView>(R.id.tv_initial)?.setBackgroundColor(
                ContextCompat.getColor(context, R.color.dark_mint)
            )
            Const.TERLAPOR -> holder.itemView.findViewById<TextView>(R.id.tv_initial)?.setBackgroundColor(
                ContextCompat.getColor(context, android.R.color.black)
            )
            else -> holder.itemView.findViewById<TextView>(R.id.tv_initial)?.setBackgroundColor(
                ContextCompat.getColor(context, R.color.light_blue)
            )
        }
        // Null fields become empty text so a recycled row does not keep the previous debtor's
        // values.
        holder.itemView.findViewById<TextView>(R.id.tv_initial)?.text = debitur.initial_name ?: ""
        holder.itemView.findViewById<TextView>(R.id.tv_full_name)?.text = debitur.name ?: ""
        holder.itemView.findViewById<TextView>(R.id.tv_address)?.text = debitur.address ?: ""
        // Status is forced visible first because a recycled row may still carry GONE from an
        // earlier NEW_TASK bind.
        holder.itemView.findViewById<TextView>(R.id.tv_status)?.visibility = View.VISIBLE
        // COMPLETED clears the status only when actions are null or empty; otherwise the previous
        // text on a recycled row stays.
        if (type == Const.COMPLETED) {
            if (debitur.actions == null || debitur.actions?.isEmpty() == true) {
                holder.itemView.findViewById<TextView>(R.id.tv_status)?.text = ""
            } else {
                // the status text is left untouched when actions exist
                debitur.actions?.map { action ->
                }
            }
        } else if (type == Const.NEW_TASK) {
            // An overdue count of 0 hides the status. Any other value shows it with the count, for
            // example 3 gives "Terlambat 3 hari".
            if (debitur.overdue == 0) {
                holder.itemView.findViewById<TextView>(R.id.tv_status)?.visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_status)?.text = ""
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_status)?.visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_status)?.text = "Terlambat ${debitur.overdue} hari"
            }
            // A null or blank note hides the field. Text is written only when the note is shown,
            // so a hidden note may still hold an earlier row's text.
            if (debitur.cc_note.isNullOrBlank()) {
                holder.itemView.findViewById<TextView>(R.id.tv_note)?.visibility = View.GONE
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_note)?.visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_note)?.text = debitur.cc_note ?: ""
            }
        } else if (type == Const.TERLAPOR) {
            // TERLAPOR rows always show the status field, but with empty text.
            holder.itemView.findViewById<TextView>(R.id.tv_status)?.visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_status)?.text = ""
        }
        // A zero in either coordinate counts as no position and blanks the distance. Otherwise
        // getDistance is printed with one decimal in the default locale, so 12.34 becomes "12.3
        // km".
        if (latitude == 0.0 || longitude == 0.0) holder.itemView.findViewById<TextView>(R.id.tv_distance)?.text = ""
        else holder.itemView.findViewById<TextView>(R.id.tv_distance)?.text = "%.1f km".format(debitur.getDistance(latitude, longitude))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing attachToRoot as false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_activity, parent, false)
        return ViewHolder(v)
    }

    /**
     * Caches no views, so every bind looks its TextViews up again with findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
