/*
 * Collects the views of the dialog_car_detail layout, whose root is a ConstraintLayout, into final
 * fields: a close image, a Guideline, a plain divider View and thirty-four AppCompatTextViews.
 * Both inflate overloads end in bind, which looks up each of the thirty-seven children by ID in
 * one fixed sequence and passes them to the private constructor, so a binding exists only when
 * every view was found. When one is missing, the lookup stops at it and a NullPointerException
 * naming its resource is thrown. Callers read the root from getRoot and work on the public fields;
 * nothing here writes content into them.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class DialogCarDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView; bind assigns the lookup result to this type, so a view of another
   * class under R.id.bClose causes a ClassCastException rather than a null.
   */
  @NonNull
  public final AppCompatImageView bClose;

  /**
   * A ConstraintLayout Guideline, found by ID like the other children and held here even though it
   * draws nothing.
   */
  @NonNull
  public final Guideline gVertical;

  /**
   * Each text field below is bound from the snake_case ID of the same words, for example
   * tvCabangTitle from R.id.tv_cabang_title.
   */
  @NonNull
  public final AppCompatTextView tvCabang;

  @NonNull
  public final AppCompatTextView tvCabangTitle;

  @NonNull
  public final AppCompatTextView tvData;

  @NonNull
  public final AppCompatTextView tvDataTitle;

  @NonNull
  public final AppCompatTextView tvDebitur;

  @NonNull
  public final AppCompatTextView tvDebiturTitle;

  @NonNull
  public final AppCompatTextView tvJt;

  @NonNull
  public final AppCompatTextView tvJtTitle;

  @NonNull
  public final AppCompatTextView tvMerekMobil;

  @NonNull
  public final AppCompatTextView tvMerekMobilTitle;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvModelTitle;

  @NonNull
  public final AppCompatTextView tvNomorId;

  @NonNull
  public final AppCompatTextView tvNomorIdTitle;

  /**
   * tvPlatNumber and the tvTitik fields are the text views with no companion field ending in
   * Title.
   */
  @NonNull
  public final AppCompatTextView tvPlatNumber;

  @NonNull
  public final AppCompatTextView tvProduk;

  @NonNull
  public final AppCompatTextView tvProdukTitle;

  @NonNull
  public final AppCompatTextView tvTahun;

  @NonNull
  public final AppCompatTextView tvTahunTitle;

  /**
   * The eleven tvTitik fields are bound from tv_titik_1 to tv_titik_11; they are declared in
   * string order, so 10 and 11 come right after 1.
   */
  @NonNull
  public final AppCompatTextView tvTitik1;

  @NonNull
  public final AppCompatTextView tvTitik10;

  @NonNull
  public final AppCompatTextView tvTitik11;

  @NonNull
  public final AppCompatTextView tvTitik2;

  @NonNull
  public final AppCompatTextView tvTitik3;

  @NonNull
  public final AppCompatTextView tvTitik4;

  @NonNull
  public final AppCompatTextView tvTitik5;

  @NonNull
  public final AppCompatTextView tvTitik6;

  @NonNull
  public final AppCompatTextView tvTitik7;

  @NonNull
  public final AppCompatTextView tvTitik8;

  @NonNull
  public final AppCompatTextView tvTitik9;

  @NonNull
  public final AppCompatTextView tvWarna;

  @NonNull
  public final AppCompatTextView tvWarnaTitle;

  @NonNull
  public final AppCompatTextView tvWilayah;

  @NonNull
  public final AppCompatTextView tvWilayahTitle;

  /**
   * A plain View, so bind accepts a view of any class under R.id.v_divider.
   */
  @NonNull
  public final View vDivider;

  /**
   * Parameters follow the same order as the lookups in bind. This matters because they are passed
   * by position and most share one type, so swapping two AppCompatTextView arguments would still
   * compile and bind the wrong views.
   */
  private DialogCarDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bClose, @NonNull Guideline gVertical,
      @NonNull AppCompatTextView tvCabang, @NonNull AppCompatTextView tvCabangTitle,
      @NonNull AppCompatTextView tvData, @NonNull AppCompatTextView tvDataTitle,
      @NonNull AppCompatTextView tvDebitur, @NonNull AppCompatTextView tvDebiturTitle,
      @NonNull AppCompatTextView tvJt, @NonNull AppCompatTextView tvJtTitle,
      @NonNull AppCompatTextView tvMerekMobil, @NonNull AppCompatTextView tvMerekMobilTitle,
      @NonNull AppCompatTextView tvModel, @NonNull AppCompatTextView tvModelTitle,
      @NonNull AppCompatTextView tvNomorId, @NonNull AppCompatTextView tvNomorIdTitle,
      @NonNull AppCompatTextView tvPlatNumber, @NonNull AppCompatTextView tvProduk,
      @NonNull AppCompatTextView tvProdukTitle, @NonNull AppCompatTextView tvTahun,
      @NonNull AppCompatTextView tvTahunTitle, @NonNull AppCompatTextView tvTitik1,
      @NonNull AppCompatTextView tvTitik10, @NonNull AppCompatTextView tvTitik11,
      @NonNull AppCompatTextView tvTitik2, @NonNull AppCompatTextView tvTitik3,
      @NonNull AppCompatTextView tvTitik4, @NonNull AppCompatTextView tvTitik5,
      @NonNull AppCompatTextView tvTitik6, @NonNull AppCompatTextView tvTitik7,
      @NonNull AppCompatTextView tvTitik8, @NonNull AppCompatTextView tvTitik9,
      @NonNull AppCompatTextView tvWarna, @NonNull AppCompatTextView tvWarnaTitle,
      @NonNull AppCompatTextView tvWilayah, @NonNull AppCompatTextView tvWilayahTitle,
      @NonNull View vDivider) {
    // Each argument is stored unchanged; all fields are final, so none changes after this.
    this.rootView = rootView;
    this.bClose = bClose;
    this.gVertical = gVertical;
    this.tvCabang = tvCabang;
    this.tvCabangTitle = tvCabangTitle;
    this.tvData = tvData;
    this.tvDataTitle = tvDataTitle;
    this.tvDebitur = tvDebitur;
    this.tvDebiturTitle = tvDebiturTitle;
    this.tvJt = tvJt;
    this.tvJtTitle = tvJtTitle;
    this.tvMerekMobil = tvMerekMobil;
    this.tvMerekMobilTitle = tvMerekMobilTitle;
    this.tvModel = tvModel;
    this.tvModelTitle = tvModelTitle;
    this.tvNomorId = tvNomorId;
    this.tvNomorIdTitle = tvNomorIdTitle;
    this.tvPlatNumber = tvPlatNumber;
    this.tvProduk = tvProduk;
    this.tvProdukTitle = tvProdukTitle;
    this.tvTahun = tvTahun;
    this.tvTahunTitle = tvTahunTitle;
    this.tvTitik1 = tvTitik1;
    this.tvTitik10 = tvTitik10;
    this.tvTitik11 = tvTitik11;
    this.tvTitik2 = tvTitik2;
    this.tvTitik3 = tvTitik3;
    this.tvTitik4 = tvTitik4;
    this.tvTitik5 = tvTitik5;
    this.tvTitik6 = tvTitik6;
    this.tvTitik7 = tvTitik7;
    this.tvTitik8 = tvTitik8;
    this.tvTitik9 = tvTitik9;
    this.tvWarna = tvWarna;
    this.tvWarnaTitle = tvWarnaTitle;
    this.tvWilayah = tvWilayah;
    this.tvWilayahTitle = tvWilayahTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, narrowing ViewBinding.getRoot, so callers can use it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static DialogCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container layout params are built for the root at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in this call so it returns the layout root rather than the parent.
    // The root is then added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths after any attach, so a missing view throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  /**
   * Takes a root that is already inflated, so it can also bind a tree inflated elsewhere, as long
   * as all thirty-seven IDs are found from it.
   */
  @NonNull
  public static DialogCarDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup. It is the only state carried out of the labeled
      // block, and after a break it holds the ID that failed.
      id = R.id.bClose;
      // findChildViewById returns null when no view with this ID is found, and the null check
      // below turns that into a break.
      AppCompatImageView bClose = ViewBindings.findChildViewById(rootView, id);
      if (bClose == null) {
        break missingId;
      }

      // The Guideline is required like every other child, so a layout without g_vertical cannot be
      // bound.
      id = R.id.g_vertical;
      Guideline gVertical = ViewBindings.findChildViewById(rootView, id);
      if (gVertical == null) {
        break missingId;
      }

      id = R.id.tv_cabang;
      AppCompatTextView tvCabang = ViewBindings.findChildViewById(rootView, id);
      if (tvCabang == null) {
        break missingId;
      }

      id = R.id.tv_cabang_title;
      AppCompatTextView tvCabangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCabangTitle == null) {
        break missingId;
      }

      id = R.id.tv_data;
      AppCompatTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      AppCompatTextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_debitur;
      AppCompatTextView tvDebitur = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitur == null) {
        break missingId;
      }

      id = R.id.tv_debitur_title;
      AppCompatTextView tvDebiturTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDebiturTitle == null) {
        break missingId;
      }

      id = R.id.tv_jt;
      AppCompatTextView tvJt = ViewBindings.findChildViewById(rootView, id);
      if (tvJt == null) {
        break missingId;
      }

      id = R.id.tv_jt_title;
      AppCompatTextView tvJtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJtTitle == null) {
        break missingId;
      }

      id = R.id.tv_merek_mobil;
      AppCompatTextView tvMerekMobil = ViewBindings.findChildViewById(rootView, id);
      if (tvMerekMobil == null) {
        break missingId;
      }

      id = R.id.tv_merek_mobil_title;
      AppCompatTextView tvMerekMobilTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMerekMobilTitle == null) {
        break missingId;
      }

      id = R.id.tv_model;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_model_title;
      AppCompatTextView tvModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_nomor_id;
      AppCompatTextView tvNomorId = ViewBindings.findChildViewById(rootView, id);
      if (tvNomorId == null) {
        break missingId;
      }

      id = R.id.tv_nomor_id_title;
      AppCompatTextView tvNomorIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNomorIdTitle == null) {
        break missingId;
      }

      // tv_plat_number sits between the tv_nomor_id pair and the tv_produk pair because the
      // lookups run in the string order of the IDs.
      id = R.id.tv_plat_number;
      AppCompatTextView tvPlatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatNumber == null) {
        break missingId;
      }

      id = R.id.tv_produk;
      AppCompatTextView tvProduk = ViewBindings.findChildViewById(rootView, id);
      if (tvProduk == null) {
        break missingId;
      }

      id = R.id.tv_produk_title;
      AppCompatTextView tvProdukTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProdukTitle == null) {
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

      // String order puts tv_titik_10 and tv_titik_11 before tv_titik_2. So if both tv_titik_2 and
      // tv_titik_10 are missing, the message names tv_titik_10, the first one tried.
      id = R.id.tv_titik_1;
      AppCompatTextView tvTitik1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik1 == null) {
        break missingId;
      }

      id = R.id.tv_titik_10;
      AppCompatTextView tvTitik10 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik10 == null) {
        break missingId;
      }

      id = R.id.tv_titik_11;
      AppCompatTextView tvTitik11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik11 == null) {
        break missingId;
      }

      id = R.id.tv_titik_2;
      AppCompatTextView tvTitik2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik2 == null) {
        break missingId;
      }

      id = R.id.tv_titik_3;
      AppCompatTextView tvTitik3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik3 == null) {
        break missingId;
      }

      id = R.id.tv_titik_4;
      AppCompatTextView tvTitik4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik4 == null) {
        break missingId;
      }

      id = R.id.tv_titik_5;
      AppCompatTextView tvTitik5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik5 == null) {
        break missingId;
      }

      id = R.id.tv_titik_6;
      AppCompatTextView tvTitik6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik6 == null) {
        break missingId;
      }

      id = R.id.tv_titik_7;
      AppCompatTextView tvTitik7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik7 == null) {
        break missingId;
      }

      id = R.id.tv_titik_8;
      AppCompatTextView tvTitik8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik8 == null) {
        break missingId;
      }

      id = R.id.tv_titik_9;
      AppCompatTextView tvTitik9 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik9 == null) {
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

      id = R.id.tv_wilayah;
      AppCompatTextView tvWilayah = ViewBindings.findChildViewById(rootView, id);
      if (tvWilayah == null) {
        break missingId;
      }

      id = R.id.tv_wilayah_title;
      AppCompatTextView tvWilayahTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWilayahTitle == null) {
        break missingId;
      }

      // v_divider is the last lookup, so reaching the return below means all thirty-seven views
      // were found.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all the lookups have passed.
      return new DialogCarDetailBinding((ConstraintLayout) rootView, bClose, gVertical, tvCabang,
          tvCabangTitle, tvData, tvDataTitle, tvDebitur, tvDebiturTitle, tvJt, tvJtTitle,
          tvMerekMobil, tvMerekMobilTitle, tvModel, tvModelTitle, tvNomorId, tvNomorIdTitle,
          tvPlatNumber, tvProduk, tvProdukTitle, tvTahun, tvTahunTitle, tvTitik1, tvTitik10,
          tvTitik11, tvTitik2, tvTitik3, tvTitik4, tvTitik5, tvTitik6, tvTitik7, tvTitik8,
          tvTitik9, tvWarna, tvWarnaTitle, tvWilayah, tvWilayahTitle, vDivider);
    }
    // getResourceName turns the failed ID into its full package:type/entry name; if only
    // tv_warna_title were missing, the entry part would be tv_warna_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a missing view fails at bind time, and no binding with a null field is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
