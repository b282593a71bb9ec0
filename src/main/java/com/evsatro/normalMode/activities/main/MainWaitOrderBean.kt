/*
 * Holds one hint row's text, button colour resource and optional click callback.
 */
package com.evsatro.normalMode.activities.main

import com.example.runfastpeisong.R

data class MainWaitOrderBean(
    val title: String? = null,
    val content: String? = null,
    val button: String? = null,
    val buttonColorRes: Int? = R.color.main,
    val onClick: (() -> Unit)? = null,
)
