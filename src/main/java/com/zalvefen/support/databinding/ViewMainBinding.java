/*
 * Binds the view_main layout: a LinearLayout root with one FrameLayout child under the ID
 * f_content. inflate creates the layout and passes it to bind, which finds that FrameLayout and
 * builds the binding. If the FrameLayout is absent, bind throws NullPointerException naming
 * f_content.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class ViewMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID below the root; the view with that ID must be a FrameLayout, or the lookup's
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout fContent;

  private ViewMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fContent) {
    this.rootView = rootView;
    this.fContent = fContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached, and its layout parameters from the layout file
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.f_content;
      FrameLayout fContent = ViewBindings.findChildViewById(rootView, id);
      if (fContent == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new ViewMainBinding((LinearLayout) rootView, fContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
