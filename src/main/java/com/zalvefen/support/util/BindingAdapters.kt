/*
 * Lets layouts bind an EditText's error to a string resource id, where 0 clears the error.
 */
package com.zalvefen.support.util

import android.widget.EditText
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

@BindingAdapter("error")
fun EditText.setErrorMessage(@StringRes errorMessageRes: Int) {
    error = if (errorMessageRes == 0) null else resources.getString(errorMessageRes)
}
