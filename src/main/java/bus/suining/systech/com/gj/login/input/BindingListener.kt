/*
 * Contract through which an input item receives its LoginItemBinding.
 */
package bus.suining.systech.com.gj.login.input

import bus.suining.systech.com.gj.binding.LoginItemBinding

interface BindingListener {

    fun bind(binding : LoginItemBinding)

}
