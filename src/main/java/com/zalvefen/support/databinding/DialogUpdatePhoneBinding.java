/*
 * Wraps the phone-update dialog, whose root is a RelativeLayout holding a close image, a save
 * button and a phone-number text field. The two inflate overloads produce the view tree from
 * dialog_update_phone and hand it to bind. bind checks the three children in order and builds the
 * binding only when all of them exist; the first absent id ends the search and is named in a
 * NullPointerException.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class DialogUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bClose;

  @NonNull
  public final Button bSave;

  @NonNull
  public final EditText etPhoneNumber;

  private DialogUpdatePhoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bClose,
      @NonNull Button bSave, @NonNull EditText etPhoneNumber) {
    this.rootView = rootView;
    this.bClose = bClose;
    this.bSave = bSave;
    this.etPhoneNumber = etPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; whether the root is actually added depends on
    // attachToParent on the next line.
    View root = inflater.inflate(R.layout.dialog_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePhoneBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // bClose and bSave are looked up by literal ids and etPhoneNumber by its R.id field; all
      // three go through the same null check and break.
      id = 2131361901;
      // findChildViewById searches beneath rootView and casts the result to the variable's type,
      // so a view with this id that is not an ImageView throws ClassCastException instead of
      // reaching the null check.
      ImageView bClose = ViewBindings.findChildViewById(rootView, id);
      if (bClose == null) {
        break missingId;
      }

      id = 2131361933;
      Button bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // The RelativeLayout cast sets which root type getRoot returns; a layout whose root is a
      // different class fails here.
      return new DialogUpdatePhoneBinding((RelativeLayout) rootView, bClose, bSave, etPhoneNumber);
    }
    // If bClose and bSave are found but etPhoneNumber is not, id still holds R.id.et_phone_number,
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
