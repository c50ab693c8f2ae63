/*
 * Renders a timeline of Action entries, one recycler_item_history row each, with date, status,
 * sub-status and note, a thumbnail of the first image with a "+n" badge for the rest, and optional
 * pay date and paid amount sections. Connector lines above and below each row are hidden at the
 * ends of the list. Tapping the photo or the badge opens ActFrame on the photo gallery page with
 * all of the action's images. addObjects and clearObjects change the list and then redraw every
 * row.
 */
package com.zalvefen.support.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActFrame
import com.zalvefen.support.model.Action
import com.zalvefen.support.util.DateUtil
import com.zalvefen.support.util.Formatter
import com.bumptech.glide.Glide

class HistoryRecyclerAdapter(private val context: Context, private val objects: MutableList<Action> = mutableListOf()) : RecyclerView.Adapter<HistoryRecyclerAdapter.ViewHolder>() {

    fun addObjects(items: List<Action>) {
        objects.addAll(items)
        notifyDataSetChanged()
    }

    fun clearObjects() {
        objects.clear()
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Sub-status that turns on the paid amount section; equals makes the match exact and
     * case-sensitive.
     */
    private val bayarPartial = "Bayar Partial"

    /**
     * Indexes the list directly, so a position outside 0 until getItemCount() throws rather than
     * returning null.
     */
    fun getItem(position: Int) : Action?{
        return objects[position]
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        val topLine = holder.itemView.findViewById<View>(R.id.v_top_line)
        // Both states are set because rows are recycled: a view bound at position 0 and later
        // reused at position 3 must get its top line back.
        if (position == 0) {
            topLine?.visibility = View.INVISIBLE
        } else {
            topLine?.visibility = View.VISIBLE
        }

        // With a single item, position 0 is also lastIndex, so both the top and bottom lines are
        // hidden.
        if (position != objects.lastIndex) {
            holder.itemView.findViewById<View>(R.id.v_bottom_line)?.visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.v_bottom_line)?.visibility = View.INVISIBLE
        }

        if (item != null) {
            // A null created_at sets the text to null, which the TextView shows as empty.
            holder.itemView.findViewById<TextView>(R.id.tv_created)?.text = item.created_at?.let { DateUtil().getHistoryDateString(it) }
            holder.itemView.findViewById<TextView>(R.id.tv_status)?.text = item.status ?: ""
            holder.itemView.findViewById<TextView>(R.id.tv_sub_status)?.text = item.sub_status ?: ""
            holder.itemView.findViewById<TextView>(R.id.tv_notes)?.text = item.note ?: ""

            if (item.images != null && item.images?.isNotEmpty() == true) {

                Glide.with(context).load(item.images?.first()?.thumb?.url).into(holder.itemView.findViewById<ImageView>(R.id.iv_photo))

                // The badge counts the images beyond the first one shown; for example 4 images
                // give "+3", while exactly 1 hides the badge.
                if (item.images?.size == 1) {
                    holder.itemView.findViewById<TextView>(R.id.tv_more)?.visibility = View.INVISIBLE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_more)?.visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_more)?.text = "+${item.images?.size!! - 1}"
                }

            } else {
                // Clearing removes the image a recycled row may still hold from an earlier action
                // and stops any load still pending for it.
                Glide.with(context).clear(holder.itemView.findViewById<ImageView>(R.id.iv_photo))
                holder.itemView.findViewById<TextView>(R.id.tv_more)?.visibility = View.INVISIBLE
            }

            // pay_date is shown as given, with no date formatting; GONE also removes the section's
            // space in the row.
            if (item.pay_date != null) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_date)?.visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_date)?.text = item.pay_date
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_date)?.visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_date)?.text = ""
            }

            // A null sub_status compares as not equal, so the nominal section is hidden.
            if (item.sub_status.equals(bayarPartial)) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_nominal)?.visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_nominal)?.text = Formatter().getFormattedPrice(item.paid_amount)
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_nominal)?.visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_nominal)?.text = ""
            }

            holder.itemView.findViewById<ImageView>(R.id.iv_photo)?.setOnClickListener {
                val intent = Intent(context, ActFrame::class.java)
                intent.putExtra("page", Const.Page.PHOTO_GALLERY)
                // Copied, since the extra takes an ArrayList; an action without images shows none.
                intent.putParcelableArrayListExtra("images", ArrayList(item.images.orEmpty()))
                context.startActivity(intent)
            }

            // Sends the same extras as the photo tap, so both open the same gallery.
            holder.itemView.findViewById<TextView>(R.id.tv_more)?.setOnClickListener {
                val intent = Intent(context, ActFrame::class.java)
                intent.putExtra("page", Const.Page.PHOTO_GALLERY)
                intent.putParcelableArrayListExtra("images", ArrayList(item.images.orEmpty()))
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_history, parent, false)
        return ViewHolder(view)
    }
}
