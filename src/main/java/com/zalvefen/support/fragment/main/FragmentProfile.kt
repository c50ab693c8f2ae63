/*
 * Shows the signed-in user's stored details and fetches the profile from the API to fill three pie
 * charts, an amount line and a list of scheduled report times. onCreate builds the list adapter
 * once. onViewCreated fills the user text from Hawk, attaches the list and calls getPerformances,
 * which passes a successful reply to init. A progress dialog opens on subscribe and closes on
 * success or on error.
 */
package com.zalvefen.support.fragment.main

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvefen.support.R
import com.zalvefen.support.adapter.LaporRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.helper.PieChartHelper
import com.zalvefen.support.model.Profile
import com.zalvefen.support.model.TimeReport
import com.zalvefen.support.model.User
import com.zalvefen.support.util.Formatter
import com.orhanobut.hawk.Hawk

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

class FragmentProfile : BaseFragment() {
    companion object {
        /**
         * Takes no arguments, so the fragment reads everything from Hawk and the API.
         */
        fun newInstance(): FragmentProfile = FragmentProfile()
    }

    private val apiService: ApiService by inject()
    private lateinit var laporRecyclerAdapter: LaporRecyclerAdapter

    private fun getPerformances() {
        // The request runs on the io scheduler and its result arrives on the main thread; adding
        // it to compositeDisposable ties it to the fragment's disposal.
        apiService
            .getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressDialog() }
            .subscribe({ response ->
                closeProgressDialog()

                init(response)
            }, { error ->
                closeProgressDialog()

                ErrorHandler().showError(context!!, error)
            })
            .addTo(compositeDisposable)
    }

    private fun init(item: Profile) {
        // When performance is null, the charts and the amount line keep their layout defaults.
        item.performance?.let {
            val tvPelunasanInfo = requireView().findViewById<AppCompatTextView>(R.id.tv_pelunasan_info)
            // Renders as "(gathered / threshold)", with both values formatted by
            // Formatter.getFormattedPrice.
            tvPelunasanInfo?.text = "(${Formatter().getFormattedPrice(it.amount_gathered)} / " +
                    "${Formatter().getFormattedPrice(it.threshold)})"

            // Each of the three charts gets one performance value, 100 as the second argument and
            // its own colour.
            PieChartHelper.setValueChart(it.attendance_performance, 100, requireView().findViewById(R.id.pc_absensi), Color.rgb(83, 193, 107))
            PieChartHelper.setValueChart(it.report_performance, 100, requireView().findViewById(R.id.pc_pelaporan), Color.rgb(105, 207, 238))
            PieChartHelper.setValueChart(it.amount_performance, 100, requireView().findViewById(R.id.pc_pelunasan), Color.rgb(238, 66, 102))
        }

        if (item.scheduled_reports != null) {
            Log.d("test", item.scheduled_reports.keys.toString())
            val timeReports: ArrayList<TimeReport> = ArrayList()
            // Each map entry becomes one TimeReport holding its key and a flag that is false when
            // that key's report is null, in the map's iteration order.
            item.scheduled_reports.forEach { (time, report) ->
                timeReports.add(TimeReport(time, report != null))
            }

            // The rows replace those of an earlier load, so a reload does not list them twice.
            laporRecyclerAdapter.clearObjects()
            laporRecyclerAdapter.addObjects(timeReports)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built once for each fragment instance, so a recreated view reuses it through the adapter
        // check below.
        laporRecyclerAdapter = LaporRecyclerAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no stored user, the four text views keep their layout text; a missing field shows
        // as an empty string.
        val user = Hawk.get<User?>("user", null)
        if (user != null) {
            val tvInitialName = requireView().findViewById<TextView>(R.id.tv_initial_name)
            tvInitialName?.text = user.initial_name ?: ""

            val tvFullName = requireView().findViewById<TextView>(R.id.tv_full_name)
            tvFullName?.text = user.name ?: ""

            val tvBranch = requireView().findViewById<TextView>(R.id.tv_branch)
            tvBranch?.text = user.city?.name ?: ""

            val tvPhoneNumber = requireView().findViewById<TextView>(R.id.tv_phone_number)
            tvPhoneNumber?.text = user.phone_number ?: ""
        }

        val rvLaporan = requireView().findViewById<RecyclerView>(R.id.rv_laporan)
        if (rvLaporan != null) {
            if (rvLaporan.layoutManager == null)
                rvLaporan.layoutManager = LinearLayoutManager(rvLaporan.context, LinearLayoutManager.VERTICAL, false)

            if (rvLaporan.adapter == null) rvLaporan.adapter = laporRecyclerAdapter
        }

        // Every new view fetches the profile again, and init then replaces the list rows.
        getPerformances()
    }
}
