/*
 * Gives typed access to the submit button and two EditTexts of the fragment_lapor_berkala_form
 * layout. The inflate overloads inflate that layout and hand its top view to bind. bind looks up
 * each id in order, throws on the first absent one, and otherwise returns a binding with the root
 * cast to LinearLayoutCompat.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class FragmentLaporBerkalaFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Uses the same R.id.bSubmit as the Button in the handling report binding, but declared here as
   * AppCompatButton. Each binding searches only its own root, so the two do not clash.
   */
  @NonNull
  public final AppCompatButton bSubmit;

  @NonNull
  public final EditText etActivity;

  @NonNull
  public final EditText etAddress;

  private FragmentLaporBerkalaFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton bSubmit, @NonNull EditText etActivity,
      @NonNull EditText etAddress) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.etActivity = etActivity;
    this.etAddress = etAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaporBerkalaFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaporBerkalaFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's own top view. If attachToParent is
    // true, parent must be non-null because it is used directly.
    View root = inflater.inflate(R.layout.fragment_lapor_berkala_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaporBerkalaFormBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bSubmit;
      AppCompatButton bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.etActivity;
      EditText etActivity = ViewBindings.findChildViewById(rootView, id);
      if (etActivity == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      // Reached only when bSubmit, etActivity and etAddress were all found. The root must be a
      // LinearLayoutCompat, or the cast throws.
      return new FragmentLaporBerkalaFormBinding((LinearLayoutCompat) rootView, bSubmit,
          etActivity, etAddress);
    }
    // id holds the lookup that failed, so the message names that view. An example is "Missing
    // required view with ID: com.zalvefen.support:id/etAddress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
