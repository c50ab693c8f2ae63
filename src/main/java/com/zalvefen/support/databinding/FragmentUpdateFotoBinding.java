/*
 * Binds the views of R.layout.fragment_update_foto, whose root is a LinearLayout, to three public
 * fields. inflate builds the tree and passes its root to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first missing one. It builds the object only when all
 * three are present.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class FragmentUpdateFotoBinding implements ViewBinding {
  /**
   * Returned by getRoot; cast to LinearLayout in bind only after all three children resolve, so
   * another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AppCompatButton here though R.id.b_submit is bound as Button elsewhere; a view under
   * this root with that id but of another class fails the cast in bind.
   */
  @NonNull
  public final AppCompatButton bSubmit;

  @NonNull
  public final CardView cvFotoWajah;

  @NonNull
  public final ImageView ivFotoWajah;

  private FragmentUpdateFotoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton bSubmit, @NonNull CardView cvFotoWajah,
      @NonNull ImageView ivFotoWajah) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.cvFotoWajah = cvFotoWajah;
    this.ivFotoWajah = ivFotoWajah;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateFotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateFotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attachToRoot is false and attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_update_foto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateFotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // id holds the last id tried, so e.g. a missing cv_foto_wajah is reported and iv_foto_wajah is
    // never looked up.
    missingId: {
      id = R.id.b_submit;
      AppCompatButton bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.cv_foto_wajah;
      CardView cvFotoWajah = ViewBindings.findChildViewById(rootView, id);
      if (cvFotoWajah == null) {
        break missingId;
      }

      id = R.id.iv_foto_wajah;
      ImageView ivFotoWajah = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoWajah == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view.
      return new FragmentUpdateFotoBinding((LinearLayout) rootView, bSubmit, cvFotoWajah,
          ivFotoWajah);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
