/*
 * Turns a list of PPK records into RecyclerView rows inflated from recycler_item_ppk, with each
 * vehicle detail after its label and the optional details hidden when empty. The adapter keeps the
 * list it is given and fills it in place: addObjects replaces its contents and rebinds every row.
 * At bind time each holder reads its record from that list and sets a click listener that passes
 * the record to onItemClick.
 */
package com.zalvefen.support.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.model.PPK
import com.zalvefen.support.util.humanizeCollateralCategory
import java.util.ArrayList

class PpkRecyclerAdapter(
    private val objects: ArrayList<PPK> = arrayListOf(),
    private val onItemClick: (PPK) -> Unit
) : RecyclerView.Adapter<PpkRecyclerAdapter.PpkViewHolder>() {

    inner class PpkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun onBind(position: Int) {
            // The closure below captures this record, so a click reports the record this row was
            // last bound with, not whatever sits at the position by then.
            val item = objects[position]

            itemView.setOnClickListener {
                onItemClick.invoke(item)
            }

            // A null field becomes empty text. The lookups use safe calls, so a layout without one
            // of these ids just skips that line.
            itemView.findViewById<AppCompatTextView>(R.id.tv_name)?.text = item.ppk_name ?: ""
            itemView.findViewById<AppCompatTextView>(R.id.tv_id)?.text = "ID ${item.ppk_id ?: ""}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_category)?.text = "Kategori ${(item.vehicle_category ?: "").humanizeCollateralCategory()}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_nomor_plat)?.text = "Nomor Plat ${item.vehicle_license ?: ""}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_brand)?.text = "Brand ${item.vehicle_brand ?: ""}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_jenis_kendaraan)?.text = "Jenis Kendaraan ${item.vehicle_type ?: ""}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_warna)?.text = "Warna ${item.vehicle_color ?: ""}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_tahun)?.text = "Tahun ${item.year ?: ""}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_nomor_mesin)?.text = "Nomor Mesin ${item.machine_number ?: ""}"
            itemView.findViewById<AppCompatTextView>(R.id.tv_nomor_rangka)?.text = "Nomor Rangka ${item.frame_number ?: ""}"

            // onBind never hides name, ID, category or outstanding, so their labels still show
            // when the value is missing.
            itemView.findViewById<AppCompatTextView>(R.id.tv_outstanding)?.text = "Outstanding ${item.outstanding ?: ""}"

            // Visibility is set both ways because holders are recycled. A row hidden for a record
            // with an empty vehicle_license ("") must show again when the holder is rebound to a
            // record that has one.
            itemView.findViewById<AppCompatTextView>(R.id.tv_nomor_plat)?.visibility =
                if (item.vehicle_license.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.tv_brand)?.visibility =
                if (item.vehicle_brand.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.tv_jenis_kendaraan)?.visibility =
                if (item.vehicle_type.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.tv_warna)?.visibility =
                if (item.vehicle_color.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.tv_tahun)?.visibility =
                if (item.year.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.tv_nomor_mesin)?.visibility =
                if (item.machine_number.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.tv_nomor_rangka)?.visibility =
                if (item.frame_number.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Clears and refills the same list the constructor received rather than swapping the
     * reference. Passing that same instance as items would leave it empty, since clear runs first.
     */
    fun addObjects(items: ArrayList<PPK>) {
        objects.clear()
        objects.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: PpkViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PpkViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_ppk, parent, false)
        return PpkViewHolder(view)
    }
}
