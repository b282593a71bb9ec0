/*
 * Holds one insurance policy record as loose text fields filled from a JSON response; every field
 * starts null and stays null when the response lacks that key.
 */
package com.evsatro.activity.insurance

/**
 * One policy of the insurance records list; field names are the JSON keys of GET_INSURE_LOG_HSITORY,
 * which fastjson fills through the no-argument constructor.
 */
class ItemInsuranceRecord2 {
    var type: String? = null
    var type_desc: String? = null
    var company_name: String? = null
    var real_name: String? = null
    var insure_no: String? = null
    var order_no: String? = null
    var create_time: String? = null
    var expire_time: String? = null
    var policy_url: String? = null
}
