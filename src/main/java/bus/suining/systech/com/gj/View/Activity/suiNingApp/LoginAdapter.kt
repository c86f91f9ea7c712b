/*
 * Shows the login pages as RecyclerView items, one page per `BindingListener` in the list. Binding
 * a holder re-attaches that holder's own text watcher to the `tlSignIn` input, wires the register
 * link, then passes the binding to the page's `bind`. On every text change the watcher re-checks
 * the whole input as a phone number and shows the result as the input layout's error.
 */
package bus.suining.systech.com.gj.View.Activity.suiNingApp

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bus.suining.systech.com.gj.binding.LoginItemBinding
import bus.suining.systech.com.gj.login.input.BindingListener
import bus.suining.systech.com.gj.navigation.openRegister
import bus.suining.systech.com.gj.navigation.setErrorFromResult
import bus.suining.systech.com.gj.util2.checkPhoneNumber

class LoginAdapter(private val loginList: List<BindingListener>) :
    RecyclerView.Adapter<LoginAdapter.LoginViewHolder>()  {

    override fun onBindViewHolder(holder: LoginViewHolder, position: Int) {
        val listener = loginList[position]
        with(holder.loginBinding) {
            tlSignIn.run {
                // Removing before adding keeps a rebound holder at one watcher instead of piling
                // up a duplicate on each bind.
                editText?.removeTextChangedListener(holder.inputWatcher)
                editText?.addTextChangedListener(holder.inputWatcher)
            }
            registerText.setOnClickListener { openRegister(it.context) }
            listener.bind(this)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginViewHolder {

        return LoginItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run { LoginViewHolder(this) }
    }

    override fun getItemCount() = loginList.size

    inner class LoginViewHolder(val loginBinding: LoginItemBinding) : RecyclerView.ViewHolder(loginBinding.root ) {
        /**
         * There is one watcher per holder, created with it, so the remove in `onBindViewHolder`
         * always targets the same instance that was added.
         */
        val inputWatcher = LoginInputWatcher(this)
    }

    class LoginInputWatcher(private val holder: LoginViewHolder) : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // `s` is the full current text, so each keystroke validates the whole number again.
            setErrorFromResult(holder.loginBinding.tlSignIn) {
                checkPhoneNumber(s.toString())
            }
        }

    }
}
