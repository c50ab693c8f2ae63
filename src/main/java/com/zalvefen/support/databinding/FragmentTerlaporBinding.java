/*
 * Binds the views of R.layout.fragment_terlapor to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up four required children by id. bind then passes them, with
 * the root cast to RelativeLayout, to the private constructor. A binding exists only when every
 * child was found: a missing one aborts with a NullPointerException naming its id. getRoot returns
 * the same root object bind received.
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

public final class FragmentTerlaporBinding implements ViewBinding {
  /**
   * The root passed to bind and handed back by getRoot; it is cast only after all four children
   * are found, so a root that is not a RelativeLayout throws ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbTerlapor;

  @NonNull
  public final RecyclerView rvTerlapor;

  @NonNull
  public final SwipeRefreshLayout srlTerlapor;

  @NonNull
  public final TextView tvNoContentTerlapor;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentTerlaporBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbTerlapor,
      @NonNull RecyclerView rvTerlapor, @NonNull SwipeRefreshLayout srlTerlapor,
      @NonNull TextView tvNoContentTerlapor) {
    this.rootView = rootView;
    this.pbTerlapor = pbTerlapor;
    this.rvTerlapor = rvTerlapor;
    this.srlTerlapor = srlTerlapor;
    this.tvNoContentTerlapor = tvNoContentTerlapor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerlaporBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no LayoutParams for the root and nothing is attached, so
    // the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerlaporBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build LayoutParams for the root; attachToRoot
    // stays false so attaching is decided solely by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_terlapor, parent, false);
    // attachToParent true requires a non-null parent, since addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerlaporBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // id is reassigned before every lookup, so at a break it still holds the failing id; e.g. with
    // pb_terlapor present and rv_terlapor absent, the message names a resource ending in
    // id/rv_terlapor and the last two ids are never checked.
    missingId: {
      id = R.id.pb_terlapor;
      ProgressBar pbTerlapor = ViewBindings.findChildViewById(rootView, id);
      if (pbTerlapor == null) {
        break missingId;
      }

      id = R.id.rv_terlapor;
      RecyclerView rvTerlapor = ViewBindings.findChildViewById(rootView, id);
      if (rvTerlapor == null) {
        break missingId;
      }

      id = R.id.srl_terlapor;
      SwipeRefreshLayout srlTerlapor = ViewBindings.findChildViewById(rootView, id);
      if (srlTerlapor == null) {
        break missingId;
      }

      id = R.id.tv_no_content_terlapor;
      TextView tvNoContentTerlapor = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContentTerlapor == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new FragmentTerlaporBinding((RelativeLayout) rootView, pbTerlapor, rvTerlapor,
          srlTerlapor, tvNoContentTerlapor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
