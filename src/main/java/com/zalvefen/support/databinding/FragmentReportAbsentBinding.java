/*
 * Binds the fragment_report_absent layout to twenty-two typed views under a LinearLayout root:
 * three Buttons, two CardViews, a RecyclerView and sixteen TextViews. The inflate overloads create
 * the view tree and pass it to bind, which resolves every ID in a fixed order and gives up at the
 * first one that is absent. Only a complete set reaches the private constructor, so every public
 * field of a returned binding refers to a view. An absent view surfaces as a NullPointerException
 * carrying that ID's resource name, and getRoot returns the LinearLayout for the fragment to show.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

/**
 * Instances exist only through bind, since the constructor is private. A binding holds the views
 * of one inflated tree and is never re-pointed later, because all fields are final.
 */
public final class FragmentReportAbsentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout root to it; getRoot returns it with that
   * narrowed type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Buttons, cards and text views alike are declared with the exact class the caller receives, so
   * code that uses them needs no cast.
   */
  @NonNull
  public final Button bDateCheck;

  @NonNull
  public final Button bDateEnd;

  @NonNull
  public final Button bDateStart;

  @NonNull
  public final CardView cvStatusAbsent;

  @NonNull
  public final CardView cvSubstatusAbsent;

  @NonNull
  public final RecyclerView rvReportAbsent;

  @NonNull
  public final TextView strip;

  @NonNull
  public final TextView tvEarlyLeaveTitle;

  @NonNull
  public final TextView tvEarlyLeaveValue;

  @NonNull
  public final TextView tvLateTitle;

  @NonNull
  public final TextView tvLateValue;

  @NonNull
  public final TextView tvNoAbsentEnterTitle;

  @NonNull
  public final TextView tvNoAbsentEnterValue;

  @NonNull
  public final TextView tvNoAbsentLeaveTitle;

  @NonNull
  public final TextView tvNoAbsentLeaveValue;

  @NonNull
  public final TextView tvOntimeTitle;

  @NonNull
  public final TextView tvOntimeValue;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvSubstatusTitle;

  @NonNull
  public final TextView tvTanggalTitle;

  @NonNull
  public final TextView tvTotalAbsentTitle;

  @NonNull
  public final TextView tvTotalAbsentValue;

  /**
   * Stores the views in the same order bind resolved them. It performs no null checks of its own
   * and relies on bind having rejected every missing view.
   */
  private FragmentReportAbsentBinding(@NonNull LinearLayout rootView, @NonNull Button bDateCheck,
      @NonNull Button bDateEnd, @NonNull Button bDateStart, @NonNull CardView cvStatusAbsent,
      @NonNull CardView cvSubstatusAbsent, @NonNull RecyclerView rvReportAbsent,
      @NonNull TextView strip, @NonNull TextView tvEarlyLeaveTitle,
      @NonNull TextView tvEarlyLeaveValue, @NonNull TextView tvLateTitle,
      @NonNull TextView tvLateValue, @NonNull TextView tvNoAbsentEnterTitle,
      @NonNull TextView tvNoAbsentEnterValue, @NonNull TextView tvNoAbsentLeaveTitle,
      @NonNull TextView tvNoAbsentLeaveValue, @NonNull TextView tvOntimeTitle,
      @NonNull TextView tvOntimeValue, @NonNull TextView tvStatusTitle,
      @NonNull TextView tvSubstatusTitle, @NonNull TextView tvTanggalTitle,
      @NonNull TextView tvTotalAbsentTitle, @NonNull TextView tvTotalAbsentValue) {
    this.rootView = rootView;
    this.bDateCheck = bDateCheck;
    this.bDateEnd = bDateEnd;
    this.bDateStart = bDateStart;
    this.cvStatusAbsent = cvStatusAbsent;
    this.cvSubstatusAbsent = cvSubstatusAbsent;
    this.rvReportAbsent = rvReportAbsent;
    this.strip = strip;
    this.tvEarlyLeaveTitle = tvEarlyLeaveTitle;
    this.tvEarlyLeaveValue = tvEarlyLeaveValue;
    this.tvLateTitle = tvLateTitle;
    this.tvLateValue = tvLateValue;
    this.tvNoAbsentEnterTitle = tvNoAbsentEnterTitle;
    this.tvNoAbsentEnterValue = tvNoAbsentEnterValue;
    this.tvNoAbsentLeaveTitle = tvNoAbsentLeaveTitle;
    this.tvNoAbsentLeaveValue = tvNoAbsentLeaveValue;
    this.tvOntimeTitle = tvOntimeTitle;
    this.tvOntimeValue = tvOntimeValue;
    this.tvStatusTitle = tvStatusTitle;
    this.tvSubstatusTitle = tvSubstatusTitle;
    this.tvTanggalTitle = tvTanggalTitle;
    this.tvTotalAbsentTitle = tvTotalAbsentTitle;
    this.tvTotalAbsentValue = tvTotalAbsentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportAbsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root's layout_ attributes
    // unresolved until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportAbsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate layout params for the root. Passing false stops it
    // from attaching, which would make inflate return the parent rather than the root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_report_absent, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportAbsentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the view just
    // searched, so the throw below reports that view. The return at the end runs only when all
    // twenty-two lookups have succeeded.
    missingId: {
      // The order of these lookups decides which view is reported when several are absent:
      // bDateCheck is checked first and tv_total_absent_value last.
      id = R.id.bDateCheck;
      Button bDateCheck = ViewBindings.findChildViewById(rootView, id);
      if (bDateCheck == null) {
        break missingId;
      }

      id = R.id.bDateEnd;
      Button bDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (bDateEnd == null) {
        break missingId;
      }

      id = R.id.bDateStart;
      Button bDateStart = ViewBindings.findChildViewById(rootView, id);
      if (bDateStart == null) {
        break missingId;
      }

      id = R.id.cv_status_absent;
      // findChildViewById is generic, so the assignment casts the found view to CardView. A view
      // of another class under this ID throws ClassCastException instead of breaking out.
      CardView cvStatusAbsent = ViewBindings.findChildViewById(rootView, id);
      if (cvStatusAbsent == null) {
        break missingId;
      }

      id = R.id.cv_substatus_absent;
      CardView cvSubstatusAbsent = ViewBindings.findChildViewById(rootView, id);
      if (cvSubstatusAbsent == null) {
        break missingId;
      }

      id = R.id.rv_report_absent;
      RecyclerView rvReportAbsent = ViewBindings.findChildViewById(rootView, id);
      if (rvReportAbsent == null) {
        break missingId;
      }

      id = R.id.strip;
      // If strip is absent, bind fails here, and the fifteen text views that follow are never
      // searched.
      TextView strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      id = R.id.tv_early_leave_title;
      TextView tvEarlyLeaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyLeaveTitle == null) {
        break missingId;
      }

      id = R.id.tv_early_leave_value;
      TextView tvEarlyLeaveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyLeaveValue == null) {
        break missingId;
      }

      id = R.id.tv_late_title;
      TextView tvLateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLateTitle == null) {
        break missingId;
      }

      id = R.id.tv_late_value;
      TextView tvLateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLateValue == null) {
        break missingId;
      }

      id = R.id.tv_no_absent_enter_title;
      TextView tvNoAbsentEnterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAbsentEnterTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_absent_enter_value;
      TextView tvNoAbsentEnterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAbsentEnterValue == null) {
        break missingId;
      }

      id = R.id.tv_no_absent_leave_title;
      TextView tvNoAbsentLeaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAbsentLeaveTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_absent_leave_value;
      TextView tvNoAbsentLeaveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAbsentLeaveValue == null) {
        break missingId;
      }

      id = R.id.tv_ontime_title;
      TextView tvOntimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOntimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_ontime_value;
      TextView tvOntimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOntimeValue == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_substatus_title;
      TextView tvSubstatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubstatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_tanggal_title;
      TextView tvTanggalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggalTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_absent_title;
      TextView tvTotalAbsentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAbsentTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_absent_value;
      TextView tvTotalAbsentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAbsentValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root class throws ClassCastException after
      // all lookups have passed.
      return new FragmentReportAbsentBinding((LinearLayout) rootView, bDateCheck, bDateEnd,
          bDateStart, cvStatusAbsent, cvSubstatusAbsent, rvReportAbsent, strip, tvEarlyLeaveTitle,
          tvEarlyLeaveValue, tvLateTitle, tvLateValue, tvNoAbsentEnterTitle, tvNoAbsentEnterValue,
          tvNoAbsentLeaveTitle, tvNoAbsentLeaveValue, tvOntimeTitle, tvOntimeValue, tvStatusTitle,
          tvSubstatusTitle, tvTanggalTitle, tvTotalAbsentTitle, tvTotalAbsentValue);
    }
    // Example: if bDateCheck exists but bDateEnd does not, id is R.id.bDateEnd, and the resource
    // name built from it ends with id/bDateEnd.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the gap here as a NullPointerException with the resource name ties the failure to
    // binding time rather than to the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
