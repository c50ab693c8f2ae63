/*
 * Binds the views of the fragment_absent layout to typed, final fields so callers can reach each
 * view without repeated lookups. Callers start at one of the inflate methods, which inflate the
 * layout and hand its root to bind, or they call bind directly on a root that is already inflated.
 * bind looks up every required id under that root in a fixed order. It stops at the first id it
 * cannot find and throws with that id's resource name; otherwise it passes all the found views to
 * the private constructor. The resulting object holds only those references and the root, and
 * exposes the root through getRoot.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The constructor is private, so instances exist only through bind. Each public field therefore
 * refers to a view that was found under the root when the object was made, and the fields are
 * final and never reassigned.
 */
public final class FragmentAbsentBinding implements ViewBinding {
  /**
   * Root of the layout, typed as RelativeLayout because bind casts the view it receives to that
   * type; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three AppCompatButton fields and bSubmit below are plain references; this class sets no
   * listeners, so any click handling is attached by callers.
   */
  @NonNull
  public final AppCompatButton bAbsent;

  @NonNull
  public final AppCompatButton bAbsentHadir;

  @NonNull
  public final AppCompatButton bAbsentPulang;

  @NonNull
  public final Button bSubmit;

  @NonNull
  public final ImageView bgNotpresent;

  @NonNull
  public final ImageView bgPresent;

  /**
   * The six CardView fields are only held here; any showing, hiding or filling of these cards is
   * left to callers.
   */
  @NonNull
  public final CardView cvDataPendukung;

  @NonNull
  public final CardView cvFotoWajah;

  @NonNull
  public final CardView cvKehadiran;

  @NonNull
  public final CardView cvNotpresent;

  @NonNull
  public final CardView cvPresent;

  @NonNull
  public final CardView cvPulang;

  /**
   * etKetAbsen and etNote are the editable text inputs; reading their text is up to callers, and
   * nothing here clears or validates it.
   */
  @NonNull
  public final EditText etKetAbsen;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivDataPendukung;

  /**
   * Four of the photo views are ShapeableImageView, while ivDataPendukung and ivFotoWajah are
   * plain ImageView, so only the former accept shape appearance settings from callers.
   */
  @NonNull
  public final ShapeableImageView ivFotoHadir;

  @NonNull
  public final ShapeableImageView ivFotoPendukung;

  @NonNull
  public final ShapeableImageView ivFotoPendukungPulang;

  @NonNull
  public final ShapeableImageView ivFotoPulang;

  @NonNull
  public final ImageView ivFotoWajah;

  /**
   * Despite the iv prefix, this field and the next three are TextView, so callers set text on
   * them, not an image.
   */
  @NonNull
  public final TextView ivKehadiran;

  @NonNull
  public final TextView ivKehadiranDataPendukung;

  @NonNull
  public final TextView ivPulang;

  @NonNull
  public final TextView ivPulangDataPendukung;

  /**
   * The five LinearLayout fields are containers within the root; the binding keeps no visibility
   * or other state of its own for them.
   */
  @NonNull
  public final LinearLayout llAbsent;

  @NonNull
  public final LinearLayout llAbsentForm;

  @NonNull
  public final LinearLayout llDoAbsent;

  @NonNull
  public final LinearLayout llOptAbsen;

  @NonNull
  public final LinearLayout llSuccess;

  /**
   * These RelativeLayout fields are child layouts, distinct from rootView, which has the same type
   * but is kept private and reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout rlHadir;

  @NonNull
  public final RelativeLayout rlHadirPendukung;

  @NonNull
  public final RelativeLayout rlPulang;

  @NonNull
  public final RelativeLayout rlPulangPendukung;

  /**
   * Each field's declared type is the type that bind assigns the looked-up view to. If the layout
   * puts a view of another type under the same id, bind fails with a ClassCastException at that
   * assignment.
   */
  @NonNull
  public final AppCompatTextView tvDataPendukung;

  @NonNull
  public final AppCompatTextView tvDatetime;

  @NonNull
  public final AppCompatTextView tvDatetimePulang;

  @NonNull
  public final AppCompatTextView tvKehadiran;

  @NonNull
  public final AppCompatTextView tvKehadiranDataPendukung;

  @NonNull
  public final TextView tvKetAbsen;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNotpresent;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final AppCompatTextView tvPulang;

  @NonNull
  public final AppCompatTextView tvPulangDataPendukung;

  /**
   * Only stores its arguments, which bind has already checked for null. The argument order must
   * match the field list exactly, because many parameters share a type and a swap would still
   * compile.
   */
  private FragmentAbsentBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton bAbsent,
      @NonNull AppCompatButton bAbsentHadir, @NonNull AppCompatButton bAbsentPulang,
      @NonNull Button bSubmit, @NonNull ImageView bgNotpresent, @NonNull ImageView bgPresent,
      @NonNull CardView cvDataPendukung, @NonNull CardView cvFotoWajah,
      @NonNull CardView cvKehadiran, @NonNull CardView cvNotpresent, @NonNull CardView cvPresent,
      @NonNull CardView cvPulang, @NonNull EditText etKetAbsen, @NonNull EditText etNote,
      @NonNull ImageView ivDataPendukung, @NonNull ShapeableImageView ivFotoHadir,
      @NonNull ShapeableImageView ivFotoPendukung,
      @NonNull ShapeableImageView ivFotoPendukungPulang,
      @NonNull ShapeableImageView ivFotoPulang, @NonNull ImageView ivFotoWajah,
      @NonNull TextView ivKehadiran, @NonNull TextView ivKehadiranDataPendukung,
      @NonNull TextView ivPulang, @NonNull TextView ivPulangDataPendukung,
      @NonNull LinearLayout llAbsent, @NonNull LinearLayout llAbsentForm,
      @NonNull LinearLayout llDoAbsent, @NonNull LinearLayout llOptAbsen,
      @NonNull LinearLayout llSuccess, @NonNull RelativeLayout rlHadir,
      @NonNull RelativeLayout rlHadirPendukung, @NonNull RelativeLayout rlPulang,
      @NonNull RelativeLayout rlPulangPendukung, @NonNull AppCompatTextView tvDataPendukung,
      @NonNull AppCompatTextView tvDatetime, @NonNull AppCompatTextView tvDatetimePulang,
      @NonNull AppCompatTextView tvKehadiran, @NonNull AppCompatTextView tvKehadiranDataPendukung,
      @NonNull TextView tvKetAbsen, @NonNull TextView tvLoading, @NonNull TextView tvNote,
      @NonNull TextView tvNotpresent, @NonNull TextView tvPresent,
      @NonNull AppCompatTextView tvPulang, @NonNull AppCompatTextView tvPulangDataPendukung) {
    this.rootView = rootView;
    this.bAbsent = bAbsent;
    this.bAbsentHadir = bAbsentHadir;
    this.bAbsentPulang = bAbsentPulang;
    this.bSubmit = bSubmit;
    this.bgNotpresent = bgNotpresent;
    this.bgPresent = bgPresent;
    this.cvDataPendukung = cvDataPendukung;
    this.cvFotoWajah = cvFotoWajah;
    this.cvKehadiran = cvKehadiran;
    this.cvNotpresent = cvNotpresent;
    this.cvPresent = cvPresent;
    this.cvPulang = cvPulang;
    this.etKetAbsen = etKetAbsen;
    this.etNote = etNote;
    this.ivDataPendukung = ivDataPendukung;
    this.ivFotoHadir = ivFotoHadir;
    this.ivFotoPendukung = ivFotoPendukung;
    this.ivFotoPendukungPulang = ivFotoPendukungPulang;
    this.ivFotoPulang = ivFotoPulang;
    this.ivFotoWajah = ivFotoWajah;
    this.ivKehadiran = ivKehadiran;
    this.ivKehadiranDataPendukung = ivKehadiranDataPendukung;
    this.ivPulang = ivPulang;
    this.ivPulangDataPendukung = ivPulangDataPendukung;
    this.llAbsent = llAbsent;
    this.llAbsentForm = llAbsentForm;
    this.llDoAbsent = llDoAbsent;
    this.llOptAbsen = llOptAbsen;
    this.llSuccess = llSuccess;
    this.rlHadir = rlHadir;
    this.rlHadirPendukung = rlHadirPendukung;
    this.rlPulang = rlPulang;
    this.rlPulangPendukung = rlPulangPendukung;
    this.tvDataPendukung = tvDataPendukung;
    this.tvDatetime = tvDatetime;
    this.tvDatetimePulang = tvDatetimePulang;
    this.tvKehadiran = tvKehadiran;
    this.tvKehadiranDataPendukung = tvKehadiranDataPendukung;
    this.tvKetAbsen = tvKetAbsen;
    this.tvLoading = tvLoading;
    this.tvNote = tvNote;
    this.tvNotpresent = tvNotpresent;
    this.tvPresent = tvPresent;
    this.tvPulang = tvPulang;
    this.tvPulangDataPendukung = tvPulangDataPendukung;
  }

  /**
   * Returns the same root that bind received, narrowed to RelativeLayout, which satisfies the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent and the caller must add it to a container.
   */
  @NonNull
  public static FragmentAbsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
    // returns the parent instead of the layout's root, and bind needs the root itself. Passing
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_absent, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so a bind failure throws after the root is
    // already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentAbsentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step sets it before searching, so after a break
    // it names exactly the view that was not found.
    int id;
    // Labeled block that acts as a single exit for failures: any null lookup breaks out to the
    // error path below, while full success returns from inside the block.
    missingId: {
      // Lookups run in field order and stop at the first missing id, so when several ids are
      // absent only the earliest is reported. For example, if b_absent is found but b_absent_hadir
      // is not, id is left at R.id.b_absent_hadir and the checks never reach b_submit.
      id = R.id.b_absent;
      AppCompatButton bAbsent = ViewBindings.findChildViewById(rootView, id);
      if (bAbsent == null) {
        break missingId;
      }

      id = R.id.b_absent_hadir;
      AppCompatButton bAbsentHadir = ViewBindings.findChildViewById(rootView, id);
      if (bAbsentHadir == null) {
        break missingId;
      }

      id = R.id.b_absent_pulang;
      AppCompatButton bAbsentPulang = ViewBindings.findChildViewById(rootView, id);
      if (bAbsentPulang == null) {
        break missingId;
      }

      id = R.id.b_submit;
      Button bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.bg_notpresent;
      ImageView bgNotpresent = ViewBindings.findChildViewById(rootView, id);
      if (bgNotpresent == null) {
        break missingId;
      }

      id = R.id.bg_present;
      ImageView bgPresent = ViewBindings.findChildViewById(rootView, id);
      if (bgPresent == null) {
        break missingId;
      }

      id = R.id.cv_data_pendukung;
      CardView cvDataPendukung = ViewBindings.findChildViewById(rootView, id);
      if (cvDataPendukung == null) {
        break missingId;
      }

      id = R.id.cv_foto_wajah;
      CardView cvFotoWajah = ViewBindings.findChildViewById(rootView, id);
      if (cvFotoWajah == null) {
        break missingId;
      }

      id = R.id.cv_kehadiran;
      CardView cvKehadiran = ViewBindings.findChildViewById(rootView, id);
      if (cvKehadiran == null) {
        break missingId;
      }

      id = R.id.cv_notpresent;
      CardView cvNotpresent = ViewBindings.findChildViewById(rootView, id);
      if (cvNotpresent == null) {
        break missingId;
      }

      id = R.id.cv_present;
      CardView cvPresent = ViewBindings.findChildViewById(rootView, id);
      if (cvPresent == null) {
        break missingId;
      }

      id = R.id.cv_pulang;
      CardView cvPulang = ViewBindings.findChildViewById(rootView, id);
      if (cvPulang == null) {
        break missingId;
      }

      id = R.id.et_ket_absen;
      EditText etKetAbsen = ViewBindings.findChildViewById(rootView, id);
      if (etKetAbsen == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.iv_data_pendukung;
      ImageView ivDataPendukung = ViewBindings.findChildViewById(rootView, id);
      if (ivDataPendukung == null) {
        break missingId;
      }

      id = R.id.iv_foto_hadir;
      ShapeableImageView ivFotoHadir = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoHadir == null) {
        break missingId;
      }

      id = R.id.iv_foto_pendukung;
      ShapeableImageView ivFotoPendukung = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoPendukung == null) {
        break missingId;
      }

      id = R.id.iv_foto_pendukung_pulang;
      ShapeableImageView ivFotoPendukungPulang = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoPendukungPulang == null) {
        break missingId;
      }

      id = R.id.iv_foto_pulang;
      ShapeableImageView ivFotoPulang = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoPulang == null) {
        break missingId;
      }

      id = R.id.iv_foto_wajah;
      ImageView ivFotoWajah = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoWajah == null) {
        break missingId;
      }

      // Looked up as TextView even though the id begins with iv, matching the field's type.
      id = R.id.iv_kehadiran;
      TextView ivKehadiran = ViewBindings.findChildViewById(rootView, id);
      if (ivKehadiran == null) {
        break missingId;
      }

      id = R.id.iv_kehadiran_data_pendukung;
      TextView ivKehadiranDataPendukung = ViewBindings.findChildViewById(rootView, id);
      if (ivKehadiranDataPendukung == null) {
        break missingId;
      }

      id = R.id.iv_pulang;
      TextView ivPulang = ViewBindings.findChildViewById(rootView, id);
      if (ivPulang == null) {
        break missingId;
      }

      id = R.id.iv_pulang_data_pendukung;
      TextView ivPulangDataPendukung = ViewBindings.findChildViewById(rootView, id);
      if (ivPulangDataPendukung == null) {
        break missingId;
      }

      id = R.id.ll_absent;
      LinearLayout llAbsent = ViewBindings.findChildViewById(rootView, id);
      if (llAbsent == null) {
        break missingId;
      }

      // This resource name mixes underscores and camel case; the lookup must use ll_absentForm
      // exactly, even though the field is llAbsentForm.
      id = R.id.ll_absentForm;
      LinearLayout llAbsentForm = ViewBindings.findChildViewById(rootView, id);
      if (llAbsentForm == null) {
        break missingId;
      }

      id = R.id.ll_do_absent;
      LinearLayout llDoAbsent = ViewBindings.findChildViewById(rootView, id);
      if (llDoAbsent == null) {
        break missingId;
      }

      id = R.id.ll_opt_absen;
      LinearLayout llOptAbsen = ViewBindings.findChildViewById(rootView, id);
      if (llOptAbsen == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.rl_hadir;
      RelativeLayout rlHadir = ViewBindings.findChildViewById(rootView, id);
      if (rlHadir == null) {
        break missingId;
      }

      id = R.id.rl_hadir_pendukung;
      RelativeLayout rlHadirPendukung = ViewBindings.findChildViewById(rootView, id);
      if (rlHadirPendukung == null) {
        break missingId;
      }

      id = R.id.rl_pulang;
      RelativeLayout rlPulang = ViewBindings.findChildViewById(rootView, id);
      if (rlPulang == null) {
        break missingId;
      }

      id = R.id.rl_pulang_pendukung;
      RelativeLayout rlPulangPendukung = ViewBindings.findChildViewById(rootView, id);
      if (rlPulangPendukung == null) {
        break missingId;
      }

      id = R.id.tv_data_pendukung;
      AppCompatTextView tvDataPendukung = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPendukung == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      AppCompatTextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_datetime_pulang;
      AppCompatTextView tvDatetimePulang = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetimePulang == null) {
        break missingId;
      }

      id = R.id.tv_kehadiran;
      AppCompatTextView tvKehadiran = ViewBindings.findChildViewById(rootView, id);
      if (tvKehadiran == null) {
        break missingId;
      }

      id = R.id.tv_kehadiran_data_pendukung;
      AppCompatTextView tvKehadiranDataPendukung = ViewBindings.findChildViewById(rootView, id);
      if (tvKehadiranDataPendukung == null) {
        break missingId;
      }

      id = R.id.tv_ket_absen;
      TextView tvKetAbsen = ViewBindings.findChildViewById(rootView, id);
      if (tvKetAbsen == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_notpresent;
      TextView tvNotpresent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotpresent == null) {
        break missingId;
      }

      id = R.id.tv_present;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tv_pulang;
      AppCompatTextView tvPulang = ViewBindings.findChildViewById(rootView, id);
      if (tvPulang == null) {
        break missingId;
      }

      id = R.id.tv_pulang_data_pendukung;
      AppCompatTextView tvPulangDataPendukung = ViewBindings.findChildViewById(rootView, id);
      if (tvPulangDataPendukung == null) {
        break missingId;
      }

      // Reached only when all 45 lookups returned non-null. The cast of rootView to RelativeLayout
      // throws a ClassCastException if bind is given a root of another type, which is a separate
      // failure from the missing-id path.
      return new FragmentAbsentBinding((RelativeLayout) rootView, bAbsent, bAbsentHadir,
          bAbsentPulang, bSubmit, bgNotpresent, bgPresent, cvDataPendukung, cvFotoWajah, cvKehadiran,
          cvNotpresent, cvPresent, cvPulang, etKetAbsen, etNote, ivDataPendukung, ivFotoHadir,
          ivFotoPendukung, ivFotoPendukungPulang, ivFotoPulang, ivFotoWajah, ivKehadiran,
          ivKehadiranDataPendukung, ivPulang, ivPulangDataPendukung, llAbsent, llAbsentForm,
          llDoAbsent, llOptAbsen, llSuccess, rlHadir, rlHadirPendukung, rlPulang,
          rlPulangPendukung, tvDataPendukung, tvDatetime, tvDatetimePulang, tvKehadiran,
          tvKehadiranDataPendukung, tvKetAbsen, tvLoading, tvNote, tvNotpresent, tvPresent, tvPulang,
          tvPulangDataPendukung);
    }
    // getResourceName turns the stored id into its package:type/entry name, so for the example
    // above the message ends in id/b_absent_hadir. It throws Resources.NotFoundException instead
    // if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return promise for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
