/*
 * Gives typed access to the views of the recycler_item_history layout. Both inflate overloads
 * inflate that layout and hand its root to bind. bind finds thirteen child views by id, casts the
 * root to LinearLayout and builds the binding, and it can also wrap a view inflated elsewhere. All
 * fields are final and set once, so a binding always points at the one view tree it was built
 * from.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class RecyclerItemHistoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child with the matching R.id, such as iv_photo for ivPhoto, and
   * bind has already checked that it exists before the constructor runs.
   */
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llNominal;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNominal;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubStatus;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  private RecyclerItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llDate, @NonNull LinearLayout llNominal,
      @NonNull TextView tvCreated, @NonNull TextView tvDate, @NonNull TextView tvMore,
      @NonNull TextView tvNominal, @NonNull TextView tvNotes, @NonNull TextView tvStatus,
      @NonNull TextView tvSubStatus, @NonNull View vBottomLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivStatus = ivStatus;
    this.llDate = llDate;
    this.llNominal = llNominal;
    this.tvCreated = tvCreated;
    this.tvDate = tvDate;
    this.tvMore = tvMore;
    this.tvNominal = tvNominal;
    this.tvNotes = tvNotes;
    this.tvStatus = tvStatus;
    this.tvSubStatus = tvSubStatus;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, layout_ attributes on the layout's root are not turned into layout params;
   * use the three-argument form to keep them.
   */
  @NonNull
  public static RecyclerItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root rather than parent, while
    // still using parent to build layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.recycler_item_history, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, and the first null breaks out of this labelled block and skips
    // the later lookups, so id names the first missing view in this order even when several are
    // absent.
    missingId: {
      id = R.id.iv_photo;
      // The cast to the field type happens at this assignment, so a view with the right id but
      // another class throws ClassCastException instead of breaking out.
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_nominal;
      LinearLayout llNominal = ViewBindings.findChildViewById(rootView, id);
      if (llNominal == null) {
        break missingId;
      }

      id = R.id.tv_created;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nominal;
      TextView tvNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvNominal == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_status;
      TextView tvSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubStatus == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root is only cast, not searched for, so a layout whose root is not a LinearLayout
      // fails here after every child was found.
      return new RecyclerItemHistoryBinding((LinearLayout) rootView, ivPhoto, ivStatus, llDate,
          llNominal, tvCreated, tvDate, tvMore, tvNominal, tvNotes, tvStatus, tvSubStatus,
          vBottomLine, vTopLine);
    }
    // Reached only by a break. Example: with tv_notes absent, id is R.id.tv_notes and the message
    // ends with its full name, package:id/tv_notes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
