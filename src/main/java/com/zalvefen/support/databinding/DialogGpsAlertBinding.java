/*
 * Binds the dialog_gps_alert layout: a RelativeLayout root holding an ImageView, a Button and two
 * TextViews. inflate produces the view tree, and bind resolves the four children in a fixed order.
 * bind builds the binding only when every one is present and otherwise throws a
 * NullPointerException.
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

public final class DialogGpsAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView; the result of the generic lookup in bind is assigned to this type, so the
   * layout's view with this ID must be an ImageView or a ClassCastException follows.
   */
  @NonNull
  public final ImageView bClose;

  @NonNull
  public final Button bSettings;

  @NonNull
  public final TextView gpsTitle;

  @NonNull
  public final TextView tvSubtitle;

  private DialogGpsAlertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bClose,
      @NonNull Button bSettings, @NonNull TextView gpsTitle, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.bClose = bClose;
    this.bSettings = bSettings;
    this.gpsTitle = gpsTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflation: with no parent, the root gets no parent-derived layout
   * params, and the caller must add it somewhere.
   */
  @NonNull
  public static DialogGpsAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGpsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gps_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGpsAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bClose, bSettings, gpsTitle, tvSubtitle. The first null breaks out with id still
    // holding that view's ID, and the remaining views are never searched.
    missingId: {
      id = R.id.bClose;
      ImageView bClose = ViewBindings.findChildViewById(rootView, id);
      if (bClose == null) {
        break missingId;
      }

      id = R.id.bSettings;
      Button bSettings = ViewBindings.findChildViewById(rootView, id);
      if (bSettings == null) {
        break missingId;
      }

      id = R.id.gpsTitle;
      TextView gpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpsTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new DialogGpsAlertBinding((RelativeLayout) rootView, bClose, bSettings, gpsTitle,
          tvSubtitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, so the
    // report shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
