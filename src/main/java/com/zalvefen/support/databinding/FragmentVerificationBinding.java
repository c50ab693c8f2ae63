/*
 * Binds the views of R.layout.fragment_verification to five typed fields on a RelativeLayout root.
 * inflate builds the tree and passes its root to bind. bind looks up the children in a fixed
 * order, each by id. The first absent id is turned into its resource name and thrown in a
 * NullPointerException. Otherwise every view goes to the private constructor, so a returned
 * binding always has all fields set.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentVerificationBinding implements ViewBinding {
  /**
   * The root bind received; its cast to RelativeLayout happens only after all five children
   * resolve, so a root of another type throws ClassCastException then.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares R.id.b_submit with other bindings; the lookup is confined to this root, so identical
   * ids in other layouts do not clash.
   */
  @NonNull
  public final Button bSubmit;

  @NonNull
  public final ProgressBar pbVerificationNewTask;

  @NonNull
  public final RecyclerView rvVerificationTask;

  @NonNull
  public final SwipeRefreshLayout srlVerificationNewTask;

  @NonNull
  public final TextView tvNoContentNewTask;

  /**
   * Private, so only bind creates instances, and only with every view already found.
   */
  private FragmentVerificationBinding(@NonNull RelativeLayout rootView, @NonNull Button bSubmit,
      @NonNull ProgressBar pbVerificationNewTask, @NonNull RecyclerView rvVerificationTask,
      @NonNull SwipeRefreshLayout srlVerificationNewTask,
      @NonNull TextView tvNoContentNewTask) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.pbVerificationNewTask = pbVerificationNewTask;
    this.rvVerificationTask = rvVerificationTask;
    this.srlVerificationNewTask = srlVerificationNewTask;
    this.tvNoContentNewTask = tvNoContentNewTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies LayoutParams; attachToRoot stays false so attaching
    // is controlled by attachToParent alone.
    View root = inflater.inflate(R.layout.fragment_verification, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView; the
    // one-argument inflate always passes false, so it never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // Lookups stop at the first absent id; e.g. if both rv_verification_task and
    // tv_no_content_new_task are missing, only rv_verification_task is reported.
    missingId: {
      id = R.id.b_submit;
      Button bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.pb_verification_new_task;
      // The result is cast to ProgressBar on assignment, so a view with this id of an unrelated
      // class throws ClassCastException rather than breaking to the missing-id path.
      ProgressBar pbVerificationNewTask = ViewBindings.findChildViewById(rootView, id);
      if (pbVerificationNewTask == null) {
        break missingId;
      }

      id = R.id.rv_verification_task;
      RecyclerView rvVerificationTask = ViewBindings.findChildViewById(rootView, id);
      if (rvVerificationTask == null) {
        break missingId;
      }

      id = R.id.srl_verification_new_task;
      SwipeRefreshLayout srlVerificationNewTask = ViewBindings.findChildViewById(rootView, id);
      if (srlVerificationNewTask == null) {
        break missingId;
      }

      id = R.id.tv_no_content_new_task;
      TextView tvNoContentNewTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContentNewTask == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views; argument order must match the
      // constructor parameters.
      return new FragmentVerificationBinding((RelativeLayout) rootView, bSubmit,
          pbVerificationNewTask, rvVerificationTask, srlVerificationNewTask, tvNoContentNewTask);
    }
    // getResourceName renders the failing int id as a package:type/entry string, e.g. one ending
    // in id/b_submit when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
