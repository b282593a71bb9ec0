/*
 * Response model with three nullable string fields, each defaulting to null when absent.
 */
package com.evsatro.model

class AppAuthResponse(
        val school_register_auth: String? = null,
        val social_register_auth: String? = null,
        val merchant_team_manage: String? = null
)
