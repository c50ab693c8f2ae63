/*
 * Binds the recycler_item_bad_credit layout, a CardView root with four required text views:
 * address, distance, full name and initial. inflate builds the tree and passes it to bind, which
 * looks up tv_address, tv_distance, tv_full_name and tv_initial in that order. bind returns a
 * binding once all four are found, or throws naming the first id with no matching view. The fields
 * are final and set once, so a binding stays tied to the single tree it was built from.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class RecyclerItemBadCreditBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvInitial;

  private RecyclerItemBadCreditBinding(@NonNull CardView rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvFullName, @NonNull TextView tvInitial) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvFullName = tvFullName;
    this.tvInitial = tvInitial;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBadCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemBadCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is only added by the next line, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_bad_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBadCreditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup sets id and exits the block, so the lines after it only run when a view is
    // missing.
    missingId: {
      TextView tvAddress = ViewBindings.findChildViewById(rootView, R.id.tv_address);
      if (tvAddress == null) {
        id = R.id.tv_address;
        break missingId;
      }
      TextView tvDistance = ViewBindings.findChildViewById(rootView, R.id.tv_distance);
      if (tvDistance == null) {
        id = R.id.tv_distance;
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
      // Casting to CardView requires that root type; otherwise ClassCastException is thrown before
      // any binding exists.
      return new RecyclerItemBadCreditBinding((CardView) rootView, tvAddress, tvDistance,
          tvFullName, tvInitial);
    }
    // Example: with tv_distance absent, the message names package:id/tv_distance and the later
    // checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
