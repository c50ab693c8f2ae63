/*
 * Binds the handling-report form, rooted at a NestedScrollView, to 32 typed view fields: one
 * button, 13 text fields, two image views, six LinearLayouts, a radio group plus two radio
 * buttons, a RecyclerView and six TextViews. inflate turns fragment_handling_report into a view
 * tree, and bind resolves every field by id. It uses the same alphabetical-by-name order as the
 * field declarations and constructor parameters. The object is built only after all 32 lookups
 * succeed, and the first failure aborts binding with an exception naming that id, so bind either
 * returns a complete binding or throws.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class FragmentHandlingReportBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as NestedScrollView, which is the type bind casts the
   * passed view to.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Only bound here: this class sets no click listener or enabled state on it.
   */
  @NonNull
  public final Button bSubmit;

  /**
   * First of 13 EditText fields declared consecutively through etUnitStatus; this class never
   * reads or writes their text.
   */
  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etDebtorStatus;

  @NonNull
  public final EditText etHouseTypes;

  @NonNull
  public final EditText etJobTypes;

  @NonNull
  public final EditText etMeetingResults;

  @NonNull
  public final EditText etMortgageAddress;

  @NonNull
  public final EditText etMortgageName;

  @NonNull
  public final EditText etMortgagePhone;

  @NonNull
  public final EditText etMortgageType;

  @NonNull
  public final EditText etNominalBayar;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etPaymentDate;

  @NonNull
  public final EditText etUnitStatus;

  /**
   * ivFound and ivNotFound, like llFound and llNotFound and tvFound and tvNotFound, are each
   * resolved and held independently. Nothing here shows one of a pair or hides the other.
   */
  @NonNull
  public final ImageView ivFound;

  @NonNull
  public final ImageView ivNotFound;

  /**
   * bind only requires that each container exists somewhere under the root, not that it holds any
   * particular field such as etDate.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFound;

  @NonNull
  public final LinearLayout llMortgage;

  @NonNull
  public final LinearLayout llNominal;

  @NonNull
  public final LinearLayout llNotFound;

  @NonNull
  public final LinearLayout llPaymentDate;

  /**
   * Both radio buttons are looked up from the root rather than from rgHasMortgage, so bind does
   * not check that they belong to that group.
   */
  @NonNull
  public final RadioButton rbHasMortgage;

  @NonNull
  public final RadioButton rbHasNoMortgage;

  @NonNull
  public final RadioGroup rgHasMortgage;

  /**
   * This binding attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * TextView fields are bound without setting any text; their content comes from the layout or
   * from the caller.
   */
  @NonNull
  public final TextView tvFound;

  @NonNull
  public final TextView tvInitialName;

  @NonNull
  public final TextView tvMortgageLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNominalHint;

  @NonNull
  public final TextView tvNotFound;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null. The
   * 33 parameters are positional, and adjacent ones of the same type, such as the 13 EditTexts,
   * can be swapped without a compile error. Their order here, in the fields and in bind must stay
   * aligned.
   */
  private FragmentHandlingReportBinding(@NonNull NestedScrollView rootView, @NonNull Button bSubmit,
      @NonNull EditText etDate, @NonNull EditText etDebtorStatus, @NonNull EditText etHouseTypes,
      @NonNull EditText etJobTypes, @NonNull EditText etMeetingResults,
      @NonNull EditText etMortgageAddress, @NonNull EditText etMortgageName,
      @NonNull EditText etMortgagePhone, @NonNull EditText etMortgageType,
      @NonNull EditText etNominalBayar, @NonNull EditText etNotes, @NonNull EditText etPaymentDate,
      @NonNull EditText etUnitStatus, @NonNull ImageView ivFound, @NonNull ImageView ivNotFound,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llFound,
      @NonNull LinearLayout llMortgage, @NonNull LinearLayout llNominal,
      @NonNull LinearLayout llNotFound, @NonNull LinearLayout llPaymentDate,
      @NonNull RadioButton rbHasMortgage, @NonNull RadioButton rbHasNoMortgage,
      @NonNull RadioGroup rgHasMortgage, @NonNull RecyclerView rvPhoto, @NonNull TextView tvFound,
      @NonNull TextView tvInitialName, @NonNull TextView tvMortgageLabel, @NonNull TextView tvName,
      @NonNull TextView tvNominalHint, @NonNull TextView tvNotFound) {
    // Fields are assigned straight from the arguments with no checks; the non-null guarantee rests
    // on bind having tested each one.
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.etDate = etDate;
    this.etDebtorStatus = etDebtorStatus;
    this.etHouseTypes = etHouseTypes;
    this.etJobTypes = etJobTypes;
    this.etMeetingResults = etMeetingResults;
    this.etMortgageAddress = etMortgageAddress;
    this.etMortgageName = etMortgageName;
    this.etMortgagePhone = etMortgagePhone;
    this.etMortgageType = etMortgageType;
    this.etNominalBayar = etNominalBayar;
    this.etNotes = etNotes;
    this.etPaymentDate = etPaymentDate;
    this.etUnitStatus = etUnitStatus;
    this.ivFound = ivFound;
    this.ivNotFound = ivNotFound;
    this.llDate = llDate;
    this.llFound = llFound;
    this.llMortgage = llMortgage;
    this.llNominal = llNominal;
    this.llNotFound = llNotFound;
    this.llPaymentDate = llPaymentDate;
    this.rbHasMortgage = rbHasMortgage;
    this.rbHasNoMortgage = rbHasNoMortgage;
    this.rgHasMortgage = rgHasMortgage;
    this.rvPhoto = rvPhoto;
    this.tvFound = tvFound;
    this.tvInitialName = tvInitialName;
    this.tvMortgageLabel = tvMortgageLabel;
    this.tvName = tvName;
    this.tvNominalHint = tvNominalHint;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandlingReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandlingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but passing parent still lets the inflater derive the
    // root's layout params. Attachment happens below only when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_handling_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is absent the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHandlingReportBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; the throw below is reached only by a break taken right
    // after that id's lookup returned null.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If etNotes and tvName are
      // both absent, the exception names etNotes, since it is checked earlier, and tvName is never
      // searched for.
      id = R.id.bSubmit;
      Button bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.etDate;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etDebtorStatus;
      EditText etDebtorStatus = ViewBindings.findChildViewById(rootView, id);
      if (etDebtorStatus == null) {
        break missingId;
      }

      id = R.id.etHouseTypes;
      EditText etHouseTypes = ViewBindings.findChildViewById(rootView, id);
      if (etHouseTypes == null) {
        break missingId;
      }

      id = R.id.etJobTypes;
      EditText etJobTypes = ViewBindings.findChildViewById(rootView, id);
      if (etJobTypes == null) {
        break missingId;
      }

      id = R.id.etMeetingResults;
      EditText etMeetingResults = ViewBindings.findChildViewById(rootView, id);
      if (etMeetingResults == null) {
        break missingId;
      }

      id = R.id.etMortgageAddress;
      EditText etMortgageAddress = ViewBindings.findChildViewById(rootView, id);
      if (etMortgageAddress == null) {
        break missingId;
      }

      id = R.id.etMortgageName;
      EditText etMortgageName = ViewBindings.findChildViewById(rootView, id);
      if (etMortgageName == null) {
        break missingId;
      }

      id = R.id.etMortgagePhone;
      EditText etMortgagePhone = ViewBindings.findChildViewById(rootView, id);
      if (etMortgagePhone == null) {
        break missingId;
      }

      id = R.id.etMortgageType;
      EditText etMortgageType = ViewBindings.findChildViewById(rootView, id);
      if (etMortgageType == null) {
        break missingId;
      }

      id = R.id.etNominalBayar;
      EditText etNominalBayar = ViewBindings.findChildViewById(rootView, id);
      if (etNominalBayar == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etPaymentDate;
      EditText etPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentDate == null) {
        break missingId;
      }

      id = R.id.etUnitStatus;
      EditText etUnitStatus = ViewBindings.findChildViewById(rootView, id);
      if (etUnitStatus == null) {
        break missingId;
      }

      id = R.id.ivFound;
      ImageView ivFound = ViewBindings.findChildViewById(rootView, id);
      if (ivFound == null) {
        break missingId;
      }

      id = R.id.ivNotFound;
      ImageView ivNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNotFound == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llFound;
      LinearLayout llFound = ViewBindings.findChildViewById(rootView, id);
      if (llFound == null) {
        break missingId;
      }

      id = R.id.llMortgage;
      LinearLayout llMortgage = ViewBindings.findChildViewById(rootView, id);
      if (llMortgage == null) {
        break missingId;
      }

      id = R.id.llNominal;
      LinearLayout llNominal = ViewBindings.findChildViewById(rootView, id);
      if (llNominal == null) {
        break missingId;
      }

      id = R.id.llNotFound;
      LinearLayout llNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llNotFound == null) {
        break missingId;
      }

      id = R.id.llPaymentDate;
      LinearLayout llPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentDate == null) {
        break missingId;
      }

      id = R.id.rbHasMortgage;
      RadioButton rbHasMortgage = ViewBindings.findChildViewById(rootView, id);
      if (rbHasMortgage == null) {
        break missingId;
      }

      id = R.id.rbHasNoMortgage;
      RadioButton rbHasNoMortgage = ViewBindings.findChildViewById(rootView, id);
      if (rbHasNoMortgage == null) {
        break missingId;
      }

      // rgHasMortgage is looked up after its two radio buttons; the order only decides which id is
      // reported when several are absent.
      id = R.id.rgHasMortgage;
      RadioGroup rgHasMortgage = ViewBindings.findChildViewById(rootView, id);
      if (rgHasMortgage == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tvFound;
      TextView tvFound = ViewBindings.findChildViewById(rootView, id);
      if (tvFound == null) {
        break missingId;
      }

      id = R.id.tvInitialName;
      TextView tvInitialName = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialName == null) {
        break missingId;
      }

      id = R.id.tvMortgageLabel;
      TextView tvMortgageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMortgageLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNominalHint;
      TextView tvNominalHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalHint == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all 32 views were found.
      id = R.id.tvNotFound;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // NestedScrollView, even one that contains all 32 ids.
      return new FragmentHandlingReportBinding((NestedScrollView) rootView, bSubmit, etDate,
          etDebtorStatus, etHouseTypes, etJobTypes, etMeetingResults, etMortgageAddress,
          etMortgageName, etMortgagePhone, etMortgageType, etNominalBayar, etNotes, etPaymentDate,
          etUnitStatus, ivFound, ivNotFound, llDate, llFound, llMortgage, llNominal, llNotFound,
          llPaymentDate, rbHasMortgage, rbHasNoMortgage, rgHasMortgage, rvPhoto, tvFound,
          tvInitialName, tvMortgageLabel, tvName, tvNominalHint, tvNotFound);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For an absent
    // etNotes, for example, the message ends with package:id/etNotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
