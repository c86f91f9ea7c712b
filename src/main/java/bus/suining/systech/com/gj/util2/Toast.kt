/*
 * Shows the receiver string as a toast through the application context, short by default.
 */
package bus.suining.systech.com.gj.util2

import android.widget.Toast
import bus.suining.systech.com.gj.Model.Application.ZGApplication

fun String.showToast(duration:Int = Toast.LENGTH_SHORT) {
    Toast.makeText(ZGApplication.context, this, duration).show()
}
