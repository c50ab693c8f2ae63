/*
 * Inflates or wraps the dialog_lengkapi_rekening view tree and exposes its input fields and save
 * button as public final references. Every path ends in bind, which searches bSave, etNamaBank,
 * etNamaPemilikRekening and etNomorRekening in that order and builds the binding only when all are
 * found. No text is read or checked here; callers read the EditTexts through the fields.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

/**
 * Binding for R.layout.dialog_lengkapi_rekening, depending on a LinearLayoutCompat root; one button
 * and three EditTexts are all required.
 */
public final class DialogLengkapiRekeningBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot returns that type, and the cast in bind requires the
   * layout root to be one or a subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button bSave;

  @NonNull
  public final EditText etNamaBank;

  @NonNull
  public final EditText etNamaPemilikRekening;

  @NonNull
  public final EditText etNomorRekening;

  /**
   * Three parameters are EditTexts in a row, so their position in the call from bind alone decides
   * which field gets which view.
   */
  private DialogLengkapiRekeningBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button bSave, @NonNull EditText etNamaBank, @NonNull EditText etNamaPemilikRekening,
      @NonNull EditText etNomorRekening) {
    this.rootView = rootView;
    this.bSave = bSave;
    this.etNamaBank = etNamaBank;
    this.etNamaPemilikRekening = etNamaPemilikRekening;
    this.etNomorRekening = etNomorRekening;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLengkapiRekeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLengkapiRekeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. The root joins it through addView only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lengkapi_rekening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLengkapiRekeningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bSave;
      Button bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.etNamaBank;
      EditText etNamaBank = ViewBindings.findChildViewById(rootView, id);
      if (etNamaBank == null) {
        break missingId;
      }

      id = R.id.etNamaPemilikRekening;
      EditText etNamaPemilikRekening = ViewBindings.findChildViewById(rootView, id);
      if (etNamaPemilikRekening == null) {
        break missingId;
      }

      id = R.id.etNomorRekening;
      EditText etNomorRekening = ViewBindings.findChildViewById(rootView, id);
      if (etNomorRekening == null) {
        break missingId;
      }

      return new DialogLengkapiRekeningBinding((LinearLayoutCompat) rootView, bSave, etNamaBank,
          etNamaPemilikRekening, etNomorRekening);
    }
    // For example, if bSave and etNamaBank exist but etNamaPemilikRekening does not, id still
    // holds that third ID and the message names it, while etNomorRekening is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
