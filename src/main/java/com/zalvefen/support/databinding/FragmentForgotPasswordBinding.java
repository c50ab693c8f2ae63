/*
 * Gives typed access to the reset button and phone field of the forgot-password layout, rooted at
 * a ScrollView. Either inflate overload inflates fragment_forgot_password and passes the root to
 * bind. bind looks up bResetPassword and then etPhone, and throws, naming the absent id, if either
 * is not found.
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

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bResetPassword;

  @NonNull
  public final EditText etPhone;

  private FragmentForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button bResetPassword, @NonNull EditText etPhone) {
    this.rootView = rootView;
    this.bResetPassword = bResetPassword;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, and attaching happens separately
    // below. attachToParent true therefore requires a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // When etPhone is absent but bResetPassword exists, id equals R.id.etPhone at the break, so
    // the thrown message names etPhone.
    missingId: {
      id = R.id.bResetPassword;
      Button bResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (bResetPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((ScrollView) rootView, bResetPassword, etPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
