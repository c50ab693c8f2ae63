/*
 * Wraps the recycler_item_divider layout, which has no child views to bind, so the binding holds
 * only the root view as a plain View. inflate builds the tree and passes it to bind, whose single
 * check is that the root is non-null.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvefen.support.R;

public final class RecyclerItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RecyclerItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDividerBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this check is the only guard against a null root; it fails
    // right away with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerItemDividerBinding(rootView);
  }
}
