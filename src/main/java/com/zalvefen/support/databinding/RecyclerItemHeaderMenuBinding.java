/*
 * Binds the recycler_item_header_menu layout, a LinearLayout root with three text views for a
 * branch, a full name and an initial. Both inflate overloads create the tree and hand it to bind.
 * bind looks up tv_branch, tv_full_name and tv_initial in that order and returns a binding holding
 * all of them. If one is missing, bind leaves the labeled block and throws a NullPointerException
 * with that id's resource name. All fields are final, so the references never change after
 * construction.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class RecyclerItemHeaderMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvInitial;

  private RecyclerItemHeaderMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBranch,
      @NonNull TextView tvFullName, @NonNull TextView tvInitial) {
    this.rootView = rootView;
    this.tvBranch = tvBranch;
    this.tvFullName = tvFullName;
    this.tvInitial = tvInitial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; with attachToParent true, the next
    // line adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_header_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHeaderMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check sets id and breaks out, so the first missing view stops the remaining
    // lookups.
    missingId: {
      TextView tvBranch = ViewBindings.findChildViewById(rootView, R.id.tv_branch);
      if (tvBranch == null) {
        id = R.id.tv_branch;
        break missingId;
      }
      TextView tvFullName = ViewBindings.findChildViewById(rootView, R.id.tv_full_name);
      if (tvFullName == null) {
        id = R.id.tv_full_name;
        break missingId;
      }
      TextView tvInitial = ViewBindings.findChildViewById(rootView, R.id.tv_initial);
      if (tvInitial == null) {
        id = R.id.tv_initial;
        break missingId;
      }
      // The root must be a LinearLayout for this cast; another root type throws
      // ClassCastException.
      return new RecyclerItemHeaderMenuBinding((LinearLayout) rootView, tvBranch, tvFullName,
          tvInitial);
    }
    // Example: with tv_full_name absent, the message ends with package:id/tv_full_name and
    // tv_initial is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
