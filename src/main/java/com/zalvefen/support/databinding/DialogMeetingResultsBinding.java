/*
 * Binds the dialog_meeting_results layout to typed references: a LinearLayout root, nineteen
 * Buttons and six nested LinearLayouts. Both inflate methods create the view tree and pass it to
 * bind. bind can also take a view inflated elsewhere. It resolves each id once and hands the views
 * to the private constructor. The object holds nothing but these references, so one binding stays
 * tied to one view tree for as long as that tree is used. A layout lacking any listed id fails
 * inside bind, before any caller can touch a field.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

/**
 * The constructor is private, so an instance can only come from bind, and every field has passed a
 * null check before the object exists.
 */
public final class DialogMeetingResultsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the root already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: callers read the view directly, and the reference cannot be reassigned after
   * bind.
   */
  @NonNull
  public final Button bAlamatTidakDitemukan;

  @NonNull
  public final Button bAtasNama;

  @NonNull
  public final Button bBelumJanjiBayar;

  @NonNull
  public final Button bBelumJanjiBayar2;

  @NonNull
  public final Button bCoverArea;

  @NonNull
  public final Button bJanjiBayar;

  @NonNull
  public final Button bPemohonMeninggal;

  @NonNull
  public final Button bPengakuanSudahLunas;

  @NonNull
  public final Button bPindahAlamat;

  @NonNull
  public final Button bPindahAlamat2;

  @NonNull
  public final Button bTidakAdaDitempat;

  @NonNull
  public final Button bTidakBisaDitangani;

  @NonNull
  public final Button bTidakDitempat;

  @NonNull
  public final Button bTidakMengakuiPinjaman;

  @NonNull
  public final Button bUnitDigadai;

  @NonNull
  public final Button bUnitDitarik;

  @NonNull
  public final Button bUnitHilang;

  @NonNull
  public final Button bUnitPindahTangan;

  @NonNull
  public final Button bUnitTidakKetemu;

  /**
   * The six LinearLayout fields are containers found by id below the root, like the buttons;
   * rootView itself is never looked up, only cast.
   */
  @NonNull
  public final LinearLayout llFoundExpedition;

  @NonNull
  public final LinearLayout llFoundOption;

  @NonNull
  public final LinearLayout llFoundOther;

  @NonNull
  public final LinearLayout llNotFoundOption;

  @NonNull
  public final LinearLayout llNotfoundExpedition;

  @NonNull
  public final LinearLayout llNotfoundOther;

  /**
   * Does no lookups of its own and only stores what bind found. Neighbouring parameters share a
   * type, so a swapped argument in bind would compile but point a field at the wrong view.
   */
  private DialogMeetingResultsBinding(@NonNull LinearLayout rootView,
      @NonNull Button bAlamatTidakDitemukan, @NonNull Button bAtasNama,
      @NonNull Button bBelumJanjiBayar, @NonNull Button bBelumJanjiBayar2,
      @NonNull Button bCoverArea, @NonNull Button bJanjiBayar, @NonNull Button bPemohonMeninggal,
      @NonNull Button bPengakuanSudahLunas, @NonNull Button bPindahAlamat,
      @NonNull Button bPindahAlamat2, @NonNull Button bTidakAdaDitempat,
      @NonNull Button bTidakBisaDitangani, @NonNull Button bTidakDitempat,
      @NonNull Button bTidakMengakuiPinjaman, @NonNull Button bUnitDigadai,
      @NonNull Button bUnitDitarik, @NonNull Button bUnitHilang, @NonNull Button bUnitPindahTangan,
      @NonNull Button bUnitTidakKetemu, @NonNull LinearLayout llFoundExpedition,
      @NonNull LinearLayout llFoundOption, @NonNull LinearLayout llFoundOther,
      @NonNull LinearLayout llNotFoundOption, @NonNull LinearLayout llNotfoundExpedition,
      @NonNull LinearLayout llNotfoundOther) {
    this.rootView = rootView;
    this.bAlamatTidakDitemukan = bAlamatTidakDitemukan;
    this.bAtasNama = bAtasNama;
    this.bBelumJanjiBayar = bBelumJanjiBayar;
    this.bBelumJanjiBayar2 = bBelumJanjiBayar2;
    this.bCoverArea = bCoverArea;
    this.bJanjiBayar = bJanjiBayar;
    this.bPemohonMeninggal = bPemohonMeninggal;
    this.bPengakuanSudahLunas = bPengakuanSudahLunas;
    this.bPindahAlamat = bPindahAlamat;
    this.bPindahAlamat2 = bPindahAlamat2;
    this.bTidakAdaDitempat = bTidakAdaDitempat;
    this.bTidakBisaDitangani = bTidakBisaDitangani;
    this.bTidakDitempat = bTidakDitempat;
    this.bTidakMengakuiPinjaman = bTidakMengakuiPinjaman;
    this.bUnitDigadai = bUnitDigadai;
    this.bUnitDitarik = bUnitDitarik;
    this.bUnitHilang = bUnitHilang;
    this.bUnitPindahTangan = bUnitPindahTangan;
    this.bUnitTidakKetemu = bUnitTidakKetemu;
    this.llFoundExpedition = llFoundExpedition;
    this.llFoundOption = llFoundOption;
    this.llFoundOther = llFoundOther;
    this.llNotFoundOption = llNotFoundOption;
    this.llNotfoundExpedition = llNotfoundExpedition;
    this.llNotfoundOther = llNotfoundOther;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout; this holds because bind cast the root
   * to that type when it built the object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to resolve the root's layout_* attributes
   * against. The view is left unattached, so the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogMeetingResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, while the parent still lets the inflater build
   * layout params for the root. Attaching is done by hand below, so attachToParent true with a
   * null parent throws a NullPointerException at addView; a parent is required in that case.
   */
  @NonNull
  public static DialogMeetingResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_meeting_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind treats an attached and a detached root alike, because it only searches below the root.
    return bind(root);
  }

  /**
   * Requires the root of this layout. If rootView is not a LinearLayout, the cast at construction
   * throws ClassCastException, and this happens only after all lookups have passed.
   */
  @NonNull
  public static DialogMeetingResultsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // The labelled block lets any failed lookup jump to the error path with one break, skipping
    // construction entirely.
    missingId: {
      // Lookups run in field order. For example, if b_alamat_tidak_ditemukan exists but
      // b_atas_nama does not, the second check breaks with id equal to R.id.b_atas_nama, and no
      // later ids are tried.
      id = R.id.b_alamat_tidak_ditemukan;
      // findChildViewById returns a generic type. A view with this id that is not a Button throws
      // ClassCastException at this assignment instead of producing the missing-view error.
      Button bAlamatTidakDitemukan = ViewBindings.findChildViewById(rootView, id);
      if (bAlamatTidakDitemukan == null) {
        break missingId;
      }

      id = R.id.b_atas_nama;
      Button bAtasNama = ViewBindings.findChildViewById(rootView, id);
      if (bAtasNama == null) {
        break missingId;
      }

      id = R.id.b_belum_janji_bayar;
      Button bBelumJanjiBayar = ViewBindings.findChildViewById(rootView, id);
      if (bBelumJanjiBayar == null) {
        break missingId;
      }

      id = R.id.b_belum_janji_bayar2;
      Button bBelumJanjiBayar2 = ViewBindings.findChildViewById(rootView, id);
      if (bBelumJanjiBayar2 == null) {
        break missingId;
      }

      id = R.id.b_cover_area;
      Button bCoverArea = ViewBindings.findChildViewById(rootView, id);
      if (bCoverArea == null) {
        break missingId;
      }

      id = R.id.b_janji_bayar;
      Button bJanjiBayar = ViewBindings.findChildViewById(rootView, id);
      if (bJanjiBayar == null) {
        break missingId;
      }

      id = R.id.b_pemohon_meninggal;
      Button bPemohonMeninggal = ViewBindings.findChildViewById(rootView, id);
      if (bPemohonMeninggal == null) {
        break missingId;
      }

      id = R.id.b_pengakuan_sudah_lunas;
      Button bPengakuanSudahLunas = ViewBindings.findChildViewById(rootView, id);
      if (bPengakuanSudahLunas == null) {
        break missingId;
      }

      id = R.id.b_pindah_alamat;
      Button bPindahAlamat = ViewBindings.findChildViewById(rootView, id);
      if (bPindahAlamat == null) {
        break missingId;
      }

      id = R.id.b_pindah_alamat2;
      Button bPindahAlamat2 = ViewBindings.findChildViewById(rootView, id);
      if (bPindahAlamat2 == null) {
        break missingId;
      }

      id = R.id.b_tidak_ada_ditempat;
      Button bTidakAdaDitempat = ViewBindings.findChildViewById(rootView, id);
      if (bTidakAdaDitempat == null) {
        break missingId;
      }

      id = R.id.b_tidak_bisa_ditangani;
      Button bTidakBisaDitangani = ViewBindings.findChildViewById(rootView, id);
      if (bTidakBisaDitangani == null) {
        break missingId;
      }

      id = R.id.b_tidak_ditempat;
      Button bTidakDitempat = ViewBindings.findChildViewById(rootView, id);
      if (bTidakDitempat == null) {
        break missingId;
      }

      id = R.id.b_tidak_mengakui_pinjaman;
      Button bTidakMengakuiPinjaman = ViewBindings.findChildViewById(rootView, id);
      if (bTidakMengakuiPinjaman == null) {
        break missingId;
      }

      id = R.id.b_unit_digadai;
      Button bUnitDigadai = ViewBindings.findChildViewById(rootView, id);
      if (bUnitDigadai == null) {
        break missingId;
      }

      id = R.id.b_unit_ditarik;
      Button bUnitDitarik = ViewBindings.findChildViewById(rootView, id);
      if (bUnitDitarik == null) {
        break missingId;
      }

      id = R.id.b_unit_hilang;
      Button bUnitHilang = ViewBindings.findChildViewById(rootView, id);
      if (bUnitHilang == null) {
        break missingId;
      }

      id = R.id.b_unit_pindah_tangan;
      Button bUnitPindahTangan = ViewBindings.findChildViewById(rootView, id);
      if (bUnitPindahTangan == null) {
        break missingId;
      }

      id = R.id.b_unit_tidak_ketemu;
      Button bUnitTidakKetemu = ViewBindings.findChildViewById(rootView, id);
      if (bUnitTidakKetemu == null) {
        break missingId;
      }

      // From here the lookups expect LinearLayout containers instead of Buttons; the first missing
      // id still ends the search.
      id = R.id.ll_found_expedition;
      LinearLayout llFoundExpedition = ViewBindings.findChildViewById(rootView, id);
      if (llFoundExpedition == null) {
        break missingId;
      }

      id = R.id.ll_found_option;
      LinearLayout llFoundOption = ViewBindings.findChildViewById(rootView, id);
      if (llFoundOption == null) {
        break missingId;
      }

      id = R.id.ll_found_other;
      LinearLayout llFoundOther = ViewBindings.findChildViewById(rootView, id);
      if (llFoundOther == null) {
        break missingId;
      }

      id = R.id.ll_not_found_option;
      LinearLayout llNotFoundOption = ViewBindings.findChildViewById(rootView, id);
      if (llNotFoundOption == null) {
        break missingId;
      }

      id = R.id.ll_notfound_expedition;
      LinearLayout llNotfoundExpedition = ViewBindings.findChildViewById(rootView, id);
      if (llNotfoundExpedition == null) {
        break missingId;
      }

      id = R.id.ll_notfound_other;
      LinearLayout llNotfoundOther = ViewBindings.findChildViewById(rootView, id);
      if (llNotfoundOther == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view.
      return new DialogMeetingResultsBinding((LinearLayout) rootView, bAlamatTidakDitemukan,
          bAtasNama, bBelumJanjiBayar, bBelumJanjiBayar2, bCoverArea, bJanjiBayar,
          bPemohonMeninggal, bPengakuanSudahLunas, bPindahAlamat, bPindahAlamat2,
          bTidakAdaDitempat, bTidakBisaDitangani, bTidakDitempat, bTidakMengakuiPinjaman,
          bUnitDigadai, bUnitDitarik, bUnitHilang, bUnitPindahTangan, bUnitTidakKetemu,
          llFoundExpedition, llFoundOption, llFoundOther, llNotFoundOption, llNotfoundExpedition,
          llNotfoundOther);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message tells
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException, so callers that want to catch a layout mismatch
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
