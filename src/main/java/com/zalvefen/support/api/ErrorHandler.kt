/*
 * Turns request failures into messages for the user. showError first checks for socket,
 * unknown-host or timeout exceptions and shows a short toast for them. Otherwise, for an
 * HttpException it branches on the status code to choose a dialog. For 401 and 422,
 * getErrorMessage reads the JSON error body to build the text; for 404 and 500 it shows fixed
 * string resources, and for any other code it shows the bare code.
 */
package com.zalvefen.support.api

import android.content.Context

import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.helper.UiHelper

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.HttpException
import retrofit2.Response

class ErrorHandler {

    /**
     * These three exception types mean the request never got a usable server response, so they are
     * reported as connectivity problems.
     */
    private fun isNetworkError(t: Throwable): Boolean {
        return t is SocketException || t is UnknownHostException || t is SocketTimeoutException
    }

    /**
     * Examples of the result: errors {"password":["is too short"]} gives "is too short", errors
     * ["a","b"] gives "a\nb\n", errors "x" gives "x", and a body without errors gives the HTTP
     * reason phrase. Reading errorBody().string() consumes the body, so it can be read only once.
     */
    fun getErrorMessage(response: Response<*>?): String {
        var errorMessage: String?
        try {
            val errorResp = response?.errorBody()
            errorMessage = if (errorResp != null) {
                val jsonObject = JSONObject(errorResp.string())
                // This return leaves the method directly, so the errors branches never reach the
                // assignment or the final line.
                return if (jsonObject.has("errors")) {
                    if (jsonObject.get("errors") is JSONObject) {
                        val error = jsonObject.getJSONObject("errors")
                        // Only the first message under email, password or vehicle_image is used,
                        // checked in that order, and only email gets a prefix. Any other key falls
                        // back to the HTTP reason phrase.
                        if (error.has("email")) {
                            "Email ${error.getJSONArray("email")[0]}"
                        } else if (error.has("password")) {
                            "${error.getJSONArray("password")[0]}"
                        } else if (error.has("vehicle_image")) {
                            "${error.getJSONArray("vehicle_image")[0]}"
                        } else {
                            response?.message() ?: "Unknown Error"
                        }
                    } else {
                        if (jsonObject.get("errors") is JSONArray) {
                            val sb = StringBuilder()
                            val errors = jsonObject.getJSONArray("errors")
                            // An empty errors array gives a fixed apology instead of an empty
                            // string.
                            if (errors.length() > 0) {
                                for (i in 0 until errors.length()) {
                                    sb.append(errors[i].toString())
                                    sb.append("\n")
                                }
                            } else {
                                sb.append("We're sorry but something went wrong")
                            }
                            sb.toString()
                        } else {
                            jsonObject.get("errors").toString()
                        }
                    }
                } else response?.message() ?: "Unknown Error"
            } else {
                response?.message() ?: "Unknown Error"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorMessage = response?.message() ?: "Unknown Error"
        }
        // Each branch assigns a non-null string through the elvis fallbacks, so the assertion
        // holds on every path that reaches it.
        return errorMessage!!
    }

    fun showError(context: Context, t: Throwable) {
        if (isNetworkError(t)) {
            UiHelper().shortToast(
                context, context.resources.getString(R.string.error_please_check_your_connection)
            )

        } else {
            if (t is HttpException) {
                when (t.code()) {
                    // The dialog text is built before Const.cleanResources runs, so the message is
                    // taken from the response first.
                    Const.ErrorCode.UNAUTHORIZED -> {
                        val error = getErrorMessage(t.response())
                        UiHelper().showUnauthorizedDialog(context, error)
                        Const.cleanResources()
                    }
                    // For 422 the server's own validation text is shown, while 404 and 500 use
                    // fixed resource strings.
                    Const.ErrorCode.UNPROCESSABLE_ENTITY -> {
                        val error = getErrorMessage(t.response())
                        UiHelper().showErrorDialog(context, error)
                    }
                    Const.ErrorCode.NOT_FOUND -> UiHelper().showErrorDialog(
                        context,
                        context.resources.getString(R.string.error_not_found)
                    )
                    Const.ErrorCode.INTERNAL_SERVER_ERROR -> UiHelper().showErrorDialog(
                        context,
                        context.resources.getString(R.string.error_internal_server_error)
                    )
                    else -> UiHelper().showErrorDialog(context, "Error Code : ${t.code()}")
                }
            }
        }
    }
}
