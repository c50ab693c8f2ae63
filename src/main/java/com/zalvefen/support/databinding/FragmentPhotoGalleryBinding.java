/*
 * Wraps the fragment_photo_gallery layout, whose root view is itself the RecyclerView. bind
 * performs no id lookup and stores the same object as both rootView and rvPhotoGallery, and both
 * inflate overloads route through it.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvefen.support.R;

public final class FragmentPhotoGalleryBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvPhotoGallery;

    private FragmentPhotoGalleryBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvPhotoGallery) {
        this.rootView = rootView;
        this.rvPhotoGallery = rvPhotoGallery;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_photo_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoGalleryBinding bind(@NonNull View rootView) {
        // This explicit check gives a null argument a NullPointerException with the message
        // rootView, because there is no lookup that could fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting the root directly means a layout whose root is not a RecyclerView fails here
        // with a ClassCastException, not with a missing-view message.
        RecyclerView rvPhotoGallery = (RecyclerView) rootView;

        return new FragmentPhotoGalleryBinding((RecyclerView) rootView, rvPhotoGallery);
    }
}
