package com.evsatro.normalMode.activities

/**
 * Receipt-code dialog events of the search screen: the entered code is confirmed for the order
 * and tag, and the voice button sends the code to the customer.
 */
typealias ReceiptCodeClick = RealSendOrderReceiptClick
