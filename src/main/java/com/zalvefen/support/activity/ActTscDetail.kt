/*
 * Shows a re-survey's detail inside the shared detail layout: its tabs are hidden and a detail
 * view is inflated into f_content. The id comes from the Parcelable Debitur extra. The response
 * fills the text fields and the report list and is kept in surveyDetail, and every button reads
 * from it, so they do nothing until it arrives. The report form opens for a result, and RESULT_OK
 * from it is passed on to this screen's caller.
 */
package com.zalvefen.support.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvefen.support.Const
import com.zalvefen.support.adapter.ReportRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.databinding.ActivityDetailBinding
import com.zalvefen.support.databinding.ViewTscDetailBinding
import com.zalvefen.support.model.Debitur
import com.zalvefen.support.model.SurveyDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

/**
 * A re-survey's detail (Parcelable extra "debitur", Boolean "finished"): the contract, the customer
 * and the earlier reports. Unless finished, the submit button opens the report form; a report sent
 * there returns RESULT_OK to the list.
 */
class ActTscDetail : AppCompatActivity() {

    val apiService: ApiService by inject()

    private val compositeDisposable = CompositeDisposable()
    private lateinit var binding: ActivityDetailBinding
    private lateinit var detailBinding: ViewTscDetailBinding
    /**
     * Starts empty. A tap on a report's location calls openMap with that report's coordinates.
     */
    private val reportAdapter = ReportRecyclerAdapter(mutableListOf()) { latitude, longitude -> openMap(latitude, longitude) }
    /**
     * Null until getDetail succeeds. The submit, direction, second-address and call actions all
     * check it.
     */
    private var surveyDetail: SurveyDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The layout is shared with the tabbed debtor screen, but this screen has no tabs.
        binding.tlDetail.visibility = View.GONE
        // attachToParent is true, so the detail view is added straight into fContent.
        detailBinding = ViewTscDetailBinding.inflate(layoutInflater, binding.fContent, true)
        detailBinding.rvReport.layoutManager = LinearLayoutManager(this)
        detailBinding.rvReport.adapter = reportAdapter

        // The visibility is set once from the extra and does not change with the loaded data. A
        // missing extra counts as not finished.
        binding.bSubmit.visibility = if (intent.getBooleanExtra(Const.Extra.FINISHED, false)) View.GONE else View.VISIBLE
        binding.bSubmit.setOnClickListener {
            surveyDetail?.let {
                startActivityForResult(
                    Intent(this, ActFrame::class.java)
                        .putExtra(Const.Extra.PAGE, Const.Page.TSC_REPORT)
                        .putExtra(Const.Extra.SURVEY_DETAIL, it),
                    Const.RequestCode.DETAIL
                )
            }
        }
        binding.bDirection.setOnClickListener { surveyDetail?.let { openMap(it.latitude, it.longitude) } }
        // This uses the second address's own coordinates. The row is only visible when a second
        // address exists.
        detailBinding.llAddress2.setOnClickListener { surveyDetail?.let { openMap(it.second_latitude, it.second_longitude) } }
        detailBinding.ivCall.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            // A null phone does nothing.
            surveyDetail?.phone?.let { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
        }

        // Without the extra nothing is loaded, and every button stays inert.
        intent.getParcelableExtra<Debitur>(Const.Extra.DEBITUR)?.let { getDetail(it.id) }
    }

    private fun getDetail(id: Int) {
        compositeDisposable.add(apiService.getReSurveyDetail(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ detail ->
                surveyDetail = detail
                binding.toolbar.title = detail.name.orEmpty()
                binding.tvInitial.text = detail.initial_name.orEmpty()
                detailBinding.tvContractNumber.text = detail.contract_id.orEmpty()
                detailBinding.tvCustomerName.text = detail.name.orEmpty()
                detailBinding.tvCompany.text = detail.company_name.orEmpty()
                detailBinding.tvPhoneNumber.text = detail.phone.orEmpty()
                detailBinding.tvProduct.text = detail.product_type.orEmpty()
                detailBinding.tvProductType.text = detail.re_survey_type.orEmpty()
                detailBinding.tvAddress1.text = detail.address.orEmpty()
                detailBinding.tvAddress2.text = detail.second_address.orEmpty()
                // The row hides when the second address is null, empty or only whitespace.
                detailBinding.llAddress2.visibility = if (detail.second_address.isNullOrBlank()) View.GONE else View.VISIBLE
                // Clearing first keeps a reload from adding the same reports twice.
                reportAdapter.clearObjects()
                // The flag is true when product_type equals "syariah" in any case, such as
                // "Syariah". A null product_type gives false.
                reportAdapter.addObjects(detail.report_re_surveys.orEmpty(), detail.product_type.equals("syariah", ignoreCase = true))
            }, { ErrorHandler().showError(this, it) }))
    }

    private fun openMap(latitude: Double, longitude: Double) {
        try {
            // When no app handles the geo URI, startActivity throws and the catch ignores it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))
        } catch (ignored: Exception) {
            // No maps app handler; ignore
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The report was sent: the list behind reloads.
        if (requestCode == Const.RequestCode.DETAIL && resultCode == RESULT_OK) {
            // Passes the success to the list that opened this screen, then closes.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
