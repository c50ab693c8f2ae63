/*
 * Loads one debtor's detail by the id in the intent, keeps it in debitur, and shows it as one of
 * two fragments in f_content, chosen by tab position. Both a tab change and every finished load go
 * through showTab, which does nothing until the first load has arrived. The direction and submit
 * buttons also do nothing while debitur is null. The report screen is opened for a result, and on
 * RESULT_OK the same id is fetched again, which redraws the selected tab and may hide the submit
 * button.
 */
package com.zalvefen.support.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.databinding.ActivityDetailBinding
import com.zalvefen.support.fragment.detail.FragmentHandlingHistory
import com.zalvefen.support.fragment.detail.FragmentLoanInformation
import com.zalvefen.support.model.Debitur
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

/**
 * A debtor's detail (Int extra "bad_credit_id"): loan information and handling history in tabs,
 * directions to the debtor, and the handling report, after which the detail loads again.
 */
class ActDetail : AppCompatActivity() {

    val apiService: ApiService by inject()

    /**
     * Holds every detail request. Disposing it in onDestroy stops a late response from writing to
     * this activity's views.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var binding: ActivityDetailBinding
    /**
     * Null until the first response arrives. Every listener below checks it first, so taps made
     * before then are ignored.
     */
    private var debitur: Debitur? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.tlDetail.addTab(binding.tlDetail.newTab().setText(R.string.tab_loan_information))
        binding.tlDetail.addTab(binding.tlDetail.newTab().setText(R.string.tab_handling_history))
        binding.tlDetail.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.bDirection.setOnClickListener {
            debitur?.let { d ->
                try {
                    // The coordinates serve as both the map centre and the query. For example,
                    // latitude -6.2 and longitude 106.8 give "geo:-6.2,106.8?q=-6.2,106.8".
                    val uri = "geo:${d.latitude},${d.longitude}?q=${d.latitude},${d.longitude}"
                    // startActivity throws when no installed app handles the URI. The catch below
                    // swallows that, so the tap does nothing.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                } catch (ignored: Exception) {
                    // No maps app handler; ignore
                }
            }
        }

        binding.bSubmit.setOnClickListener {
            debitur?.let { d ->
                val report = Intent(this, ActFrame::class.java)
                report.putExtra(Const.Extra.PAGE, Const.Page.HANDLING_REPORT)
                report.putExtra(Const.Extra.DEBITUR, d)
                // The request code is the one onActivityResult checks before it reloads.
                startActivityForResult(report, Const.RequestCode.DETAIL)
            }
        }

        // A missing extra requests id 0.
        getDetail(intent.getIntExtra("bad_credit_id", 0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Const.RequestCode.DETAIL && resultCode == Activity.RESULT_OK) {
            // The id is read from the intent again, not from debitur, so a reload works even if
            // debitur were still null.
            getDetail(intent.getIntExtra("bad_credit_id", 0))
        }
    }

    private fun getDetail(id: Int) {
        compositeDisposable.add(apiService.getBadCreditDetail(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                debitur = result
                // A null name gives an empty title.
                title = result.name.orEmpty()
                binding.tvInitial.text = result.initial_name.orEmpty()
                // The submit button hides only when the status is exactly "completed", compared
                // case-sensitively.
                binding.bSubmit.visibility = if (isCompleted(result)) View.GONE else View.VISIBLE
                // Rebuilds whichever tab is selected, so a reload after a report replaces that
                // fragment with one built from the new data.
                showTab(binding.tlDetail.selectedTabPosition)
            }, { ErrorHandler().showError(this, it) }))
    }

    private fun isCompleted(d: Debitur) = d.status == "completed"

    private fun showTab(position: Int) {
        val d = debitur ?: return
        // Position 1 is the history tab. Any other position falls to loan information, including
        // -1 when no tab is selected.
        val fragment: Fragment = if (position == 1) FragmentHandlingHistory.newInstance(d.actions)
        else FragmentLoanInformation.newInstance(d, isCompleted(d), d.cc_note)
        // replace removes the previous fragment. commit runs the change asynchronously.
        supportFragmentManager.beginTransaction().replace(R.id.f_content, fragment).commit()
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
