/*
 * Wraps TextWatcher so a caller passes one lambda that runs after each text change, while the
 * other two callbacks do nothing.
 */
package com.zalvefen.support.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Each call adds another watcher and none is removed, so two calls run both lambdas.
 */
fun EditText.afterTextChanged(f: (s: Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            f(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // no-op
        }
    })
}
