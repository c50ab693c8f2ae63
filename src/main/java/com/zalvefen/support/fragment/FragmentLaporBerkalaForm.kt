/*
 * Sends the periodic report: the typed address and activity, together with the latitude and
 * longitude that MainActivity's location callback last stored in Hawk. The submit flow matches the
 * forgot-password screen. It hides the keyboard and shows progress on subscribe. On success it
 * toasts the server's message and closes; on failure it shows the error and stays open.
 */
package com.zalvefen.support.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvefen.support.Const
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.databinding.FragmentLaporBerkalaFormBinding
import com.zalvefen.support.helper.UiHelper
import com.orhanobut.hawk.Hawk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject

/**
 * The periodic report: address and activity, sent with the last position the main screen stored.
 */
class FragmentLaporBerkalaForm : BaseFragment() {

    private val apiService: ApiService by inject()
    private lateinit var binding: FragmentLaporBerkalaFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLaporBerkalaFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bSubmit.setOnClickListener {
            activity?.let { UiHelper().hideKeyboard(it) }
            // The coordinates are read at tap time, so the latest stored fix is sent; before any
            // fix has been stored, Hawk yields the 0.0 defaults.
            apiService.scheduledReport(
                binding.etAddress.text.toString(),
                binding.etActivity.text.toString(),
                Hawk.get(Const.Key.LATITUDE, 0.0),
                Hawk.get(Const.Key.LONGITUDE, 0.0)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgressDialog() }
                .subscribe({ body ->
                    closeProgressDialog()
                    // getMessage reads the body's text, which a ResponseBody gives only once.
                    context?.let { UiHelper().shortToast(it, UiHelper().getMessage(body)) }
                    closeActivity()
                }, { error ->
                    closeProgressDialog()
                    // The form keeps its input after a failure, so the user can submit again.
                    context?.let { ErrorHandler().showError(it, error) }
                }).addTo(compositeDisposable)
        }
    }

    companion object {
        /**
         * Takes no arguments because the form reads everything it needs at tap time.
         */
        fun newInstance() = FragmentLaporBerkalaForm()
    }
}
