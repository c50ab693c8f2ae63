/*
 * Shows survey details as checkbox rows labelled with their contract id, and keeps the user's
 * selection in two public lists that callers read. ppkIdList holds each checked row's id as a
 * string, and contractIdList holds that row's contract id. Because rows are recycled, each bind
 * sets the check state again from ppkIdList. resetAllCheckBox empties both lists and redraws the
 * rows so that every checkbox clears.
 */
package com.zalvefen.support.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.model.SurveyDetail

class TscActivityVerificationRecyclerAdapter(
    private val context: Context,
    val objects: MutableList<SurveyDetail> = mutableListOf(),
    private var latitude: Double = 0.0,
    private var longitude: Double = 0.0
) : RecyclerView.Adapter<TscActivityVerificationRecyclerAdapter.ViewHolder>() {

    /**
     * One entry per checked row, keyed by id.toString(). It is never deduplicated, because the
     * click handler adds only when the id is absent.
     */
    val ppkIdList = mutableListOf<String>()
    /**
     * Holds the contract id of each checked row. A null contract id is stored as "".
     */
    val contractIdList = mutableListOf<String>()

    fun addObjects(items: List<SurveyDetail>) {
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
                R.layout.recycler_item_activity_verification,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = objects.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val checkBox = holder.itemView.findViewById<CheckBox>(R.id.cb_ppk)
        val obj = getItem(position)
        checkBox.text = obj.contract_id ?: ""
        // Captures this position's item. Each bind replaces the listener, so a recycled view never
        // acts on its previous item.
        checkBox.setOnClickListener {
            // Membership is decided by the row's own id, so rows sharing a contract id, or having
            // none (stored as ""), toggle one at a time and both lists stay in step.
            if (ppkIdList.contains(obj.id.toString())) {
                ppkIdList.remove(obj.id.toString())
                contractIdList.remove(obj.contract_id ?: "")
                // Setting the state explicitly, after the click has already toggled it, keeps the
                // box matching list membership.
                checkBox.isChecked = false
            } else {
                ppkIdList.add(obj.id.toString())
                contractIdList.add(obj.contract_id ?: "")
                checkBox.isChecked = true
            }
        }
        // Restores the state on rebind. If the row with id 7 was checked and scrolled away, it
        // comes back checked because "7" is still in the list.
        checkBox.isChecked = ppkIdList.contains(obj.id.toString())
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLatLon(latitude: Double, longitude: Double) {
        this@TscActivityVerificationRecyclerAdapter.latitude = latitude
        this@TscActivityVerificationRecyclerAdapter.longitude = longitude
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetAllCheckBox() {
        contractIdList.clear()
        ppkIdList.clear()
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
