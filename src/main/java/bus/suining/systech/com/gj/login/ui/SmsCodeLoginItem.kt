/*
 * Sets up the same login form for sign-in with a phone number and an SMS code. bind turns the
 * second field into a numeric code input, shows the get-code button and seeds both fields with
 * errors; SmsTextWatcher then revalidates the code on every edit. Tapping get-code disables the
 * button and sends a code request, and tapping login sends the code. Both calls go through handler
 * chains that share one lazily created LoginReq, which keeps the phone number between them.
 * showResult reads the returned text to show an error, re-enable the button or start the resend
 * countdown, and countingDown keeps the button disabled while that countdown runs.
 */
package bus.suining.systech.com.gj.login.ui

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import bus.suining.systech.com.gj.Model.Application.ZGApplication
import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq
import bus.suining.systech.com.gj.Model.Bean.Request.LoginReq
import bus.suining.systech.com.gj.login.handler.LoginHandler
import bus.suining.systech.com.gj.login.handler.RegisterCheckHandler
import bus.suining.systech.com.gj.login.handler.SeedMessageHandler
import bus.suining.systech.com.gj.login.input.BaseInputItem
import bus.suining.systech.com.gj.util.DeviceUtil
import bus.suining.systech.com.gj.navigation.setErrorFromResult
import bus.suining.systech.com.gj.navigation.showError
import bus.suining.systech.com.gj.binding.LoginItemBinding
import bus.suining.systech.com.gj.util2.CountdownListener
import bus.suining.systech.com.gj.util2.checkCodeLength
import bus.suining.systech.com.gj.util2.getString
import bus.suining.systech.com.gj.util2.start
import cn.jpush.android.api.JPushInterface
import com.suining.bus.R

class SmsCodeLoginItem : BaseInputItem() {


    /**
     * Created once and reused. The phoneNo stored by sendSmsCode is therefore still present when
     * loginWithSmsCode adds messageCode, so a code has to be requested before logging in.
     */
    val loginReq by lazy {
        LoginReq().apply {
            body = LoginBodyReq().apply {
                businessType = "login"
                channel = JPushInterface.getRegistrationID(ZGApplication.context)
                deviceUuid = DeviceUtil.getDeviceUuid(ZGApplication.context)
            }
        }
    }

    /**
     * True from startCountdown until onFinish; showResult checks it so that a later result does
     * not re-enable the button during the countdown.
     */
    private var countingDown = false

    private fun startCountdown() {
        // Captures the binding current at start time, and both countdown callbacks update those
        // views.
        val itemBinding = binding
        countingDown = true
        start(listener = object : CountdownListener {
            override fun onFinish() {
                //倒计时结束后去掉并恢复状态
                itemBinding.getCodeText.text = getString(R.string.login_get_msg)
                itemBinding.getCodeText.isClickable = true
                countingDown = false
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 59999 ms is shown as 59.
                val show_time = millisUntilFinished / 1000
                itemBinding.getCodeText.text = "$show_time S后重新发送"
            }
        })
    }

    private fun onSendCodeClick(itemBinding: LoginItemBinding, it: View) {
        if (itemBinding.tlSignIn.error == null) {
            // Disabled here; either showResult or the countdown's onFinish makes it clickable
            // again.
            itemBinding.getCodeText.isClickable = false
            sendSmsCode(itemBinding.tlSignIn.editText?.text.toString())
        } else {
            itemBinding.tlSignVoucher.showError(getString(R.string.login_hint2))
            itemBinding.tlSignIn.showError(getString(R.string.login_hint1))
        }
    }


    /**
     * Runs onValid only when both fields are free of errors. Otherwise it shows the hint texts as
     * errors on both fields and runs onInvalid, which does nothing by default.
     */
    private fun validateThen(onInvalid: () -> Unit = {}, onValid: () -> Unit = {}) {
        if (binding.tlSignVoucher.error == null && binding.tlSignIn.error == null) {
            onValid()
        } else {
            binding.tlSignVoucher.showError(getString(R.string.login_hint2))
            binding.tlSignIn.showError(getString(R.string.login_hint1))
            onInvalid()
        }
    }

    private fun onLoginClick(itemBinding: LoginItemBinding, it: View) {
        validateThen(onValid = {
            val login_account = itemBinding.tlSignIn.editText?.text.toString()
            val login_voucher = itemBinding.tlSignVoucher.editText?.text.toString()
            loginWithSmsCode(login_account, login_voucher)
        })
    }

    class SmsTextWatcher(private val binding: LoginItemBinding) : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // When checkCodeLength returns the login_correct string the error is cleared; any
            // other result becomes the error text.
            setErrorFromResult(binding.tlSignVoucher) { s.substring(s.indices).checkCodeLength() }
        }
    }

    override fun bind(itemBinding: LoginItemBinding) {
        binding = itemBinding
        itemBinding.tlSignVoucher.hint = getString(R.string.validation_code_print)
        itemBinding.getCodeText.visibility = View.VISIBLE
        itemBinding.forgetPasswordText.visibility = View.INVISIBLE
        // Restricts the code field to number input.
        itemBinding.signVoucher.inputType = InputType.TYPE_CLASS_NUMBER
        installInputFilter(itemBinding.signVoucher)
        // These seeded errors make validateThen refuse login until they are cleared, and showError
        // also drops the hint set above.
        itemBinding.tlSignVoucher.showError(getString(R.string.validation_code_print))
        itemBinding.tlSignIn.showError(getString(R.string.sign_in))
        itemBinding.tlSignVoucher.editText?.addTextChangedListener(SmsTextWatcher(itemBinding))
        itemBinding.getCodeText.setOnClickListener { onSendCodeClick(itemBinding, it) }
        itemBinding.loginButton.setOnClickListener { onLoginClick(itemBinding, it) }

    }


    private fun sendSmsCode(s: String) {
        val handler = RegisterCheckHandler(resultSubject)
        // SeedMessageHandler follows RegisterCheckHandler in this chain, taking the place
        // LoginHandler has in the login chain.
        handler.setNext(SeedMessageHandler(resultSubject))
        loginReq.body.phoneNo = s
        handler.handle(loginReq)
    }

    /**
     * 短信验证码登录
     */
    fun loginWithSmsCode(account: String, voucher: String) {
        // Only messageCode is set here; the phone number, channel and device ID come from the
        // shared request.
        loginReq.body.messageCode = voucher
        val handler = RegisterCheckHandler(resultSubject)
        handler.setNext(LoginHandler(resultSubject))
        handler.handle(loginReq)
    }

    /**
     * Receives a result text, and its content decides whether an error is shown on the account
     * field, the countdown starts or the get-code button is enabled again.
     */
    override fun showResult(t: String) {
        when {
            // "注册" is checked first, so a message containing both texts takes this branch.
            // Any other message re-enables the button unless a countdown is running.
            t.contains("注册") -> {
                binding.tlSignIn.showError(t)
                binding.getCodeText.isClickable = true
            }
            // A message containing the msg_seed_success string starts the countdown, which leaves
            // the button disabled until onFinish.
            t.contains(getString(R.string.msg_seed_success)) -> startCountdown()
            !countingDown -> binding.getCodeText.isClickable = true
        }
    }

}
