/*
 * Binds a CardView dialog that shows a description text, a list view and a close button, and
 * exposes each of them as a final field. The inflate overloads create the tree from
 * dialog_verification_list, optionally add it to a parent, and then call bind. bind looks up
 * bClose, lvListPpk and tvDescription in that order. It returns a new binding only when all three
 * are present, and otherwise throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class DialogVerificationListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button bClose;

  @NonNull
  public final ListView lvListPpk;

  @NonNull
  public final TextView tvDescription;

  private DialogVerificationListBinding(@NonNull CardView rootView, @NonNull Button bClose,
      @NonNull ListView lvListPpk, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.bClose = bClose;
    this.lvListPpk = lvListPpk;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters declared on the CardView root are not applied until a
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because attaching is done separately
    // on the next lines after inflation finishes.
    View root = inflater.inflate(R.layout.dialog_verification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationListBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // This literal id is cast to Button here; if the view under that id in this layout is of
      // another widget type, the assignment throws ClassCastException before the null check runs.
      id = 2131361901;
      Button bClose = ViewBindings.findChildViewById(rootView, id);
      if (bClose == null) {
        break missingId;
      }

      id = R.id.lv_list_ppk;
      ListView lvListPpk = ViewBindings.findChildViewById(rootView, id);
      if (lvListPpk == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast to CardView ties getRoot's return type to the layout's root element; a root of
      // any other class throws ClassCastException here.
      return new DialogVerificationListBinding((CardView) rootView, bClose, lvListPpk,
          tvDescription);
    }
    // id is read only after a break, so it names the lookup that failed. For example, a missing
    // list view leaves id at R.id.lv_list_ppk, and tvDescription is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
