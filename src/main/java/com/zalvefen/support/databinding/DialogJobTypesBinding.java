/*
 * Binds the dialog_job_types layout, a LinearLayout root holding six Buttons. inflate builds the
 * tree, bind resolves the buttons one after another, and the private constructor stores them in
 * public final fields. Since bind is the only creator, any instance has all six buttons non-null.
 * A layout lacking any of them yields a NullPointerException instead of a binding.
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

public final class DialogJobTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each Button field mirrors one ID in the layout. Adding a field requires a matching lookup in
   * bind and a constructor parameter.
   */
  @NonNull
  public final Button bAparat;

  @NonNull
  public final Button bKrywnSwasta;

  @NonNull
  public final Button bOjol;

  @NonNull
  public final Button bPns;

  @NonNull
  public final Button bTidakMemiliki;

  @NonNull
  public final Button bWirausaha;

  private DialogJobTypesBinding(@NonNull LinearLayout rootView, @NonNull Button bAparat,
      @NonNull Button bKrywnSwasta, @NonNull Button bOjol, @NonNull Button bPns,
      @NonNull Button bTidakMemiliki, @NonNull Button bWirausaha) {
    this.rootView = rootView;
    this.bAparat = bAparat;
    this.bKrywnSwasta = bKrywnSwasta;
    this.bOjol = bOjol;
    this.bPns = bPns;
    this.bTidakMemiliki = bTidakMemiliki;
    this.bWirausaha = bWirausaha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_job_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobTypesBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run from b_aparat to b_wirausaha in the order written. If both b_ojol and
    // b_pns were absent, the break after b_ojol fires first and only b_ojol is reported.
    missingId: {
      id = R.id.b_aparat;
      Button bAparat = ViewBindings.findChildViewById(rootView, id);
      if (bAparat == null) {
        break missingId;
      }

      id = R.id.b_krywn_swasta;
      Button bKrywnSwasta = ViewBindings.findChildViewById(rootView, id);
      if (bKrywnSwasta == null) {
        break missingId;
      }

      id = R.id.b_ojol;
      Button bOjol = ViewBindings.findChildViewById(rootView, id);
      if (bOjol == null) {
        break missingId;
      }

      id = R.id.b_pns;
      Button bPns = ViewBindings.findChildViewById(rootView, id);
      if (bPns == null) {
        break missingId;
      }

      id = R.id.b_tidak_memiliki;
      Button bTidakMemiliki = ViewBindings.findChildViewById(rootView, id);
      if (bTidakMemiliki == null) {
        break missingId;
      }

      id = R.id.b_wirausaha;
      Button bWirausaha = ViewBindings.findChildViewById(rootView, id);
      if (bWirausaha == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. All six are Buttons, so a swap
      // would compile but bind the wrong views to the fields.
      return new DialogJobTypesBinding((LinearLayout) rootView, bAparat, bKrywnSwasta, bOjol, bPns,
          bTidakMemiliki, bWirausaha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
