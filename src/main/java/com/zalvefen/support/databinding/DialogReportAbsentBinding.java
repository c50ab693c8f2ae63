/*
 * Binds the dialog_report_absent layout, whose root is a CardView, to typed references for its
 * twenty-one child views. These are text views, plain and shapeable image views, two nested
 * CardViews and two AppCompatTextViews. The inflate overloads build the view tree and pass it to
 * bind, which resolves every id below the root. It constructs the binding only when each id is
 * present. The object stores nothing but these references, so any state callers see comes from the
 * views themselves. A missing id surfaces during bind as a NullPointerException that names it.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Unlike the two LinearLayout-rooted bindings alongside it, this one types its root as CardView in
 * getRoot, bind and the constructor.
 */
public final class DialogReportAbsentBinding implements ViewBinding {
  /**
   * Private; callers reach it already typed as CardView through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView absentDialogTitle;

  /**
   * Typed as TextView, so only TextView members are reachable through this field without a cast.
   */
  @NonNull
  public final TextView bCloseAbsentDialog;

  /**
   * A CardView nested inside the CardView root; bind finds it by id, while rootView is only cast.
   */
  @NonNull
  public final CardView cvFotoDataPendukungHadir;

  @NonNull
  public final CardView cvFotoDataPendukungPulang;

  @NonNull
  public final ImageView icArrowGreen;

  @NonNull
  public final ImageView icArrowRed;

  @NonNull
  public final ImageView ivFotoDataPendukungHadir;

  @NonNull
  public final ImageView ivFotoDataPendukungPulang;

  /**
   * ShapeableImageView extends ImageView, so this field can go wherever an ImageView is expected
   * and still expose its shape members.
   */
  @NonNull
  public final ShapeableImageView ivFotoHadir;

  @NonNull
  public final ShapeableImageView ivReportFotoPulang;

  @NonNull
  public final TextView tvDialogTanggal;

  @NonNull
  public final TextView tvKeterangan2Title;

  @NonNull
  public final TextView tvKeterangan2Value;

  @NonNull
  public final TextView tvKeteranganTitle;

  @NonNull
  public final TextView tvKeteranganValue;

  @NonNull
  public final TextView tvMasukTitle;

  @NonNull
  public final TextView tvMasukValue;

  @NonNull
  public final TextView tvPulangTitle;

  @NonNull
  public final TextView tvPulangValue;

  /**
   * AppCompatTextView is a TextView subclass; the narrower field type gives callers its AppCompat
   * members without casting.
   */
  @NonNull
  public final AppCompatTextView tvReportDpHadir;

  @NonNull
  public final AppCompatTextView tvReportDpPulang;

  /**
   * Many neighbouring parameters share the TextView type, so the argument order in bind must match
   * this list exactly. A swap compiles but points fields at the wrong views.
   */
  private DialogReportAbsentBinding(@NonNull CardView rootView, @NonNull TextView absentDialogTitle,
      @NonNull TextView bCloseAbsentDialog, @NonNull CardView cvFotoDataPendukungHadir,
      @NonNull CardView cvFotoDataPendukungPulang, @NonNull ImageView icArrowGreen,
      @NonNull ImageView icArrowRed, @NonNull ImageView ivFotoDataPendukungHadir,
      @NonNull ImageView ivFotoDataPendukungPulang, @NonNull ShapeableImageView ivFotoHadir,
      @NonNull ShapeableImageView ivReportFotoPulang, @NonNull TextView tvDialogTanggal,
      @NonNull TextView tvKeterangan2Title, @NonNull TextView tvKeterangan2Value,
      @NonNull TextView tvKeteranganTitle, @NonNull TextView tvKeteranganValue,
      @NonNull TextView tvMasukTitle, @NonNull TextView tvMasukValue,
      @NonNull TextView tvPulangTitle, @NonNull TextView tvPulangValue,
      @NonNull AppCompatTextView tvReportDpHadir, @NonNull AppCompatTextView tvReportDpPulang) {
    this.rootView = rootView;
    this.absentDialogTitle = absentDialogTitle;
    this.bCloseAbsentDialog = bCloseAbsentDialog;
    this.cvFotoDataPendukungHadir = cvFotoDataPendukungHadir;
    this.cvFotoDataPendukungPulang = cvFotoDataPendukungPulang;
    this.icArrowGreen = icArrowGreen;
    this.icArrowRed = icArrowRed;
    this.ivFotoDataPendukungHadir = ivFotoDataPendukungHadir;
    this.ivFotoDataPendukungPulang = ivFotoDataPendukungPulang;
    this.ivFotoHadir = ivFotoHadir;
    this.ivReportFotoPulang = ivReportFotoPulang;
    this.tvDialogTanggal = tvDialogTanggal;
    this.tvKeterangan2Title = tvKeterangan2Title;
    this.tvKeterangan2Value = tvKeterangan2Value;
    this.tvKeteranganTitle = tvKeteranganTitle;
    this.tvKeteranganValue = tvKeteranganValue;
    this.tvMasukTitle = tvMasukTitle;
    this.tvMasukValue = tvMasukValue;
    this.tvPulangTitle = tvPulangTitle;
    this.tvPulangValue = tvPulangValue;
    this.tvReportDpHadir = tvReportDpHadir;
    this.tvReportDpPulang = tvReportDpPulang;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root that bind cast to CardView, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static DialogReportAbsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no container to resolve against, and
    // the view stays unattached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportAbsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attachToParent true adds the view by hand and then needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_report_absent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root of this layout. If rootView is not a CardView, the final cast throws
   * ClassCastException, but only after all twenty-one lookups have passed.
   */
  @NonNull
  public static DialogReportAbsentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // The labelled block sends every failed lookup to the error path with one break and skips
    // construction.
    missingId: {
      // Ids are checked in field order. If both tv_masuk_value and tv_pulang_value were absent,
      // the error would name only tv_masuk_value, the earlier one.
      id = R.id.absent_dialog_title;
      TextView absentDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (absentDialogTitle == null) {
        break missingId;
      }

      id = R.id.b_close_absent_dialog;
      TextView bCloseAbsentDialog = ViewBindings.findChildViewById(rootView, id);
      if (bCloseAbsentDialog == null) {
        break missingId;
      }

      id = R.id.cv_foto_data_pendukung_hadir;
      CardView cvFotoDataPendukungHadir = ViewBindings.findChildViewById(rootView, id);
      if (cvFotoDataPendukungHadir == null) {
        break missingId;
      }

      id = R.id.cv_foto_data_pendukung_pulang;
      CardView cvFotoDataPendukungPulang = ViewBindings.findChildViewById(rootView, id);
      if (cvFotoDataPendukungPulang == null) {
        break missingId;
      }

      id = R.id.ic_arrow_green;
      ImageView icArrowGreen = ViewBindings.findChildViewById(rootView, id);
      if (icArrowGreen == null) {
        break missingId;
      }

      id = R.id.ic_arrow_red;
      ImageView icArrowRed = ViewBindings.findChildViewById(rootView, id);
      if (icArrowRed == null) {
        break missingId;
      }

      id = R.id.iv_foto_data_pendukung_hadir;
      ImageView ivFotoDataPendukungHadir = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoDataPendukungHadir == null) {
        break missingId;
      }

      id = R.id.iv_foto_data_pendukung_pulang;
      ImageView ivFotoDataPendukungPulang = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoDataPendukungPulang == null) {
        break missingId;
      }

      id = R.id.iv_foto_hadir;
      // A view with this id that is not a ShapeableImageView throws ClassCastException here rather
      // than the missing-view error.
      ShapeableImageView ivFotoHadir = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoHadir == null) {
        break missingId;
      }

      id = R.id.iv_report_foto_pulang;
      ShapeableImageView ivReportFotoPulang = ViewBindings.findChildViewById(rootView, id);
      if (ivReportFotoPulang == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tanggal;
      TextView tvDialogTanggal = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTanggal == null) {
        break missingId;
      }

      id = R.id.tv_keterangan2_title;
      TextView tvKeterangan2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvKeterangan2Title == null) {
        break missingId;
      }

      id = R.id.tv_keterangan2_value;
      TextView tvKeterangan2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvKeterangan2Value == null) {
        break missingId;
      }

      id = R.id.tv_keterangan_title;
      TextView tvKeteranganTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKeteranganTitle == null) {
        break missingId;
      }

      id = R.id.tv_keterangan_value;
      TextView tvKeteranganValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKeteranganValue == null) {
        break missingId;
      }

      id = R.id.tv_masuk_title;
      TextView tvMasukTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMasukTitle == null) {
        break missingId;
      }

      id = R.id.tv_masuk_value;
      TextView tvMasukValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMasukValue == null) {
        break missingId;
      }

      id = R.id.tv_pulang_title;
      TextView tvPulangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPulangTitle == null) {
        break missingId;
      }

      id = R.id.tv_pulang_value;
      TextView tvPulangValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPulangValue == null) {
        break missingId;
      }

      id = R.id.tv_report_dp_hadir;
      // The same rule holds for the AppCompatTextView lookups: a plain view of another class under
      // this id fails on assignment, not at the null check.
      AppCompatTextView tvReportDpHadir = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDpHadir == null) {
        break missingId;
      }

      id = R.id.tv_report_dp_pulang;
      AppCompatTextView tvReportDpPulang = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDpPulang == null) {
        break missingId;
      }

      // Reached only once every lookup has returned a view.
      return new DialogReportAbsentBinding((CardView) rootView, absentDialogTitle,
          bCloseAbsentDialog, cvFotoDataPendukungHadir, cvFotoDataPendukungPulang, icArrowGreen,
          icArrowRed, ivFotoDataPendukungHadir, ivFotoDataPendukungPulang, ivFotoHadir,
          ivReportFotoPulang, tvDialogTanggal, tvKeterangan2Title, tvKeterangan2Value,
          tvKeteranganTitle, tvKeteranganValue, tvMasukTitle, tvMasukValue, tvPulangTitle,
          tvPulangValue, tvReportDpHadir, tvReportDpPulang);
    }
    // getResourceName converts the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so code guarding against a mismatched layout has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
