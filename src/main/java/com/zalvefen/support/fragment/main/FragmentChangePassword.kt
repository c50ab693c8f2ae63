/*
 * Runs a change-password form with three masked password fields. A touch released over each
 * field's right-side drawable flips that field's own visibility flag, and the save button starts
 * changePassword. changePassword hides the keyboard and calls isValidationSuccess, and it only
 * sends the old password, new password and confirmation to apiService when every check passes. The
 * progress dialog opens when the request is subscribed and closes in both the success and the
 * error branch. The subscription is added to the inherited compositeDisposable.
 */
package com.zalvefen.support.fragment.main

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.zalvefen.support.R
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.helper.UiHelper
import com.zalvefen.support.helper.adjustVisibilityPassword
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_change_password.*
import org.koin.android.ext.android.inject

class FragmentChangePassword: BaseFragment() {

    /**
     * Each flag belongs to one field and starts false, matching the masked state set in
     * onViewCreated; on a toggle the flag is passed to adjustVisibilityPassword and replaced by
     * the Boolean it returns.
     */
    private var showOldPassword = false
    private var showNewPassword = false
    private var showPasswordConfirmation = false

    /**
     * Resolved lazily through Koin on first access.
     */
    val apiService: ApiService by inject()

    companion object {
        fun newInstance(): FragmentChangePassword {
            return FragmentChangePassword()
        }
    }

    private fun changePassword() {
        // The keyboard is hidden on every save tap, whether or not validation passes.
        activity?.let { UiHelper().hideKeyboard(it) }

        if (isValidationSuccess()) {
            val oldPassword = et_old_password?.text.toString()
            val newPassword = et_new_password?.text.toString()
            val passwordConfirmation = et_password_confirmation?.text.toString()

            // Replies are observed on the main thread because both callbacks touch views and
            // dialogs.
            apiService.changePassword(oldPassword, newPassword, passwordConfirmation)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        showProgressDialog()
                    }.subscribe({ body ->
                        closeProgressDialog()
                        // The toast text comes from UiHelper().getMessage(body), and the screen is
                        // then closed through closeActivity.
                        context?.let { UiHelper().shortToast(it, UiHelper().getMessage(body)) }
                        closeActivity()
                    }) { error ->
                        closeProgressDialog()
                        // The dialog is closed before the error is shown, so a failed request
                        // leaves the form editable for another try.
                        ErrorHandler().showError(context!!, error)
                    }
                    .addTo(compositeDisposable)
        }
    }

    /**
     * Every field is checked instead of returning at the first failure, so all errors appear at
     * once. For example, an empty old password with new "abc" and confirmation "abd" marks both
     * the old field and the confirmation field and returns false.
     */
    private fun isValidationSuccess(): Boolean {
        var valid = true

        // Clearing first removes errors left from an earlier attempt on fields that are now valid.
        et_old_password?.error = null
        et_new_password?.error = null
        et_password_confirmation?.error = null

        if (et_old_password?.text!!.isEmpty()) {
            et_old_password?.error = "Kata sandi lama tidak boleh kosong!"
            valid = false
        }

        if (et_new_password?.text == null || et_new_password?.text!!.isEmpty()) {
            et_new_password?.error = "Kata sandi baru tidak boleh kosong!"
            valid = false
        }

        if (et_password_confirmation?.text == null || et_password_confirmation?.text!!.isEmpty()) {
            et_password_confirmation?.error = "Konfirmasi kata sandi tidak boleh kosong!"
            valid = false
        } else {
            // The mismatch check only runs for a non-empty confirmation, so an empty one shows
            // just the empty-field message; the comparison is exact and case-sensitive.
            val newPassword = et_new_password?.text.toString()
            val passwordConfirmation = et_password_confirmation?.text.toString()

            if (newPassword != passwordConfirmation) {
                et_password_confirmation?.error = "Konfirmasi kata sandi tidak valid!"
                valid = false
            }
        }

        return valid
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Releasing a touch over the end drawable toggles the password visibility
        et_old_password?.transformationMethod = PasswordTransformationMethod.getInstance()
        et_old_password?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables index 2 is the right drawable. With right at 1000 and a
                // drawable 48 wide, a release at rawX 952 or more counts as a tap on the icon.
                if (event.rawX >= et_old_password?.right!! - et_old_password?.compoundDrawables!![2].bounds.width()) {
                    showOldPassword = adjustVisibilityPassword(et_old_password!!, showOldPassword)
                    // Returning true consumes the release, so the tap that toggles visibility is
                    // not also handled as a normal tap on the field.
                    return@setOnTouchListener true
                }
            }

            // Other events return false so the field keeps its usual touch handling, such as focus
            // and cursor placement.
            return@setOnTouchListener false
        }

        et_new_password?.transformationMethod = PasswordTransformationMethod.getInstance()
        et_new_password?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.rawX >= et_new_password?.right!! - et_new_password?.compoundDrawables!![2].bounds.width()) {
                    showNewPassword = adjustVisibilityPassword(et_new_password!!, showNewPassword)
                    return@setOnTouchListener true
                }
            }

            return@setOnTouchListener false
        }

        et_password_confirmation?.transformationMethod = PasswordTransformationMethod.getInstance()
        et_password_confirmation?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.rawX >= et_password_confirmation?.right!! - et_password_confirmation?.compoundDrawables!![2].bounds.width()) {
                    showPasswordConfirmation = adjustVisibilityPassword(et_password_confirmation!!, showPasswordConfirmation)
                    return@setOnTouchListener true
                }
            }

            return@setOnTouchListener false
        }

        // Saving is only started from this button.
        b_save?.setOnClickListener { changePassword() }
    }
}
