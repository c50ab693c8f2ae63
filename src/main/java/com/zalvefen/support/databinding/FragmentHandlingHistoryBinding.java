/*
 * Wraps the handling-history layout, a RelativeLayout holding a progress bar and a RecyclerView,
 * in typed fields. inflate produces the root from fragment_handling_history and bind fills the
 * fields. If either child id is not found under the root, bind fails with a NullPointerException
 * that names the resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class FragmentHandlingHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbHistory;

  @NonNull
  public final RecyclerView rvHistory;

  private FragmentHandlingHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbHistory, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.pbHistory = pbHistory;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandlingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandlingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_handling_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandlingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single throw below, with id still
    // holding that lookup's id. pbHistory is checked before rvHistory, so if both are absent only
    // pbHistory is reported.
    missingId: {
      id = R.id.pbHistory;
      ProgressBar pbHistory = ViewBindings.findChildViewById(rootView, id);
      if (pbHistory == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      return new FragmentHandlingHistoryBinding((RelativeLayout) rootView, pbHistory, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
