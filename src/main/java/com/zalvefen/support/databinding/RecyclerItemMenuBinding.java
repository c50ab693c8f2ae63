/*
 * Wraps recycler_item_menu, whose root is a single TextView, so bind does no id lookups; it casts
 * the root and stores it both as rootView and as tvMenu.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvefen.support.R;

public final class RecyclerItemMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMenu;

  private RecyclerItemMenuBinding(@NonNull TextView rootView, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the TextView itself and only uses parent for layout params;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemMenuBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at run time; a root that is not a TextView
    // fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvMenu = (TextView) rootView;

    return new RecyclerItemMenuBinding((TextView) rootView, tvMenu);
  }
}
