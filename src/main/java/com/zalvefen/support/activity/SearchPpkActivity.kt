/*
 * Searches PPKs as the user types and returns the picked one with RESULT_OK under the "ppk" extra.
 * Every text change, and an empty query at start, calls search. search disposes the previous
 * request before it starts the next, so only the latest query's results reach the list. The
 * "pelunasan" extra goes with every query as "true" or "false".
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
import com.zalvefen.support.adapter.PpkRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.databinding.ToolbarSearchBinding
import com.zalvefen.support.util.afterTextChanged
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject

/**
 * Finds the PPK a memo is about (extra "pelunasan": a repayment memo) and returns the picked one as "ppk".
 */
class SearchPpkActivity : AppCompatActivity() {

    private val apiService: ApiService by inject()
    private val compositeDisposable = CompositeDisposable()
    /**
     * The request now running. It is also added to compositeDisposable, so onDestroy cancels it
     * even without this field.
     */
    private var searching: Disposable? = null

    /**
     * Starts with an empty list. A tap ends the screen with the picked PPK.
     */
    private val ppkRecyclerAdapter = PpkRecyclerAdapter(arrayListOf()) { ppk ->
        setResult(Activity.RESULT_OK, Intent().putExtra(Const.Extra.PPK, ppk))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_ppk)
        val toolbar = ToolbarSearchBinding.bind(findViewById(R.id.toolbar))
        setSupportActionBar(toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<RecyclerView>(R.id.rv_ppk).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ppkRecyclerAdapter
        }
        // Every edit starts a new request, and the previous one is cancelled in search.
        toolbar.etSearch.afterTextChanged { search(it?.toString().orEmpty()) }
        // The empty query fills the list before the user types anything.
        search("")
    }

    /** A new search replaces the one still running. */
    private fun search(text: String) {
        // Without this, a slower response to an older query could arrive after a newer one and
        // overwrite its results.
        searching?.dispose()
        // A missing extra sends "false".
        val pelunasan = intent.getBooleanExtra(Const.Extra.PELUNASAN, false)
        searching = apiService.getListPpk(text, pelunasan.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { findViewById<View>(R.id.pb_search).visibility = View.VISIBLE }
            .subscribe({ response ->
                findViewById<View>(R.id.pb_search).visibility = View.GONE
                ppkRecyclerAdapter.addObjects(response.ppks)
                // The "not found" text shows only when this response has no PPKs.
                findViewById<View>(R.id.tv_not_found).visibility = if (response.ppks.isEmpty()) View.VISIBLE else View.GONE
            }, { error ->
                findViewById<View>(R.id.pb_search).visibility = View.GONE
                ErrorHandler().showError(this, error)
            }).addTo(compositeDisposable)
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
