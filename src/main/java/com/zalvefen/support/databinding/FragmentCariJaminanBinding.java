/*
 * Binds the views of the fragment_cari_jaminan layout, whose root is a LinearLayoutCompat, to six
 * typed final fields. inflate inflates the layout and calls bind. bind looks up each required id
 * in order, then either builds the object through the private constructor or throws naming the
 * first missing id.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class FragmentCariJaminanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton bCari;

  @NonNull
  public final AppCompatEditText etNumber;

  @NonNull
  public final LinearLayoutCompat llFound;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * srlSearch is held alongside rvSearch as a separate field; this class connects no refresh
   * listener, so callers wire up the pull-to-refresh behaviour.
   */
  @NonNull
  public final SwipeRefreshLayout srlSearch;

  @NonNull
  public final AppCompatTextView tvNotFound;

  private FragmentCariJaminanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton bCari, @NonNull AppCompatEditText etNumber,
      @NonNull LinearLayoutCompat llFound, @NonNull RecyclerView rvSearch,
      @NonNull SwipeRefreshLayout srlSearch, @NonNull AppCompatTextView tvNotFound) {
    this.rootView = rootView;
    this.bCari = bCari;
    this.etNumber = etNumber;
    this.llFound = llFound;
    this.rvSearch = rvSearch;
    this.srlSearch = srlSearch;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCariJaminanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCariJaminanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root, which bind casts to
    // LinearLayoutCompat; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cari_jaminan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCariJaminanBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so at a break it still holds the missing view's id; the
    // six checks run from bCari first to tvNotFound last.
    missingId: {
      id = R.id.b_cari;
      AppCompatButton bCari = ViewBindings.findChildViewById(rootView, id);
      if (bCari == null) {
        break missingId;
      }

      id = R.id.et_number;
      AppCompatEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ll_found;
      LinearLayoutCompat llFound = ViewBindings.findChildViewById(rootView, id);
      if (llFound == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.srl_search;
      SwipeRefreshLayout srlSearch = ViewBindings.findChildViewById(rootView, id);
      if (srlSearch == null) {
        break missingId;
      }

      id = R.id.tv_not_found;
      AppCompatTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails with a ClassCastException if the
      // root passed in is not a LinearLayoutCompat.
      return new FragmentCariJaminanBinding((LinearLayoutCompat) rootView, bCari, etNumber, llFound,
          rvSearch, srlSearch, tvNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
