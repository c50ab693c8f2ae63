/*
 * Holds direct references to the views of the activity_memo_detail layout so callers can reach
 * each one without repeated lookups. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind can also wrap a tree inflated elsewhere. It finds every required
 * child by id and passes them all to the private constructor. Lookup stops at the first id that is
 * absent and fails with a NullPointerException naming that id, so a returned binding has every
 * field non-null. The fields are final and set once, so a binding stays tied to the one view tree
 * it was made from.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

/**
 * Implements ViewBinding so that code written against any binding can get the root through
 * getRoot. Instances come only from the static bind and inflate methods, because the constructor
 * is private.
 */
public final class ActivityMemoDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot. Its LinearLayoutCompat type
   * comes from the cast in bind, so a root of any other class fails there before this field is
   * ever set.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field below is final and set exactly once by the constructor, with a view that
   * bind has already checked for null. Callers may use these fields without null checks for as
   * long as they hold this binding.
   */
  @NonNull
  public final AppCompatButton bUnggah;

  /**
   * Declared as CardView, so bind's assignment from the generic lookup inserts a cast to that
   * class. If the layout gave this id to a view of another class, bind would fail with a
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final CardView cvAgency;

  @NonNull
  public final CardView cvStruk;

  /**
   * A ConstraintLayout Guideline, which is not drawn and only serves as an anchor for constraints.
   * Moving it at runtime moves whatever views are constrained to it.
   */
  @NonNull
  public final Guideline gLine;

  /**
   * A ConstraintLayout Group. Changing its visibility applies that visibility to every view it
   * references, so setting the visibility of a member view directly can be overridden when the
   * group is next laid out.
   */
  @NonNull
  public final Group gParsial;

  /**
   * Also a Group. Its members are listed in the layout file, not here, so this class cannot show
   * which views a visibility change on it will affect.
   */
  @NonNull
  public final Group gPenjualan;

  @NonNull
  public final Group groupVehicle;

  /**
   * The image fields from here to ivFotoSurat are bound by the same null-checked lookup. The
   * declared type AppCompatImageView must be the class used in the layout or one of its
   * supertypes, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageView ivFotoBelakang;

  @NonNull
  public final AppCompatImageView ivFotoDepan;

  @NonNull
  public final AppCompatImageView ivFotoKtp;

  @NonNull
  public final AppCompatImageView ivFotoMesin;

  @NonNull
  public final AppCompatImageView ivFotoSamping;

  @NonNull
  public final AppCompatImageView ivFotoStrukAgency;

  @NonNull
  public final AppCompatImageView ivFotoStrukAgentdc;

  @NonNull
  public final AppCompatImageView ivFotoStrukBmp;

  @NonNull
  public final AppCompatImageView ivFotoStrukKlien;

  @NonNull
  public final AppCompatImageView ivFotoStrukSpvdc;

  @NonNull
  public final AppCompatImageView ivFotoStrukTs;

  @NonNull
  public final AppCompatImageView ivFotoSurat;

  /**
   * Typed as plain TextView rather than AppCompatTextView, so only the TextView API is reachable
   * through this field without an explicit cast, even if the layout uses a subclass.
   */
  @NonNull
  public final TextView tvAgencyEmail;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvAgencyPhone;

  /**
   * Several fields come in name pairs such as tvBrand and tvBrandTitle. Each one is its own
   * required lookup in bind, so removing either id from the layout makes bind throw rather than
   * just dropping one label.
   */
  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvBrandTitle;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  @NonNull
  public final AppCompatTextView tvFotoBelakang;

  @NonNull
  public final AppCompatTextView tvFotoDepan;

  @NonNull
  public final AppCompatTextView tvFotoKtp;

  @NonNull
  public final AppCompatTextView tvFotoMesin;

  @NonNull
  public final AppCompatTextView tvFotoSamping;

  @NonNull
  public final AppCompatTextView tvFotoStrukAgency;

  @NonNull
  public final AppCompatTextView tvFotoStrukAgentdc;

  @NonNull
  public final AppCompatTextView tvFotoStrukBmp;

  @NonNull
  public final AppCompatTextView tvFotoStrukKlien;

  @NonNull
  public final AppCompatTextView tvFotoStrukSpvdc;

  @NonNull
  public final AppCompatTextView tvFotoStrukTitle;

  @NonNull
  public final AppCompatTextView tvFotoStrukTs;

  @NonNull
  public final AppCompatTextView tvJenis;

  @NonNull
  public final AppCompatTextView tvJenisTitle;

  @NonNull
  public final AppCompatTextView tvKronologis;

  @NonNull
  public final AppCompatTextView tvKronologisTitle;

  @NonNull
  public final AppCompatTextView tvLate;

  @NonNull
  public final AppCompatTextView tvLateTitle;

  @NonNull
  public final AppCompatTextView tvMemoType;

  @NonNull
  public final AppCompatTextView tvNama;

  @NonNull
  public final AppCompatTextView tvNamaTitle;

  @NonNull
  public final AppCompatTextView tvNominal;

  @NonNull
  public final AppCompatTextView tvNominalTitle;

  @NonNull
  public final AppCompatTextView tvNominalTransfer;

  @NonNull
  public final AppCompatTextView tvNominalTransferTitle;

  @NonNull
  public final AppCompatTextView tvOutstandingTop;

  @NonNull
  public final AppCompatTextView tvOutstandingTopTitle;

  @NonNull
  public final AppCompatTextView tvPembayaran;

  @NonNull
  public final AppCompatTextView tvPembayaranTitle;

  @NonNull
  public final AppCompatTextView tvPlat;

  @NonNull
  public final AppCompatTextView tvPlatTitle;

  @NonNull
  public final AppCompatTextView tvPpk;

  @NonNull
  public final AppCompatTextView tvPpkTitle;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStrukPembayaran;

  @NonNull
  public final AppCompatTextView tvSurat;

  @NonNull
  public final AppCompatTextView tvTahun;

  @NonNull
  public final AppCompatTextView tvTahunTitle;

  @NonNull
  public final AppCompatTextView tvTanggalPembuatan;

  @NonNull
  public final AppCompatTextView tvTanggalTitle;

  @NonNull
  public final AppCompatTextView tvTelepon;

  @NonNull
  public final AppCompatTextView tvTeleponTitle;

  /**
   * The tvTitik fields are ordinary required text views. bind treats them no differently from the
   * others, so each needs its id present in the layout.
   */
  @NonNull
  public final AppCompatTextView tvTitikBrand;

  @NonNull
  public final AppCompatTextView tvTitikCategory;

  @NonNull
  public final AppCompatTextView tvTitikJenis;

  @NonNull
  public final AppCompatTextView tvTitikOutstanding;

  @NonNull
  public final AppCompatTextView tvTitikPlat;

  @NonNull
  public final AppCompatTextView tvTitikTahun;

  @NonNull
  public final AppCompatTextView tvTitikWarna;

  @NonNull
  public final AppCompatTextView tvUnggahFotoKendaraanTitle;

  @NonNull
  public final AppCompatTextView tvUnggahFotoTitle;

  @NonNull
  public final AppCompatTextView tvWaktu;

  @NonNull
  public final AppCompatTextView tvWaktuTitle;

  @NonNull
  public final AppCompatTextView tvWarna;

  @NonNull
  public final AppCompatTextView tvWarnaTitle;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available here. bind
   * narrows nothing beyond View for this field, so a view of any class with this id satisfies it.
   */
  @NonNull
  public final View vLine;

  /**
   * Last field in constructor order. It closes both the parameter list and the assignments, which
   * must stay aligned with the argument list passed in bind.
   */
  @NonNull
  public final View vLinePembayaran;

  /**
   * Takes one argument per field, in the same order as the declarations. Many neighbouring
   * parameters share a type, so swapping two arguments in bind's call would still compile yet
   * point a field at the wrong view.
   */
  private ActivityMemoDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton bUnggah, @NonNull CardView cvAgency, @NonNull CardView cvStruk,
      @NonNull Guideline gLine, @NonNull Group gParsial, @NonNull Group gPenjualan,
      @NonNull Group groupVehicle, @NonNull AppCompatImageView ivFotoBelakang,
      @NonNull AppCompatImageView ivFotoDepan, @NonNull AppCompatImageView ivFotoKtp,
      @NonNull AppCompatImageView ivFotoMesin, @NonNull AppCompatImageView ivFotoSamping,
      @NonNull AppCompatImageView ivFotoStrukAgency, @NonNull AppCompatImageView ivFotoStrukAgentdc,
      @NonNull AppCompatImageView ivFotoStrukBmp, @NonNull AppCompatImageView ivFotoStrukKlien,
      @NonNull AppCompatImageView ivFotoStrukSpvdc, @NonNull AppCompatImageView ivFotoStrukTs,
      @NonNull AppCompatImageView ivFotoSurat, @NonNull TextView tvAgencyEmail,
      @NonNull TextView tvAgencyName, @NonNull TextView tvAgencyPhone,
      @NonNull AppCompatTextView tvBrand, @NonNull AppCompatTextView tvBrandTitle,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvCategoryTitle,
      @NonNull AppCompatTextView tvFotoBelakang, @NonNull AppCompatTextView tvFotoDepan,
      @NonNull AppCompatTextView tvFotoKtp, @NonNull AppCompatTextView tvFotoMesin,
      @NonNull AppCompatTextView tvFotoSamping, @NonNull AppCompatTextView tvFotoStrukAgency,
      @NonNull AppCompatTextView tvFotoStrukAgentdc, @NonNull AppCompatTextView tvFotoStrukBmp,
      @NonNull AppCompatTextView tvFotoStrukKlien, @NonNull AppCompatTextView tvFotoStrukSpvdc,
      @NonNull AppCompatTextView tvFotoStrukTitle, @NonNull AppCompatTextView tvFotoStrukTs,
      @NonNull AppCompatTextView tvJenis, @NonNull AppCompatTextView tvJenisTitle,
      @NonNull AppCompatTextView tvKronologis, @NonNull AppCompatTextView tvKronologisTitle,
      @NonNull AppCompatTextView tvLate, @NonNull AppCompatTextView tvLateTitle,
      @NonNull AppCompatTextView tvMemoType, @NonNull AppCompatTextView tvNama,
      @NonNull AppCompatTextView tvNamaTitle, @NonNull AppCompatTextView tvNominal,
      @NonNull AppCompatTextView tvNominalTitle, @NonNull AppCompatTextView tvNominalTransfer,
      @NonNull AppCompatTextView tvNominalTransferTitle, @NonNull AppCompatTextView tvOutstandingTop,
      @NonNull AppCompatTextView tvOutstandingTopTitle, @NonNull AppCompatTextView tvPembayaran,
      @NonNull AppCompatTextView tvPembayaranTitle, @NonNull AppCompatTextView tvPlat,
      @NonNull AppCompatTextView tvPlatTitle, @NonNull AppCompatTextView tvPpk,
      @NonNull AppCompatTextView tvPpkTitle, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvStrukPembayaran, @NonNull AppCompatTextView tvSurat,
      @NonNull AppCompatTextView tvTahun, @NonNull AppCompatTextView tvTahunTitle,
      @NonNull AppCompatTextView tvTanggalPembuatan, @NonNull AppCompatTextView tvTanggalTitle,
      @NonNull AppCompatTextView tvTelepon, @NonNull AppCompatTextView tvTeleponTitle,
      @NonNull AppCompatTextView tvTitikBrand, @NonNull AppCompatTextView tvTitikCategory,
      @NonNull AppCompatTextView tvTitikJenis, @NonNull AppCompatTextView tvTitikOutstanding,
      @NonNull AppCompatTextView tvTitikPlat, @NonNull AppCompatTextView tvTitikTahun,
      @NonNull AppCompatTextView tvTitikWarna, @NonNull AppCompatTextView tvUnggahFotoKendaraanTitle,
      @NonNull AppCompatTextView tvUnggahFotoTitle, @NonNull AppCompatTextView tvWaktu,
      @NonNull AppCompatTextView tvWaktuTitle, @NonNull AppCompatTextView tvWarna,
      @NonNull AppCompatTextView tvWarnaTitle, @NonNull View vLine, @NonNull View vLinePembayaran) {
    // Only stores the arguments; no lookup or validation happens here, because bind has already
    // rejected any missing view before calling.
    this.rootView = rootView;
    this.bUnggah = bUnggah;
    this.cvAgency = cvAgency;
    this.cvStruk = cvStruk;
    this.gLine = gLine;
    this.gParsial = gParsial;
    this.gPenjualan = gPenjualan;
    this.groupVehicle = groupVehicle;
    this.ivFotoBelakang = ivFotoBelakang;
    this.ivFotoDepan = ivFotoDepan;
    this.ivFotoKtp = ivFotoKtp;
    this.ivFotoMesin = ivFotoMesin;
    this.ivFotoSamping = ivFotoSamping;
    this.ivFotoStrukAgency = ivFotoStrukAgency;
    this.ivFotoStrukAgentdc = ivFotoStrukAgentdc;
    this.ivFotoStrukBmp = ivFotoStrukBmp;
    this.ivFotoStrukKlien = ivFotoStrukKlien;
    this.ivFotoStrukSpvdc = ivFotoStrukSpvdc;
    this.ivFotoStrukTs = ivFotoStrukTs;
    this.ivFotoSurat = ivFotoSurat;
    this.tvAgencyEmail = tvAgencyEmail;
    this.tvAgencyName = tvAgencyName;
    this.tvAgencyPhone = tvAgencyPhone;
    this.tvBrand = tvBrand;
    this.tvBrandTitle = tvBrandTitle;
    this.tvCategory = tvCategory;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvFotoBelakang = tvFotoBelakang;
    this.tvFotoDepan = tvFotoDepan;
    this.tvFotoKtp = tvFotoKtp;
    this.tvFotoMesin = tvFotoMesin;
    this.tvFotoSamping = tvFotoSamping;
    this.tvFotoStrukAgency = tvFotoStrukAgency;
    this.tvFotoStrukAgentdc = tvFotoStrukAgentdc;
    this.tvFotoStrukBmp = tvFotoStrukBmp;
    this.tvFotoStrukKlien = tvFotoStrukKlien;
    this.tvFotoStrukSpvdc = tvFotoStrukSpvdc;
    this.tvFotoStrukTitle = tvFotoStrukTitle;
    this.tvFotoStrukTs = tvFotoStrukTs;
    this.tvJenis = tvJenis;
    this.tvJenisTitle = tvJenisTitle;
    this.tvKronologis = tvKronologis;
    this.tvKronologisTitle = tvKronologisTitle;
    this.tvLate = tvLate;
    this.tvLateTitle = tvLateTitle;
    this.tvMemoType = tvMemoType;
    this.tvNama = tvNama;
    this.tvNamaTitle = tvNamaTitle;
    this.tvNominal = tvNominal;
    this.tvNominalTitle = tvNominalTitle;
    this.tvNominalTransfer = tvNominalTransfer;
    this.tvNominalTransferTitle = tvNominalTransferTitle;
    this.tvOutstandingTop = tvOutstandingTop;
    this.tvOutstandingTopTitle = tvOutstandingTopTitle;
    this.tvPembayaran = tvPembayaran;
    this.tvPembayaranTitle = tvPembayaranTitle;
    this.tvPlat = tvPlat;
    this.tvPlatTitle = tvPlatTitle;
    this.tvPpk = tvPpk;
    this.tvPpkTitle = tvPpkTitle;
    this.tvStatus = tvStatus;
    this.tvStrukPembayaran = tvStrukPembayaran;
    this.tvSurat = tvSurat;
    this.tvTahun = tvTahun;
    this.tvTahunTitle = tvTahunTitle;
    this.tvTanggalPembuatan = tvTanggalPembuatan;
    this.tvTanggalTitle = tvTanggalTitle;
    this.tvTelepon = tvTelepon;
    this.tvTeleponTitle = tvTeleponTitle;
    this.tvTitikBrand = tvTitikBrand;
    this.tvTitikCategory = tvTitikCategory;
    this.tvTitikJenis = tvTitikJenis;
    this.tvTitikOutstanding = tvTitikOutstanding;
    this.tvTitikPlat = tvTitikPlat;
    this.tvTitikTahun = tvTitikTahun;
    this.tvTitikWarna = tvTitikWarna;
    this.tvUnggahFotoKendaraanTitle = tvUnggahFotoKendaraanTitle;
    this.tvUnggahFotoTitle = tvUnggahFotoTitle;
    this.tvWaktu = tvWaktu;
    this.tvWaktuTitle = tvWaktuTitle;
    this.tvWarna = tvWarna;
    this.tvWarnaTitle = tvWarnaTitle;
    this.vLine = vLine;
    // All assignments are plain field stores and the object holds no other state, so two bindings
    // made from the same tree refer to the same view objects.
    this.vLinePembayaran = vLinePembayaran;
  }

  /**
   * Returns the same root on every call, ready to pass to setContentView or to add to a parent.
   * The LinearLayoutCompat return type narrows the View result declared by the interface.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a tree that has no parent yet, such as an activity's content view.
   */
  @NonNull
  public static ActivityMemoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater creates no layout params for the root from the
    // XML, so whatever later adds the root to a container supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. parent must be non-null when attachToParent is
   * true, since it is then used directly to add the root.
   */
  @NonNull
  public static ActivityMemoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. That way inflate returns the
    // layout's own root rather than parent, which is what bind needs, while a non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_memo_detail, parent, false);
    // Attaching after inflation adds the root as the parent's last child, keeping the layout
    // params produced by the inflate call above.
    if (attachToParent) {
      // parent is dereferenced only in this branch, so a null parent is accepted when
      // attachToParent is false.
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the root has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere. rootView must be a LinearLayoutCompat with every
   * required id among its descendants, or this method throws instead of returning.
   */
  @NonNull
  public static ActivityMemoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sits inside this labeled block, and the first null breaks out past the return
    // to the error path. The String named missingId after the block reuses the label's name
    // without clashing, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is updated before each lookup, so when a lookup fails it still holds the id that was
      // not found; the error message depends on this order. Example: if the layout has bUnggah but
      // lacks cv_agency, id equals R.id.cv_agency at the break and the message names that id.
      id = R.id.bUnggah;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id. The result is cast to the declared local type here, at the
      // assignment.
      AppCompatButton bUnggah = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view, so when several ids are absent only the earliest one in
      // this order is reported.
      if (bUnggah == null) {
        break missingId;
      }

      id = R.id.cv_agency;
      CardView cvAgency = ViewBindings.findChildViewById(rootView, id);
      if (cvAgency == null) {
        break missingId;
      }

      id = R.id.cv_struk;
      CardView cvStruk = ViewBindings.findChildViewById(rootView, id);
      if (cvStruk == null) {
        break missingId;
      }

      id = R.id.g_line;
      Guideline gLine = ViewBindings.findChildViewById(rootView, id);
      if (gLine == null) {
        break missingId;
      }

      // Group and Guideline are found the same way as drawn views, so they too must exist in the
      // layout for bind to succeed.
      id = R.id.g_parsial;
      Group gParsial = ViewBindings.findChildViewById(rootView, id);
      if (gParsial == null) {
        break missingId;
      }

      id = R.id.g_penjualan;
      Group gPenjualan = ViewBindings.findChildViewById(rootView, id);
      if (gPenjualan == null) {
        break missingId;
      }

      id = R.id.group_vehicle;
      Group groupVehicle = ViewBindings.findChildViewById(rootView, id);
      if (groupVehicle == null) {
        break missingId;
      }

      id = R.id.ivFotoBelakang;
      AppCompatImageView ivFotoBelakang = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoBelakang == null) {
        break missingId;
      }

      id = R.id.ivFotoDepan;
      AppCompatImageView ivFotoDepan = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoDepan == null) {
        break missingId;
      }

      id = R.id.ivFotoKtp;
      AppCompatImageView ivFotoKtp = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoKtp == null) {
        break missingId;
      }

      id = R.id.ivFotoMesin;
      AppCompatImageView ivFotoMesin = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoMesin == null) {
        break missingId;
      }

      id = R.id.ivFotoSamping;
      AppCompatImageView ivFotoSamping = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoSamping == null) {
        break missingId;
      }

      id = R.id.ivFotoStrukAgency;
      AppCompatImageView ivFotoStrukAgency = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoStrukAgency == null) {
        break missingId;
      }

      id = R.id.ivFotoStrukAgentdc;
      AppCompatImageView ivFotoStrukAgentdc = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoStrukAgentdc == null) {
        break missingId;
      }

      id = R.id.ivFotoStrukBmp;
      AppCompatImageView ivFotoStrukBmp = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoStrukBmp == null) {
        break missingId;
      }

      id = R.id.ivFotoStrukKlien;
      AppCompatImageView ivFotoStrukKlien = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoStrukKlien == null) {
        break missingId;
      }

      id = R.id.ivFotoStrukSpvdc;
      AppCompatImageView ivFotoStrukSpvdc = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoStrukSpvdc == null) {
        break missingId;
      }

      id = R.id.ivFotoStrukTs;
      AppCompatImageView ivFotoStrukTs = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoStrukTs == null) {
        break missingId;
      }

      id = R.id.ivFotoSurat;
      AppCompatImageView ivFotoSurat = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoSurat == null) {
        break missingId;
      }

      // The assignment to TextView accepts any TextView subclass, including AppCompatTextView, so
      // the layout may use either class for these ids.
      id = R.id.tvAgencyEmail;
      TextView tvAgencyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyEmail == null) {
        break missingId;
      }

      id = R.id.tvAgencyName;
      TextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tvAgencyPhone;
      TextView tvAgencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyPhone == null) {
        break missingId;
      }

      // The R.id name differs in form from the field name, for example tv_brand versus tvBrand.
      // Renaming an id in the layout changes the R.id constant referenced here, so the reference
      // must change with it.
      id = R.id.tv_brand;
      AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_brand_title;
      AppCompatTextView tvBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTitle == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      AppCompatTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_foto_belakang;
      AppCompatTextView tvFotoBelakang = ViewBindings.findChildViewById(rootView, id);
      if (tvFotoBelakang == null) {
        break missingId;
      }

      id = R.id.tv_foto_depan;
      AppCompatTextView tvFotoDepan = ViewBindings.findChildViewById(rootView, id);
      if (tvFotoDepan == null) {
        break missingId;
      }

      id = R.id.tv_foto_ktp;
      AppCompatTextView tvFotoKtp = ViewBindings.findChildViewById(rootView, id);
      if (tvFotoKtp == null) {
        break missingId;
      }

      id = R.id.tv_foto_mesin;
      AppCompatTextView tvFotoMesin = ViewBindings.findChildViewById(rootView, id);
      if (tvFotoMesin == null) {
        break missingId;
      }

      id = R.id.tv_foto_samping;
      AppCompatTextView tvFotoSamping = ViewBindings.findChildViewById(rootView, id);
      if (tvFotoSamping == null) {
        break missingId;
      }

      id = R.id.tv_foto_struk_agency;
      AppCompatTextView tvFotoStrukAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvFotoStrukAgency == null) {
        break missingId;
      }

      id = R.id.tv_foto_struk_agentdc;
      AppCompatTextView tvFotoStrukAgentdc = ViewBindings.findChildViewById(rootView, id);
      if (tvFotoStrukAgentdc == null) {
        break missingId;
      }

      id = R.id.tv_foto_struk_bmp;
      AppCompatTextView tvFotoStrukBmp = ViewBindings.findChildViewById(rootView, id);
      if (tvFotoStrukBmp == null) {
        break missingId;
      }

      id = R.id.tv_foto_struk_klien;
      AppCompatTextView tvFotoStrukKlien = ViewBindings.findChildViewById(rootView, id);
      if (tvFotoStrukKlien == null) {
        break missingId;
      }

      id = R.id.tv_foto_struk_spvdc;
      AppCompatTextView tvFotoStrukSpvdc = ViewBindings.findChildViewById(rootView, id);
      if (tvFotoStrukSpvdc == null) {
        break missingId;
      }

      id = R.id.tv_foto_struk_title;
      AppCompatTextView tvFotoStrukTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFotoStrukTitle == null) {
        break missingId;
      }

      id = R.id.tv_foto_struk_ts;
      AppCompatTextView tvFotoStrukTs = ViewBindings.findChildViewById(rootView, id);
      if (tvFotoStrukTs == null) {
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

      id = R.id.tv_kronologis;
      AppCompatTextView tvKronologis = ViewBindings.findChildViewById(rootView, id);
      if (tvKronologis == null) {
        break missingId;
      }

      id = R.id.tv_kronologis_title;
      AppCompatTextView tvKronologisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKronologisTitle == null) {
        break missingId;
      }

      id = R.id.tv_late;
      AppCompatTextView tvLate = ViewBindings.findChildViewById(rootView, id);
      if (tvLate == null) {
        break missingId;
      }

      id = R.id.tv_late_title;
      AppCompatTextView tvLateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLateTitle == null) {
        break missingId;
      }

      id = R.id.tv_memo_type;
      AppCompatTextView tvMemoType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoType == null) {
        break missingId;
      }

      id = R.id.tv_nama;
      AppCompatTextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tv_nama_title;
      AppCompatTextView tvNamaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaTitle == null) {
        break missingId;
      }

      id = R.id.tv_nominal;
      AppCompatTextView tvNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvNominal == null) {
        break missingId;
      }

      id = R.id.tv_nominal_title;
      AppCompatTextView tvNominalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalTitle == null) {
        break missingId;
      }

      id = R.id.tv_nominal_transfer;
      AppCompatTextView tvNominalTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalTransfer == null) {
        break missingId;
      }

      id = R.id.tv_nominal_transfer_title;
      AppCompatTextView tvNominalTransferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalTransferTitle == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_top;
      AppCompatTextView tvOutstandingTop = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingTop == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_top_title;
      AppCompatTextView tvOutstandingTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_pembayaran;
      AppCompatTextView tvPembayaran = ViewBindings.findChildViewById(rootView, id);
      if (tvPembayaran == null) {
        break missingId;
      }

      id = R.id.tv_pembayaran_title;
      AppCompatTextView tvPembayaranTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPembayaranTitle == null) {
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

      id = R.id.tv_ppk;
      AppCompatTextView tvPpk = ViewBindings.findChildViewById(rootView, id);
      if (tvPpk == null) {
        break missingId;
      }

      id = R.id.tv_ppk_title;
      AppCompatTextView tvPpkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPpkTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_struk_pembayaran;
      AppCompatTextView tvStrukPembayaran = ViewBindings.findChildViewById(rootView, id);
      if (tvStrukPembayaran == null) {
        break missingId;
      }

      id = R.id.tv_surat;
      AppCompatTextView tvSurat = ViewBindings.findChildViewById(rootView, id);
      if (tvSurat == null) {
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

      id = R.id.tv_tanggal_pembuatan;
      AppCompatTextView tvTanggalPembuatan = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggalPembuatan == null) {
        break missingId;
      }

      id = R.id.tv_tanggal_title;
      AppCompatTextView tvTanggalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggalTitle == null) {
        break missingId;
      }

      id = R.id.tv_telepon;
      AppCompatTextView tvTelepon = ViewBindings.findChildViewById(rootView, id);
      if (tvTelepon == null) {
        break missingId;
      }

      id = R.id.tv_telepon_title;
      AppCompatTextView tvTeleponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeleponTitle == null) {
        break missingId;
      }

      id = R.id.tv_titik_brand;
      AppCompatTextView tvTitikBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitikBrand == null) {
        break missingId;
      }

      id = R.id.tv_titik_category;
      AppCompatTextView tvTitikCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitikCategory == null) {
        break missingId;
      }

      id = R.id.tv_titik_jenis;
      AppCompatTextView tvTitikJenis = ViewBindings.findChildViewById(rootView, id);
      if (tvTitikJenis == null) {
        break missingId;
      }

      id = R.id.tv_titik_outstanding;
      AppCompatTextView tvTitikOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvTitikOutstanding == null) {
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

      id = R.id.tv_unggah_foto_kendaraan_title;
      AppCompatTextView tvUnggahFotoKendaraanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnggahFotoKendaraanTitle == null) {
        break missingId;
      }

      id = R.id.tv_unggah_foto_title;
      AppCompatTextView tvUnggahFotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnggahFotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_waktu;
      AppCompatTextView tvWaktu = ViewBindings.findChildViewById(rootView, id);
      if (tvWaktu == null) {
        break missingId;
      }

      id = R.id.tv_waktu_title;
      AppCompatTextView tvWaktuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaktuTitle == null) {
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

      // Assigned to View, so no narrowing cast can fail here; only a missing id stops bind at this
      // step.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every id in this block was found.
      id = R.id.v_line_pembayaran;
      View vLinePembayaran = ViewBindings.findChildViewById(rootView, id);
      if (vLinePembayaran == null) {
        break missingId;
      }

      // Passes the views in the constructor's parameter order. The cast of the root to
      // LinearLayoutCompat happens here, after all lookups, so a root of another class shows up as
      // a ClassCastException only once every child id has been found.
      return new ActivityMemoDetailBinding((LinearLayoutCompat) rootView, bUnggah, cvAgency,
          cvStruk, gLine, gParsial, gPenjualan, groupVehicle, ivFotoBelakang, ivFotoDepan,
          ivFotoKtp, ivFotoMesin, ivFotoSamping, ivFotoStrukAgency, ivFotoStrukAgentdc,
          ivFotoStrukBmp, ivFotoStrukKlien, ivFotoStrukSpvdc, ivFotoStrukTs, ivFotoSurat,
          tvAgencyEmail, tvAgencyName, tvAgencyPhone, tvBrand, tvBrandTitle, tvCategory,
          tvCategoryTitle, tvFotoBelakang, tvFotoDepan, tvFotoKtp, tvFotoMesin, tvFotoSamping,
          tvFotoStrukAgency, tvFotoStrukAgentdc, tvFotoStrukBmp, tvFotoStrukKlien,
          tvFotoStrukSpvdc, tvFotoStrukTitle, tvFotoStrukTs, tvJenis, tvJenisTitle, tvKronologis,
          tvKronologisTitle, tvLate, tvLateTitle, tvMemoType, tvNama, tvNamaTitle, tvNominal,
          tvNominalTitle, tvNominalTransfer, tvNominalTransferTitle, tvOutstandingTop,
          tvOutstandingTopTitle, tvPembayaran, tvPembayaranTitle, tvPlat, tvPlatTitle, tvPpk,
          tvPpkTitle, tvStatus, tvStrukPembayaran, tvSurat, tvTahun, tvTahunTitle,
          tvTanggalPembuatan, tvTanggalTitle, tvTelepon, tvTeleponTitle, tvTitikBrand,
          tvTitikCategory, tvTitikJenis, tvTitikOutstanding, tvTitikPlat, tvTitikTahun,
          tvTitikWarna, tvUnggahFotoKendaraanTitle, tvUnggahFotoTitle, tvWaktu, tvWaktuTitle,
          tvWarna, tvWarnaTitle, vLine, vLinePembayaran);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into a readable resource name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding. Because it is thrown rather than
    // returning null, callers of bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
