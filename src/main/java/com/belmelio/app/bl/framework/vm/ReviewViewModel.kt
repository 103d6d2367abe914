/*
 * Exposes a paged list of reviews, sorted by a user-chosen option, to the UI through LiveData. The
 * init block builds the sort options from a stored label, or from a built-in JSON list, parsed
 * with Gson. selectSortBy records the chosen index, resets paging, then calls fetchReview and
 * trackSortByFilter. fetchReview reads sortByList, positionSelected, nextPage and searchQuery to
 * build the request, and writes each Resource the repository emits back into the reviews, paging,
 * loading and error fields.
 */
package com.belmelio.app.bl.framework.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.belmelio.app.model.ReviewModel
import com.belmelio.app.model.ReviewSortByModel
import com.belmelio.app.model.SortByModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AnalyticsUtils3
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.BaseViewModel
import unnamed.DbHelper
import unnamed.ErrorLogger2
import unnamed.ReviewSourceHolder
import unnamed.fetchReviews
import unnamed.Resource
import unnamed.StringUtils2

class ReviewViewModel @Inject constructor(val reviewRepository:ReviewSourceHolder,val dbHelper: DbHelper,
                                          val pref:AppPreferences) :
    BaseViewModel() {
    /**
     * Holds only the latest page: each successful non-empty response replaces the list rather than
     * appending to it.
     */
    val reviews = MutableLiveData<ArrayList<ReviewModel>>()
    val selectedSortLabel = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    var sortByList =ArrayList<SortByModel>()
    val sortByNames = ArrayList<String>()
    var positionSelected:Int = 0
    var currentPage = 0
    /**
     * Page number sent with the next request; it starts at 1 and is overwritten with next_page
     * from each successful non-empty response.
     */
    var nextPage = 1
    var searchQuery: String? = ""
    var isFirstPage = true
    init {
        try {
            doOnUI {
                sortByList=dbHelper.getReviewSortByList()

            }
            var reviewsLbl = dbHelper.getLabel("sort_by_review_lbl")
            // Fall back to the built-in sort options when no label is stored
            if (!StringUtils2.matchesKey(reviewsLbl, "sort_by_review_lbl")){
                reviewsLbl ="{sort_by:[{name:\"Latest\",id:\"latest\"},{name:\"High to Low\",id:\"high\"},{name:\"Low to High\",id:\"low\"}]}"

            }
            // fromJson can return null, and sort_by can be null after parsing, hence both checks
            // below.
            val reviewSortByModel: ReviewSortByModel? =
                Gson().fromJson(reviewsLbl, ReviewSortByModel::class.java)
            if (reviewSortByModel!=null){
                if (reviewSortByModel.sort_by!=null&&reviewSortByModel.sort_by.isNotEmpty()){
                    sortByList = reviewSortByModel.sort_by
                    for(item:SortByModel in reviewSortByModel.sort_by){
                        // A null name becomes an empty string, so each index in sortByNames still
                        // lines up with the same index in sortByList.
                        sortByNames.add(item.name ?: "")
                    }
                }
            }


        }catch (ex:Exception){
            if (pref.isCrashlyticsEnabled()){
                ErrorLogger2.logError(
                    AppUtil.classTag(this), ex.message, ex
                )
            }
        }
    }

    fun selectSortBy(position:Int){
        val sortByList=sortByList
        // Paging is reset before fetching, so a new sort always starts over: after paging to page
        // 3, the next request still sends page=1.
        isFirstPage=true
        positionSelected = position
        currentPage = 0
        nextPage =1
        try{
            if (sortByList.isNotEmpty()){
                selectedSortLabel.value=sortByList[position].name
            }
        }catch (ex:Exception){
            if (pref.isCrashlyticsEnabled()){
                ErrorLogger2.logError(
                    AppUtil.classTag(this), ex.message, ex
                )
            }
        }
        fetchReview()
        trackSortByFilter()

    }

    fun trackSortByFilter() {
        try {
            val map = HashMap<String, String?>()
            // A position outside sortByList throws here; the catch logs it and the event is not
            // sent.
            map["filter"] = AnalyticsUtils3.valueOrNullString(sortByList[positionSelected].id)
            map["Search ID"] = AnalyticsUtils3.valueOrNullString(pref.getSearchId())
            map["hotel code"] = AnalyticsUtils3.valueOrNullString(pref.propertyCode)
            map["rating_abtest"] = "B"
            AnalyticsUtils3.trackCleverTapEvent("reviewpage_sortby_filter", map)
        } catch (ex: Exception) {
            if (pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(this), ex.message, ex
                )
            }
        }
    }

    fun fetchReview() {

        // Each call launches a new collection of the repository flow in viewModelScope, so that
        // collection stops when the view model is cleared.
        viewModelScope.launch {
            val sortByList = sortByList

            val options: java.util.HashMap<String, Any?> = java.util.HashMap()
            try {
                if (sortByList.isNotEmpty()) {
                    // A null sort id is sent as an empty string; with no sort options the key is
                    // left out entirely.
                    options["sort_by"] = sortByList[positionSelected].id ?: ""
                }
                options["page"] = nextPage
                options["per_page"] = "10"
                options["ab_review"] = "B"
            } catch (ex: Exception) {
                if (pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(this@ReviewViewModel), ex.message, ex
                    )
                }
            }
            // flowOn moves only the upstream repository work to Dispatchers.IO; onEach runs on
            // viewModelScope's main dispatcher, which setting LiveData values requires.
            reviewRepository.fetchReviews(searchQuery ?: "", options).flowOn(
                Dispatchers.IO
            ).onEach { resource ->
                try {

                    if (resource is Resource.Success<*>) {
                        isLoading.value = false
                        val responseData = resource.data as com.belmelio.app.model.ReviewsResponseModel?
                        if (responseData == null) {
                            return@onEach
                        } else {
                            // Only a status of exactly "success" is accepted; a blank or other
                            // status leaves reviews and paging untouched.
                            if (responseData.status.isNullOrBlank() || "success" != responseData.status) {

                                return@onEach
                            }
                            // An empty page leaves nextPage unchanged, so the next fetch asks for
                            // the same page again; a response with next_page 3 makes the following
                            // call request page 3.
                            if (responseData.reviews!=null&&responseData.reviews.isNotEmpty()){
                                reviews.value = responseData.reviews
                                currentPage = responseData.current_page
                                nextPage = responseData.next_page
                                isFirstPage = false
                            }

                        }


                    } else if (resource is Resource.Error) {
                        isLoading.value = false
                        errorMessage.value = resource.error.error
                    } else if (resource is Resource.Loading) {
                        isLoading.value = true
                    }
                }catch (ex:Exception){
                    // A failure while handling one emission, such as a failed cast of the data, is
                    // logged, and the flow keeps collecting.
                    if (pref.isCrashlyticsEnabled()){
                        ErrorLogger2.logError(
                            AppUtil.classTag(this@ReviewViewModel), ex.message, ex
                        )
                    }
                }
            }.launchIn(viewModelScope)

        }

    }


}
