/*
 * Shows a read-only summary of one Debitur's loan file and lets the user send a new phone number
 * for that Debitur to the API. newInstance packs the Debitur, a completed flag and an optional
 * note into the arguments, and onCreate reads them back and fills the address adapter.
 * onViewCreated attaches that adapter, wires the update button and calls initDebitur, which copies
 * fields into the views and hides any section whose data is null, zero or empty. The update button
 * opens a phone dialog whose save action calls updatePhone, and a successful request writes the
 * new number back into the held Debitur.
 */
package com.zalvefen.support.fragment.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.zalvefen.support.R
import com.zalvefen.support.adapter.AddressRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.helper.UiHelper
import com.zalvefen.support.model.Debitur
import com.zalvefen.support.util.Formatter
import com.zalvefen.support.util.toUIDateFormat
import com.zalvefen.support.util.humanizeCollateralCategory

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.dialog_update_phone.*
import kotlinx.android.synthetic.main.fragment_loan_information.view.*

import org.koin.android.ext.android.inject

/**
 * The arguments bundle is the only input, so every field below except the dialog is set in
 * onCreate from what newInstance stored.
 */
class FragmentLoanInformation : BaseFragment() {

    companion object {

        private const val ARG_DEBITUR = "arg_debitur"
        private const val ARG_IS_COMPLETED = "arg_is_completed"
        private const val ARG_CC_NOTE = "arg_cc_note"

        /**
         * ccNote defaults to null, and initDebitur then leaves the note row untouched.
         */
        fun newInstance(debitur: Debitur, isCompleted: Boolean, ccNote: String? = null): FragmentLoanInformation {
            val information = FragmentLoanInformation()
            val bundle = Bundle()
            bundle.putParcelable(ARG_DEBITUR, debitur)
            bundle.putBoolean(ARG_IS_COMPLETED, isCompleted)
            bundle.putString(ARG_CC_NOTE, ccNote)
            information.arguments = bundle
            return information
        }

    }

    /**
     * Holds the dialog that is open now, so a new showUpdateDialog call can dismiss the previous
     * one first.
     */
    private var dialogUpdatePhone: MaterialDialog? = null
    private var isCompleted: Boolean = false
    private var debitur: Debitur? = null
    private var ccNote: String? = null
    private lateinit var adapter: AddressRecyclerAdapter

    /**
     * Koin resolves the ApiService lazily, on its first use in updatePhone.
     */
    val apiService: ApiService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            debitur = it.getParcelable(ARG_DEBITUR)
            isCompleted = it.getBoolean(ARG_IS_COMPLETED)
            ccNote = it.getString(ARG_CC_NOTE)
        }

        // The adapter is built and filled here, before any view exists, so onViewCreated only has
        // to attach it.
        adapter = AddressRecyclerAdapter()
        adapter.clearObjects()

        // A missing Debitur or a null address list leaves the adapter empty, and initDebitur then
        // hides the address card.
        val d = debitur
        if (d != null) {
            val addresses = d.addresses
            if (addresses != null) {
                adapter.addObjects(addresses)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_loan_information, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside apply, a bare adapter means the RecyclerView's own property, so the fragment's
        // field has to be reached through this@FragmentLoanInformation.
        requireView().rv_addresses?.apply {
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            if (adapter == null) {
                adapter = this@FragmentLoanInformation.adapter
            }
        }

        // A completed file hides the update button, but the click listener below is still
        // attached.
        if (isCompleted) {
            requireView().b_update?.visibility = View.GONE
        }

        requireView().b_update?.setOnClickListener { showUpdateDialog() }

        initDebitur()
    }

    private fun initDebitur() {
        // Without a Debitur, every view keeps whatever the layout gave it.
        val d = debitur ?: return

        // Zero days overdue hides the info line. For example, overdue = 3 shows the count 3
        // followed by the submitted date in UI format, or an empty string when submitted_at is
        // null.
        if (d.overdue == 0) {
            requireView().tv_info?.text = ""
            requireView().tv_info?.visibility = View.GONE
        } else {
            requireView().tv_info?.text = "Keterlambatan ${d.overdue} hari mulai dari ${d.submitted_at?.toUIDateFormat.orEmpty()}"
            requireView().tv_info?.visibility = View.VISIBLE
        }

        // The note row is only ever made visible here and is never hidden, so a blank note keeps
        // the layout's own visibility.
        if (!ccNote.isNullOrBlank()) {
            requireView().ll_note?.visibility = View.VISIBLE
            requireView().tv_note?.text = ccNote.orEmpty()
        }

        // Ekspedisi tidak menampilkan tanggal berakhir
        if (d.credit_type == "expedition") {
            // Both the title and the value are hidden, so no label is left without its date.
            requireView().tv_termination_date_title?.visibility = View.GONE
            requireView().tv_termination_date_value?.visibility = View.GONE
        } else {
            val term = d.termination_date.orEmpty()
            if (term.isNotEmpty()) {
                requireView().tv_termination_date_value?.text = term.toUIDateFormat
            } else {
                // Sembunyikan label dan value jika kosong
                requireView().tv_termination_date_title?.visibility = View.GONE
                requireView().tv_termination_date_value?.visibility = View.GONE
            }
        }

        // Tampilkan tanggal pengajuan hanya jika data tersedia
        val submitted = d.submitted_at.orEmpty()
        // Label and value share one test on submitted_at, so they always appear or disappear
        // together.
        requireView().tv_submitted_date_label.visibility = if (submitted.isNotEmpty()) View.VISIBLE else View.GONE
        requireView().tv_submitted_date_value.visibility = if (submitted.isNotEmpty()) View.VISIBLE else View.GONE
        if (submitted.isNotEmpty()) {
            requireView().tv_submitted_date_value.text = submitted.toUIDateFormat
        }

        requireView().tv_customer_id?.text = d.credit_id.orEmpty()
        requireView().tv_company_name?.text = d.company_name.orEmpty()
        // Only null hides the company name; an empty string keeps the view visible with no text.
        requireView().tv_company_name?.visibility = if (d.company_name == null) View.GONE else View.VISIBLE
        requireView().tv_loan_type?.text = d.loan_type.orEmpty()
        requireView().tv_customer_name?.text = d.name.orEmpty()
        requireView().tv_marital_status?.text = d.marital_status.orEmpty()
        requireView().tv_address?.text = d.address.orEmpty()

        requireView().tv_mortgage_type.text = d.mortgage?.mortgage_type.orEmpty()
        requireView().tv_mortgage_name.text = d.mortgage?.name.orEmpty()
        requireView().tv_mortgage_address.text = d.mortgage?.address.orEmpty()
        requireView().tv_mortgage_phone.text = d.mortgage?.phone.orEmpty()
        requireView().cv_mortgage.visibility = if (d.mortgage == null) View.GONE else View.VISIBLE

        requireView().iv_debitur_map?.setOnClickListener {
            // A coordinate of exactly 0.0 on either axis counts as missing, and the tap then does
            // nothing.
            if (d.latitude != 0.0 && d.longitude != 0.0) {
                openMap(d.latitude, d.longitude)
            }
        }

        requireView().tv_partner_name?.text = d.spouse_name.orEmpty()
        // The spouse name text is always set, but validate_marital alone decides whether it and
        // its title are shown.
        if (!d.validate_marital) {
            requireView().tv_partner_name?.visibility = View.GONE
            requireView().tv_partner_name_title?.visibility = View.GONE
        } else {
            requireView().tv_partner_name?.visibility = View.VISIBLE
            requireView().tv_partner_name_title?.visibility = View.VISIBLE
        }

        requireView().cv_guarantor?.visibility = if (d.guarantor == null) View.GONE else View.VISIBLE
        d.guarantor?.let { g ->
            requireView().tv_guarantor_name?.text = g.name.orEmpty()
            requireView().tv_guarantor_address?.text = g.address.orEmpty()
            // Here the listener is only attached when both coordinates are non-zero, so a zero
            // coordinate leaves the icon without a click action.
            if (g.latitude != 0.0 && g.longitude != 0.0) {
                requireView().iv_guarantor_map?.setOnClickListener {
                    openMap(g.latitude, g.longitude)
                }
            }
        }

        // Update visibilitas kartu "Alamat" berdasarkan apakah ada alamat
        requireView().cv_addresses?.let { card ->
            card.visibility = if (d.addresses?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }

        // The office block follows the same pattern as the guarantor: hide it on null, otherwise
        // fill it in and wire the map only for non-zero coordinates.
        requireView().ll_office_address?.visibility = if (d.office == null) View.GONE else View.VISIBLE
        d.office?.let { office ->
            requireView().tv_office_name?.text = office.name.orEmpty()
            requireView().tv_office_address?.text = office.address.orEmpty()
            if (office.latitude != 0.0 && office.longitude != 0.0) {
                requireView().iv_office_map?.setOnClickListener {
                    openMap(office.latitude, office.longitude)
                }
            }
        }

        requireView().cv_collateral?.visibility = if (d.collateral == null) View.GONE else View.VISIBLE
        d.collateral?.let { col ->
            val categoryLabel = col.category.orEmpty().humanizeCollateralCategory()
            // When validate_category is true, the category is shown with its source, for example
            // "Car (dealer)", and the vehicle rows are hidden. Otherwise they are filled in, but
            // their visibility is not set again here.
            if (col.validate_category) {
                requireView().tv_category?.text = "$categoryLabel (${col.source})"
                requireView().ll_brand?.visibility = View.GONE
                requireView().ll_type?.visibility = View.GONE
                requireView().ll_color?.visibility = View.GONE
                requireView().ll_vehicle_number?.visibility = View.GONE
                requireView().ll_year?.visibility = View.GONE
            } else {
                requireView().tv_category?.text = categoryLabel
                requireView().tv_brand?.text = col.brand.orEmpty()
                requireView().tv_type?.text = col.vehicle_type.orEmpty()
                requireView().tv_color?.text = col.color.orEmpty()
                requireView().tv_vehicle_number?.text = col.license_plate.orEmpty()
                requireView().tv_year?.text = col.year.orEmpty()
            }
        }

        requireView().cv_loan?.visibility = if (d.loan != null) View.VISIBLE else View.GONE
        d.loan?.let { loan ->
            requireView().tv_loan?.text = if (loan.amount == 0L) "-" else {
                Formatter().getFormattedPrice(loan.amount)
            }
            requireView().tv_tenor?.text = if (loan.tenor == 0) "-" else {
                loan.tenor.toString()
            }
            requireView().tv_installment?.text = if (loan.installment == 0L) "-" else {
                Formatter().getFormattedPrice(loan.installment)
            }
            requireView().tv_pay_amount?.text = if (loan.pay_amount == 0L) "-" else {
                Formatter().getFormattedPrice(loan.pay_amount)
            }
            requireView().tv_loan_left?.text = if (loan.amount_left == 0L) "-" else {
                Formatter().getFormattedPrice(loan.amount_left)
            }
        }
    }

    private fun openMap(latitude: Double, longitude: Double) {
        try {
            // The same point is passed as the centre and as the query, so the map app opens at
            // zoom 15 with a marker. For example, (-6.2, 106.8) becomes
            // "geo:-6.2,106.8?z=15&q=-6.2,106.8".
            val uri = "geo:${latitude},${longitude}?z=15&q=${latitude},${longitude}"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (ignored: Exception) {
            // No maps app handler; ignore
        }
    }

    private fun showUpdateDialog() {
        // Dismissing first means repeated taps never leave two phone dialogs stacked on top of
        // each other.
        if (dialogUpdatePhone?.isShowing == true) {
            dialogUpdatePhone?.dismiss()
        }

        dialogUpdatePhone = context?.let {
            MaterialDialog.Builder(it)
                    .customView(R.layout.dialog_update_phone, false)
                    .build()
        }

        // These views are found through the synthetic extensions of dialog_update_phone on the
        // built dialog, which is why the layout is inflated as its custom view above.
        val etPhone = dialogUpdatePhone?.et_phone_number as EditText
        val bSave = dialogUpdatePhone?.b_save as Button
        val ivClose = dialogUpdatePhone?.iv_close as ImageView

        etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Save is enabled while the field holds at least one character, and disabled again
                // once it is cleared.
                bSave.isEnabled = s!!.isNotEmpty()
            }

        })

        bSave.setOnClickListener {
            // The dialog closes before the request starts, so progress and any error are shown
            // without it. The text is sent exactly as typed.
            dialogUpdatePhone?.dismiss()
            updatePhone(etPhone.text.toString())
        }

        ivClose.setOnClickListener { dialogUpdatePhone?.dismiss() }

        dialogUpdatePhone?.show()
    }

    private fun updatePhone(phoneNumber: String) {
        // The keyboard is hidden first so it does not cover the progress dialog started when the
        // request is subscribed.
        activity?.let { UiHelper().hideKeyboard(it) }

        // The subscription is kept in compositeDisposable from BaseFragment. observeOn puts both
        // callbacks on the main thread, where they touch views and dialogs.
        compositeDisposable.add(apiService
                .updatePhone(debitur?.id!!, phoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgressDialog() }
                .subscribe({
                    // Updating the held Debitur keeps it in step with the server without fetching
                    // it again. The toast text comes from the response through
                    // UiHelper.getMessage.
                    debitur?.phone_number = phoneNumber

                    closeProgressDialog()
                    context?.let { ctx -> UiHelper().shortToast(ctx, UiHelper().getMessage(it)) }
                }, {
                    // The progress dialog is closed on failure too, before ErrorHandler shows the
                    // error, and only while the fragment still has a context.
                    closeProgressDialog()
                    if (it != null) {
                        context?.run {
                            ErrorHandler().showError(this, it)
                        }
                    }
                }))
    }

}
