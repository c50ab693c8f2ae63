/*
 * Gives typed access to the four views of the fragment_janji_bayar layout. The inflate overloads
 * inflate that layout and pass its top view to bind. bind looks up each child id in turn and
 * throws a NullPointerException naming the first one absent. Otherwise it casts the root to
 * RelativeLayout and stores every view in final public fields.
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

public final class FragmentJanjiBayarBinding implements ViewBinding {
  /**
   * Holds the cast top view, so getRoot can return a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbJanjiBayar;

  @NonNull
  public final RecyclerView rvJanjiBayar;

  @NonNull
  public final SwipeRefreshLayout srlJanjiBayar;

  @NonNull
  public final TextView tvNoContentJanjiBayar;

  private FragmentJanjiBayarBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbJanjiBayar, @NonNull RecyclerView rvJanjiBayar,
      @NonNull SwipeRefreshLayout srlJanjiBayar, @NonNull TextView tvNoContentJanjiBayar) {
    this.rootView = rootView;
    this.pbJanjiBayar = pbJanjiBayar;
    this.rvJanjiBayar = rvJanjiBayar;
    this.srlJanjiBayar = srlJanjiBayar;
    this.tvNoContentJanjiBayar = tvNoContentJanjiBayar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJanjiBayarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJanjiBayarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's own RelativeLayout
    // rather than the parent. The attach, if asked for, happens separately, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_janji_bayar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJanjiBayarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If pb_janji_bayar and
      // tv_no_content_janji_bayar are both absent, only pb_janji_bayar is named.
      id = R.id.pb_janji_bayar;
      ProgressBar pbJanjiBayar = ViewBindings.findChildViewById(rootView, id);
      if (pbJanjiBayar == null) {
        break missingId;
      }

      id = R.id.rv_janji_bayar;
      RecyclerView rvJanjiBayar = ViewBindings.findChildViewById(rootView, id);
      if (rvJanjiBayar == null) {
        break missingId;
      }

      id = R.id.srl_janji_bayar;
      SwipeRefreshLayout srlJanjiBayar = ViewBindings.findChildViewById(rootView, id);
      if (srlJanjiBayar == null) {
        break missingId;
      }

      id = R.id.tv_no_content_janji_bayar;
      TextView tvNoContentJanjiBayar = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContentJanjiBayar == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. A layout whose top element is not a
      // RelativeLayout fails here with a ClassCastException.
      return new FragmentJanjiBayarBinding((RelativeLayout) rootView, pbJanjiBayar, rvJanjiBayar,
          srlJanjiBayar, tvNoContentJanjiBayar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing int id back into its full resource name, so the message
    // shows the layout id instead of a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
