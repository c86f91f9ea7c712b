/*
 * Second cancellation step. It reads the stored phone number, shows it masked, and on confirm
 * passes the full number to step three and closes itself.
 */
package bus.suining.systech.com.gj.View.Activity.suiNingApp.cancellation

import android.os.Bundle
import bus.suining.systech.com.gj.View.Activity.suiNingApp.base.BaseKtActivity
import bus.suining.systech.com.gj.binding.CancellationConfirm2Binding
import bus.suining.systech.com.gj.prefs.UserPrefs
import bus.suining.systech.com.gj.navigation.openCancellationConfirm3

class CancellationConfirmKTActivity2 : BaseKtActivity<CancellationConfirm2Binding>() {
    lateinit var tel: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both substrings assume at least four characters; for example, 13800001234 is shown as
        // "138**** 1234".
        tel = UserPrefs.getPhoneNumber(this)
        // Masked phone number: first three and last four digits
        binding.hintText.setText(StringBuilder().run {
            append(tel.substring(0, 3))
            append("**** ")
            append(tel.substring(tel.length - 4, tel.length))
            toString()
        })
        binding.cancelButton.setOnClickListener {
            openCancellationConfirm3(this, tel)
            finish()
        }
        binding.backText.setOnClickListener {
            finish()
        }
    }


    override fun createBinding() = CancellationConfirm2Binding.inflate(layoutInflater)
}
