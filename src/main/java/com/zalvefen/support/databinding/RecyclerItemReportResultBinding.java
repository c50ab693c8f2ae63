/*
 * Gives typed access to a report list item under a LinearLayout root: four ShapeableImageView
 * views, two nested LinearLayouts and twenty-two text views. inflate produces the view tree and
 * passes it to bind. bind resolves all 28 views in a fixed order before calling the private
 * constructor. Either every field is filled or bind throws, naming the first ID it could not find,
 * so no partial object escapes. The fields are final, so a binding keeps pointing at the views it
 * was built with even if the tree changes later.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RecyclerItemReportResultBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout. llContent and llKategorikendaraan are separate
   * LinearLayouts found below it, not this root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four image fields share the ShapeableImageView type; a view of a different class under one
   * of their IDs breaks bind with ClassCastException rather than a null result.
   */
  @NonNull
  public final ShapeableImageView ivNasabah;

  @NonNull
  public final ShapeableImageView ivRumah;

  @NonNull
  public final ShapeableImageView ivUnit;

  @NonNull
  public final ShapeableImageView ivWorkplace;

  /**
   * Found by findChildViewById, which searches only the root's children and their descendants. The
   * root itself is never matched, so this ID must be on a nested view even though the root is also
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llKategorikendaraan;

  /**
   * The text fields are declared as TextView, so any subclass placed in the layout under these IDs
   * also satisfies the lookup.
   */
  @NonNull
  public final TextView tvCollateralBrand;

  @NonNull
  public final TextView tvCollateralCategory;

  @NonNull
  public final TextView tvCollateralColor;

  @NonNull
  public final TextView tvCollateralLicensePlate;

  @NonNull
  public final TextView tvCollateralVehicleType;

  @NonNull
  public final TextView tvCollateralYear;

  @NonNull
  public final TextView tvCoverageArea;

  @NonNull
  public final TextView tvCustomerStatus;

  @NonNull
  public final TextView tvDateOfReport;

  @NonNull
  public final TextView tvFotonasabah;

  @NonNull
  public final TextView tvFotorumah;

  @NonNull
  public final TextView tvHasillaporanKendaraan;

  @NonNull
  public final TextView tvHouseStatus;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLeaseback;

  @NonNull
  public final TextView tvNamaPenerima;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitStatus;

  @NonNull
  public final TextView tvUnitTitle;

  @NonNull
  public final TextView tvWorkplaceTitle;

  /**
   * Parameter order must match the argument order of the single call in bind. Most parameters
   * share the TextView type, so swapping two would still compile and would silently bind the wrong
   * views.
   */
  private RecyclerItemReportResultBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivNasabah, @NonNull ShapeableImageView ivRumah,
      @NonNull ShapeableImageView ivUnit, @NonNull ShapeableImageView ivWorkplace,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llKategorikendaraan,
      @NonNull TextView tvCollateralBrand, @NonNull TextView tvCollateralCategory,
      @NonNull TextView tvCollateralColor, @NonNull TextView tvCollateralLicensePlate,
      @NonNull TextView tvCollateralVehicleType, @NonNull TextView tvCollateralYear,
      @NonNull TextView tvCoverageArea, @NonNull TextView tvCustomerStatus,
      @NonNull TextView tvDateOfReport, @NonNull TextView tvFotonasabah,
      @NonNull TextView tvFotorumah, @NonNull TextView tvHasillaporanKendaraan,
      @NonNull TextView tvHouseStatus, @NonNull TextView tvJob, @NonNull TextView tvLeaseback,
      @NonNull TextView tvNamaPenerima, @NonNull TextView tvNote, @NonNull TextView tvNoteTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUnitStatus, @NonNull TextView tvUnitTitle,
      @NonNull TextView tvWorkplaceTitle) {
    this.rootView = rootView;
    this.ivNasabah = ivNasabah;
    this.ivRumah = ivRumah;
    this.ivUnit = ivUnit;
    this.ivWorkplace = ivWorkplace;
    this.llContent = llContent;
    this.llKategorikendaraan = llKategorikendaraan;
    this.tvCollateralBrand = tvCollateralBrand;
    this.tvCollateralCategory = tvCollateralCategory;
    this.tvCollateralColor = tvCollateralColor;
    this.tvCollateralLicensePlate = tvCollateralLicensePlate;
    this.tvCollateralVehicleType = tvCollateralVehicleType;
    this.tvCollateralYear = tvCollateralYear;
    this.tvCoverageArea = tvCoverageArea;
    this.tvCustomerStatus = tvCustomerStatus;
    this.tvDateOfReport = tvDateOfReport;
    this.tvFotonasabah = tvFotonasabah;
    this.tvFotorumah = tvFotorumah;
    this.tvHasillaporanKendaraan = tvHasillaporanKendaraan;
    this.tvHouseStatus = tvHouseStatus;
    this.tvJob = tvJob;
    this.tvLeaseback = tvLeaseback;
    this.tvNamaPenerima = tvNamaPenerima;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
    this.tvTitle = tvTitle;
    this.tvUnitStatus = tvUnitStatus;
    this.tvUnitTitle = tvUnitTitle;
    this.tvWorkplaceTitle = tvWorkplaceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemReportResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the root only when asked;
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.recycler_item_report_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemReportResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each of the 28 lookups, id is set to the ID about to be searched, so a break out of
    // this block leaves id naming the view that was not found.
    missingId: {
      id = R.id.iv_nasabah;
      // findChildViewById returns null when no descendant of rootView has this ID; that null is
      // the only signal the checks below act on.
      ShapeableImageView ivNasabah = ViewBindings.findChildViewById(rootView, id);
      if (ivNasabah == null) {
        break missingId;
      }

      id = R.id.iv_rumah;
      ShapeableImageView ivRumah = ViewBindings.findChildViewById(rootView, id);
      if (ivRumah == null) {
        break missingId;
      }

      id = R.id.iv_unit;
      ShapeableImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      id = R.id.iv_workplace;
      ShapeableImageView ivWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkplace == null) {
        break missingId;
      }

      // Container views are required just like leaf views. Their children are not searched
      // separately here, because each lookup already covers the whole subtree of the root.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_kategorikendaraan;
      LinearLayout llKategorikendaraan = ViewBindings.findChildViewById(rootView, id);
      if (llKategorikendaraan == null) {
        break missingId;
      }

      id = R.id.tv_collateral_brand;
      TextView tvCollateralBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvCollateralBrand == null) {
        break missingId;
      }

      id = R.id.tv_collateral_category;
      TextView tvCollateralCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCollateralCategory == null) {
        break missingId;
      }

      id = R.id.tv_collateral_color;
      TextView tvCollateralColor = ViewBindings.findChildViewById(rootView, id);
      if (tvCollateralColor == null) {
        break missingId;
      }

      id = R.id.tv_collateral_license_plate;
      TextView tvCollateralLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvCollateralLicensePlate == null) {
        break missingId;
      }

      id = R.id.tv_collateral_vehicle_type;
      TextView tvCollateralVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvCollateralVehicleType == null) {
        break missingId;
      }

      id = R.id.tv_collateral_year;
      TextView tvCollateralYear = ViewBindings.findChildViewById(rootView, id);
      if (tvCollateralYear == null) {
        break missingId;
      }

      id = R.id.tv_coverage_area;
      TextView tvCoverageArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverageArea == null) {
        break missingId;
      }

      id = R.id.tv_customer_status;
      TextView tvCustomerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerStatus == null) {
        break missingId;
      }

      id = R.id.tv_date_of_report;
      TextView tvDateOfReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfReport == null) {
        break missingId;
      }

      id = R.id.tv_fotonasabah;
      TextView tvFotonasabah = ViewBindings.findChildViewById(rootView, id);
      if (tvFotonasabah == null) {
        break missingId;
      }

      id = R.id.tv_fotorumah;
      TextView tvFotorumah = ViewBindings.findChildViewById(rootView, id);
      if (tvFotorumah == null) {
        break missingId;
      }

      id = R.id.tv_hasillaporan_kendaraan;
      TextView tvHasillaporanKendaraan = ViewBindings.findChildViewById(rootView, id);
      if (tvHasillaporanKendaraan == null) {
        break missingId;
      }

      id = R.id.tv_house_status;
      TextView tvHouseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseStatus == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_leaseback;
      TextView tvLeaseback = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseback == null) {
        break missingId;
      }

      id = R.id.tv_nama_penerima;
      TextView tvNamaPenerima = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaPenerima == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_status;
      TextView tvUnitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitStatus == null) {
        break missingId;
      }

      id = R.id.tv_unit_title;
      TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all 28 views were found.
      id = R.id.tv_workplace_title;
      TextView tvWorkplaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkplaceTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; the arguments follow the
      // constructor's parameter order one for one.
      return new RecyclerItemReportResultBinding((LinearLayout) rootView, ivNasabah, ivRumah, ivUnit,
          ivWorkplace, llContent, llKategorikendaraan, tvCollateralBrand, tvCollateralCategory,
          tvCollateralColor, tvCollateralLicensePlate, tvCollateralVehicleType, tvCollateralYear,
          tvCoverageArea, tvCustomerStatus, tvDateOfReport, tvFotonasabah, tvFotorumah,
          tvHasillaporanKendaraan, tvHouseStatus, tvJob, tvLeaseback, tvNamaPenerima, tvNote,
          tvNoteTitle, tvTitle, tvUnitStatus, tvUnitTitle, tvWorkplaceTitle);
    }
    // Example: if tv_job is absent, the nineteen lookups before it succeed, id holds R.id.tv_job,
    // and the eight remaining lookups are skipped. A layout missing both tv_job and tv_note
    // therefore reports only tv_job.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means neither bind nor inflate can hand back an instance with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
