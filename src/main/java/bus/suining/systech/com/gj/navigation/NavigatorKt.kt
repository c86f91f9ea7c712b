/*
 * Gathers screen navigation into top-level functions, each building an explicit Intent for one
 * Activity and starting it from the given context. Some add a single string extra for the target
 * screen to read: "tel" for the third cancellation step, "businessType" for the SMS screen and a
 * caller-chosen key for the success screen. JvmName fixes the Java-facing class name as
 * NavigatorKt.
 */
@file:JvmName("NavigatorKt")

package bus.suining.systech.com.gj.navigation

import android.content.Context
import android.content.Intent
import bus.suining.systech.com.gj.View.Activity.CertOneActivity
import bus.suining.systech.com.gj.View.Activity.MsgLoginActivity
import bus.suining.systech.com.gj.View.Activity.OperationSuccessActivity
import bus.suining.systech.com.gj.View.Activity.RegisterActivity
import bus.suining.systech.com.gj.View.Activity.suiNingApp.LoginKTActivity
import bus.suining.systech.com.gj.View.Activity.suiNingApp.cancellation.CancellationConfirmKTActivity
import bus.suining.systech.com.gj.View.Activity.suiNingApp.cancellation.CancellationConfirmKTActivity2
import bus.suining.systech.com.gj.View.Activity.suiNingApp.cancellation.CancellationConfirmKTActivity3

// 跳转页面总管理

fun openCancellationConfirm2(context: Context) {
    context.startActivity(Intent(context, CancellationConfirmKTActivity2::class.java))
}

fun openCancellationConfirm3(context: Context, tel: String) {
    context.startActivity(Intent(context, CancellationConfirmKTActivity3::class.java).apply { putExtra("tel", tel) })
}

fun openCancellationConfirm(context: Context) {
    context.startActivity(Intent(context, CancellationConfirmKTActivity::class.java))
}

fun openCertOne(context: Context) {
    context.startActivity(Intent(context, CertOneActivity::class.java))
}

fun openLogin(context: Context) {
    context.startActivity(Intent(context, LoginKTActivity::class.java))
}

//MsgLoginActivity
fun openMsgLogin(context: Context, businessType: String) {
    // PasswordLoginItem passes "retrievePassword" here to reach the recovery flow.
    context.startActivity(Intent(context, MsgLoginActivity::class.java).apply { putExtra("businessType", businessType) })
}


fun openOperationSuccess(context: Context, key: String, value: String) {
    // The caller supplies the extra's key, so OperationSuccessActivity reads whatever key the
    // caller chose.
    context.startActivity(Intent(context, OperationSuccessActivity::class.java).apply { putExtra(key, value) })
}

/**
 * 注册
 */
fun openRegister(context: Context) {
    context.startActivity(Intent(context, RegisterActivity::class.java))
}
