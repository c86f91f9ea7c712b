/*
 * Sets up the shared login form for account-and-password sign-in and sends the login request. bind
 * shows the password field with a visibility toggle, hides the get-code button, wires the
 * forgot-password link and seeds both fields with errors, so login stays blocked until those
 * errors are cleared. PasswordTextWatcher revalidates the password on every edit, and onLoginClick
 * calls login only when neither field has an error. login stores the account locally, fills a
 * LoginBodyReq and hands the request to a handler chain that reports to resultSubject.
 */
package bus.suining.systech.com.gj.login.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import bus.suining.systech.com.gj.Model.Application.ZGApplication
import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq
import bus.suining.systech.com.gj.Model.Bean.Request.LoginReq
import bus.suining.systech.com.gj.login.handler.LoginHandler
import bus.suining.systech.com.gj.login.handler.RegisterCheckHandler
import bus.suining.systech.com.gj.login.input.BaseInputItem
import bus.suining.systech.com.gj.prefs.AppPrefs
import bus.suining.systech.com.gj.util.DeviceUtil
import bus.suining.systech.com.gj.navigation.openMsgLogin
import bus.suining.systech.com.gj.navigation.setErrorFromResult
import bus.suining.systech.com.gj.navigation.showError
import bus.suining.systech.com.gj.binding.LoginItemBinding
import bus.suining.systech.com.gj.util2.checkPasswordLength
import bus.suining.systech.com.gj.util2.getString
import cn.jpush.android.api.JPushInterface
import com.google.android.material.textfield.TextInputLayout
import com.suining.bus.R

class PasswordLoginItem : BaseInputItem() {
    class PasswordTextWatcher(private val binding: LoginItemBinding) : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Runs checkPasswordLength on the whole current text; when it returns the
            // login_correct string the error is cleared, otherwise the returned text becomes the
            // field's error.
            setErrorFromResult(binding.tlSignVoucher) { s.substring(s.indices).checkPasswordLength() }
        }
    }

    private fun onForgotPasswordClick(view: View) {
        // Opens the SMS screen with businessType "retrievePassword", so that screen serves
        // password recovery.
        openMsgLogin(view.context, "retrievePassword")
    }

    private fun onLoginClick(itemBinding: LoginItemBinding, view: View) {
        if (itemBinding.tlSignVoucher.error == null && itemBinding.tlSignIn.error == null) {
            val login_account = itemBinding.tlSignIn.editText?.text.toString()
            val login_voucher = itemBinding.tlSignVoucher.editText?.text.toString()
            login(login_account, login_voucher)
        } else {
            itemBinding.tlSignVoucher.showError(itemBinding.tlSignVoucher.error)
            // If the account field has no error, toString yields the text "null", which showError
            // turns back into a cleared error.
            itemBinding.tlSignIn.showError(itemBinding.tlSignIn.error.toString())
        }
    }

    override fun bind(itemBinding: LoginItemBinding) {
        binding = itemBinding
        itemBinding.tlSignVoucher.hint = getString(R.string.password_print)
        itemBinding.tlSignVoucher.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        itemBinding.getCodeText.visibility = View.INVISIBLE
        itemBinding.forgetPasswordText.visibility = View.VISIBLE
        itemBinding.forgetPasswordText.setOnClickListener { it -> onForgotPasswordClick(it) }
        // showError also sets the hint to null, so the prompt ends up shown as an error; these
        // seeded errors keep onLoginClick from logging in until they are cleared.
        itemBinding.tlSignVoucher.showError(getString(R.string.password_print))
        itemBinding.tlSignIn.showError(getString(R.string.login_hint1))

        itemBinding.loginButton.setOnClickListener { onLoginClick(itemBinding, it) }

        installInputFilter(itemBinding.signVoucher)

        itemBinding.tlSignVoucher.editText?.addTextChangedListener(PasswordTextWatcher(itemBinding))

    }

    fun login(account: String, voucher: String) {
        // The account is saved before the request is built, so it is kept whatever the login
        // outcome.
        AppPrefs.getInstance().addAccount(ZGApplication.context, account)

        val loginBodyReq = LoginBodyReq()
        loginBodyReq.businessType = "login"
        loginBodyReq.phoneNo = account
        loginBodyReq.userPassword = voucher
        // channel holds the JPush registration ID of this install, and deviceUuid comes from
        // DeviceUtil.
        loginBodyReq.channel = JPushInterface.getRegistrationID(ZGApplication.context)
        loginBodyReq.deviceUuid = DeviceUtil.getDeviceUuid(ZGApplication.context)

        val loginReq = LoginReq(loginBodyReq)

        // RegisterCheckHandler is the first link and is joined to LoginHandler through setNext;
        // both publish to the same resultSubject.
        val handler = RegisterCheckHandler(resultSubject)
        handler.setNext(LoginHandler(resultSubject))
        handler.handle(loginReq)
    }


}
