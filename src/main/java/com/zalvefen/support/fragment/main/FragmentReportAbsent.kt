/*
 * Shows an attendance report for a chosen date range: a list of daily entries, six summary
 * counters, and a detail dialog for a tapped entry. On view creation it wires the list adapter,
 * seeds a seven-day range through defaultDay, and fetches it with updateRV. The date buttons open
 * pickers that rewrite startDate and endDate, and the check button fetches "startDate-endDate". A
 * fetch result fills both the adapter and reportAbsentList. Taps come back through onItemClick,
 * which finds the entry by its tanggal and shows it in one shared AlertDialog.
 */
package com.zalvefen.support.fragment.main

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.R
import com.zalvefen.support.adapter.ReportAbsentRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.model.ReportAbsentItem
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class FragmentReportAbsent: BaseFragment(), ReportAbsentRecyclerAdapter.OnItemClickListener {

    companion object {
        fun newInstance() = FragmentReportAbsent()
    }

    /**
     * Range bounds as "dd/MM/yyyy" text. They are first set by defaultDay, and both the check
     * button and the end picker read them.
     */
    private lateinit var startDate: String
    private lateinit var endDate: String
    private lateinit var reportAbsentAdapter: ReportAbsentRecyclerAdapter
    /**
     * Replaced by the latest successful fetch; onItemClick indexes into it with adapter positions,
     * so it mirrors what the adapter holds.
     */
    private lateinit var reportAbsentList: ArrayList<ReportAbsentItem>
    private val apiService: ApiService by inject()
    /**
     * Sets the range to the past seven days (604800000 ms is 7 × 24 × 3600 × 1000), labels both
     * buttons as "dd MMM yyyy", and returns the query string shaped "dd/MM/yyyy-dd/MM/yyyy".
     */
    private fun defaultDay(): String{
        val currentDate = SimpleDateFormat("dd/MM/yyyy").format(
            Date()
        )
        val sevenBeforeDate = SimpleDateFormat("dd/MM/yyyy").format(
            Date(Date().time - 604800000)
        )
        startDate = sevenBeforeDate
        endDate = currentDate

        val currentDateView = SimpleDateFormat("dd MMM yyyy").format(Date())
        val sevenBeforeDateView = SimpleDateFormat("dd MMM yyyy").format(
            Date(Date().time - 604800000)
        )
        requireView().findViewById<Button>(R.id.b_date_start).text = sevenBeforeDateView
        requireView().findViewById<Button>(R.id.b_date_end).text = currentDateView
        return "$sevenBeforeDate-$currentDate"
    }

    /**
     * Created on first access and reused for every detail view; it stays null if the fragment has
     * no activity at that moment, and then no details are shown.
     */
    private val myDialog : AlertDialog? by lazy {
        activity?.let { AlertDialog.Builder(it).create() }
    }

    /**
     * Linear scan by tanggal; every matching entry is shown in turn, so with duplicate dates the
     * last match ends up in the dialog.
     */
    private fun getAbsentInfo(date: String){
        for (item in reportAbsentList){
            if (item.tanggal == date){
                showAbsentDetails(item)
            }
        }
    }

    /**
     * Inflates a fresh layout on each call and makes it the shared dialog's content, so views
     * hidden for a missing proof image on one entry are visible again for the next.
     */
    private fun showAbsentDetails(absentItem: ReportAbsentItem){
        val absentIn = absentItem.hadir
        val  absentOut = absentItem.pulang
        val view = layoutInflater.inflate(R.layout.dialog_report_absent, null, false)

        myDialog?.let {
            myDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
            myDialog!!.setView(view)
            myDialog!!.setContentView(view)
            myDialog!!.setCanceledOnTouchOutside(true)

            //Tanggal
            myDialog!!.findViewById<TextView>(R.id.tv_dialog_tanggal).text = absentItem.tanggal

            //Masuk
            val ivFotoHadir = myDialog!!.findViewById<ShapeableImageView>(R.id.iv_foto_hadir)
            val tvMasukValue = myDialog!!.findViewById<TextView>(R.id.tv_masuk_value)
            val tvKeteranganValue = myDialog!!.findViewById<TextView>(R.id.tv_keterangan_value)
            val imgHadirDP = myDialog!!.findViewById<ImageView>(R.id.iv_foto_data_pendukung_hadir)

            //Pulang
            val ivFotoPulang = myDialog!!.findViewById<ShapeableImageView>(R.id.iv_report_foto_pulang)
            val tvPulangValue = myDialog!!.findViewById<TextView>(R.id.tv_pulang_value)
            val tvKeterangan2Value = myDialog!!.findViewById<TextView>(R.id.tv_keterangan2_value)
            val imgPulangDP = myDialog!!.findViewById<ImageView>(R.id.iv_foto_data_pendukung_pulang)

            //Close Button
            val closeButton = myDialog!!.findViewById<TextView>(R.id.b_close_absent_dialog)
            closeButton.setOnClickListener { myDialog!!.dismiss() }

            //Hadir
            val masukImageUrl: String? = absentIn?.image?.url
            val hadirDatapendukung: Any? = absentIn?.proof_image?.url
            Glide.with(ivFotoHadir.context).load(masukImageUrl)
                .centerCrop()
                .into(ivFotoHadir)
            if (hadirDatapendukung != null){
                Glide.with(imgHadirDP.context).load(hadirDatapendukung)
                    .centerCrop()
                    .into(imgHadirDP)
            }else{
                imgHadirDP?.visibility = View.GONE
                myDialog!!.findViewById<AppCompatTextView>(R.id.tv_report_dp_hadir)?.visibility=View.GONE
            }
            // Takes the token after the first space, so a value like "X 08:05:00" yields
            // "08:05:00"; the value is expected to contain a space.
            val timeIn = absentIn?.attendance_time?.split(" ")?.get(1)
            tvMasukValue.text = timeIn
            // A missing note is shown as "-".
            val ketHadir = if (absentIn?.absent_note != null){ absentIn?.absent_note }else{ "-" }
            tvKeteranganValue.text = ketHadir

            //Pulang
            val pulangImageUrl: String? = absentOut?.image?.url
            val pulangDataPendukung: Any? = absentOut?.proof_image?.url
            Glide.with(ivFotoPulang.context).load(pulangImageUrl)
                .centerCrop()
                .into(ivFotoPulang)
            if (pulangDataPendukung != null){
                Glide.with(imgPulangDP.context).load(pulangDataPendukung)
                    .centerCrop()
                    .into(imgPulangDP)
            }else{
                imgPulangDP?.visibility = View.GONE
                myDialog!!.findViewById<AppCompatTextView>(R.id.tv_report_dp_pulang)?.visibility=View.GONE
            }
            val timeOut = absentOut?.attendance_time?.split(" ")?.get(1)
            tvPulangValue.text = timeOut
            val ketPulang = if (absentOut?.absent_note != null){ absentOut?.absent_note }else{ "-" }
            tvKeterangan2Value.text = ketPulang

            // Only "on_time" arrivals are recoloured black; any other status keeps the layout's
            // text colour.
            if (absentIn?.attendance_status == "on_time"){
                tvMasukValue.setTextColor(Color.BLACK)
            }

            // Departures get black text for every status except "early_leave", which keeps the
            // layout's colour.
            if (absentOut?.attendance_status == "early_leave"){
            }else{
                tvPulangValue.setTextColor(Color.BLACK)
            }

            myDialog?.show()
            myDialog?.dismiss()
            myDialog?.show()
        }
    }

    /**
     * Both pickers open on today's date; isStart chooses which bound is edited.
     */
    private fun showCalendar(isStart: Boolean){
        val calendar = Calendar.getInstance()
        val selectedYear = calendar.get(Calendar.YEAR)
        val selectedMonth = calendar.get(Calendar.MONTH)
        val selectedDay = calendar.get(Calendar.DAY_OF_MONTH)

        var dpdStart: DatePickerDialog? = null
        when(isStart){
            true ->{
                context?.let {
                    dpdStart = DatePickerDialog(it,
                        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                            val cal = Calendar.getInstance()
                            // Kotlin's indexed set calls Calendar.set(year, month, day), which
                            // keeps the current time of day.
                            cal[year, month] = dayOfMonth
                            val calString = SimpleDateFormat("dd MMM yyyy").format(cal.time)
                            requireView().findViewById<Button>(R.id.b_date_start).text = calString

                            // Calendar months are zero-based, hence month+1; this string is not
                            // zero-padded (day 5 of month 3 gives "5/3/..."), while defaultDay and
                            // the derived end date are padded.
                            startDate = "$dayOfMonth/${month+1}/$year"
                            // Picking a start also moves the end 59 days later, so the range
                            // covers 60 days counting both ends; for example, a start on day 1
                            // gives an end on day 60.
                            cal.add(Calendar.DATE, 59)
                            val finalEndCal = SimpleDateFormat("dd MMM yyyy").format(cal.time)
                            requireView().findViewById<Button>(R.id.b_date_end).text = finalEndCal
                            endDate = SimpleDateFormat("dd/MM/yyyy").format(
                                cal.time
                            )

                        },
                        selectedYear,
                        selectedMonth,
                        selectedDay
                    )
                }
                dpdStart?.show()
            }

            false ->{
                var dpdEnd: DatePickerDialog? = null
                context?.let {
                    dpdEnd = DatePickerDialog(it,
                        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                            val cal = Calendar.getInstance()
                            cal[year, month] = dayOfMonth
                            val calString = SimpleDateFormat("dd MMM yyyy").format(cal.time)
                            requireView().findViewById<Button>(R.id.b_date_end).text = calString
                            endDate = "$dayOfMonth/${month+1}/$year"

                        },
                        selectedYear,
                        selectedMonth,
                        selectedDay
                    )
                }

                // Parses the current startDate to limit the end picker, so startDate must already
                // hold a "dd/MM/yyyy" value, which defaultDay guarantees.
                val startCalendar = Calendar.getInstance()
                val sdf = SimpleDateFormat("dd/MM/yyyy")
                val date = sdf.parse(startDate)
                startCalendar.time = date
                // The earliest selectable end is the start day itself, at midnight.
                dpdEnd?.datePicker?.minDate = startCalendar.timeInMillis

                // The latest selectable end is 59 days after the start at 23:59:59, which keeps
                // manual picks inside the same 60-day window the start picker applies.
                startCalendar.add(Calendar.DATE, 59)
                startCalendar.add(Calendar.HOUR_OF_DAY, 23)
                startCalendar.add(Calendar.MINUTE, 59)
                startCalendar.add(Calendar.SECOND, 59)
                dpdEnd?.datePicker?.maxDate = startCalendar.timeInMillis
                dpdEnd?.show()
            }
        }
    }

    /**
     * Shows the progress dialog on subscribe and handles results on the main thread. Success
     * updates the adapter, the list that taps are resolved against, and the counters, in that
     * order. The subscription goes into compositeDisposable.
     */
    private fun updateRV(date: String){
        apiService.getReportAbsent(date)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgressDialog() }
            .subscribe({ response ->
                closeProgressDialog()
                // The same list object is given to the adapter and stored, so adapter positions
                // line up with reportAbsentList indices.
                reportAbsentAdapter.setUpdatedData(response.absents)
                reportAbsentList = response.absents
                updateStatsCounter(
                    response.on_time,
                    response.late,
                    response.total,
                    response.early_leave,
                    response.no_enter,
                    response.no_leave,
                )
            }, { exception ->
                closeProgressDialog()
                // Errors are reported only while the fragment still has a context; the progress
                // dialog is closed either way.
                context?.let { ErrorHandler().showError(it, exception)
                }
            })
            .addTo(compositeDisposable)
    }
    /**
     * Parameters are positional and must keep the order used in updateRV, since each maps to a
     * fixed counter view.
     */
    private fun updateStatsCounter(
        onTimeValue: Int,
        lateVal: Int,
        totalAbsentVal: Int,
        earlyLeave: Int,
        noEnter: Int,
        noLeave: Int){
        requireView().findViewById<TextView>(R.id.tv_ontime_value).text = "$onTimeValue"
        requireView().findViewById<TextView>(R.id.tv_late_value).text = "$lateVal"
        requireView().findViewById<TextView>(R.id.tv_total_absent_value).text = "$totalAbsentVal"
        requireView().findViewById<TextView>(R.id.tv_early_leave_value).text = "$earlyLeave"
        requireView().findViewById<TextView>(R.id.tv_no_absent_enter_value).text = "$noEnter"
        requireView().findViewById<TextView>(R.id.tv_no_absent_leave_value).text = "$noLeave"
    }

    /**
     * Must run before the first fetch completes, because the success path uses the lateinit
     * reportAbsentAdapter.
     */
    private fun updateUI(view: View){
        view.findViewById<RecyclerView>(R.id.rv_report_absent).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            reportAbsentAdapter =
                ReportAbsentRecyclerAdapter(this@FragmentReportAbsent)
            adapter = reportAbsentAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_report_absent, container, false)
    }

    /**
     * Resolves the tapped row to its date, then searches again by that date, so the dialog shows
     * an entry with that tanggal.
     */
    override fun onItemClick(position: Int) {
        val item = reportAbsentList[position]
        getAbsentInfo(item.tanggal)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        myDialog?.show()
        myDialog?.dismiss()
        // Each date button opens its own picker; the end picker is limited by the start chosen at
        // that moment.
        requireView().findViewById<Button>(R.id.b_date_start).setOnClickListener { showCalendar(true) }
        requireView().findViewById<Button>(R.id.b_date_end).setOnClickListener { showCalendar(false) }
        // Fetches whatever range the pickers last set, joined with "-".
        requireView().findViewById<Button>(R.id.b_date_check).setOnClickListener {
            val dateRange = "$startDate-$endDate"
            updateRV(dateRange)
        }
        // The adapter is set up before defaultDay seeds the range and the first fetch starts.
        updateUI(view)
        updateRV(defaultDay())
    }
}
