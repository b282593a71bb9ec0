package com.evsatro.util

import java.util.Date

/**
 * yyyymmddFormat(date), the same as date.yyyymmddFormat(): "2024-02-15"
 */
fun yyyymmddFormat(date: Date): String = date.yyyymmddFormat()

/**
 * parseyyyyMMddDate(text), the same as text.parseyyyyMMddDate(); null text gives null.
 */
fun parseyyyyMMddDate(text: String?): Date? = text?.parseyyyyMMddDate()
