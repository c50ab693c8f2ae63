/*
 * Wraps ApiService calls for the main screen in RxJava chains that do the network work on the io
 * scheduler and hand results to the Android main thread. Data results reach observers through
 * LiveData fields, and one-off signals (logout, version dialog, map interval, bank dialog close,
 * errors) go through SingleLiveEvent fields. Most calls that show progress share one showProgress
 * flag: it is set true on subscribe and false on success or error. updateLocation also reads and
 * writes the User stored in Hawk under "user".
 */
package com.zalvefen.support.ui.main

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalvefen.support.Const
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.base.BaseViewModel
import com.zalvefen.support.model.ChkAbsent
import com.zalvefen.support.model.Profile
import com.zalvefen.support.model.StatusCheck
import com.zalvefen.support.model.User
import com.zalvefen.support.util.SingleLiveEvent
import com.orhanobut.hawk.Hawk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.http.Part
import retrofit2.http.PartMap

class MainViewModel(private val apiService: ApiService) : BaseViewModel() {

    val logout = SingleLiveEvent<Unit>()
    val showVersioningDialog = SingleLiveEvent<Unit>()
    /**
     * Fired only by updateLocation, when it fails with an HttpException whose code equals
     * Const.ErrorCode.UNAUTHORIZED.
     */
    val throwable = SingleLiveEvent<Unit>()
    /**
     * Carries HttpException failures from checkAbsent and any failure from createBankAccount.
     */
    val errorThrowable = SingleLiveEvent<Throwable>()
    val mapInterval = SingleLiveEvent<Long>()
    val closeBankDialog = SingleLiveEvent<Unit>()

    private val _statusCheck = MutableLiveData<StatusCheck>()
    private val _profileCheck = MutableLiveData<Profile>()
    private val _absentCheck = MutableLiveData<ChkAbsent>()
    private val showProgress = MutableLiveData<Boolean>()
    private val checkMonthlyAbsentResult = MutableLiveData<String>()


    /**
     * Returns the mutable instance, so callers can write the flag as well as observe it.
     */
    fun getShowProgress(): MutableLiveData<Boolean> {
        return showProgress
    }

    fun getCheckMonthlyAbsentResult(): MutableLiveData<String> {
        return checkMonthlyAbsentResult
    }

    val statusCheck: LiveData<StatusCheck>
        get() = _statusCheck
    val profileCheck: LiveData<Profile>
        get() = _profileCheck
    val absentCheck: LiveData<ChkAbsent>
        get() = _absentCheck

    /**
     * Starts at false so a new observer sees a defined state before any request runs.
     */
    init {
        showProgress.value = false
    }

    @SuppressLint("CheckResult")
    fun updateLocation(latitude: Double, longitude: Double) {
        apiService
                .updateLocation(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A successful response replaces the stored user as a whole.
                    if (it != null) {
                        Hawk.put("user", it)
                    }
                }, {
                    // On failure the stored user still gets the requested coordinates, so later
                    // reads of "user" hold the latest position even when the server was not
                    // reached; nothing is stored if no user was saved yet.
                    val user = Hawk.get<User>("user", null)
                    if (user != null) {
                        user.latitude = latitude
                        user.longitude = longitude
                        Hawk.put("user", user)
                    }
                    if (it is HttpException) {
                        if (it.code() == Const.ErrorCode.UNAUTHORIZED) {
                            throwable.call()
                        }

                    }
                })
    }

    @SuppressLint("CheckResult")
    fun checkStatus() {
        // doOnSubscribe runs on the thread that calls subscribe, not on io, so this method must be
        // called from the main thread for the setValue on showProgress to be allowed.
        apiService
                .getStatusCheck()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress.value = true }
                .subscribe({
                    _statusCheck.value = it
                    showProgress.value = false
                }, {
                    showProgress.value = false
                })
    }

    fun getProfile() {
        apiService
                .getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress.value = true }
                .subscribe({
                    _profileCheck.value = it
                    showProgress.value = false
                }, {
                    showProgress.value = false
                }).addTo(compositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun getServerVersion(versionName: String?) {
        apiService
                .getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    try {

                        // The raw body is read as text and parsed by hand; a body that is not JSON
                        // throws here and is only logged by the catch below.
                        val jsonObject = JSONObject(it.string())


                        if (jsonObject.has("version")) {
                            val apiVersion: String = jsonObject.getString("version")

                            if (versionName != null) {
                                // This is a substring test, not an equality test: with apiVersion
                                // "1.4.0,1.4.1" and versionName "1.4.1" no dialog is shown, while
                                // versionName "1.5.0" shows it. A null versionName skips the test.
                                if (!apiVersion.contains(versionName)) {
                                    showVersioningDialog.call()
                                }
                            }

                        }
                        if (jsonObject.has("map_interval")) {
                            // The interval is passed on as a Long exactly as the server sends it,
                            // with no unit conversion.
                            mapInterval.value = jsonObject.getLong("map_interval")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }, {})
    }

    @SuppressLint("CheckResult")
    fun absent(@Part photoParts: List<MultipartBody.Part>, @PartMap partMap: Map<String, RequestBody>) {
        // No request is sent from here.
    }

    fun checkAbsent() {
        apiService
                .checkAbsent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress.value = true }
                .subscribe({
                    // Progress is cleared before the result is posted, so an observer of
                    // absentCheck already sees showProgress as false.
                    showProgress.value = false
                    _absentCheck.value = it
                }, {
                    showProgress.value = false
                    // Only HTTP errors reach errorThrowable; other failures, such as a lost
                    // connection, just hide the progress.
                    if (it is HttpException) {
                        showProgress.value = false
                        errorThrowable.value = it
                    }

                })

    }


    @SuppressLint("CheckResult")
    fun checkMonthlyAbsent() {

        apiService
                .checkMonthlyAction()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    try {
                        val jsonObject = JSONObject(it.string())
                        if (jsonObject.has("action")) {
                            // Posted only when the key exists, so a response without "action"
                            // leaves the previous value unchanged.
                            checkMonthlyAbsentResult.value = jsonObject.getString("action")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }, {})
    }


    @SuppressLint("CheckResult")
    fun logout() {
        apiService
                .logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Local resources are cleared whether or not the server accepts the logout.
                    Const.cleanResources()
                }, {
                    Const.cleanResources()
                })
        // Fired right after subscribing, without waiting for the server response, so the UI reacts
        // to logout at once.
        logout.call()
    }

    @SuppressLint("CheckResult")
    fun createBankAccount(accountNumber: String, bankName: String, name: String) {

        apiService
                .createBankAccount(accountNumber, bankName, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress.value = true }
                .subscribe({
                    showProgress.value = false
                    // closeBankDialog fires only on success; on failure the dialog stays open and
                    // the error goes to errorThrowable.
                    closeBankDialog.call()
                }, {
                    showProgress.value = false
                    errorThrowable.value = it
                })
    }
}
