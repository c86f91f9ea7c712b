/*
 * Looks up string resources by id through the application context.
 */
package bus.suining.systech.com.gj.util2

import bus.suining.systech.com.gj.Model.Application.ZGApplication

fun Int.getString() = ZGApplication.context.getString(this)

fun getResString(resId: Int): String = ZGApplication.context.getString(resId)

/**
 * Renamed on the JVM, where it would clash with Int.getString.
 */
@JvmName("getStringOf")
fun getString(resId: Int): String = getResString(resId)
