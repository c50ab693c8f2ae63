/*
 * Holds typed references to the views of one list-item layout under a ConstraintLayout root: a
 * guideline, an image view and eleven text views. inflate builds the view tree and hands it to
 * bind. bind looks up each view by ID and only then calls the private constructor, so every public
 * field is non-null once an instance exists. If any view is absent, binding stops with an
 * exception that names its resource ID, rather than returning a partly filled object.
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

public final class RecyclerItemPpkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout; it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views inside a ConstraintLayout, but bind still requires it,
   * so removing it from the layout makes binding throw.
   */
  @NonNull
  public final Guideline gLine;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvJenisKendaraan;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNomorMesin;

  @NonNull
  public final AppCompatTextView tvNomorPlat;

  @NonNull
  public final AppCompatTextView tvNomorRangka;

  @NonNull
  public final AppCompatTextView tvOutstanding;

  @NonNull
  public final AppCompatTextView tvTahun;

  @NonNull
  public final AppCompatTextView tvWarna;

  private RecyclerItemPpkBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gLine,
      @NonNull AppCompatImageView ivUser, @NonNull AppCompatTextView tvBrand,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvId,
      @NonNull AppCompatTextView tvJenisKendaraan, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNomorMesin, @NonNull AppCompatTextView tvNomorPlat,
      @NonNull AppCompatTextView tvNomorRangka, @NonNull AppCompatTextView tvOutstanding,
      @NonNull AppCompatTextView tvTahun, @NonNull AppCompatTextView tvWarna) {
    this.rootView = rootView;
    this.gLine = gLine;
    this.ivUser = ivUser;
    this.tvBrand = tvBrand;
    this.tvCategory = tvCategory;
    this.tvId = tvId;
    this.tvJenisKendaraan = tvJenisKendaraan;
    this.tvName = tvName;
    this.tvNomorMesin = tvNomorMesin;
    this.tvNomorPlat = tvNomorPlat;
    this.tvNomorRangka = tvNomorRangka;
    this.tvOutstanding = tvOutstanding;
    this.tvTahun = tvTahun;
    this.tvWarna = tvWarna;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPpkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to derive the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPpkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching so that addView below does it only on request;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.recycler_item_ppk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPpkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a check breaks out of this block it holds the
    // ID that failed. The lookups run in this fixed order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.g_line;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID. The result is assigned to the declared type, so a view of another class under this ID
      // fails with ClassCastException instead.
      Guideline gLine = ViewBindings.findChildViewById(rootView, id);
      if (gLine == null) {
        break missingId;
      }

      id = R.id.iv_user;
      AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      AppCompatTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_jenis_kendaraan;
      AppCompatTextView tvJenisKendaraan = ViewBindings.findChildViewById(rootView, id);
      if (tvJenisKendaraan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nomor_mesin;
      AppCompatTextView tvNomorMesin = ViewBindings.findChildViewById(rootView, id);
      if (tvNomorMesin == null) {
        break missingId;
      }

      id = R.id.tv_nomor_plat;
      AppCompatTextView tvNomorPlat = ViewBindings.findChildViewById(rootView, id);
      if (tvNomorPlat == null) {
        break missingId;
      }

      id = R.id.tv_nomor_rangka;
      AppCompatTextView tvNomorRangka = ViewBindings.findChildViewById(rootView, id);
      if (tvNomorRangka == null) {
        break missingId;
      }

      id = R.id.tv_outstanding;
      AppCompatTextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      id = R.id.tv_tahun;
      AppCompatTextView tvTahun = ViewBindings.findChildViewById(rootView, id);
      if (tvTahun == null) {
        break missingId;
      }

      id = R.id.tv_warna;
      AppCompatTextView tvWarna = ViewBindings.findChildViewById(rootView, id);
      if (tvWarna == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires the inflated root to be
      // a ConstraintLayout.
      return new RecyclerItemPpkBinding((ConstraintLayout) rootView, gLine, ivUser, tvBrand,
          tvCategory, tvId, tvJenisKendaraan, tvName, tvNomorMesin, tvNomorPlat, tvNomorRangka,
          tvOutstanding, tvTahun, tvWarna);
    }
    // Example: if tv_nomor_plat is absent, the eight lookups before it pass, id holds
    // R.id.tv_nomor_plat, and the message ends in id/tv_nomor_plat, the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
