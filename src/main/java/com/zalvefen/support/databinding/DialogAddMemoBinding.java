/*
 * Holds typed references to the three views of the dialog_add_memo layout, whose root is a
 * LinearLayoutCompat. The one-argument inflate delegates to the three-argument form with no
 * parent, which inflates the layout and hands its root to bind. bind resolves ivClose,
 * tvMemoPelunasan and tvMemoPenjualan in that order and builds the binding only when all three
 * exist.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class DialogAddMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvMemoPelunasan;

  @NonNull
  public final AppCompatTextView tvMemoPenjualan;

  /**
   * Private, so every instance comes from bind and every field holds a view that was found, never
   * null.
   */
  private DialogAddMemoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvMemoPelunasan,
      @NonNull AppCompatTextView tvMemoPenjualan) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvMemoPelunasan = tvMemoPelunasan;
    this.tvMemoPenjualan = tvMemoPenjualan;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are built for the root at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_memo_pelunasan;
      AppCompatTextView tvMemoPelunasan = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoPelunasan == null) {
        break missingId;
      }

      id = R.id.tv_memo_penjualan;
      AppCompatTextView tvMemoPenjualan = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoPenjualan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayoutCompat,
      // even when all three children were found.
      return new DialogAddMemoBinding((LinearLayoutCompat) rootView, ivClose, tvMemoPelunasan,
          tvMemoPenjualan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
