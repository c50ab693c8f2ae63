/*
 * Declares the data-binding holder for activity_landing: the phone and password fields, the login
 * and forgot-password buttons, and a bindable LandingViewModel. The static inflate and bind
 * methods delegate to ViewDataBinding, which builds the concrete binding from the layout id.
 * Overloads without a component argument use DataBindingUtil's default component. setViewModel is
 * abstract, so the concrete class can mark the view model dirty and schedule a rebind.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvefen.support.R;
import com.zalvefen.support.ui.landing.LandingViewModel;

public abstract class ActivityLandingBinding extends ViewDataBinding {
  @NonNull
  public final Button bForgotPassword;

  @NonNull
  public final Button bLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  /**
   * This field is read when views are refreshed and when clicks are handled. It stays null until
   * setViewModel assigns it.
   */
  @Bindable
  protected LandingViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the base class tracks for this binding; the root
   * and the four views come from the layout.
   */
  protected ActivityLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bForgotPassword, Button bLogin, EditText etPassword, EditText etPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bForgotPassword = bForgotPassword;
    this.bLogin = bLogin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
  }

  public abstract void setViewModel(@Nullable LandingViewModel viewModel);

  @Nullable
  public LandingViewModel getViewModel() {
    // Returns whatever setViewModel last stored, possibly null.
    return mViewModel;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding from R.layout.activity_landing. root and attachToRoot behave as they do
    // in LayoutInflater.
    return ViewDataBinding.<ActivityLandingBinding>inflateInternal(inflater, R.layout.activity_landing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLandingBinding>inflateInternal(inflater, R.layout.activity_landing, null, false, component);
  }

  public static ActivityLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_landing; the layout id tells the base
    // class which binding to create.
    return (ActivityLandingBinding)bind(component, view, R.layout.activity_landing);
  }
}
