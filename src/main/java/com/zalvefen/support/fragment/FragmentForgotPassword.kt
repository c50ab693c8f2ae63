/*
 * Sends the typed phone number to the password-reset request and reports the outcome. A tap hides
 * the keyboard and subscribes to apiService.forgotPassword, with results observed on the main
 * thread. The base fragment's progress dialog shows from subscription until either callback closes
 * it.
 */
package com.zalvefen.support.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.databinding.FragmentForgotPasswordBinding
import com.zalvefen.support.helper.UiHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject

class FragmentForgotPassword : BaseFragment() {

    /**
     * Resolved lazily by Koin on first use, which is the first tap.
     */
    private val apiService: ApiService by inject()
    private lateinit var binding: FragmentForgotPasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept in a field because the click listener reads etPhone later.
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bResetPassword.setOnClickListener {
            activity?.let { UiHelper().hideKeyboard(it) }
            // On success the body's message is toasted and the screen closes. On error the screen
            // stays open so the user can retry, and ErrorHandler shows the failure. addTo ties the
            // request to the fragment's compositeDisposable.
            apiService.forgotPassword(binding.etPhone.text.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgressDialog() }
                .subscribe({ body ->
                    closeProgressDialog()
                    // context is null once the fragment is detached; then no toast appears, but
                    // closeActivity still runs.
                    context?.let { UiHelper().shortToast(it, UiHelper().getMessage(body)) }
                    closeActivity()
                }, { error ->
                    closeProgressDialog()
                    context?.let { ErrorHandler().showError(it, error) }
                }).addTo(compositeDisposable)
        }
    }
}
