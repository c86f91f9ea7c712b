/*
 * First screen of account cancellation. Confirming opens the second step and closes this screen,
 * so going back skips it. The back text only closes the screen.
 */
package bus.suining.systech.com.gj.View.Activity.suiNingApp.cancellation

import android.os.Bundle
import bus.suining.systech.com.gj.View.Activity.suiNingApp.base.BaseKtActivity
import bus.suining.systech.com.gj.binding.CancellationConfirm1Binding
import bus.suining.systech.com.gj.navigation.openCancellationConfirm2

class CancellationConfirmKTActivity : BaseKtActivity<CancellationConfirm1Binding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.cancelButton.setOnClickListener {
            openCancellationConfirm2(this)
            finish()
        }
        binding.backText.setOnClickListener {
            finish()
        }
    }

    override fun createBinding(): CancellationConfirm1Binding {
        return  CancellationConfirm1Binding.inflate(layoutInflater)
    }
}
