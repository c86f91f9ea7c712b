/*
 * Final cancellation step, reached with the phone number in the "tel" extra. Tapping the verify
 * text requests an SMS code for business type "cancelAccount". On a success reply it starts a
 * countdown that re-enables the verify text at the end. Confirming with a positive stored balance
 * first shows a dialog, and its confirm or a zero balance leads to input validation. A valid code
 * sends a `CancellationReq`, and the outcome arrives on `handler2`.
 */
package bus.suining.systech.com.gj.View.Activity.suiNingApp.cancellation

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.TextView
import bus.suining.systech.com.gj.Model.Bean.Request.CancellationReq
import bus.suining.systech.com.gj.Model.Bean.Request.LoginBodyReq
import bus.suining.systech.com.gj.Model.Bean.Request.LoginReq
import bus.suining.systech.com.gj.View.Activity.suiNingApp.base.BaseKtActivity
import bus.suining.systech.com.gj.binding.CancellationConfirm3Binding
import bus.suining.systech.com.gj.login.handler.RequestController
import bus.suining.systech.com.gj.login.handler.SeedMessageHandler
import bus.suining.systech.com.gj.prefs.WalletPrefs
import bus.suining.systech.com.gj.util.AmountUtil
import bus.suining.systech.com.gj.util.ClickDebounce
import bus.suining.systech.com.gj.util.LoginValidator
import bus.suining.systech.com.gj.util.ToastUtil
import bus.suining.systech.com.gj.navigation.openOperationSuccess
import bus.suining.systech.com.gj.business.AccountCancelBusiness
import bus.suining.systech.com.gj.util2.CountdownListener
import bus.suining.systech.com.gj.util2.getResString
import bus.suining.systech.com.gj.util2.start
import com.suining.bus.R
import rx.Subscriber

class CancellationConfirmKTActivity3 : BaseKtActivity<CancellationConfirm3Binding>() {
    private lateinit var tel: String

    private lateinit var handler2: Handler
    private lateinit var dialog: Dialog

    /**
     * All code-request replies go through `onNext` to `onSeedResult`; completion and errors are
     * ignored here.
     */
    private val seedSubscriber = RequestController(object : Subscriber<String>() {
        override fun onCompleted() {
        }

        override fun onError(e: Throwable) {

        }

        override fun onNext(t: String) {
            onSeedResult(t)
        }

    })

    /**
     * Built once with its business type; only `phoneNo` is refilled before each send.
     */
    private val loginReqDelegate = lazy {
        LoginReq().also {
            it.body = LoginBodyReq()
            it.body.businessType = "cancelAccount"
        }
    }
    val loginReq by loginReqDelegate

    private fun sendCode() {
        if (ClickDebounce.isFastClick()) {
            return
        }
        // This stays unclickable until the countdown's onFinish, or a failed send, turns it back on.
        binding.verifyText.isClickable = false
        loginReq.body.phoneNo = tel
        SeedMessageHandler(seedSubscriber).handle(loginReq)
    }

    // 余额大于0时的注销确认框
    private fun initDialog() {
        dialog = Dialog(this, R.style.edit_AlertDialog_style)
        dialog.setContentView(R.layout.dialog_logout)
        // The balance is read once when the dialog is built in `onCreate`, while the cancel click
        // reads it again each time.
        dialog.findViewById<TextView>(R.id.tt_hint).text =
            "你的余额账户还有" + AmountUtil.centsToYuanString(WalletPrefs.getBalance(this)) + "元,是否注销"
        dialog.findViewById<TextView>(R.id.tt_cancel).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.tt_confirm).setOnClickListener {
            dialog.dismiss()
            checkAndCancel()
        }
    }

    private fun showDialog() {
        dialog.dismiss()
        dialog.show()
    }


    private fun checkAndCancel() {

        val phoneNumberString = tel
        val authCodeString: String = binding.codeInput.text.toString().trim()
        // The validator returns a message, and only one equal to the `login_correct` string counts
        // as valid; any other message is shown as a toast, with 1500 passed as its duration.
        val result = LoginValidator.checkLoginInput(
            this,
            phoneNumberString,
            authCodeString
        )
        if (this.getString(R.string.login_correct) == result) {
            val cancellationReq = CancellationReq("cancelAccount", tel, authCodeString)
            // The result is not returned here; it arrives later as a message on `handler2`.
            AccountCancelBusiness.cancelAccount(this, cancellationReq, handler2)
        } else {
            ToastUtil.show(this, result, 1500)
        }
    }

    private fun startCountdown() {
        start(listener = object : CountdownListener {
            override fun onFinish() {
                binding.verifyText.text = getResString(R.string.login_get_msg)
                binding.verifyText.isClickable = true
            }

            override fun onTick(millis: Long) {
                // Whole seconds by integer division, so 59999 ms shows as "59 S后重新发送".
                binding.verifyText.text = "${millis / 1000} S后重新发送"
            }
        })
    }

    fun onSeedResult(t: String) {
        // A reply counts as success if it contains the success string anywhere; any other reply
        // makes the verify text clickable again straight away.
        if (t.contains(getResString(R.string.msg_seed_success))) {
            startCountdown()
        } else {
            binding.verifyText.isClickable = true
        }
    }

    private fun readTelFromIntent() {
        tel = intent.getStringExtra("tel")
    }

    @SuppressLint("HandlerLeak")
    fun setupHandler() {
        // Created on the thread running `onCreate`, so it handles messages on that thread's
        // looper. Every message closes this screen, and only `what == 0` first opens the success
        // page.
        handler2 = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                if (msg.what == 0) {
                    openOperationSuccess(
                        this@CancellationConfirmKTActivity3,
                        "cancellation",
                        "cancellation"
                    )
                }
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupHandler()
        initDialog()
        binding.verifyText.setOnClickListener { sendCode() }
        binding.backText.setOnClickListener { finish() }
        binding.cancelButton.setOnClickListener {
            val balance = WalletPrefs.getBalance(this)
            // A positive balance asks first; its dialog's confirm, or a zero balance, goes on to validation.
            if (balance.toInt() > 0) {
                showDialog()
            }else{
                checkAndCancel()
            }}
        // Reading `tel` after the listeners are set is enough, because `tel` is only used inside
        // click handlers.
        readTelFromIntent()
    }


    override fun createBinding() = CancellationConfirm3Binding.inflate(layoutInflater)

}
