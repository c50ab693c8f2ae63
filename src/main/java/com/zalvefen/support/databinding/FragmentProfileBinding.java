/*
 * Binds the fragment_profile layout to typed fields, so callers reach its three PieChart views,
 * its RecyclerView and its nine text views without their own lookups. Both inflate overloads end
 * in bind, which searches the inflated tree for each required ID in a fixed order and stops at the
 * first one that is absent. The private constructor runs only when all thirteen views are found,
 * so a returned binding never holds a null view. A missing view ends in a NullPointerException
 * that names that ID's resource entry, and getRoot returns the NestedScrollView root for the
 * fragment to display.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;
import com.github.mikephil.charting.charts.PieChart;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to NestedScrollView
   * because bind casts the layout root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public view fields are final and are assigned once by the private constructor, which bind
   * calls only after every lookup has succeeded.
   */
  @NonNull
  public final PieChart pcAbsensi;

  @NonNull
  public final PieChart pcPelaporan;

  @NonNull
  public final PieChart pcPelunasan;

  @NonNull
  public final RecyclerView rvLaporan;

  @NonNull
  public final AppCompatTextView tvAbsensi;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvInitialName;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvPelaporan;

  @NonNull
  public final AppCompatTextView tvPelunasan;

  @NonNull
  public final AppCompatTextView tvPelunasanInfo;

  @NonNull
  public final TextView tvPhoneNumber;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView, @NonNull PieChart pcAbsensi,
      @NonNull PieChart pcPelaporan, @NonNull PieChart pcPelunasan,
      @NonNull RecyclerView rvLaporan, @NonNull AppCompatTextView tvAbsensi,
      @NonNull TextView tvBranch, @NonNull TextView tvFullName, @NonNull TextView tvInitialName,
      @NonNull AppCompatTextView tvMonth, @NonNull AppCompatTextView tvPelaporan,
      @NonNull AppCompatTextView tvPelunasan, @NonNull AppCompatTextView tvPelunasanInfo,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.pcAbsensi = pcAbsensi;
    this.pcPelaporan = pcPelaporan;
    this.pcPelunasan = pcPelunasan;
    this.rvLaporan = rvLaporan;
    this.tvAbsensi = tvAbsensi;
    this.tvBranch = tvBranch;
    this.tvFullName = tvFullName;
    this.tvInitialName = tvInitialName;
    this.tvMonth = tvMonth;
    this.tvPelaporan = tvPelaporan;
    this.tvPelunasan = tvPelunasan;
    this.tvPelunasanInfo = tvPelunasanInfo;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root have no container to
    // resolve against until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps the inflater from attaching, because attaching would make inflate return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; otherwise this call throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID just searched,
    // which skips the return below. Reaching the return means all views were found.
    missingId: {
      id = R.id.pc_absensi;
      // Lookups run in this order, so when several views are missing, only the first one in the
      // sequence is reported.
      PieChart pcAbsensi = ViewBindings.findChildViewById(rootView, id);
      if (pcAbsensi == null) {
        break missingId;
      }

      id = R.id.pc_pelaporan;
      PieChart pcPelaporan = ViewBindings.findChildViewById(rootView, id);
      if (pcPelaporan == null) {
        break missingId;
      }

      id = R.id.pc_pelunasan;
      PieChart pcPelunasan = ViewBindings.findChildViewById(rootView, id);
      if (pcPelunasan == null) {
        break missingId;
      }

      id = R.id.rv_laporan;
      RecyclerView rvLaporan = ViewBindings.findChildViewById(rootView, id);
      if (rvLaporan == null) {
        break missingId;
      }

      id = R.id.tv_absensi;
      AppCompatTextView tvAbsensi = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsensi == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_initial_name;
      TextView tvInitialName = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialName == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_pelaporan;
      AppCompatTextView tvPelaporan = ViewBindings.findChildViewById(rootView, id);
      if (tvPelaporan == null) {
        break missingId;
      }

      id = R.id.tv_pelunasan;
      AppCompatTextView tvPelunasan = ViewBindings.findChildViewById(rootView, id);
      if (tvPelunasan == null) {
        break missingId;
      }

      id = R.id.tv_pelunasan_info;
      AppCompatTextView tvPelunasanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPelunasanInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root class throws
      // ClassCastException, even after every lookup has passed.
      return new FragmentProfileBinding((NestedScrollView) rootView, pcAbsensi, pcPelaporan,
          pcPelunasan, rvLaporan, tvAbsensi, tvBranch, tvFullName, tvInitialName, tvMonth,
          tvPelaporan, tvPelunasan, tvPelunasanInfo, tvPhoneNumber);
    }
    // Example: with pc_absensi found and pc_pelaporan absent, id is R.id.pc_pelaporan here, and
    // the message ends with its package-qualified entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
