/*
 * Shows ImageContainer items by loading each container's image url with Glide into iv_photo. Items
 * are appended with addObjects or removed with clearObjects, each followed by a full rebind.
 */
package com.zalvefen.support.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.model.ImageContainer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class PhotoReportRecyclerAdapter constructor(
    private val objects: ArrayList<ImageContainer> = ArrayList()
) : RecyclerView.Adapter<PhotoReportRecyclerAdapter.ViewHolder>() {
    /**
     * Throws IndexOutOfBoundsException for a position outside objects. RecyclerView only passes
     * positions below getItemCount.
     */
    private fun getItem(position: Int): ImageContainer = objects[position]

    fun addObjects(items: ArrayList<ImageContainer>) {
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

        val requestOptions = RequestOptions()

        requestOptions.run {
            placeholder(R.drawable.ic_placeholder)
            error(R.drawable.ic_placeholder)
        }

        val imagePhoto: ImageView = holder.itemView.findViewById(R.id.iv_photo)
        // The request follows the ImageView's own context. A null image or url becomes a null
        // model, for which Glide shows the error drawable set above, here ic_placeholder.
        Glide.with(imagePhoto.context)
            .load(obj.image?.url)
            .apply(requestOptions)
            .into(imagePhoto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root: View =
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_photo_report, parent, false)
        return ViewHolder(root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
