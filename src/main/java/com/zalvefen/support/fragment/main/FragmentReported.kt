/*
 * Shows a paged list of Debitur items fetched from ApiService.getTerlapor, with pull-to-refresh,
 * scroll-triggered loading of further pages and a tap that opens the item's detail screen. The
 * adapter is built once in onCreate and reused across view recreations, while onViewCreated wires
 * the views and requests page 1. Paging state is shared by getActivities, the scroll listener and
 * resetLoader: page is the next page to request, isLoading blocks overlapping requests, and
 * isLoadMore is true only after a full page arrived. Each reply first passes through resetLoader,
 * which clears both flags before the page counter can advance.
 */
package com.zalvefen.support.fragment.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActDetail
import com.zalvefen.support.adapter.ActivityRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.model.Debitur
import com.zalvefen.support.util.ItemClickSupport
import com.orhanobut.hawk.Hawk

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.fragment_terlapor.*

import org.koin.android.ext.android.inject

class FragmentReported : BaseFragment(), ItemClickSupport.OnItemClickListener {
    val apiService by inject<ApiService>()
    /**
     * Request parameters shared by every call: page is overwritten before each request, and
     * credit_type, if the arguments carry one, stays in the map for all later requests.
     */
    private val query = mutableMapOf<String, Any>()
    /**
     * Number of the next page to request; 1 means the reply replaces the list rather than being
     * appended to it.
     */
    private var page: Int = 1
    private lateinit var adapter: ActivityRecyclerAdapter
    private var isLoading: Boolean = false
    /**
     * Set only after a reply with a full page, and cleared by resetLoader at the start of handling
     * every reply, so a short page stops scroll loading until a refresh.
     */
    private var isLoadMore: Boolean = false

    // Loads the next page once the end of the list has been reached
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager

            if (layoutManager != null) {
                val visibleItemCount = layoutManager.childCount

                val totalItemCount = layoutManager.itemCount

                // The cast relies on the list using a LinearLayoutManager, which onViewCreated
                // installs when none is set.
                val firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                // True when the last visible row is the last loaded one, e.g. 6 visible rows
                // starting at position 14 of 20 loaded items gives 20 >= 20; a position of -1,
                // with nothing laid out, is rejected.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0
                    && !isLoading
                    && isLoadMore
                ) {
                    getActivities()
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter starts empty and is created only when a context is available; later methods
        // use it without a check.
        context?.also { context ->
            val data = mutableListOf<Debitur>()
            val latitude = Hawk.get("latitude", 0.0)
            val longitude = Hawk.get("longitude", 0.0)

            // Stored coordinates default to 0.0 when none have been saved.
            adapter = ActivityRecyclerAdapter(context, data, Const.TERLAPOR, latitude, longitude)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_terlapor, container, false)
    }

    private fun getActivities() {
        // Set before subscribing so the scroll listener cannot start a second request while this
        // one runs.
        isLoading = true
        query["page"] = page

        compositeDisposable.add(
            apiService.getTerlapor(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    if (isAdded) {
                        // Runs before page is advanced below, so resetLoader still sees the page
                        // number this reply was requested with.
                        resetLoader()

                        // A page-1 reply, from the first load or a refresh, discards the old rows
                        // before the new ones are added.
                        if (page == 1) adapter.clearObjects()

                        data?.also {
                            // The empty-state text is decided only on page 1; an empty later page
                            // leaves it hidden.
                            if (page == 1) tv_no_content_terlapor?.visibility =
                                if (data.isEmpty()) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }

                            adapter.addObjects(data)

                            // A full page means more items may follow
                            if (data.size >= Const.MAX_ITEM_PER_PAGE) {
                                page += 1
                                isLoadMore = true
                            }
                        }
                    }
                }, { error ->
                    if (isAdded) {
                        resetLoader()

                        error?.also {
                            ErrorHandler().showError(context!!, it)
                        }
                    }
                })
        )
    }

    override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
        if (position != RecyclerView.NO_POSITION) {
            // The clicked row's id is passed to ActDetail under the bad_credit_id extra.
            val item = adapter.getItem(position)
            val intent = Intent(context, ActDetail::class.java)
            intent.putExtra("bad_credit_id", item.id)
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A credit_type argument, when present, is sent with every request made by this fragment.
        arguments?.also { bundle ->
            bundle.getString("credit_type")?.also { type ->
                query["credit_type"] = type
            }
        }

        srl_terlapor?.also { swipeRefresh ->
            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    swipeRefresh.context,
                    R.color.soft_blue
                )
            )
            swipeRefresh.setOnRefreshListener {
                // A pull-to-refresh restarts at page 1 so the reply replaces the list instead of
                // appending to it; a next-page load still in flight is dropped, so that its late
                // reply is not read as page 1.
                compositeDisposable.clear()
                page = 1
                getActivities()
            }
        }

        rv_terlapor?.also { recyclerView ->
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(
                    recyclerView.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }

            // The existing adapter is kept when the view is recreated; page 1 is reloaded below and
            // replaces its rows.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = adapter
            }

            recyclerView.addOnScrollListener(onScrollListener)

            ItemClickSupport.addTo(recyclerView).onItemClickListener = this
        }

        // Each view creation requests page 1 again, which resets the list through the page-1
        // branch in getActivities.
        page = 1
        getActivities()
    }

    private fun resetLoader() {
        // The full-screen progress bar and empty text belong only to the first page; later pages
        // leave them as they are.
        if (page == 1) {
            pb_terlapor?.visibility = View.GONE
            tv_no_content_terlapor?.visibility = View.GONE
        }
        // Stops the pull-to-refresh spinner whether or not the request came from a refresh.
        if (srl_terlapor?.isRefreshing!!) srl_terlapor?.isRefreshing = false

        isLoading = false
        isLoadMore = false
    }
}
