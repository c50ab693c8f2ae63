/*
 * Wraps the recycler_item_list layout, whose root is a single Button, so the binding needs no
 * child lookups: bind casts the root and stores it as both rootView and bItem.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvefen.support.R;

public final class RecyclerItemListBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button bItem;

  private RecyclerItemListBinding(@NonNull Button rootView, @NonNull Button bItem) {
    this.rootView = rootView;
    this.bItem = bItem;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemListBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at run time; a null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here, and afterwards bItem and getRoot()
    // return the same Button.
    Button bItem = (Button) rootView;

    return new RecyclerItemListBinding((Button) rootView, bItem);
  }
}
