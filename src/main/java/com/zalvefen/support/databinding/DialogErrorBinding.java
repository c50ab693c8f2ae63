/*
 * Gives typed access to the dialog_error layout's close Button and title TextView next to its
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind, the only
 * place an instance is created, so a binding exists only when both views were found.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bErrorClose;

  @NonNull
  public final TextView tvErrorTitle;

  private DialogErrorBinding(@NonNull LinearLayout rootView, @NonNull Button bErrorClose,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.bErrorClose = bErrorClose;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so inflate returns the layout's own root rather than the parent. The
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID. For
    // example, if the close button is found but tv_error_title is not, the exception names
    // tv_error_title.
    missingId: {
      id = R.id.b_error_close;
      Button bErrorClose = ViewBindings.findChildViewById(rootView, id);
      if (bErrorClose == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      return new DialogErrorBinding((LinearLayout) rootView, bErrorClose, tvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
