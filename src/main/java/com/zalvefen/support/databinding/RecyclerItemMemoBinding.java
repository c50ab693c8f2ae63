/*
 * Gives typed access to the views of recycler_item_memo. The inflate overloads inflate that layout
 * and pass its root to bind, which looks up sixteen child views by id in a fixed order, casts the
 * root to RelativeLayout and builds the binding. If any view is missing, bind throws
 * NullPointerException naming the first id it could not find. Fields are final and set once in the
 * private constructor, so a binding stays tied to one view tree.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class RecyclerItemMemoBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bUnggah;

  /**
   * A Guideline is itself a View, so bind finds it by id like the other fields, and it must be
   * present or bind fails.
   */
  @NonNull
  public final Guideline gMemo;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llRevision;

  @NonNull
  public final AppCompatTextView tvMemoType;

  @NonNull
  public final AppCompatTextView tvNama;

  @NonNull
  public final AppCompatTextView tvNamaTitle;

  @NonNull
  public final AppCompatTextView tvNoPpk;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatusRevision;

  @NonNull
  public final AppCompatTextView tvTelp;

  @NonNull
  public final AppCompatTextView tvTelpTitle;

  @NonNull
  public final AppCompatTextView tvTitikNama;

  @NonNull
  public final AppCompatTextView tvTitikTelp;

  @NonNull
  public final View vDivider;

  /**
   * Called only from bind, after every lookup returned a view, so no argument is null.
   */
  private RecyclerItemMemoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton bUnggah, @NonNull Guideline gMemo,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayoutCompat llRevision,
      @NonNull AppCompatTextView tvMemoType, @NonNull AppCompatTextView tvNama,
      @NonNull AppCompatTextView tvNamaTitle, @NonNull AppCompatTextView tvNoPpk,
      @NonNull AppCompatTextView tvReason, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvStatusRevision, @NonNull AppCompatTextView tvTelp,
      @NonNull AppCompatTextView tvTelpTitle, @NonNull AppCompatTextView tvTitikNama,
      @NonNull AppCompatTextView tvTitikTelp, @NonNull View vDivider) {
    this.rootView = rootView;
    this.bUnggah = bUnggah;
    this.gMemo = gMemo;
    this.ivLogo = ivLogo;
    this.llRevision = llRevision;
    this.tvMemoType = tvMemoType;
    this.tvNama = tvNama;
    this.tvNamaTitle = tvNamaTitle;
    this.tvNoPpk = tvNoPpk;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvStatusRevision = tvStatusRevision;
    this.tvTelp = tvTelp;
    this.tvTelpTitle = tvTelpTitle;
    this.tvTitikNama = tvTitikNama;
    this.tvTitikTelp = tvTitikTelp;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout root are dropped; the
   * three-argument form keeps them.
   */
  @NonNull
  public static RecyclerItemMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root rather than parent; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.recycler_item_memo, parent, false);
    // A true value requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemMemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the sixteen lookups, and a null result breaks out of this
    // labelled block and skips the rest, so the code after the block sees id set to the first
    // missing view in this order. Example: with b_unggah present but g_memo absent, id is
    // R.id.g_memo and the later views are never looked for.
    missingId: {
      id = R.id.b_unggah;
      // The lookup result is cast to AppCompatButton at this assignment, so a view with this id
      // but another class throws ClassCastException rather than breaking out.
      AppCompatButton bUnggah = ViewBindings.findChildViewById(rootView, id);
      if (bUnggah == null) {
        break missingId;
      }

      id = R.id.g_memo;
      Guideline gMemo = ViewBindings.findChildViewById(rootView, id);
      if (gMemo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_revision;
      LinearLayoutCompat llRevision = ViewBindings.findChildViewById(rootView, id);
      if (llRevision == null) {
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

      id = R.id.tv_no_ppk;
      AppCompatTextView tvNoPpk = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPpk == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_revision;
      AppCompatTextView tvStatusRevision = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRevision == null) {
        break missingId;
      }

      id = R.id.tv_telp;
      AppCompatTextView tvTelp = ViewBindings.findChildViewById(rootView, id);
      if (tvTelp == null) {
        break missingId;
      }

      id = R.id.tv_telp_title;
      AppCompatTextView tvTelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTelpTitle == null) {
        break missingId;
      }

      id = R.id.tv_titik_nama;
      AppCompatTextView tvTitikNama = ViewBindings.findChildViewById(rootView, id);
      if (tvTitikNama == null) {
        break missingId;
      }

      id = R.id.tv_titik_telp;
      AppCompatTextView tvTitikTelp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitikTelp == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Typed as plain View, so any view class with this id is accepted.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Only reached when all sixteen were found; the root is cast, not searched for, so a root
      // that is not a RelativeLayout fails here.
      return new RecyclerItemMemoBinding((RelativeLayout) rootView, bUnggah, gMemo, ivLogo,
          llRevision, tvMemoType, tvNama, tvNamaTitle, tvNoPpk, tvReason, tvStatus, tvStatusRevision,
          tvTelp, tvTelpTitle, tvTitikNama, tvTitikTelp, vDivider);
    }
    // getResourceName gives the full name, such as package:id/g_memo, so the exception text
    // identifies the missing view without showing the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so the failure surfaces at the inflate or bind call site without
    // any declared throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
