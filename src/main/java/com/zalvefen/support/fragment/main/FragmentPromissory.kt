/*
 * Shows a paged, pull-to-refresh list of debtor records loaded through getJanjiBayar and opens a
 * detail screen when one is tapped. onCreate builds the adapter once, and onViewCreated wires
 * refresh, scrolling and clicks before requesting page 1. getActivities sends the shared query map
 * with the current page; its reply handler clears the adapter on page 1, appends the results, and
 * advances page only after a full page. isLoading and isLoadMore gate the scroll listener, so
 * scrolling starts no second load while one is pending and stops loading after a short page.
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
import com.zalvefen.support.model.Debitur
import com.zalvefen.support.util.ItemClickSupport
import com.orhanobut.hawk.Hawk

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.android.ext.android.inject

class FragmentPromissory : BaseFragment(), ItemClickSupport.OnItemClickListener {

    private lateinit var adapter: ActivityRecyclerAdapter
    /**
     * True from the moment a request is sent until resetLoader runs on its reply or error.
     */
    private var isLoading = false
    /**
     * Cleared by resetLoader on every reply and set again only when that reply filled a whole
     * page.
     */
    private var isLoadMore = false
    /**
     * The page number the next request will ask for.
     */
    private var page = 1

    /**
     * Request parameters shared by every load: credit_type is set once from the arguments, and
     * page is overwritten before each request.
     */
    private val query = mutableMapOf<String, Any>()

    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager ?: return
            val currentItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            // The cast assumes the LinearLayoutManager that onViewCreated installs when none is
            // set.
            val firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // True once the last item is on screen, e.g. 6 visible children from position 14 of 20
            // items gives 20 >= 20.
            val isNeedReload = (currentItemCount + firstVisibleItemPosition) >= totalItemCount
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) while nothing is
            // laid out.
            val hasVisibleItem = firstVisibleItemPosition >= 0
            if (isNeedReload && hasVisibleItem && !isLoading && isLoadMore) {
                getActivities()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {

        }
    }

    val apiService: ApiService by inject()

    private fun getActivities() {
        isLoading = true
        query["page"] = page
        compositeDisposable.add(
            apiService.getJanjiBayar(query)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                if (isAdded) {
                    // Runs before the paging check below, so isLoadMore is false unless this reply
                    // is a full page.
                    resetLoader()
                    if (page == 1)
                        adapter.clearObjects()
                    data?.let {
                        if (page == 1) {
                            requireView().findViewById<TextView>(R.id.tv_no_content_janji_bayar)?.apply {
                                visibility = if (it.isEmpty())
                                    View.VISIBLE
                                else View.GONE
                            }
                        }
                        adapter.addObjects(it)
                        // A full page means more items may follow
                        if (it.size >= Const.MAX_ITEM_PER_PAGE) {
                            // After a full page 1, page becomes 2 for the next scroll-triggered
                            // load.
                            page++
                            isLoadMore = true
                        }
                    }
                }
            }, {
                // On error page stays unchanged and isLoadMore stays false, so scrolling does not
                // retry; a refresh restarts from page 1.
                if (isAdded) {
                    resetLoader()
                    it?.let {
                        ErrorHandler().showError(requireContext(), it)
                    }
                }
            })
        )
    }

    private fun resetLoader() {
        // The spinner and empty text are hidden only for a first-page reply, and the success path
        // may then show the empty text again.
        if (page == 1) {
            requireView().findViewById<ProgressBar>(R.id.pb_janji_bayar)?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_no_content_janji_bayar)?.visibility = View.GONE
        }
        // The !! throws if the layout lacks srl_janji_bayar.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.srl_janji_bayar)?.isRefreshing!!) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_janji_bayar)?.isRefreshing = false
        }
        isLoading = false
        isLoadMore = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hawk.get falls back to 0.0 when no coordinates have been stored.
        context?.let {
            val debiturList: MutableList<Debitur> = mutableListOf()
            val userLatitude = Hawk.get<Double>("latitude", 0.0)
            val userLongitude = Hawk.get<Double>("longitude", 0.0)
            adapter = ActivityRecyclerAdapter(it, debiturList, Const.PROMISSORY, userLatitude, userLongitude)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_janji_bayar, container, false)
    }

    override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
        // NO_POSITION comes back for a row whose position is not known at the moment of the tap.
        if (position != RecyclerView.NO_POSITION) {
            val debitur = adapter.getItem(position)
            val intent = Intent(context, ActDetail::class.java).apply {
                putExtra("bad_credit_id", debitur.id)
            }
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The credit_type filter stays in query for every later page and refresh.
        arguments?.getString("credit_type")?.let {
            query["credit_type"] = it
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_janji_bayar)?.apply {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.soft_blue))
            setOnRefreshListener {
                // Drops a next-page load still in flight, so that its late reply is not read as page 1.
                compositeDisposable.clear()
                page = 1
                getActivities()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_janji_bayar)?.apply {
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
            // Inside apply, the bare name adapter means the RecyclerView's adapter, so the
            // fragment's adapter is reached through this@FragmentPromissory.
            if (adapter == null) {
                adapter = this@FragmentPromissory.adapter
            }
            addOnScrollListener(onScrollListener)
            ItemClickSupport.addTo(this).setOnItemClickListener(this@FragmentPromissory)
        }
        // A recreated view keeps the adapter, so it reloads from the first page.
        page = 1
        getActivities()
    }
}
