/*
 * Gives typed access to the views of the fragment_handling_report_tsc layout. Both inflate
 * overloads build the view tree from that layout and pass its top view to bind, which looks up 28
 * child ids in a fixed order. If any id is absent, bind throws; otherwise it passes every view
 * found, with the root cast to NestedScrollView, to the private constructor. The resulting object
 * only holds final references, so callers reach each EditText, image view and label through its
 * public field and the whole tree through getRoot. Nothing is cached: each bind call searches the
 * tree again and returns a new object.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentHandlingReportTscBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's top element, so getRoot can return a NestedScrollView
   * without a further cast. It is the same object bind received, after its cast succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field's declared type decides the type bind checks for that id, so changing a widget's
   * class in the layout means changing the field, the constructor parameter and the local in bind
   * together, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout BoxKetKendaraan;

  @NonNull
  public final Button bSubmit;

  @NonNull
  public final CardView cvCcNote;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etCategory;

  @NonNull
  public final EditText etColor;

  @NonNull
  public final EditText etCoverageArea;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etCustomerStatus;

  @NonNull
  public final EditText etHomeStatus;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final EditText etLeaseback;

  @NonNull
  public final EditText etLicensePlate;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etUnitStatus;

  @NonNull
  public final EditText etVehicleType;

  @NonNull
  public final EditText etYear;

  /**
   * These four views come from the RoundedImageView library, so the layout must declare that class
   * (or a subclass) for each of these ids.
   */
  @NonNull
  public final RoundedImageView ivFotoPenerima;

  @NonNull
  public final RoundedImageView ivFotoRumah;

  @NonNull
  public final RoundedImageView ivFotoUnit;

  @NonNull
  public final RoundedImageView ivFotoWorkplace;

  @NonNull
  public final TextView tvCcNote;

  /**
   * Some labels are declared as AppCompatTextView and others as plain TextView, and bind checks
   * for exactly that type, so a plain TextView under one of these ids would not satisfy the cast.
   */
  @NonNull
  public final AppCompatTextView tvHouseImageLabel;

  @NonNull
  public final TextView tvKetKendaraan;

  @NonNull
  public final AppCompatTextView tvReceiverImageLabel;

  @NonNull
  public final AppCompatTextView tvUnitImageLabel;

  @NonNull
  public final TextView tvUnitStatus;

  @NonNull
  public final AppCompatTextView tvWorkplaceImageLabel;

  private FragmentHandlingReportTscBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout BoxKetKendaraan, @NonNull Button bSubmit, @NonNull CardView cvCcNote,
      @NonNull EditText etBrand, @NonNull EditText etCategory, @NonNull EditText etColor,
      @NonNull EditText etCoverageArea, @NonNull EditText etCustomerName,
      @NonNull EditText etCustomerStatus, @NonNull EditText etHomeStatus, @NonNull EditText etJob,
      @NonNull EditText etLeaseback, @NonNull EditText etLicensePlate, @NonNull EditText etNote,
      @NonNull EditText etUnitStatus, @NonNull EditText etVehicleType, @NonNull EditText etYear,
      @NonNull RoundedImageView ivFotoPenerima, @NonNull RoundedImageView ivFotoRumah,
      @NonNull RoundedImageView ivFotoUnit, @NonNull RoundedImageView ivFotoWorkplace,
      @NonNull TextView tvCcNote, @NonNull AppCompatTextView tvHouseImageLabel,
      @NonNull TextView tvKetKendaraan, @NonNull AppCompatTextView tvReceiverImageLabel,
      @NonNull AppCompatTextView tvUnitImageLabel, @NonNull TextView tvUnitStatus,
      @NonNull AppCompatTextView tvWorkplaceImageLabel) {
    this.rootView = rootView;
    this.BoxKetKendaraan = BoxKetKendaraan;
    this.bSubmit = bSubmit;
    this.cvCcNote = cvCcNote;
    this.etBrand = etBrand;
    this.etCategory = etCategory;
    this.etColor = etColor;
    this.etCoverageArea = etCoverageArea;
    this.etCustomerName = etCustomerName;
    this.etCustomerStatus = etCustomerStatus;
    this.etHomeStatus = etHomeStatus;
    this.etJob = etJob;
    this.etLeaseback = etLeaseback;
    this.etLicensePlate = etLicensePlate;
    this.etNote = etNote;
    this.etUnitStatus = etUnitStatus;
    this.etVehicleType = etVehicleType;
    this.etYear = etYear;
    this.ivFotoPenerima = ivFotoPenerima;
    this.ivFotoRumah = ivFotoRumah;
    this.ivFotoUnit = ivFotoUnit;
    this.ivFotoWorkplace = ivFotoWorkplace;
    this.tvCcNote = tvCcNote;
    this.tvHouseImageLabel = tvHouseImageLabel;
    this.tvKetKendaraan = tvKetKendaraan;
    this.tvReceiverImageLabel = tvReceiverImageLabel;
    this.tvUnitImageLabel = tvUnitImageLabel;
    this.tvUnitStatus = tvUnitStatus;
    this.tvWorkplaceImageLabel = tvWorkplaceImageLabel;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to NestedScrollView, so callers get
   * the scroll container directly. A fragment would typically return this from its view creation
   * step.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a parent
   * and the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentHandlingReportTscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false so that inflate returns the layout's own top view
   * rather than the parent, which bind needs for its cast. Passing a parent still lets the
   * inflater use it to create layout params for the root.
   */
  @NonNull
  public static FragmentHandlingReportTscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_handling_report_tsc, parent, false);
    // When attachToParent is true, parent is dereferenced here, so callers must pass a non-null
    // parent in that case. The view is added only after inflating, so the returned root stays the
    // layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a tree that was inflated elsewhere, as long as it came from the
   * same layout. The view passed in must be that layout's top view, since it is cast to
   * NestedScrollView.
   */
  @NonNull
  public static FragmentHandlingReportTscBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order, and only the first failure is reported. For example,
      // if both et_brand and et_year are absent, id stops at R.id.et_brand and the message names
      // et_brand only.
      id = R.id.Box_KetKendaraan;
      // The generic result is assigned to a LinearLayout local, so a view of another type under
      // this id fails here with a ClassCastException instead of returning null.
      LinearLayout BoxKetKendaraan = ViewBindings.findChildViewById(rootView, id);
      if (BoxKetKendaraan == null) {
        break missingId;
      }

      id = R.id.bSubmit;
      Button bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.cv_ccNote;
      CardView cvCcNote = ViewBindings.findChildViewById(rootView, id);
      if (cvCcNote == null) {
        break missingId;
      }

      id = R.id.et_brand;
      EditText etBrand = ViewBindings.findChildViewById(rootView, id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.et_category;
      EditText etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.et_color;
      EditText etColor = ViewBindings.findChildViewById(rootView, id);
      if (etColor == null) {
        break missingId;
      }

      id = R.id.et_coverage_area;
      EditText etCoverageArea = ViewBindings.findChildViewById(rootView, id);
      if (etCoverageArea == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      EditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_customer_status;
      EditText etCustomerStatus = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerStatus == null) {
        break missingId;
      }

      id = R.id.et_home_status;
      EditText etHomeStatus = ViewBindings.findChildViewById(rootView, id);
      if (etHomeStatus == null) {
        break missingId;
      }

      id = R.id.et_job;
      EditText etJob = ViewBindings.findChildViewById(rootView, id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.et_leaseback;
      EditText etLeaseback = ViewBindings.findChildViewById(rootView, id);
      if (etLeaseback == null) {
        break missingId;
      }

      id = R.id.et_license_plate;
      EditText etLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (etLicensePlate == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_unit_status;
      EditText etUnitStatus = ViewBindings.findChildViewById(rootView, id);
      if (etUnitStatus == null) {
        break missingId;
      }

      id = R.id.et_vehicle_type;
      EditText etVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleType == null) {
        break missingId;
      }

      id = R.id.et_year;
      EditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.iv_foto_penerima;
      RoundedImageView ivFotoPenerima = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoPenerima == null) {
        break missingId;
      }

      id = R.id.iv_foto_rumah;
      RoundedImageView ivFotoRumah = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoRumah == null) {
        break missingId;
      }

      id = R.id.iv_foto_unit;
      RoundedImageView ivFotoUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoUnit == null) {
        break missingId;
      }

      id = R.id.iv_foto_workplace;
      RoundedImageView ivFotoWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoWorkplace == null) {
        break missingId;
      }

      id = R.id.tv_ccNote;
      TextView tvCcNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCcNote == null) {
        break missingId;
      }

      id = R.id.tv_house_image_label;
      AppCompatTextView tvHouseImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseImageLabel == null) {
        break missingId;
      }

      id = R.id.tv_KetKendaraan;
      TextView tvKetKendaraan = ViewBindings.findChildViewById(rootView, id);
      if (tvKetKendaraan == null) {
        break missingId;
      }

      id = R.id.tv_receiver_image_label;
      AppCompatTextView tvReceiverImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverImageLabel == null) {
        break missingId;
      }

      id = R.id.tv_unit_image_label;
      AppCompatTextView tvUnitImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitImageLabel == null) {
        break missingId;
      }

      id = R.id.tv_unit_status;
      TextView tvUnitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitStatus == null) {
        break missingId;
      }

      id = R.id.tv_workplace_image_label;
      AppCompatTextView tvWorkplaceImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkplaceImageLabel == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast assumes the root element of the
      // layout is a NestedScrollView.
      return new FragmentHandlingReportTscBinding((NestedScrollView) rootView, BoxKetKendaraan,
          bSubmit, cvCcNote, etBrand, etCategory, etColor, etCoverageArea, etCustomerName,
          etCustomerStatus, etHomeStatus, etJob, etLeaseback, etLicensePlate, etNote, etUnitStatus,
          etVehicleType, etYear, ivFotoPenerima, ivFotoRumah, ivFotoUnit, ivFotoWorkplace,
          tvCcNote, tvHouseImageLabel, tvKetKendaraan, tvReceiverImageLabel, tvUnitImageLabel,
          tvUnitStatus, tvWorkplaceImageLabel);
    }
    // id still holds the failing lookup, so the message names that resource. An example is
    // "Missing required view with ID: com.zalvefen.support:id/et_year".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a checked exception, so callers are not forced
    // to handle it. Any layout edit that drops or renames one of these ids shows up here at
    // runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
