/*
 * Shows a grid of Photo items. A Photo with a uri is drawn from that uri with a delete button, and
 * one without a uri is drawn as an add-photo placeholder. Callers append, replace or clear items,
 * each of which redraws all rows, and read the live list back through getObjects. On delete the
 * row removes its item and redraws the grid before the PhotoListener is told, so the listener
 * already sees the shortened list.
 */
package com.zalvefen.support.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.listener.PhotoListener
import com.zalvefen.support.model.Photo
import com.zalvefen.support.widget.CustomImageView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class AddPhotoRecyclerAdapter(private val context: Context, private val objects: MutableList<Photo> = mutableListOf(), private val listener: PhotoListener) : RecyclerView.Adapter<AddPhotoRecyclerAdapter.ViewHolder>() {
    fun addObject(item: Photo) {
        // Inserting at index size appends the item to the end of the list.
        objects.add(objects.size, item)
        notifyDataSetChanged()
    }

    fun addObjects(items: List<Photo>) {
        this.objects.addAll(items)
        notifyDataSetChanged()
    }

    fun clearObjects() {
        objects.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Photo {
        return objects[position]
    }

    /**
     * Returns the backing list itself, not a copy, so it reflects later adds, replacements and
     * deletes.
     */
    fun getObjects(): List<Photo> {
        return objects
    }

    /**
     * Replaces the item at position in place, and a position outside the list throws.
     */
    fun setObject(position: Int, item: Photo) {
        objects[position] = item
        notifyDataSetChanged()
    }

    /**
     * Returns true at the first item whose uri is null, the kind of item drawn as a placeholder.
     * It returns false when every item has a uri or the list is empty.
     */
    fun isAddPhotoAvailable(): Boolean {
        objects.map {
            if (it.uri == null) return true
        }
        return false
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val photo = getItem(position)
        // Only a non-null uri is loaded through Glide. A null uri takes the placeholder branch
        // below.
        if (photo.uri != null) {
            Glide.with(context)
                    .load(photo.uri)
                    .into(holder.itemView.findViewById<CustomImageView>(R.id.iv_photo))
            holder.itemView.findViewById<ImageView>(R.id.iv_delete)?.visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_add_photo)?.visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.iv_delete)?.setOnClickListener {
                // Removes this row's own item, so a position that is stale until the grid rebinds
                // cannot pick another photo.
                objects.remove(photo)
                notifyDataSetChanged()
                listener.onDeleted()
            }
        } else {
            // Placeholder rows reset the image to a rounded background drawable, which replaces
            // any photo a recycled row still showed.
            holder.itemView.findViewById<RoundedImageView>(R.id.iv_photo)?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_soft_blue_rounded))
            holder.itemView.findViewById<ImageView>(R.id.iv_delete)?.visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_add_photo)?.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_add_photo, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
