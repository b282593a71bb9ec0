/*
 * Ends polling on the first 200 reply by disposing the activity's loopDisposable, then closes its
 * progress dialog and reruns searchOrders.
 */
package com.evsatro.normalMode.activities

import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import okhttp3.Call

/**
 * One poll of the box-open result after cancelling a locker drop. A 200 means the box was opened:
 * polling stops, the progress dialog that cancelPutMeal left open closes and the search runs
 * again. Anything else, errors included, waits for the next poll.
 */
class LoopCheckCallback(private val searchActivity: SearchOrderActivity) : JSONCallBack() {

    override fun onError(call: Call, e: Exception, id: Int) {
    }

    override fun onResponse(response: JSONObject?, id: Int) {
        if (response != null && response.getIntValue("code") == 200) {
            // The dispose is null-safe, so a reply that arrives when no loop is stored still
            // closes the dialog and searches.
            searchActivity.loopDisposable?.dispose()
            searchActivity.dismissProgressDialog()
            searchActivity.searchOrders()
        }
    }
}
