/*
 * Binds the dialog_jenis_bayar layout, a LinearLayout root with one required Button, bLunas. Both
 * inflate overloads delegate to bind, which looks up bLunas and either returns a binding holding
 * it and the root or throws naming the missing ID.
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

public final class DialogJenisBayarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bLunas;

  /**
   * Private, so bind is the only way to get an instance, and every instance has a non-null bLunas.
   */
  private DialogJenisBayarBinding(@NonNull LinearLayout rootView, @NonNull Button bLunas) {
    this.rootView = rootView;
    this.bLunas = bLunas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is created detached, and the caller
   * decides where to add it.
   */
  @NonNull
  public static DialogJenisBayarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJenisBayarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_jenis_bayar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJenisBayarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bLunas;
      Button bLunas = ViewBindings.findChildViewById(rootView, id);
      if (bLunas == null) {
        break missingId;
      }

      return new DialogJenisBayarBinding((LinearLayout) rootView, bLunas);
    }
    // Reached only through the break, so id here is always R.id.bLunas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
