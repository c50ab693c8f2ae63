/*
 * Binds the dialog_mortgage_type layout: a LinearLayout root holding three Buttons, reached
 * through getRoot and three public fields. Both inflate methods end in bind. bind looks up each
 * button by id and builds the binding only when all three exist; otherwise it throws, naming the
 * first id that is missing.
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

public final class DialogMortgageTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bMassOrganization;

  @NonNull
  public final Button bPolice;

  @NonNull
  public final Button bThirdParty;

  /**
   * Private, so a binding only exists after bind has found all three buttons.
   */
  private DialogMortgageTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button bMassOrganization, @NonNull Button bPolice, @NonNull Button bThirdParty) {
    this.rootView = rootView;
    this.bMassOrganization = bMassOrganization;
    this.bPolice = bPolice;
    this.bThirdParty = bThirdParty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMortgageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMortgageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mortgage_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMortgageTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      // Checked in the order b_mass_organization, b_police, b_third_party; if only b_police is
      // absent, the exception names b_police.
      id = R.id.b_mass_organization;
      Button bMassOrganization = ViewBindings.findChildViewById(rootView, id);
      if (bMassOrganization == null) {
        break missingId;
      }

      id = R.id.b_police;
      Button bPolice = ViewBindings.findChildViewById(rootView, id);
      if (bPolice == null) {
        break missingId;
      }

      id = R.id.b_third_party;
      Button bThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (bThirdParty == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even though all
      // three buttons were found.
      return new DialogMortgageTypeBinding((LinearLayout) rootView, bMassOrganization, bPolice,
          bThirdParty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
