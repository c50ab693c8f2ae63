/*
 * Stateless UI helpers for screens: short toasts, an OK dialog, a session-expired dialog that
 * restarts at landing, keyboard hiding, and pulling a message out of a response body. Since it
 * holds no state, each call can use a fresh instance, as the fragments do.
 */
package com.zalvefen.support.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zalvefen.support.ui.landing.LandingActivity
import okhttp3.ResponseBody
import org.json.JSONObject

class UiHelper {

    fun shortToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showErrorDialog(context: Context, message: String) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * The session is no longer valid: after the message, the user starts again from landing.
     */
    fun showUnauthorizedDialog(context: Context, message: String) {
        // Not cancelable, so only OK dismisses it. The flags clear the whole task, leaving
        // LandingActivity as its only screen.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                context.startActivity(
                    Intent(context, LandingActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
            .show()
    }

    fun hideKeyboard(activity: Activity) {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The "message" of a JSON body, or the body's text when it has none.
     */
    fun getMessage(body: ResponseBody): String {
        // string() consumes the body, so callers must not read it again afterwards.
        val text = body.string()
        return try {
            // E.g. {"message":"Sent"} yields "Sent", and {"ok":true} has no message, so it yields
            // the whole text. Text that is not a JSON object throws and is returned as is.
            JSONObject(text).optString("message", text)
        } catch (e: Exception) {
            text
        }
    }
}
