/*
 * Holds the sort dialog's LinearLayout root and its three buttons as final fields, so callers look
 * each view up once instead of searching the tree again. Either inflate overload builds the view
 * tree and passes it to bind. bind can also wrap a tree that was inflated elsewhere: it resolves
 * each button by id in a fixed order and only then calls the private constructor. If any button is
 * missing, construction stops with a NullPointerException that names the missing id.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class DialogSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bDelay;

  @NonNull
  public final Button bFarthest;

  @NonNull
  public final Button bNearest;

  private DialogSortBinding(@NonNull LinearLayout rootView, @NonNull Button bDelay,
      @NonNull Button bFarthest, @NonNull Button bNearest) {
    this.rootView = rootView;
    this.bDelay = bDelay;
    this.bFarthest = bFarthest;
    this.bNearest = bNearest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root have no container to build parameters
    // from, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching is
    // always false here and is done on the next lines, so attachToParent alone decides whether the
    // view joins parent.
    View root = inflater.inflate(R.layout.dialog_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.b_delay;
      Button bDelay = ViewBindings.findChildViewById(rootView, id);
      if (bDelay == null) {
        break missingId;
      }

      id = R.id.b_farthest;
      Button bFarthest = ViewBindings.findChildViewById(rootView, id);
      if (bFarthest == null) {
        break missingId;
      }

      id = R.id.b_nearest;
      Button bNearest = ViewBindings.findChildViewById(rootView, id);
      if (bNearest == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new DialogSortBinding((LinearLayout) rootView, bDelay, bFarthest, bNearest);
    }
    // This is reached only through a break, so id holds the first id whose lookup came back null.
    // For example, if bDelay is found but bFarthest is not, the message names the b_farthest
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
