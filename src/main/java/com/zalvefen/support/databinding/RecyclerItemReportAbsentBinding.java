/*
 * Binds a card-style list item, made of a divider and five text views, looked up by ID below a
 * CardView root. inflate creates the view tree and delegates to bind. bind either returns an
 * instance with every field set or throws, so a returned object never holds a null view.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class RecyclerItemReportAbsentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as plain View, so a view of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvMasukTitle;

  @NonNull
  public final TextView tvMasukValue;

  @NonNull
  public final TextView tvPulangTitle;

  @NonNull
  public final TextView tvPulangValue;

  private RecyclerItemReportAbsentBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull TextView tvDatetime, @NonNull TextView tvMasukTitle, @NonNull TextView tvMasukValue,
      @NonNull TextView tvPulangTitle, @NonNull TextView tvPulangValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvDatetime = tvDatetime;
    this.tvMasukTitle = tvMasukTitle;
    this.tvMasukValue = tvMasukValue;
    this.tvPulangTitle = tvPulangTitle;
    this.tvPulangValue = tvPulangValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemReportAbsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemReportAbsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching while still using parent for layout
    // parameters; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.recycler_item_report_absent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemReportAbsentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves it naming the view that was not found; the
    // earlier lookups have already succeeded by then.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_masuk_title;
      TextView tvMasukTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMasukTitle == null) {
        break missingId;
      }

      id = R.id.tv_masuk_value;
      TextView tvMasukValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMasukValue == null) {
        break missingId;
      }

      id = R.id.tv_pulang_title;
      TextView tvPulangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPulangTitle == null) {
        break missingId;
      }

      id = R.id.tv_pulang_value;
      TextView tvPulangValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPulangValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView.
      return new RecyclerItemReportAbsentBinding((CardView) rootView, divider, tvDatetime,
          tvMasukTitle, tvMasukValue, tvPulangTitle, tvPulangValue);
    }
    // Example: if only tv_pulang_title is missing, the four lookups before it pass, id holds
    // R.id.tv_pulang_title and the message names that entry; tv_pulang_value is never checked in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
