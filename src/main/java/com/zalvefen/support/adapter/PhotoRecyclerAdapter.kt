/*
 * Shows Image items by loading each one's url with Glide into the row's iv_photo view. The owner
 * appends items with addObjects or empties the list with clearObjects, each followed by a full
 * rebind, and onBindViewHolder reads the bound item through getItem.
 */
package com.zalvefen.support.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.model.Image
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class PhotoRecyclerAdapter constructor(
    private val context: Context,
    private val objects: MutableList<Image> = ArrayList()
) : RecyclerView.Adapter<PhotoRecyclerAdapter.ViewHolder>() {
    private fun getItem(position: Int): Image = objects[position]

    fun addObjects(items: List<Image>) {
        objects.addAll(items)
        this.notifyDataSetChanged()
    }

    fun clearObjects() {
        objects.clear()
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = objects.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = getItem(position)

        // A new options object is built on every bind. ic_placeholder shows while the image loads
        // and also when the load fails.
        val requestOptions = RequestOptions()

        requestOptions.run {
            placeholder(R.drawable.ic_placeholder)
            error(R.drawable.ic_placeholder)
        }

        val imagePhoto: ImageView = holder.itemView.findViewById(R.id.iv_photo)
        // The request uses the adapter's stored context, not the view's. into replaces any earlier
        // request on this ImageView, so a recycled row does not receive a late image from the item
        // it showed before.
        Glide.with(context)
            .load(obj.url)
            .apply(requestOptions)
            .into(imagePhoto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root: View =
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_photo, parent, false)
        return ViewHolder(root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
