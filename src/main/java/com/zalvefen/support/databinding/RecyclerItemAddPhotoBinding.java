/*
 * Binds the recycler_item_add_photo layout: a RelativeLayout root with a delete icon, a photo view
 * of the app's CustomImageView type and an add-photo label. The inflate overloads build the tree
 * and delegate to bind. bind checks the ids in the order iv_delete, iv_photo, tv_add_photo and
 * stops at the first one missing, throwing with its resource name. Otherwise it returns a binding
 * holding all four views.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;
import com.zalvefen.support.widget.CustomImageView;

public final class RecyclerItemAddPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as CustomImageView, so the view under iv_photo must be that class or a subclass.
   */
  @NonNull
  public final CustomImageView ivPhoto;

  @NonNull
  public final TextView tvAddPhoto;

  private RecyclerItemAddPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull CustomImageView ivPhoto, @NonNull TextView tvAddPhoto) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.tvAddPhoto = tvAddPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never adds the root itself; with attachToParent true,
    // the next line adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemAddPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        id = R.id.iv_delete;
        break missingId;
      }
      // Assigning the looked-up view to a CustomImageView variable throws ClassCastException if
      // iv_photo is some other view type.
      CustomImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_photo);
      if (ivPhoto == null) {
        id = R.id.iv_photo;
        break missingId;
      }
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, R.id.tv_add_photo);
      if (tvAddPhoto == null) {
        id = R.id.tv_add_photo;
        break missingId;
      }
      return new RecyclerItemAddPhotoBinding((RelativeLayout) rootView, ivDelete, ivPhoto,
          tvAddPhoto);
    }
    // If iv_delete and tv_add_photo are both absent, only iv_delete is named, because its check
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
