/*
 * Lets the user pick an agency from a list loaded once in onCreate. Tapping an entry returns it
 * with RESULT_OK under the "agency" extra and closes the screen. The progress bar hides whether
 * the load succeeds or fails. Leaving with the up button returns no result.
 */
package com.zalvefen.support.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.adapter.AgencyRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject

/**
 * The partner agencies a memo can be made for; returns the picked one as "agency".
 */
class ActSelectAgency : AppCompatActivity() {

    private val apiService: ApiService by inject()
    private val compositeDisposable = CompositeDisposable()

    /**
     * The click callback is set before the list is filled. It sets the result and closes the
     * screen in the same step.
     */
    private val agencyRecyclerAdapter = AgencyRecyclerAdapter { agency ->
        setResult(Activity.RESULT_OK, Intent().putExtra(Const.Extra.AGENCY, agency))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_agency)
        setTitle(R.string.title_pilih_mitra)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<RecyclerView>(R.id.rv_agency).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = agencyRecyclerAdapter
        }
        // There is one request per onCreate, so after a configuration change the list loads again
        // from the start.
        apiService.getAgencies()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ agencies ->
                findViewById<View>(R.id.pb_agency).visibility = View.GONE
                // The list stays empty when the request fails; only the error is shown.
                agencyRecyclerAdapter.setData(agencies)
            }, { error ->
                findViewById<View>(R.id.pb_agency).visibility = View.GONE
                ErrorHandler().showError(this, error)
            }).addTo(compositeDisposable)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        // Disposing cancels a request still running, so its callbacks never reach views that are
        // gone.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
