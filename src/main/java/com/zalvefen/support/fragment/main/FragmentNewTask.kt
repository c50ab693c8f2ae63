/*
 * Shows a paged list of activities requested with "complete" set to false, adding each page to one
 * adapter that is built in onCreate. onViewCreated sets up swipe-to-refresh, the list and item
 * taps, then loads page 1, and the scroll listener asks for the pages after it. getActivities,
 * resetLoader and the scroll listener share the page, isLoading, isLoadMore and query fields.
 * resetLoader clears both flags on every reply before the success handler decides whether another
 * page may follow. Tapping a row opens ActDetail with that row's id.
 */
package com.zalvefen.support.fragment.main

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
import com.zalvefen.support.activity.ActDetail
import com.zalvefen.support.adapter.ActivityRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.util.ItemClickSupport
import com.orhanobut.hawk.Hawk

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.android.ext.android.inject

class FragmentNewTask : BaseFragment(), ItemClickSupport.OnItemClickListener {
    private lateinit var adapter: ActivityRecyclerAdapter

    val apiService: ApiService by inject()

    /**
     * Set to true only after a page comes back with at least Const.MAX_ITEM_PER_PAGE rows, and
     * cleared by resetLoader on every reply, errors included, so after a short or failed page no
     * further page is requested until a refresh.
     */
    private var isLoadMore = false
    /**
     * Keeps the scroll listener from starting a second request while one is in flight.
     */
    private var isLoading = false
    /**
     * The 1-based page that the next getActivities call requests; it only moves forward after a
     * full page.
     */
    private var page = 1
    /**
     * Filter map sent with every request; "page" and, when given, "credit_type" are written into
     * it later.
     */
    private val query: MutableMap<String, Any> = linkedMapOf(Pair("complete", false))

    private fun getActivities() {
        isLoading = true

        // Each call overwrites the previous "page" entry, so the map never holds more than one.
        query["page"] = page

        // Held in compositeDisposable so the refresh listener's clear() can drop this request.
        compositeDisposable.add(apiService.getActivities(query)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (isAdded) {
                    // Replies that arrive after the fragment is detached are skipped by the
                    // isAdded check; otherwise the flags are reset first and then set again below
                    // when a full page arrives.
                    resetLoader()

                    // On page 1 the old rows are removed, so a refresh replaces the list instead
                    // of adding to it.
                    if (page == 1) adapter.clearObjects()

                    if (result != null) {
                        if (page == 1) {
                            val tvNoContent = requireView().findViewById<TextView>(R.id.tv_no_content_new_task)
                            // Only page 1 decides the empty-state text, so an empty later page
                            // leaves it hidden.
                            if (result.isEmpty()) {
                                tvNoContent?.visibility = View.VISIBLE
                            } else {
                                tvNoContent?.visibility = View.GONE
                            }
                        }

                        adapter.addObjects(result)

                        // A full page means there may be more to load
                        if (result.size >= Const.MAX_ITEM_PER_PAGE) {
                            // With a limit of 10, a reply of 10 rows moves page from 1 to 2 and
                            // allows another load, while a reply of 7 rows leaves page unchanged
                            // and isLoadMore false.
                            page++
                            isLoadMore = true
                        }
                    }
                }
            }, { error ->
                if (isAdded) {
                    resetLoader()

                    error?.let { ErrorHandler().showError(context!!, it) }
                }
            })
        )
    }

    private fun resetLoader() {
        // The progress bar and the empty text are only handled for the first page; next-page loads
        // do not show either one.
        if (page == 1) {
            val pbNewTask = requireView().findViewById<ProgressBar>(R.id.pb_new_task)
            pbNewTask?.visibility = View.GONE

            val tvNoContent = requireView().findViewById<TextView>(R.id.tv_no_content_new_task)
            tvNoContent?.visibility = View.GONE
        }

        val srlNewTask = requireView().findViewById<SwipeRefreshLayout>(R.id.srl_new_task)
        // Stops the pull-to-refresh spinner for any load, whether or not it came from a swipe.
        if (srlNewTask?.isRefreshing!!) {
            srlNewTask.isRefreshing = false
        }

        isLoading = false
        isLoadMore = false
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null) {
                val visibleItemCount = layoutManager.childCount

                val totalItemCount = layoutManager.itemCount

                // onViewCreated installs a LinearLayoutManager when none is set, and this cast
                // relies on it.
                val firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // Load the next page once the end of the list is reached
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                    && firstVisibleItemPosition >= 0 && !isLoading && isLoadMore
                ) {
                    // Example: 10 rows loaded, 6 visible from position 4 gives 6 + 4 >= 10, so the
                    // next page loads; a position of -1, when nothing is laid out, fails the >= 0
                    // check.
                    getActivities()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is only built when a context exists, and the stored latitude and longitude
        // are read once here, each defaulting to 0.0.
        context?.let {
            adapter = ActivityRecyclerAdapter(
                it,
                ArrayList(),
                Const.NEW_TASK,
                Hawk.get("latitude", 0.0),
                Hawk.get("longitude", 0.0)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_task, container, false)
    }

    override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
        // Taps that land while the row has no adapter position are ignored.
        if (position != RecyclerView.NO_POSITION) {
            val item = adapter.getItem(position)

            val intent = Intent(context, ActDetail::class.java)
                .putExtra("bad_credit_id", item.id)
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "credit_type" argument is placed in query before the first load and stays there for
        // every later page and refresh.
        arguments?.let {
            it.getString("credit_type")?.let { it1 ->
                query["credit_type"] = it1
            }
        }

        val srlNewTask = requireView().findViewById<SwipeRefreshLayout>(R.id.srl_new_task)
        srlNewTask?.setColorSchemeColors(ContextCompat.getColor(srlNewTask.context, R.color.soft_blue))
        srlNewTask?.setOnRefreshListener {
            // Drops a next-page load still in flight, so that its late reply is not read as page 1.
            compositeDisposable.clear()
            page = 1
            getActivities()
        }

        val rvNewTask = requireView().findViewById<RecyclerView>(R.id.rv_new_task)
        if (rvNewTask != null) {
            if (rvNewTask.layoutManager == null)
                rvNewTask.layoutManager = LinearLayoutManager(rvNewTask.context, LinearLayoutManager.VERTICAL, false)
            // Only set when empty, so a recreated view keeps the adapter built once in onCreate;
            // page 1 is then reloaded below and replaces its rows.
            if (rvNewTask.adapter == null) rvNewTask.adapter = adapter
            rvNewTask.addOnScrollListener(onScrollListener)

            ItemClickSupport.addTo(rvNewTask).setOnItemClickListener(this)
        }

        // Each newly created view reloads from page 1.
        page = 1
        getActivities()
    }
}
