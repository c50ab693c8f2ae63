/*
 * Binds the completed-list layout, rooted at a RelativeLayout, to four typed fields: a progress
 * bar, a RecyclerView, a SwipeRefreshLayout and a TextView. The one-argument inflate delegates to
 * the three-argument one, which inflates fragment_completed and hands the root to bind. bind
 * checks the views in declaration order and stops at the first one it cannot find, throwing
 * instead of returning a partly filled object.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class FragmentCompletedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to RelativeLayout so callers can
   * use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbCompleted;

  @NonNull
  public final RecyclerView rvCompleted;

  @NonNull
  public final SwipeRefreshLayout srlCompleted;

  @NonNull
  public final TextView tvNoContentCompleted;

  private FragmentCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbCompleted, @NonNull RecyclerView rvCompleted,
      @NonNull SwipeRefreshLayout srlCompleted, @NonNull TextView tvNoContentCompleted) {
    this.rootView = rootView;
    this.pbCompleted = pbCompleted;
    this.rvCompleted = rvCompleted;
    this.srlCompleted = srlCompleted;
    this.tvNoContentCompleted = tvNoContentCompleted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and the block is left on the first null. So a layout
    // that lacks both rvCompleted and tvNoContentCompleted reports only rvCompleted, the earlier
    // of the two, and tvNoContentCompleted is never searched for.
    missingId: {
      id = R.id.pbCompleted;
      ProgressBar pbCompleted = ViewBindings.findChildViewById(rootView, id);
      if (pbCompleted == null) {
        break missingId;
      }

      id = R.id.rvCompleted;
      RecyclerView rvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (rvCompleted == null) {
        break missingId;
      }

      id = R.id.srlCompleted;
      SwipeRefreshLayout srlCompleted = ViewBindings.findChildViewById(rootView, id);
      if (srlCompleted == null) {
        break missingId;
      }

      id = R.id.tvNoContentCompleted;
      TextView tvNoContentCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContentCompleted == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is any type other than RelativeLayout.
      return new FragmentCompletedBinding((RelativeLayout) rootView, pbCompleted, rvCompleted,
          srlCompleted, tvNoContentCompleted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
