/*
 * Shows a paged, searchable list of survey records in a RecyclerView and passes the rows chosen in
 * the adapter to ActTscVerification. getActivities fetches pages through ApiService and appends
 * each reply to objectsList. The reply then reaches the adapter whole, or through filterSearch
 * when a search query is set. The isLoading and isLoadMore flags gate the scroll listener:
 * resetLoader clears both, and a full page sets isLoadMore again. Pull-to-refresh, a successful
 * verification result and each new view reset page to 1, clear the lists and reload. The refresh
 * listener reads menus, so the options menu must exist before a refresh fires.
 */
package com.zalvefen.support.fragment.main.tsc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvefen.support.Const
import com.zalvefen.support.R
import com.zalvefen.support.activity.ActTscVerification
import com.zalvefen.support.adapter.TscActivityVerificationRecyclerAdapter
import com.zalvefen.support.api.ApiService
import com.zalvefen.support.api.ErrorHandler
import com.zalvefen.support.base.BaseFragment
import com.zalvefen.support.helper.UiHelper
import com.zalvefen.support.model.SurveyDetail
import com.orhanobut.hawk.Hawk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import org.koin.android.ext.android.inject

class FragmentTscVerification : BaseFragment() {
    val apiService: ApiService by inject()
    /**
     * Next page to request; starts at 1 and advances only after a reply that holds a full page.
     */
    private var page = 1
    private var isLoading = false
    /**
     * True only after the latest reply was a full page; resetLoader clears it, so an error or a
     * short page stops further scroll loads until a reload.
     */
    private var isLoadMore = false
    /**
     * Every row loaded since the last reset, unfiltered; the source for filterSearch and for
     * restoring the list when the query is emptied.
     */
    private val objectsList = ArrayList<SurveyDetail>()
    private val filteredList = ArrayList<SurveyDetail>()
    private lateinit var adapter: TscActivityVerificationRecyclerAdapter
    private lateinit var menus: Menu
    /**
     * Lowercased text from the SearchView; empty means no filter is applied.
     */
    private var searchQuery = ""

    companion object {
        fun newInstance(): FragmentTscVerification {
            return FragmentTscVerification()
        }
    }

    // Loads the next page once the last item becomes visible
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        // Example: with 20 items loaded, 5 children shown and the first visible at 15, 5 + 15 >=
        // 20, so the next page is requested if no request is running and the last page was full.
        // firstVisibleItemPosition is -1 when nothing is laid out, which the inner check excludes.
        // The cast relies on the LinearLayoutManager set in onViewCreated.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null) {
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                    if (firstVisibleItemPosition >= 0) {
                        if (!isLoading) {
                            if (isLoadMore) getActivities()
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds filteredList from objectsList, keeping rows whose contract_id contains the query,
     * then replaces the adapter contents with it; rows with a null contract_id never match.
     */
    private fun filterSearch(query: String) {
        filteredList.clear()
        for (i in objectsList) {
            if (i.contract_id?.contains(query) == true) {
                filteredList.add(i)
            }
        }
        adapter.clearObjects()
        adapter.addObjects(filteredList)
    }

    /**
     * isLoading is set before the request so the scroll listener cannot start a second one;
     * resetLoader clears it on either outcome. Replies are handled on the main thread and ignored
     * once the fragment is detached. The subscription joins compositeDisposable, so a refresh can
     * cancel it.
     */
    private fun getActivities() {
        isLoading = true
        context?.let {
            apiService.getReSurveysVerification("", page, "true")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isAdded) {
                        resetLoader()
                        if (response == null) return@subscribe
                        // The empty label is set only for the first page; an empty later page
                        // leaves the rows already shown.
                        if (page == 1) {
                            if (response.isNullOrEmpty()) {
                                requireView().findViewById<TextView>(R.id.tv_no_content_new_task)?.visibility =
                                    View.VISIBLE
                            } else {
                                requireView().findViewById<TextView>(R.id.tv_no_content_new_task)?.visibility =
                                    View.GONE
                            }
                        }
                        // objectsList grows before filtering so that filterSearch also sees the
                        // new rows.
                        objectsList.addAll(response)
                        // While a search is active the list shows its matches only.
                        if (searchQuery.isEmpty()) adapter.addObjects(response) else filterSearch(searchQuery)
                        // A full page means more items may be available
                        if (response.size >= Const.MAX_ITEM_PER_PAGE) {
                            page += 1
                            isLoadMore = true
                        }
                    }
                }, { throwable ->
                    if (isAdded) {
                        resetLoader()
                        if (isAdded && throwable != null) {
                            // After an error isLoadMore stays false from resetLoader, so scrolling
                            // loads nothing more until a refresh or reload.
                            ErrorHandler().showError(requireContext(), throwable)
                        }
                    }
                })
                .addTo(compositeDisposable)
        }
    }

    /**
     * Hides the progress bar and the empty label only on the first page, stops the refresh spinner
     * and clears both flags; getActivities sets isLoadMore again when the reply was full.
     */
    private fun resetLoader() {
        if (page == 1) {
            requireView().findViewById<ProgressBar>(R.id.pb_verification_new_task)?.visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tv_no_content_new_task)?.visibility =
                View.GONE
        }
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.srl_verification_new_task).isRefreshing)
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_verification_new_task)?.isRefreshing =
                false
        isLoading = false
        isLoadMore = false
    }

    private fun verification() {
        // The adapter's selections are copied into ArrayList because putStringArrayListExtra
        // accepts only that type. Both lists must be non-empty, otherwise an error dialog is shown
        // instead. The outcome returns in onActivityResult under LIST_PPK_ID.
        val listPpkId = ArrayList(adapter.ppkIdList)
        val listContractId = ArrayList(adapter.contractIdList)
        if (listPpkId.size != 0 && listContractId.size != 0) {
            val intent = Intent(context, ActTscVerification::class.java)
            intent.putStringArrayListExtra("list_ppk_id", listPpkId)
            intent.putStringArrayListExtra("contract_id", listContractId)
            startActivityForResult(intent, Const.RequestCode.LIST_PPK_ID)
        } else {
            if (isAdded) {
                UiHelper().showErrorDialog(
                    requireContext(),
                    getString(R.string.error_need_to_choose_id)
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to this request reloads; the rows, the checkbox selections and
        // the page counter are reset so the data is fetched again from page 1.
        if (requestCode == Const.RequestCode.LIST_PPK_ID && resultCode == Activity.RESULT_OK) {
            page = 1
            objectsList.clear()
            adapter.clearObjects()
            adapter.resetAllCheckBox()
            adapter.notifyDataSetChanged()
            getActivities()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter starts with an empty list and the latitude and longitude stored in Hawk,
        // each defaulting to 0.0. It is created only when a context exists, and every later use of
        // the lateinit adapter depends on it.
        context?.let {
            val surveysList = ArrayList<SurveyDetail>()
            val latitude = Hawk.get<Double>("latitude", 0.0)
            val longitude = Hawk.get<Double>("longitude", 0.0)
            adapter =
                TscActivityVerificationRecyclerAdapter(it, surveysList, latitude, longitude)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_verify, menu)
        // Kept so the refresh listener can reach the SearchView.
        menus = menu
        val menuItem = menu.findItem(R.id.action_search_verify)
        // The cast throws if the item has no SearchView as its action view.
        val searchView = menuItem?.actionView as SearchView
        searchView.inputType = InputType.TYPE_CLASS_NUMBER
        searchView.queryHint = "Cari"
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                activity?.let { UiHelper().hideKeyboard(it) }
                // Returning false lets the SearchView continue its default submit handling after
                // the keyboard is hidden.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // An empty query restores the full objectsList rather than showing an empty filter
                // result.
                val query = newText!!.lowercase(Locale.getDefault())
                searchQuery = query
                if (query.isNotEmpty()) {
                    filterSearch(query)
                } else {
                    adapter.clearObjects()
                    adapter.addObjects(objectsList)
                }
                return false
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This makes onCreateOptionsMenu run, which sets menus for the refresh listener.
        setHasOptionsMenu(true)
        activity?.invalidateOptionsMenu()
        return inflater.inflate(R.layout.fragment_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_verification_new_task)?.apply {
            setColorSchemeColors(ContextCompat.getColor(context, R.color.soft_blue))
            setOnRefreshListener {
                // The search query is cleared before data is dropped so the filter does not run
                // against a stale list. A next-page load still in flight is dropped, so that its
                // late reply is not read as page 1.
                compositeDisposable.clear()
                page = 1
                val menuItem = menus.findItem(R.id.action_search_verify)
                val searchView = menuItem?.actionView as SearchView
                // setQuery("", false) fires onQueryTextChange, which clears searchQuery and
                // briefly refills the adapter from the old objectsList; the clears that follow
                // then drop those rows.
                searchView.setQuery("", false)
                objectsList.clear()
                adapter.clearObjects()
                adapter.resetAllCheckBox()
                adapter.notifyDataSetChanged()
                getActivities()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_verification_task)?.apply {
            if (layoutManager == null) layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Inside apply, adapter names the RecyclerView property, so the qualified this reaches
            // the fragment's adapter.
            if (adapter == null) adapter = this@FragmentTscVerification.adapter
            addOnScrollListener(onScrollListener)
        }

        requireView().findViewById<Button>(R.id.b_submit).setOnClickListener { verification() }
        // Loads page 1 on every view creation; what a previous view held is dropped first, so a
        // recreated view does not append to it.
        page = 1
        objectsList.clear()
        adapter.clearObjects()
        getActivities()
    }
}
