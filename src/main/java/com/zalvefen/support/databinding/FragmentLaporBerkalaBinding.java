/*
 * Gives typed access to the button and two text views of the fragment_lapor_berkala layout.
 * inflate creates the tree and calls bind. bind checks the three ids in order and either throws on
 * the first absent one or returns a binding holding the views and the root cast to
 * LinearLayoutCompat.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class FragmentLaporBerkalaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton bLapor;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentLaporBerkalaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton bLapor, @NonNull AppCompatTextView tvBody,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bLapor = bLapor;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaporBerkalaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaporBerkalaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so root is the LinearLayoutCompat itself. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_lapor_berkala, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaporBerkalaBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if bLapor and tvTitle are both absent, the exception names bLapor.
      id = R.id.bLapor;
      AppCompatButton bLapor = ViewBindings.findChildViewById(rootView, id);
      if (bLapor == null) {
        break missingId;
      }

      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three views are non-null at this point. The cast requires the layout's top element to
      // be a LinearLayoutCompat.
      return new FragmentLaporBerkalaBinding((LinearLayoutCompat) rootView, bLapor, tvBody,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first id not found, taken from id as it
    // stood at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
