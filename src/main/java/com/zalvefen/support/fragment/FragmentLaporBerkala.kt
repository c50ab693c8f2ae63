/*
 * Shows a report prompt opened from a notification, then asks the server whether the scheduled
 * report is already done. onCreate copies the notification id, title and body from the host
 * activity's intent extras. onActivityCreated, which runs later, puts those values into the views
 * and wires the button. A tap cancels the notification and calls callApi. The result either opens
 * the report form or closes the activity.
 */
package com.zalvefen.support.fragment

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.zalvefen.support.R
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.base.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

class FragmentLaporBerkala : BaseFragment() {
    /**
     * Comes from the "notification_id" extra. Bundle.getInt gives 0 when the extra is absent.
     */
    private var notificationId: Int = 0
    private var title: String? = null
    private var body: String? = null

    private val apiService: ApiService by inject()
    @SuppressLint("CheckResult")
    private fun callApi() {
        // The request runs on the io scheduler and delivers its result on the main thread, so the
        // dialog and navigation calls below touch the UI safely. The progress dialog opens on
        // subscribe and is closed on both success and error.
        apiService.getStatusCheck()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgressDialog()
            }.subscribe({
                closeProgressDialog()
                // A false status opens FragmentLaporBerkalaForm in fl_content; a true status
                // closes the hosting activity.
                if (!it.scheduled_report_status){
                    navigateTo(R.id.fl_content, FragmentLaporBerkalaForm.newInstance())
                } else {
                    closeActivity()
                }
            }, {
                // On error only the dialog is dismissed, so the user stays on this screen and can
                // tap again.
                closeProgressDialog()
            })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing extras leave title or body null, and orEmpty() shows an empty text instead.
        requireView().findViewById<AppCompatTextView>(R.id.tv_title)?.text = title.orEmpty()
        requireView().findViewById<AppCompatTextView>(R.id.tv_body)?.text = body.orEmpty()
        requireView().findViewById<AppCompatButton>(R.id.b_lapor)?.setOnClickListener {
            val notificationManager =
                requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Removes the notification that opened this screen before the status check, whatever
            // the result of that check.
            notificationManager.cancel(notificationId)
            callApi()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_lapor_berkala, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the host activity has no intent or no extras, the fields keep their defaults of 0 and
        // null.
        activity?.intent?.extras?.let {
            notificationId = it.getInt("notification_id")
            title = it.getString("title")
            body = it.getString("body")

            if (title.isNullOrBlank()) title = it.getString("title")
            if (body.isNullOrBlank()) body = it.getString("body")
        }
    }

    companion object {
        fun newInstance() = FragmentLaporBerkala()
    }
}
