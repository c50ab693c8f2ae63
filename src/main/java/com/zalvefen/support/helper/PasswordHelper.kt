package com.zalvefen.support.helper

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText

/**
 * Hides the password when it is shown and shows it when hidden, keeping the cursor at the end;
 * answers whether it is shown now.
 */
fun adjustVisibilityPassword(editText: EditText, isShown: Boolean): Boolean {
    // The new transformation is the opposite of isShown, and the return value is the new state for
    // the caller to keep.
    editText.transformationMethod =
        if (isShown) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
    // The cursor goes after the last character so typing continues at the end.
    editText.setSelection(editText.text.length)
    return !isShown
}
