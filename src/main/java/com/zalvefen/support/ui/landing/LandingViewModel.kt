/*
 * Validates the two login fields, then sends them with the app's version name and the stored push
 * token. On success it stores the token and user in Hawk before firing loginSuccess. Errors and
 * the progress flag are exposed to LandingActivity and the layout. One-shot outcomes use
 * SingleLiveEvent so a rotation does not replay them.
 */
package com.zalvefen.support.ui.landing

import androidx.lifecycle.MutableLiveData
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.base.BaseViewModel
import com.zalvefen.support.util.SingleLiveEvent
import com.orhanobut.hawk.Hawk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

/**
 * Login form state, bound two-way to activity_landing.
 */
class LandingViewModel(private val apiService: ApiService, private val versionName: String) : BaseViewModel() {

    val phoneNumberString = MutableLiveData("")
    val passwordString = MutableLiveData("")
    /** @StringRes of the field's error, 0 for none. */
    val phoneNumberErrorMessage = MutableLiveData(0)
    val passwordErrorMessage = MutableLiveData(0)

    val loginSuccess = SingleLiveEvent<Unit>()
    val errorThrowable = SingleLiveEvent<Throwable>()
    val showProgress = MutableLiveData(false)

    fun login() {
        val phone = phoneNumberString.value.orEmpty()
        val password = passwordString.value.orEmpty()
        // Both error flags are set before returning, so an empty phone and an empty password are
        // flagged together; a filled field clears its error with 0.
        phoneNumberErrorMessage.value = if (phone.isEmpty()) R.string.error_phone_empty else 0
        passwordErrorMessage.value = if (password.isEmpty()) R.string.error_password_empty else 0
        if (phone.isEmpty() || password.isEmpty()) return

        apiService.login(phone, password, versionName, Hawk.get(Const.Key.PUSH_TOKEN, ""))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress.value = true }
            .subscribe({ user ->
                showProgress.value = false
                // LandingActivity checks AUTH_TOKEN on its next start, and MainActivity reads USER
                // for the role menu. Both must therefore be stored before loginSuccess fires.
                Hawk.put(Const.Key.AUTH_TOKEN, user.authentication_token)
                Hawk.put(Const.Key.USER, user)
                loginSuccess.call()
            }, {
                showProgress.value = false
                errorThrowable.value = it
            }).addTo(compositeDisposable)
    }

    fun navigateToForgotPassword() {
        // navigateTo is BaseViewModel's; LandingActivity receives the page through pageToGo and
        // opens it in ActFrame.
        navigateTo(Const.Page.FORGOT_PASSWORD)
    }
}
