/*
 * Wraps the dialog_alert layout, a RelativeLayout root holding an ImageView, two Buttons and a
 * TextView, in an object whose final fields point at those views. inflate creates the tree and
 * calls bind, which looks up bClose, bNegative, bPositive and tvTitle in that order. The first one
 * not found ends the lookup, and its resource name is put into the thrown exception's message.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as an ImageView, so the view with ID bClose must be an ImageView or a subclass of it
   * for bind to succeed.
   */
  @NonNull
  public final ImageView bClose;

  @NonNull
  public final Button bNegative;

  @NonNull
  public final Button bPositive;

  @NonNull
  public final TextView tvTitle;

  private DialogAlertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bClose,
      @NonNull Button bNegative, @NonNull Button bPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bClose = bClose;
    this.bNegative = bNegative;
    this.bPositive = bPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.bClose;
      ImageView bClose = ViewBindings.findChildViewById(rootView, id);
      if (bClose == null) {
        break missingId;
      }

      id = R.id.bNegative;
      Button bNegative = ViewBindings.findChildViewById(rootView, id);
      if (bNegative == null) {
        break missingId;
      }

      id = R.id.bPositive;
      Button bPositive = ViewBindings.findChildViewById(rootView, id);
      if (bPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAlertBinding((RelativeLayout) rootView, bClose, bNegative, bPositive,
          tvTitle);
    }
    // For example, if bPositive is absent but bClose and bNegative exist, id holds R.id.bPositive
    // here, and its full resource name in package:type/entry form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
