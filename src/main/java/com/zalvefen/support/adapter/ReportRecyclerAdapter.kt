/*
 * Shows report results as a RecyclerView list in which each row carries collateral details, unit
 * and customer text, four Glide-loaded photos and a content section that collapses when its title
 * is tapped. Callers append pages through addObjects and empty the list through clearObjects. Both
 * calls redraw every row. addObjects can also switch on a syariah mode that is stored on the
 * adapter rather than on each Report, so at bind time it applies to every row, including rows
 * added earlier.
 */
package com.zalvefen.support.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.model.Report
import com.zalvefen.support.util.humanizeCollateralCategory
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

class ReportRecyclerAdapter(
    val objects: MutableList<Report> = mutableListOf(),
    private val onClickAddress: (latitude: Double, longitude: Double) -> Unit
) : RecyclerView.Adapter<ReportRecyclerAdapter.ViewHolder>() {

    /**
     * Goes from 0 to 1 the first time syariah mode is turned on. Nothing shown here sets it back,
     * and clearObjects leaves it alone.
     */
    private var flag: Int = 0
    private var isSyariah: Boolean = false

    /**
     * Appends a page and records the syariah choice. A later call with false does not turn the
     * mode off: calling with true and then false leaves the mode on.
     */
    fun addObjects(items: List<Report>, isSyariah: Boolean) {
        // Once switched on, the syariah layout stays on for later pages
        if (isSyariah && this@ReportRecyclerAdapter.flag == 0) {
            this@ReportRecyclerAdapter.isSyariah = true
            this@ReportRecyclerAdapter.flag = 1
        }
        objects.addAll(items)
        // A full redraw, rather than an insert notice, makes an earlier mode switch reach rows
        // that are already on screen.
        notifyDataSetChanged()
    }

    fun clearObjects() {
        objects.clear()
        notifyDataSetChanged()
    }

    /**
     * Throws for any position outside 0 until size.
     */
    fun getItem(position: Int) = objects[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.recycler_item_report_result,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = objects.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = getItem(position)
        holder.itemView.apply {
            // In syariah mode the whole vehicle-category block is hidden and the collateral text
            // fields are not written.
            if (isSyariah) {
                findViewById<LinearLayout>(R.id.ll_kategorikendaraan).visibility = View.GONE
            } else {
                // A null collateral or category becomes "" before it is humanized, and every other
                // collateral field falls back to "" the same way.
                findViewById<TextView>(R.id.tv_collateral_category)?.text = (obj.collateral?.category ?: "").humanizeCollateralCategory()
                findViewById<TextView>(R.id.tv_collateral_brand)?.text = obj.collateral?.brand ?: ""
                findViewById<TextView>(R.id.tv_collateral_vehicle_type)?.text = obj.collateral?.vehicle_type ?: ""
                findViewById<TextView>(R.id.tv_collateral_license_plate)?.text = obj.collateral?.license_plate ?: ""
                findViewById<TextView>(R.id.tv_collateral_year)?.text = obj.collateral?.year ?: ""
                findViewById<TextView>(R.id.tv_collateral_color)?.text = obj.collateral?.color ?: ""
            }

            findViewById<TextView>(R.id.tv_unit_status)?.text = obj.unit_status ?: ""

            findViewById<ShapeableImageView>(R.id.iv_rumah)?.apply {
                Glide.with(context).load(obj.home_image?.image?.url).into(this)
            }

            findViewById<ShapeableImageView>(R.id.iv_nasabah)?.apply {
                Glide.with(context).load(obj.customer_image?.image?.url).into(this)
            }

            findViewById<ShapeableImageView>(R.id.iv_unit)?.apply {
                Glide.with(context).load(obj.vehicle_image?.image?.url).into(this)
            }

            findViewById<ShapeableImageView>(R.id.iv_workplace)?.apply {
                Glide.with(context).load(obj.workplace_image?.image?.url).into(this)
            }

            // Numbering starts at 1, so position 0 gets title number 1.
            findViewById<TextView>(R.id.tv_title)?.text = "Hasil Laporan ${position+1}"

            // Each bind replaces the listener. The tap reads the current visibility of ll_content,
            // so whether a row is expanded lives in the view, not in the data. The right-hand
            // arrow points down when the row is collapsed and up when it is expanded.
            findViewById<TextView>(R.id.tv_title)?.setOnClickListener {
                if (findViewById<LinearLayout>(R.id.ll_content)?.visibility == View.VISIBLE) {
                    findViewById<LinearLayout>(R.id.ll_content)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_title)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search_report,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                    )
                } else {
                    findViewById<LinearLayout>(R.id.ll_content)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_title)?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search_report,
                        0,
                        R.drawable.ic_arrow_up,
                        0
                    )
                }
            }
            // created_at is shown exactly as received, with no date formatting.
            findViewById<TextView>(R.id.tv_date_of_report)?.text =
                "Tanggal Lapor : ${obj.created_at ?: ""}"
            findViewById<TextView>(R.id.tv_nama_penerima)?.text = obj.customer_name ?: ""
            findViewById<TextView>(R.id.tv_job)?.text = obj.job ?: ""
            findViewById<TextView>(R.id.tv_coverage_area)?.text = obj.coverage_area ?: ""
            findViewById<TextView>(R.id.tv_leaseback)?.text = obj.leaseback ?: ""
            findViewById<TextView>(R.id.tv_customer_status)?.text = obj.customer_status ?: ""
            findViewById<TextView>(R.id.tv_house_status)?.text = obj.home_status ?: ""
            findViewById<TextView>(R.id.tv_note)?.text = obj.note ?: ""
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
