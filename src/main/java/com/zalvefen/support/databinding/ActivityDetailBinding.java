/*
 * Wraps the activity_detail layout, whose root is a RelativeLayout, with one final field for each
 * of its seven required children. Both inflate overloads inflate the layout and hand it to bind.
 * bind looks up each child by id. It either builds the holder or throws, naming the first id it
 * could not find, so callers never receive a holder with a null field.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout aplDetail;

  @NonNull
  public final Button bDirection;

  @NonNull
  public final Button bSubmit;

  @NonNull
  public final FrameLayout fContent;

  @NonNull
  public final TabLayout tlDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInitial;

  private ActivityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout aplDetail, @NonNull Button bDirection, @NonNull Button bSubmit,
      @NonNull FrameLayout fContent, @NonNull TabLayout tlDetail, @NonNull Toolbar toolbar,
      @NonNull TextView tvInitial) {
    this.rootView = rootView;
    this.aplDetail = aplDetail;
    this.bDirection = bDirection;
    this.bSubmit = bSubmit;
    this.fContent = fContent;
    this.tlDetail = tlDetail;
    this.toolbar = toolbar;
    this.tvInitial = tvInitial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the RelativeLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params; attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // There are seven lookups, in declaration order. As soon as one returns null, the break leaves
    // id at that view's id. With the toolbar missing, for instance, the first five lookups succeed
    // and the error names the toolbar id, even if tv_initial is also absent.
    missingId: {
      id = R.id.apl_detail;
      AppBarLayout aplDetail = ViewBindings.findChildViewById(rootView, id);
      if (aplDetail == null) {
        break missingId;
      }

      id = R.id.b_direction;
      Button bDirection = ViewBindings.findChildViewById(rootView, id);
      if (bDirection == null) {
        break missingId;
      }

      id = R.id.b_submit;
      Button bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.f_content;
      FrameLayout fContent = ViewBindings.findChildViewById(rootView, id);
      if (fContent == null) {
        break missingId;
      }

      id = R.id.tl_detail;
      TabLayout tlDetail = ViewBindings.findChildViewById(rootView, id);
      if (tlDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_initial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new ActivityDetailBinding((RelativeLayout) rootView, aplDetail, bDirection, bSubmit,
          fContent, tlDetail, toolbar, tvInitial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the id left by the break, in package:id/name form, goes into the
    // exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
