/*
 * Binds the views of R.layout.fragment_unggah_struk to 26 public final fields, backed by a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind resolves each
 * child id in a fixed order and stops at the first one that is absent. Only when every lookup
 * succeeds does it call the private constructor, so callers never see a partly bound object.
 * getRoot exposes the root bind was given.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class FragmentUnggahStrukBinding implements ViewBinding {
  /**
   * The same object bind received; the RelativeLayout cast happens after all 26 children resolve,
   * so a root of another type fails with ClassCastException rather than a missing-id error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * R.id.b_submit is also looked up by other bindings; each lookup searches only below its own
   * root, so the same id in another layout does not interfere.
   */
  @NonNull
  public final Button bSubmit;

  @NonNull
  public final EditText etJenisBayar;

  /**
   * Guideline and Group are ConstraintLayout helper views; they are bound like any other child and
   * must exist in the layout, or bind fails.
   */
  @NonNull
  public final Guideline gLine;

  @NonNull
  public final Group gPenjualan;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvBrandTitle;

  @NonNull
  public final AppCompatTextView tvDataKendaraanTitle;

  @NonNull
  public final AppCompatTextView tvIdPpk;

  @NonNull
  public final AppCompatTextView tvJenis;

  @NonNull
  public final AppCompatTextView tvJenisTitle;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNominalPelunasan;

  @NonNull
  public final AppCompatTextView tvOutstanding;

  @NonNull
  public final AppCompatTextView tvPlat;

  @NonNull
  public final AppCompatTextView tvPlatTitle;

  @NonNull
  public final AppCompatTextView tvTahun;

  @NonNull
  public final AppCompatTextView tvTahunTitle;

  @NonNull
  public final AppCompatTextView tvTitikBrand;

  @NonNull
  public final AppCompatTextView tvTitikJenis;

  @NonNull
  public final AppCompatTextView tvTitikPlat;

  @NonNull
  public final AppCompatTextView tvTitikTahun;

  @NonNull
  public final AppCompatTextView tvTitikWarna;

  @NonNull
  public final AppCompatTextView tvWarna;

  @NonNull
  public final AppCompatTextView tvWarnaTitle;

  /**
   * Declared as plain View, so any view type carrying R.id.v_user satisfies the lookup.
   */
  @NonNull
  public final View vUser;

  /**
   * All 26 child arguments follow the field order, and 20 of them share the type
   * AppCompatTextView. Swapping two of those in the call inside bind would still compile but bind
   * each field to the wrong view.
   */
  private FragmentUnggahStrukBinding(@NonNull RelativeLayout rootView, @NonNull Button bSubmit,
      @NonNull EditText etJenisBayar, @NonNull Guideline gLine, @NonNull Group gPenjualan,
      @NonNull AppCompatImageView ivUser, @NonNull AppCompatTextView tvBrand,
      @NonNull AppCompatTextView tvBrandTitle, @NonNull AppCompatTextView tvDataKendaraanTitle,
      @NonNull AppCompatTextView tvIdPpk, @NonNull AppCompatTextView tvJenis,
      @NonNull AppCompatTextView tvJenisTitle, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNominalPelunasan, @NonNull AppCompatTextView tvOutstanding,
      @NonNull AppCompatTextView tvPlat, @NonNull AppCompatTextView tvPlatTitle,
      @NonNull AppCompatTextView tvTahun, @NonNull AppCompatTextView tvTahunTitle,
      @NonNull AppCompatTextView tvTitikBrand, @NonNull AppCompatTextView tvTitikJenis,
      @NonNull AppCompatTextView tvTitikPlat, @NonNull AppCompatTextView tvTitikTahun,
      @NonNull AppCompatTextView tvTitikWarna, @NonNull AppCompatTextView tvWarna,
      @NonNull AppCompatTextView tvWarnaTitle, @NonNull View vUser) {
    // Each parameter is stored once in a final field; the public fields cannot be reassigned
    // afterwards.
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.etJenisBayar = etJenisBayar;
    this.gLine = gLine;
    this.gPenjualan = gPenjualan;
    this.ivUser = ivUser;
    this.tvBrand = tvBrand;
    this.tvBrandTitle = tvBrandTitle;
    this.tvDataKendaraanTitle = tvDataKendaraanTitle;
    this.tvIdPpk = tvIdPpk;
    this.tvJenis = tvJenis;
    this.tvJenisTitle = tvJenisTitle;
    this.tvName = tvName;
    this.tvNominalPelunasan = tvNominalPelunasan;
    this.tvOutstanding = tvOutstanding;
    this.tvPlat = tvPlat;
    this.tvPlatTitle = tvPlatTitle;
    this.tvTahun = tvTahun;
    this.tvTahunTitle = tvTahunTitle;
    this.tvTitikBrand = tvTitikBrand;
    this.tvTitikJenis = tvTitikJenis;
    this.tvTitikPlat = tvTitikPlat;
    this.tvTitikTahun = tvTitikTahun;
    this.tvTitikWarna = tvTitikWarna;
    this.tvWarna = tvWarna;
    this.tvWarnaTitle = tvWarnaTitle;
    this.vUser = vUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnggahStrukBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are built for the root and it stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnggahStrukBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only supplies LayoutParams,
    // and attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_unggah_struk, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnggahStrukBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // Lookups run in the order shown; if several ids are absent only the first is reported, e.g.
    // with both tv_plat and tv_warna missing the message names tv_plat, because the break skips
    // every later lookup.
    missingId: {
      id = R.id.b_submit;
      // The generic lookup result is cast to the declared type at assignment, so a view with this
      // id of an unrelated class throws ClassCastException instead of being reported missing.
      Button bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.et_jenis_bayar;
      EditText etJenisBayar = ViewBindings.findChildViewById(rootView, id);
      if (etJenisBayar == null) {
        break missingId;
      }

      id = R.id.g_line;
      // A Guideline or Group must be found by id like the other children, so removing one from the
      // layout makes bind throw.
      Guideline gLine = ViewBindings.findChildViewById(rootView, id);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.g_penjualan;
      Group gPenjualan = ViewBindings.findChildViewById(rootView, id);
      if (gPenjualan == null) {
        break missingId;
      }

      id = R.id.iv_user;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      // The 20 AppCompatTextView lookups below each follow the same pattern: a type mismatch gives
      // ClassCastException and an absent id breaks to the exception.
      AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_brand_title;
      AppCompatTextView tvBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTitle == null) {
        break missingId;
      }

      id = R.id.tv_data_kendaraan_title;
      AppCompatTextView tvDataKendaraanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataKendaraanTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_ppk;
      AppCompatTextView tvIdPpk = ViewBindings.findChildViewById(rootView, id);
      if (tvIdPpk == null) {
        break missingId;
      }

      id = R.id.tv_jenis;
      AppCompatTextView tvJenis = ViewBindings.findChildViewById(rootView, id);
      if (tvJenis == null) {
        break missingId;
      }

      id = R.id.tv_jenis_title;
      AppCompatTextView tvJenisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJenisTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nominal_pelunasan;
      AppCompatTextView tvNominalPelunasan = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalPelunasan == null) {
        break missingId;
      }

      id = R.id.tv_outstanding;
      AppCompatTextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      id = R.id.tv_plat;
      AppCompatTextView tvPlat = ViewBindings.findChildViewById(rootView, id);
      if (tvPlat == null) {
        break missingId;
      }

      id = R.id.tv_plat_title;
      AppCompatTextView tvPlatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatTitle == null) {
        break missingId;
      }

      id = R.id.tv_tahun;
      AppCompatTextView tvTahun = ViewBindings.findChildViewById(rootView, id);
      if (tvTahun == null) {
        break missingId;
      }

      id = R.id.tv_tahun_title;
      AppCompatTextView tvTahunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTahunTitle == null) {
        break missingId;
      }

      id = R.id.tv_titik_brand;
      AppCompatTextView tvTitikBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitikBrand == null) {
        break missingId;
      }

      id = R.id.tv_titik_jenis;
      AppCompatTextView tvTitikJenis = ViewBindings.findChildViewById(rootView, id);
      if (tvTitikJenis == null) {
        break missingId;
      }

      id = R.id.tv_titik_plat;
      AppCompatTextView tvTitikPlat = ViewBindings.findChildViewById(rootView, id);
      if (tvTitikPlat == null) {
        break missingId;
      }

      id = R.id.tv_titik_tahun;
      AppCompatTextView tvTitikTahun = ViewBindings.findChildViewById(rootView, id);
      if (tvTitikTahun == null) {
        break missingId;
      }

      id = R.id.tv_titik_warna;
      AppCompatTextView tvTitikWarna = ViewBindings.findChildViewById(rootView, id);
      if (tvTitikWarna == null) {
        break missingId;
      }

      id = R.id.tv_warna;
      AppCompatTextView tvWarna = ViewBindings.findChildViewById(rootView, id);
      if (tvWarna == null) {
        break missingId;
      }

      id = R.id.tv_warna_title;
      AppCompatTextView tvWarnaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnaTitle == null) {
        break missingId;
      }

      id = R.id.v_user;
      // Typed as View, so this lookup can only fail by absence, never by type.
      View vUser = ViewBindings.findChildViewById(rootView, id);
      if (vUser == null) {
        break missingId;
      }

      // Arguments must stay in constructor parameter order; reached only when all 26 lookups
      // returned non-null.
      return new FragmentUnggahStrukBinding((RelativeLayout) rootView, bSubmit, etJenisBayar,
          gLine, gPenjualan, ivUser, tvBrand, tvBrandTitle, tvDataKendaraanTitle, tvIdPpk, tvJenis,
          tvJenisTitle, tvName, tvNominalPelunasan, tvOutstanding, tvPlat, tvPlatTitle, tvTahun,
          tvTahunTitle, tvTitikBrand, tvTitikJenis, tvTitikPlat, tvTitikTahun, tvTitikWarna,
          tvWarna, tvWarnaTitle, vUser);
    }
    // getResourceName turns the int id back into a package:type/entry name, e.g. one ending in
    // id/tv_warna_title when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
