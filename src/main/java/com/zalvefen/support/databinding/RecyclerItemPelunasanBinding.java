/*
 * Gives typed access to the views of recycler_item_pelunasan. inflate inflates that layout and
 * hands the root to bind, which finds ivUser, tvId and tvName by id, casts the root to
 * ConstraintLayout and builds the binding. The three fields are final, so the binding keeps
 * pointing at that one view tree.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class RecyclerItemPelunasanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Only bind calls this, once all three lookups returned a view.
   */
  private RecyclerItemPelunasanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUser, @NonNull AppCompatTextView tvId,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPelunasanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPelunasanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root, and parent, when given, only supplies layout
    // params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_pelunasan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPelunasanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_user, tv_id, tv_name, and the first null breaks out with id left
    // at that view's id.
    missingId: {
      id = R.id.iv_user;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new RecyclerItemPelunasanBinding((ConstraintLayout) rootView, ivUser, tvId, tvName);
    }
    // Example: with tv_id absent, the message ends in package:id/tv_id and tv_name is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
