/*
 * Exposes a list-item layout whose root is itself a RoundedImageView, so ivPhoto and the root are
 * the same object. inflate builds the view and calls bind, and bind wraps an already-inflated
 * view.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvefen.support.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecyclerItemPhotoReportBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView ivPhoto;

  private RecyclerItemPhotoReportBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPhotoReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPhotoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the container
    // without attaching. Attaching happens below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycler_item_photo_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPhotoReportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the photo view; a root of any other class
    // fails this cast with ClassCastException.
    RoundedImageView ivPhoto = (RoundedImageView) rootView;

    return new RecyclerItemPhotoReportBinding((RoundedImageView) rootView, ivPhoto);
  }
}
