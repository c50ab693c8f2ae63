/*
 * Holds typed references to the views of the recycler_item_vehicle layout, so callers can reach
 * them without their own lookups. Either inflate overload builds the layout and hands its root to
 * bind, which looks up every child by ID in a fixed order and passes them all to the private
 * constructor. bind can also be called directly on a root that was inflated elsewhere. An instance
 * never changes after construction, and its root must be a CardView.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class RecyclerItemVehicleBinding implements ViewBinding {
  /**
   * The layout's top-level card, kept private and exposed only through getRoot, which returns it
   * typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvMerkMobil;

  @NonNull
  public final AppCompatTextView tvMerkMobilTitle;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvModelTitle;

  @NonNull
  public final AppCompatTextView tvPlatNumber;

  @NonNull
  public final AppCompatTextView tvTahun;

  @NonNull
  public final AppCompatTextView tvTahunTitle;

  @NonNull
  public final AppCompatTextView tvTitik1;

  @NonNull
  public final AppCompatTextView tvTitik2;

  @NonNull
  public final AppCompatTextView tvTitik3;

  @NonNull
  public final AppCompatTextView tvTitik4;

  @NonNull
  public final AppCompatTextView tvWarna;

  @NonNull
  public final AppCompatTextView tvWarnaTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final Guideline vGuideline;

  /**
   * Private, so every instance comes from bind after all fifteen child views have been found; each
   * argument is stored as given.
   */
  private RecyclerItemVehicleBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvMerkMobil, @NonNull AppCompatTextView tvMerkMobilTitle,
      @NonNull AppCompatTextView tvModel, @NonNull AppCompatTextView tvModelTitle,
      @NonNull AppCompatTextView tvPlatNumber, @NonNull AppCompatTextView tvTahun,
      @NonNull AppCompatTextView tvTahunTitle, @NonNull AppCompatTextView tvTitik1,
      @NonNull AppCompatTextView tvTitik2, @NonNull AppCompatTextView tvTitik3,
      @NonNull AppCompatTextView tvTitik4, @NonNull AppCompatTextView tvWarna,
      @NonNull AppCompatTextView tvWarnaTitle, @NonNull View vDivider,
      @NonNull Guideline vGuideline) {
    this.rootView = rootView;
    this.tvMerkMobil = tvMerkMobil;
    this.tvMerkMobilTitle = tvMerkMobilTitle;
    this.tvModel = tvModel;
    this.tvModelTitle = tvModelTitle;
    this.tvPlatNumber = tvPlatNumber;
    this.tvTahun = tvTahun;
    this.tvTahunTitle = tvTahunTitle;
    this.tvTitik1 = tvTitik1;
    this.tvTitik2 = tvTitik2;
    this.tvTitik3 = tvTitik3;
    this.tvTitik4 = tvTitik4;
    this.tvWarna = tvWarna;
    this.tvWarnaTitle = tvWarnaTitle;
    this.vDivider = vDivider;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the layout file are not resolved against a
   * container, and the view is left detached until the caller adds it somewhere.
   */
  @NonNull
  public static RecyclerItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, so the parent only
    // supplies layout parameters and attaching happens separately below.
    View root = inflater.inflate(R.layout.recycler_item_vehicle, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException; bind runs only after the view has been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemVehicleBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so that after a break out of the block it still holds the ID
    // that was not found.
    int id;
    // Labeled block: any failed lookup breaks to the error path after it, and only a run in which
    // all fifteen lookups succeed reaches the return inside.
    missingId: {
      id = R.id.tv_merk_mobil;
      // findChildViewById returns null rather than throwing when nothing under rootView carries
      // the ID, which the null checks rely on. It is generic, so a view of another type with this
      // ID fails with ClassCastException at the assignment instead.
      AppCompatTextView tvMerkMobil = ViewBindings.findChildViewById(rootView, id);
      if (tvMerkMobil == null) {
        break missingId;
      }

      id = R.id.tv_merk_mobil_title;
      AppCompatTextView tvMerkMobilTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMerkMobilTitle == null) {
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

      id = R.id.tv_plat_number;
      AppCompatTextView tvPlatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatNumber == null) {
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

      id = R.id.tv_titik_1;
      AppCompatTextView tvTitik1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitik1 == null) {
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

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_guideline;
      Guideline vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; any other root type fails here with
      // ClassCastException, after all the lookups have passed.
      return new RecyclerItemVehicleBinding((CardView) rootView, tvMerkMobil, tvMerkMobilTitle,
          tvModel, tvModelTitle, tvPlatNumber, tvTahun, tvTahunTitle, tvTitik1, tvTitik2, tvTitik3,
          tvTitik4, tvWarna, tvWarnaTitle, vDivider, vGuideline);
    }
    // Only the first missing ID in lookup order is reported; for example, if both tv_model and
    // tv_warna are absent, the message names tv_model, since tv_model is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
