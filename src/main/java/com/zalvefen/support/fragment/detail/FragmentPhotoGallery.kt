/*
 * Shows a list of images in a vertical RecyclerView. newInstance puts the images into the
 * arguments. onCreate reads them back and fills PhotoRecyclerAdapter before any view exists.
 * onViewCreated then attaches that adapter.
 */
package com.zalvefen.support.fragment.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.adapter.PhotoRecyclerAdapter
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.model.Image

class FragmentPhotoGallery: BaseFragment() {

    companion object {
        private const val ARG_IMAGES = "arg_images"

        fun newInstance(images: ArrayList<Image>?): FragmentPhotoGallery {
            return FragmentPhotoGallery().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_IMAGES, images as ArrayList<Image>)
                }
            }
        }
    }

    private var images: ArrayList<Image>? = null
    private lateinit var adapter: PhotoRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            images = it.getParcelableArrayList(ARG_IMAGES)
        }
        context?.let {
            adapter = PhotoRecyclerAdapter(it)
        }
        // The adapter is cleared before it is filled, so a repeated onCreate shows each image
        // once.
        adapter.clearObjects()
        adapter.addObjects(images as List<Image>)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_photo_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_photo_gallery)?.apply {
            // Inside apply, the bare adapter is the RecyclerView's property, so the fragment's
            // adapter is reached through this@FragmentPhotoGallery. Each value is set only when
            // none is attached.
            if (adapter == null) adapter = this@FragmentPhotoGallery.adapter
            if (layoutManager == null) layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }
}
