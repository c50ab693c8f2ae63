/*
 * Collects typed references to the eleven views of the view_tsc_detail layout, whose root is a
 * LinearLayout. Both inflate overloads create the layout and hand the root to bind. bind finds
 * each view by ID in the order the fields are declared, then calls the private constructor. bind
 * needs all eleven views: the first one not found ends the search and is reported by its resource
 * name in a NullPointerException. The fields never change after construction.
 */
package com.zalvefen.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvefen.support.R;

public final class ViewTscDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  /**
   * A nested LinearLayout found by ID, a different object from the one getRoot() returns.
   */
  @NonNull
  public final LinearLayout llAddress2;

  /**
   * Only the list view itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContractNumber;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductType;

  /**
   * Stores each argument as given; bind is the only caller, so every field is non-null once an
   * instance exists.
   */
  private ViewTscDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull LinearLayout llAddress2, @NonNull RecyclerView rvReport,
      @NonNull TextView tvAddress1, @NonNull TextView tvAddress2, @NonNull TextView tvCompany,
      @NonNull TextView tvContractNumber, @NonNull TextView tvCustomerName,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvProduct,
      @NonNull TextView tvProductType) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.llAddress2 = llAddress2;
    this.rvReport = rvReport;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvCompany = tvCompany;
    this.tvContractNumber = tvContractNumber;
    this.tvCustomerName = tvCustomerName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvProduct = tvProduct;
    this.tvProductType = tvProductType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTscDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTscDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only provides layout parameters; attachToParent
    // true then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tsc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTscDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose normal exit is the return; any null lookup breaks to the error code
    // after it, with id set to that lookup's ID.
    missingId: {
      id = R.id.iv_call;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment; a view of another type under this ID throws ClassCastException instead of
      // reaching the null check.
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ll_address_2;
      LinearLayout llAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (llAddress2 == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tv_address_1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_address_2;
      TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_contract_number;
      TextView tvContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContractNumber == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      // All eleven references are non-null here; the cast requires the root itself to be a
      // LinearLayout.
      return new ViewTscDetailBinding((LinearLayout) rootView, ivCall, llAddress2, rvReport,
          tvAddress1, tvAddress2, tvCompany, tvContractNumber, tvCustomerName, tvPhoneNumber,
          tvProduct, tvProductType);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name; for example, the
    // name ends in id/tv_company when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
