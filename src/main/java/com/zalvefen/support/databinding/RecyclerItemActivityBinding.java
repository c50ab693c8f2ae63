/*
 * Wraps the recycler_item_activity layout, whose root is a CardView, and keeps direct references
 * to one LinearLayout container and seven text views so callers need no repeated id lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves every child by id in a
 * fixed order and builds the instance, and it can also be called alone on a view tree inflated
 * elsewhere. Each reference is final and set once, so one binding always describes one view tree.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class RecyclerItemActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CardView instead of plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardRvTask;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRejected;

  @NonNull
  public final TextView tvStatus;

  private RecyclerItemActivityBinding(@NonNull CardView rootView, @NonNull LinearLayout cardRvTask,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvFullName,
      @NonNull TextView tvInitial, @NonNull TextView tvNote, @NonNull TextView tvRejected,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cardRvTask = cardRvTask;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvFullName = tvFullName;
    this.tvInitial = tvInitial;
    this.tvNote = tvNote;
    this.tvRejected = tvRejected;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching is done on the next line, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.recycler_item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id set.
    // Reaching the return means all eight lookups found a view, and only the first missing id is
    // ever reported.
    missingId: {
      // findChildViewById gives null when no view with this id exists below the root, which is the
      // case each check catches.
      LinearLayout cardRvTask = ViewBindings.findChildViewById(rootView, R.id.card_rv_task);
      if (cardRvTask == null) {
        id = R.id.card_rv_task;
        break missingId;
      }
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
      TextView tvNote = ViewBindings.findChildViewById(rootView, R.id.tv_note);
      if (tvNote == null) {
        id = R.id.tv_note;
        break missingId;
      }
      TextView tvRejected = ViewBindings.findChildViewById(rootView, R.id.tv_rejected);
      if (tvRejected == null) {
        id = R.id.tv_rejected;
        break missingId;
      }
      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }
      // The root is cast to CardView, so binding a tree whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new RecyclerItemActivityBinding((CardView) rootView, cardRvTask, tvAddress, tvDistance,
          tvFullName, tvInitial, tvNote, tvRejected, tvStatus);
    }
    // For a missing tv_status, the message becomes "Missing required view with ID: " followed by a
    // name of the form package:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
