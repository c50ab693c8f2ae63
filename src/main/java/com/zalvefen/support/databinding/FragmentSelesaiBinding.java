/*
 * Binds the fragment_selesai layout, a RelativeLayout root with a ProgressBar, a RecyclerView and
 * a SwipeRefreshLayout, to typed fields. The inflate overloads produce the view tree and hand it
 * to bind, which resolves the three IDs in order and throws a NullPointerException naming the
 * first one not found. The private constructor runs only when all three views are present.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class FragmentSelesaiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbSelesai;

  @NonNull
  public final RecyclerView rvSelesai;

  @NonNull
  public final SwipeRefreshLayout srlSelesai;

  /**
   * Called only from bind, so every field it stores has already passed a null check.
   */
  private FragmentSelesaiBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbSelesai,
      @NonNull RecyclerView rvSelesai, @NonNull SwipeRefreshLayout srlSelesai) {
    this.rootView = rootView;
    this.pbSelesai = pbSelesai;
    this.rvSelesai = rvSelesai;
    this.srlSelesai = srlSelesai;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelesaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelesaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selesai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelesaiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the ID that failed; the return inside the block runs only after
    // all three lookups have found a view.
    missingId: {
      id = R.id.pb_selesai;
      ProgressBar pbSelesai = ViewBindings.findChildViewById(rootView, id);
      if (pbSelesai == null) {
        break missingId;
      }

      id = R.id.rv_selesai;
      RecyclerView rvSelesai = ViewBindings.findChildViewById(rootView, id);
      if (rvSelesai == null) {
        break missingId;
      }

      id = R.id.srl_selesai;
      SwipeRefreshLayout srlSelesai = ViewBindings.findChildViewById(rootView, id);
      if (srlSelesai == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentSelesaiBinding((RelativeLayout) rootView, pbSelesai, rvSelesai,
          srlSelesai);
    }
    // getResourceName turns the numeric ID into its package-qualified entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
