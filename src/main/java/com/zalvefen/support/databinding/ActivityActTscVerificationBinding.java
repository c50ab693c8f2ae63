/*
 * Holds typed references to the root LinearLayoutCompat and the seven required child views of the
 * activity_act_tsc_verification layout. Both inflate overloads inflate that layout and pass the
 * result to bind. Callers can also call bind directly on a view they already have. bind finds each
 * child by id and builds the holder only when all seven are present; otherwise it throws. All
 * fields are final, so a holder keeps pointing at the views it was built with.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class ActivityActTscVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton bSubmitVerify;

  @NonNull
  public final CardView cvTandaTerima;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final ImageView ivTandaTerima;

  @NonNull
  public final TextView tvIdContract;

  @NonNull
  public final TextView tvInitialNumber;

  @NonNull
  public final TextView tvViewAll;

  private ActivityActTscVerificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton bSubmitVerify, @NonNull CardView cvTandaTerima,
      @NonNull EditText etNotes, @NonNull ImageView ivTandaTerima, @NonNull TextView tvIdContract,
      @NonNull TextView tvInitialNumber, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.bSubmitVerify = bSubmitVerify;
    this.cvTandaTerima = cvTandaTerima;
    this.etNotes = etNotes;
    this.ivTandaTerima = ivTandaTerima;
    this.tvIdContract = tvIdContract;
    this.tvInitialNumber = tvInitialNumber;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view that bind received, typed as the layout's root class.
    return rootView;
  }

  @NonNull
  public static ActivityActTscVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params to apply, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActTscVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from the parent, while the addView below does the attaching only when asked. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_act_tsc_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActTscVerificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order and the first missing view stops them. For example, if the
    // button and card are found but et_notes is not, the break leaves id at R.id.et_notes, and the
    // message names that entry even if later views are also absent.
    missingId: {
      id = R.id.b_submit_verify;
      AppCompatButton bSubmitVerify = ViewBindings.findChildViewById(rootView, id);
      if (bSubmitVerify == null) {
        break missingId;
      }

      id = R.id.cv_tanda_terima;
      CardView cvTandaTerima = ViewBindings.findChildViewById(rootView, id);
      if (cvTandaTerima == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.iv_tanda_terima;
      ImageView ivTandaTerima = ViewBindings.findChildViewById(rootView, id);
      if (ivTandaTerima == null) {
        break missingId;
      }

      id = R.id.tv_id_contract;
      TextView tvIdContract = ViewBindings.findChildViewById(rootView, id);
      if (tvIdContract == null) {
        break missingId;
      }

      id = R.id.tv_initial_number;
      TextView tvInitialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialNumber == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityActTscVerificationBinding((LinearLayoutCompat) rootView, bSubmitVerify,
          cvTandaTerima, etNotes, ivTandaTerima, tvIdContract, tvInitialNumber, tvViewAll);
    }
    // getResourceName gives the id in package:id/name form, so the message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
