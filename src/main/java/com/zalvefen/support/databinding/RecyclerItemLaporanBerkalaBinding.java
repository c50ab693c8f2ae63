/*
 * Gives typed access to the views of recycler_item_laporan_berkala. inflate inflates that layout
 * and passes its root to bind, which treats the root itself as llBg and looks up two text views by
 * id before building the binding. A missing text view ends in NullPointerException naming its id.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class RecyclerItemLaporanBerkalaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, because bind fills both from the root, so changing llBg also changes
   * what getRoot() returns.
   */
  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final AppCompatTextView tvLapor;

  @NonNull
  public final AppCompatTextView tvTime;

  private RecyclerItemLaporanBerkalaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llBg, @NonNull AppCompatTextView tvLapor,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvLapor = tvLapor;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemLaporanBerkalaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLaporanBerkalaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the layout root and lets parent supply layout params;
    // attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_item_laporan_berkala, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemLaporanBerkalaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llBg is not looked up; the root is cast directly, so a root that is not a
      // LinearLayoutCompat throws ClassCastException before any text view is checked.
      LinearLayoutCompat llBg = (LinearLayoutCompat) rootView;

      id = R.id.tv_lapor;
      AppCompatTextView tvLapor = ViewBindings.findChildViewById(rootView, id);
      if (tvLapor == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RecyclerItemLaporanBerkalaBinding((LinearLayoutCompat) rootView, llBg, tvLapor,
          tvTime);
    }
    // id still holds the lookup that failed, R.id.tv_lapor or R.id.tv_time, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
