/*
 * Binds the recycler_item_activity_verification layout, a LinearLayout root holding one required
 * CheckBox. inflate builds the tree and hands it to bind, which looks up the checkbox by id and
 * returns a binding holding both views, or throws naming the id when the checkbox is absent.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class RecyclerItemActivityVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPpk;

  private RecyclerItemActivityVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPpk) {
    this.rootView = rootView;
    this.cbPpk = cbPpk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemActivityVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemActivityVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the add below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemActivityVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A null here means no cb_ppk view sits under the root, so the block is left with id set for
      // the error message.
      CheckBox cbPpk = ViewBindings.findChildViewById(rootView, R.id.cb_ppk);
      if (cbPpk == null) {
        id = R.id.cb_ppk;
        break missingId;
      }
      // The cast means the root must be a LinearLayout or ClassCastException is thrown.
      return new RecyclerItemActivityVerificationBinding((LinearLayout) rootView, cbPpk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
