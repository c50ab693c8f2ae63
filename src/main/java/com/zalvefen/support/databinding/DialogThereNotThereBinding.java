/*
 * Binds the two-button LinearLayout dialog so that both buttons are reachable as final fields.
 * inflate creates the tree from the dialog_there_not_there layout and delegates to bind. bind
 * finds btnNotThere and then btnThere by integer id, builds the instance only when both exist, and
 * otherwise throws with the missing id's resource name.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class DialogThereNotThereBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotThere;

  @NonNull
  public final Button btnThere;

  private DialogThereNotThereBinding(@NonNull LinearLayout rootView, @NonNull Button btnNotThere,
      @NonNull Button btnThere) {
    this.rootView = rootView;
    this.btnNotThere = btnNotThere;
    this.btnThere = btnThere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThereNotThereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThereNotThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the root take layout parameters from
    // parent without being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_there_not_there, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThereNotThereBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The ids in this method are integer literals rather than R.id fields, so each must equal
      // the id the layout assigns to that button, or the lookup returns null.
      id = 2131361964;
      Button btnNotThere = ViewBindings.findChildViewById(rootView, id);
      if (btnNotThere == null) {
        break missingId;
      }

      id = 2131361966;
      Button btnThere = ViewBindings.findChildViewById(rootView, id);
      if (btnThere == null) {
        break missingId;
      }

      // Lookups run in field order, so when both buttons are absent only the first id, for
      // btnNotThere, is reported.
      return new DialogThereNotThereBinding((LinearLayout) rootView, btnNotThere, btnThere);
    }
    // getResourceName turns the integer id back into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
