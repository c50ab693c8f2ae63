/*
 * Binds the dialog_house_types layout, whose LinearLayout root carries three Buttons: bKontrak,
 * bKost and bPribadi. Callers either inflate through an overload or wrap an existing tree with
 * bind. In each case bind checks the three IDs in order and either returns a binding with every
 * field set or throws.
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

public final class DialogHouseTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public and final and are set once by the private constructor, so they can be read
   * directly but not reassigned.
   */
  @NonNull
  public final Button bKontrak;

  @NonNull
  public final Button bKost;

  @NonNull
  public final Button bPribadi;

  private DialogHouseTypesBinding(@NonNull LinearLayout rootView, @NonNull Button bKontrak,
      @NonNull Button bKost, @NonNull Button bPribadi) {
    this.rootView = rootView;
    this.bKontrak = bKontrak;
    this.bKost = bKost;
    this.bPribadi = bPribadi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent without
    // being added. That is why the manual addView below is needed for attachToParent.
    View root = inflater.inflate(R.layout.dialog_house_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseTypesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_kontrak;
      Button bKontrak = ViewBindings.findChildViewById(rootView, id);
      if (bKontrak == null) {
        break missingId;
      }

      id = R.id.b_kost;
      Button bKost = ViewBindings.findChildViewById(rootView, id);
      if (bKost == null) {
        break missingId;
      }

      id = R.id.b_pribadi;
      Button bPribadi = ViewBindings.findChildViewById(rootView, id);
      if (bPribadi == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new DialogHouseTypesBinding((LinearLayout) rootView, bKontrak, bKost, bPribadi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
