/*
 * Gives typed access to the four views of the view_bottom_handling_report layout, which sit under
 * a LinearLayout root. Either inflate overload creates the layout and forwards its root to bind.
 * bind looks up the image, the progress bar and two text views in that order, then passes them to
 * the private constructor. The first view not found stops the lookup and is reported by its
 * resource name in a NullPointerException.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class ViewBottomHandlingReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar pbHandlingReport;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvStatus;

  private ViewBottomHandlingReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull ProgressBar pbHandlingReport,
      @NonNull TextView tvAddress, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.pbHandlingReport = pbHandlingReport;
    this.tvAddress = tvAddress;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomHandlingReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomHandlingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout parameters from it without being
    // added twice; attachToParent true then adds it once, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_handling_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomHandlingReportBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the ID of the lookup that returned null, because each ID is
    // stored before its lookup; for example, if iv_status is present but pb_handling_report is
    // not, the error names pb_handling_report.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.pb_handling_report;
      ProgressBar pbHandlingReport = ViewBindings.findChildViewById(rootView, id);
      if (pbHandlingReport == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast makes a root other than a
      // LinearLayout fail with ClassCastException.
      return new ViewBottomHandlingReportBinding((LinearLayout) rootView, ivStatus,
          pbHandlingReport, tvAddress, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
