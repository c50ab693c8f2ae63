/*
 * Shows completed entries (query "complete" = true, plus an optional "credit_type" from the
 * arguments) in a paged RecyclerView with pull-to-refresh and endless scrolling. getActivities
 * sends the shared query with the current page. A page-1 reply clears the adapter and sets the
 * empty-state text, and a full page advances page and re-enables isLoadMore. The scroll listener,
 * the refresh listener and onViewCreated all call getActivities, and isLoading and isLoadMore keep
 * the scroll listener from starting overlapping or needless requests. Tapping a row opens
 * ActDetail with that row's id.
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
import com.zalvefen.support.util.ItemClickSupport
import com.orhanobut.hawk.Hawk
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_completed.*
import org.koin.android.ext.android.inject

class FragmentCompleted : BaseFragment(), ItemClickSupport.OnItemClickListener {

    val apiService: ApiService by inject()

    private var page = 1
    /**
     * The same map is reused for every request; getActivities overwrites its "page" entry each
     * time.
     */
    private val query = mutableMapOf<String, Any>().apply {
        put("complete", true)
    }

    private lateinit var adapter: ActivityRecyclerAdapter

    /**
     * isLoading is true while a request is in flight. isLoadMore is true only after a full page,
     * which means another page may exist.
     */
    private var isLoading = false
    private var isLoadMore = false

    // Loads the next page once the end of the list becomes visible
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            recyclerView.layoutManager?.let { layoutManager ->
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                // The cast relies on the RecyclerView using a LinearLayoutManager, which
                // onViewCreated installs when none is set.
                val firstVisibleItemPosition = (layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()

                // The last item is in view when visible plus first reaches the total: with 5
                // visible, the first at 15 and 20 items in all, 5 + 15 >= 20 and a load starts. A
                // first position of -1 means nothing is laid out yet.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
                        firstVisibleItemPosition >= 0 && !isLoading && isLoadMore) {
                    getActivities()
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
    }

    private fun getActivities() {
        // Set before the request so that scroll events arriving meanwhile do not start a second
        // load.
        isLoading = true

        query["page"] = page

        compositeDisposable.add(
                apiService.getActivities(query)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            if (isAdded) {
                                resetLoader()

                                // Clearing only on page 1 makes a refresh replace the list, while
                                // later pages are appended.
                                if (page == 1) {
                                    adapter.clearObjects()
                                }

                                response?.let {
                                    if (page == 1) {
                                        tv_no_content_completed?.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                                    }

                                    adapter.addObjects(it)

                                    // A reply shorter than Const.MAX_ITEM_PER_PAGE leaves page
                                    // unchanged and isLoadMore false, as resetLoader left it, so
                                    // scrolling starts no further requests until a refresh.
                                    if (it.size >= Const.MAX_ITEM_PER_PAGE) {
                                        page++
                                        isLoadMore = true
                                    }
                                }
                            }
                        }) { throwable ->
                            if (isAdded) {
                                // After an error, isLoadMore stays false and page is not advanced,
                                // so only a refresh or a new view retries.
                                resetLoader()
                                ErrorHandler().showError(context!!, throwable)
                            }
                        })
    }

    /**
     * Called first in both reply branches. Resetting the empty-state text here on page 1 lets the
     * success branch then show it only for an empty result.
     */
    private fun resetLoader() {
        if (page == 1) {
            pb_completed?.visibility = View.GONE
            tv_no_content_completed?.visibility = View.GONE
        }

        if (srl_completed?.isRefreshing!!) {
            srl_completed?.isRefreshing = false
        }

        isLoading = false
        // Cleared on every reply; only a full page turns it back on.
        isLoadMore = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built once per fragment instance with the stored latitude and longitude,
        // which default to 0.0 when missing, so it outlives view recreation.
        context?.let {
            adapter = ActivityRecyclerAdapter(it,
                    ArrayList(), Const.COMPLETED, Hawk.get("latitude", 0.0), Hawk.get("longitude", 0.0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_completed, container, false)
    }

    override fun onItemClicked(parent: RecyclerView?, position: Int, v: View?) {
        // NO_POSITION is skipped; it can be reported when the row is no longer bound to an adapter
        // position.
        if (position != RecyclerView.NO_POSITION) {
            val obj = adapter.getItem(position)

            val intent = Intent(context, ActDetail::class.java)
            intent.putExtra("bad_credit_id", obj.id)
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // The optional credit type filter is added to the shared query before the first load.
        arguments?.getString("credit_type")?.let {
            query["credit_type"] = it
        }

        srl_completed?.let { layout ->
            layout.setColorSchemeColors(ContextCompat.getColor(layout.context, R.color.soft_blue))
            layout.setOnRefreshListener {
                // Drops a next-page load still in flight, so that its late reply is not read as page 1.
                compositeDisposable.clear()
                page = 1
                getActivities()
            }
        }

        rv_completed?.let { recyclerView ->
            if (recyclerView.adapter == null) {
                recyclerView.adapter = adapter
            }

            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(
                        recyclerView.context, RecyclerView.VERTICAL, false)
            }

            recyclerView.addOnScrollListener(onScrollListener)
            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(this)
        }

        // A recreated view keeps the adapter, so it reloads from the first page.
        page = 1
        getActivities()
    }
}
