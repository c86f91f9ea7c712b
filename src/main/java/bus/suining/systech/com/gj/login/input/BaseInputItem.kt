/*
 * Base for a login form input. It routes result texts from its RequestController onto the bound
 * layout's error fields and strips typed spaces and line breaks from edit fields. binding must be
 * set through bind before any result arrives, because the subscriber is attached when the item is
 * constructed.
 */
package bus.suining.systech.com.gj.login.input

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import bus.suining.systech.com.gj.login.handler.RequestController
import bus.suining.systech.com.gj.navigation.showError
import bus.suining.systech.com.gj.binding.LoginItemBinding
import rx.Subscriber

abstract class BaseInputItem : BindingListener {

    lateinit var binding: LoginItemBinding

    /**
     * The subscriber is attached during construction, so results pushed by handlers call
     * showResult, onComplete or onFailure straight away, and subclasses may override any of these.
     */
    val resultSubject = RequestController<String>(object : Subscriber<String>() {
        override fun onNext(t: String) {
            showResult(t)
        }

        override fun onCompleted() {
            onComplete()
        }

        override fun onError(e: Throwable) {
            onFailure(e)
        }
    })

    open fun onSucces(t: String) {
        // Texts containing 注册 are shown under tlSignIn, and all others under tlSignVoucher.
        if (t.contains("注册")) {
            binding.tlSignIn.showError(t) //登录信息错误
        } else {
            binding.tlSignVoucher.showError(t)
        }
    }

    open fun showResult(t: String) {
        onSucces(t)
    }

    open fun onFailure(e: Throwable) {
        e.printStackTrace()

    }

    open fun onComplete() {

    }

    open fun installInputFilter(editText: EditText) {
        val filter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
            filterInput(source, start, end, dest, dstart, dend)
        }
        // Assigning a new array replaces any filters already on the field, such as a maximum
        // length.
        editText.filters = arrayOf(filter)
    }

    // Drops a typed space or line break, lets any other input through unchanged
    private fun filterInput(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? = if (source != " " && source.toString().contentEquals(" ").not() && source.toString().contentEquals("\n").not() && source.toString().contentEquals("\r").not()) {
        null
    } else {
        ""
    }

}
