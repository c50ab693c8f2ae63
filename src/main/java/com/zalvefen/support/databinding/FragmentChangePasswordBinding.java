/*
 * Holds typed references to the button and three text fields of the change-password layout, whose
 * root is a ScrollView. Both inflate overloads end in bind, and bind can also take a root inflated
 * elsewhere. bind resolves each child by id in a fixed order, then either returns a fully filled
 * instance or throws naming the first absent id, so no field of a built instance is null.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bSave;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etPasswordConfirmation;

  private FragmentChangePasswordBinding(@NonNull ScrollView rootView, @NonNull Button bSave,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull EditText etPasswordConfirmation) {
    this.rootView = rootView;
    this.bSave = bSave;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etPasswordConfirmation = etPasswordConfirmation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off but with the parent passed, so the inflater can still derive
    // the root's layout params from it. Attaching is then done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it at the first missing view. For
    // example, if bSave is found but etNewPassword is not, the message ends with the resource name
    // of etNewPassword, in the form package:id/etNewPassword.
    missingId: {
      id = R.id.bSave;
      Button bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirmation;
      EditText etPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirmation == null) {
        break missingId;
      }

      return new FragmentChangePasswordBinding((ScrollView) rootView, bSave, etNewPassword,
          etOldPassword, etPasswordConfirmation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
