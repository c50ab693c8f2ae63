/*
 * Shows one attendance day per row: the date, the check-in time and the check-out time. Each time
 * is coloured black or the layout's own colour, depending on its attendance status. setUpdatedData
 * replaces the list reference and rebinds everything. A click sends only the adapter position to
 * the listener, which then looks up the record in items.
 */
package com.zalvefen.support.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.model.ReportAbsentItem

class ReportAbsentRecyclerAdapter(
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<ReportAbsentRecyclerAdapter.ReportAbsentViewHolder>() {

    /**
     * setUpdatedData stores the caller's list itself, so later changes the caller makes to it show
     * after the next rebind.
     */
    var items: ArrayList<ReportAbsentItem> = ArrayList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ReportAbsentViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportAbsentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_item_report_absent, parent, false)
        return ReportAbsentViewHolder(view)
    }

    fun setUpdatedData(items: ArrayList<ReportAbsentItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class ReportAbsentViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val dateTime: TextView = view.findViewById(R.id.tv_datetime)
        val masukTime: TextView = view.findViewById(R.id.tv_masuk_value)
        val pulangTime: TextView = view.findViewById(R.id.tv_pulang_value)
        /**
         * Read once at creation, before bind sets any colour, so it keeps the layout's original
         * colour state.
         */
        private val warningColor = masukTime.textColors

        init {
            view.setOnClickListener(this)
        }

        fun bind(item: ReportAbsentItem) {
            dateTime.text = item.tanggal
            // On-time times are black; the others get the layout's warning colour back, which a
            // recycled holder may have lost.
            if (item.hadir != null && item.hadir?.attendance_status == "on_time") {
                masukTime.setTextColor(Color.BLACK)
            } else masukTime.setTextColor(warningColor)
            // The two tests differ. Check-out is black for any status except early_leave. Check-in
            // is black only for exactly on_time. For example, a check-in marked late gets the
            // warning colour, while a check-out marked late stays black.
            if (item.pulang != null && item.pulang?.attendance_status != "early_leave") {
                pulangTime.setTextColor(Color.BLACK)
            } else pulangTime.setTextColor(warningColor)
            // Shows the part after the first space, so "A B" displays "B". A value without a space
            // splits into one element, and index 1 then throws.
            masukTime.text =
                if (item.hadir != null) item.hadir.attendance_time.split(" ")[1] else "-"
            pulangTime.text =
                if (item.pulang != null) item.pulang.attendance_time.split(" ")[1] else "-"
        }

        override fun onClick(v: View?) {
            // Clicks that arrive while the holder has no adapter position are ignored.
            when (val position = adapterPosition) {
                RecyclerView.NO_POSITION -> Unit
                else -> {
                    listener.onItemClick(position)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

}
