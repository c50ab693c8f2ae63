/*
 * Lists debtors for either a task screen or a completed screen, with the type fixed at
 * construction. The type only picks the colour of the initial badge. Each row shows name, address,
 * creation time and a rejected marker. It shows a distance once a non-zero location has been given
 * through setLatLon. addObjects, clearObjects and setLatLon each redraw every row.
 */
package com.zalvefen.support.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.model.Debitur

/**
 * Values for type. Any value other than TSC_TASK gets the completed colour.
 */
const val TSC_TASK = 0
const val TSC_COMPLETED = 1

class TscActivityRecyclerAdapter(
    private val context: Context,
    val objects: MutableList<Debitur> = mutableListOf(),
    private val type: Int = TSC_TASK,
    private var latitude: Double = 0.0,
    private var longitude: Double = 0.0
) : RecyclerView.Adapter<TscActivityRecyclerAdapter.ViewHolder>() {

    fun addObjects(items: List<Debitur>) {
        objects.addAll(items)
        notifyDataSetChanged()
    }

    fun clearObjects() {
        objects.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = objects[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.recycler_item_activity,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = objects.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = getItem(position)
        holder.itemView.apply {
            if (type == TSC_TASK) {
                findViewById<TextView>(R.id.tv_initial)?.setBackgroundColor(
                    ContextCompat.getColor(
                        this@TscActivityRecyclerAdapter.context,
                        R.color.dark_mint
                    )
                )
            } else {
                findViewById<TextView>(R.id.tv_initial)?.setBackgroundColor(
                    ContextCompat.getColor(
                        this@TscActivityRecyclerAdapter.context,
                        R.color.light_blue
                    )
                )
            }
            findViewById<TextView>(R.id.tv_initial)?.text = obj.initial_name ?: ""
            findViewById<TextView>(R.id.tv_full_name)?.text = obj.name ?: ""
            findViewById<TextView>(R.id.tv_address)?.text = obj.address ?: ""
            // The status view is always made visible and holds created_at, not the status field.
            findViewById<TextView>(R.id.tv_status)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_status)?.text = obj.created_at ?: ""
            // The marker appears only for the exact string "rejected". A null status or any other
            // case or spelling hides it.
            findViewById<TextView>(R.id.tv_rejected)?.visibility =
                if (obj.status == "rejected") View.VISIBLE else View.GONE
            // Both coordinates must be non-zero, so a real position with a coordinate of exactly
            // 0.0 also shows a blank distance. For example, 3.46 is formatted as "3.5 km", using
            // the default locale's decimal separator.
            if (latitude != 0.0 && longitude != 0.0) {
                findViewById<TextView>(R.id.tv_distance)?.text =
                    String.format("%.1f km", obj.getDistance(latitude, longitude))
            } else {
                findViewById<TextView>(R.id.tv_distance)?.text = ""
            }
        }
    }

    /**
     * The full redraw recomputes the distance on every visible row.
     */
    fun setLatLon(latitude: Double, longitude: Double) {
        this@TscActivityRecyclerAdapter.latitude = latitude
        this@TscActivityRecyclerAdapter.longitude = longitude
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
