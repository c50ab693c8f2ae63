/*
 * Shows a paged list of re-surveys fetched with ApiService.getReSurveys("true", page), observed on
 * the main thread and added to a TscActivityRecyclerAdapter that is built once in onCreate.
 * onViewCreated sets up pull-to-refresh and the scroll listener, then loads page 1. Refresh,
 * scrolling and the first load all go through getActivities, and every reply or error passes
 * through resetLoader before rows change. The fields page, isLoading and isLoadMore are shared by
 * these paths: scrolling starts a load only when no request is running and the last reply filled a
 * whole page. Tapping a row opens ActTscDetail for that Debitur with "finished" set.
 */
package com.zalvefen.support.fragment.main.tsc

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActTscDetail
import com.zalvefen.support.adapter.TSC_COMPLETED
import com.zalvefen.support.adapter.TscActivityRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.model.Debitur
import com.zalvefen.support.util.ItemClickSupport
import com.orhanobut.hawk.Hawk

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import org.koin.android.ext.android.inject

class FragmentTscCompleted : BaseFragment(), ItemClickSupport.OnItemClickListener {

    private lateinit var adapter: TscActivityRecyclerAdapter
    /**
     * Next page number to request; only a full reply increments it, while refresh and view
     * creation set it back to 1.
     */
    private var page = 1
    /**
     * True from the start of getActivities until resetLoader runs on reply or error, so scrolling
     * does not start a second request meanwhile.
     */
    private var isLoading = false
    /**
     * Set only after a full page arrives and cleared in resetLoader, so after a short page or an
     * error scrolling loads nothing more until page is reset to 1.
     */
    private var isLoadMore = false

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager

            layoutManager?.let {
                val totalItems = it.itemCount
                val visibleItems = it.childCount
                // The cast needs a LinearLayoutManager; onViewCreated installs one when the
                // RecyclerView has none.
                val pastVisibleItem = (it as LinearLayoutManager).findFirstVisibleItemPosition()

                // Fires when the last visible row reaches the end: with 20 items, 6 children shown
                // and first visible position 14, 6 + 14 = 20 starts a load; an empty list reports
                // -1 and is skipped.
                if ((visibleItems + pastVisibleItem) >= totalItems && pastVisibleItem >= 0) {
                    if (!isLoading) {
                        if (isLoadMore) {
                            getActivities()
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(): FragmentTscCompleted {
            return FragmentTscCompleted()
        }
    }

    private val apiService by inject<ApiService>()

    /**
     * Requests the current page and appends its rows; replies arriving after the fragment is
     * detached are ignored, because the callbacks read the view.
     */
    private fun getActivities() {
        isLoading = true

        context?.let {
            apiService.getReSurveys("true", page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ activities ->
                    if (isAdded) {
                        // Runs first, so the empty label it hides is shown again below only for an
                        // empty page 1, and isLoadMore starts false before this reply decides it.
                        resetLoader()

                        if (page == 1) {
                            // Page 1 replaces the list, which is how a refresh or a recreated view
                            // drops the rows the kept adapter still holds.
                            adapter.clearObjects()
                        }

                        activities?.let {
                            if (page == 1) {
                                if (it.isEmpty()) {
                                    requireView().findViewById<TextView>(R.id.tv_no_content_completed)?.visibility =
                                        View.VISIBLE
                                } else {
                                    requireView().findViewById<TextView>(R.id.tv_no_content_completed)?.visibility =
                                        View.GONE
                                }
                            }

                            adapter.addObjects(it)

                            // A full page means more items may follow
                            if (it.size >= Const.MAX_ITEM_PER_PAGE) {
                                // Say the limit is 10: 10 rows on page 1 move page to 2 and let
                                // scrolling fetch it; 7 rows on page 2 leave page at 2 with
                                // isLoadMore false, which ends paging.
                                page++
                                isLoadMore = true
                            }
                        }
                    }
                }, { throwable ->
                    if (isAdded) {
                        // This also clears isLoadMore, so a failed page is not retried by
                        // scrolling; pull-to-refresh starts again from page 1.
                        resetLoader()

                        throwable?.let {
                            ErrorHandler().showError(context!!, throwable)
                        }
                    }
                })
                .addTo(compositeDisposable)
        }
    }

    /**
     * Shared by the success and error paths: on page 1 it hides the progress bar and empty label,
     * then it stops a running refresh spinner and clears both paging flags.
     */
    private fun resetLoader() {
        if (page == 1) {
            requireView().findViewById<ProgressBar>(R.id.pb_completed)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_no_content_completed)?.visibility = View.GONE
        }

        if (requireView().findViewById<SwipeRefreshLayout>(R.id.srl_completed)?.isRefreshing!!) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_completed)?.isRefreshing = false
        }

        isLoading = false
        isLoadMore = false
    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context?.let {
            var debiturList = mutableListOf<Debitur>()
            // The adapter is built once per fragment instance and kept across view recreation.
            // Position read from Hawk defaults to 0.0 when none is stored.
            adapter = TscActivityRecyclerAdapter(
                it,
                debiturList,
                TSC_COMPLETED,
                Hawk.get("latitude", 0.0),
                Hawk.get("longitude", 0.0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_completed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region Initialization SwipeRefreshLayout
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_completed)?.apply {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.soft_blue))
            setOnRefreshListener {
                // Drops a next-page load still in flight, so that its late reply is not read as page 1.
                compositeDisposable.clear()
                page = 1
                getActivities()
            }
        }
        //endregion

        //region Initialization RecyclerView
        requireView().findViewById<RecyclerView>(R.id.rv_completed)?.apply {
            // Reattaches the same adapter when the view is recreated; page 1 is then reloaded below
            // and replaces its rows.
            if (adapter == null) {
                // Inside apply, a bare adapter is the RecyclerView's own property, so the
                // qualified this is needed to read the fragment's adapter.
                adapter = this@FragmentTscCompleted.adapter
            }
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            }
            // Each onViewCreated receives a newly inflated RecyclerView, so the listener is
            // attached once per view.
            addOnScrollListener(onScrollListener)
            ItemClickSupport.addTo(this).setOnItemClickListener((this@FragmentTscCompleted))
        }
        //endregion

        page = 1
        getActivities()
    }
    //endregion

    override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
        // The position comes from ItemClickSupport on this RecyclerView and indexes the adapter's
        // current rows.
        val debitur = adapter.getItem(position)
        val intent = Intent(context, ActTscDetail::class.java)
        intent.putExtra("debitur", debitur)
        // Opens the detail screen with the item marked finished; no result is awaited, so the list
        // is not reloaded when that screen closes.
        intent.putExtra("finished", true)
        startActivity(intent)
    }
}
