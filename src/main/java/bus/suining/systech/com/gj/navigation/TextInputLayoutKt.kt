/*
 * Helpers that show or clear validation errors on a TextInputLayout, where a validator result
 * equal to login_correct means the input is valid.
 */
package bus.suining.systech.com.gj.navigation

import bus.suining.systech.com.gj.util2.getString
import com.google.android.material.textfield.TextInputLayout
import com.suining.bus.R

fun TextInputLayout.showError(sequence: CharSequence?) {
    hint = null
    // 传入字符串 "null" 时清空错误
    error = if (sequence == "null") null else sequence
}

fun setErrorFromResult(textInput: TextInputLayout, block: () -> String) {
    // block runs here and, when its result differs, runs a second time to produce the error text
    // shown.
    if (block() == getString(R.string.login_correct)) {
        textInput.setHintAndError("", null)
    } else {
        textInput.showError(block())
    }
}

fun TextInputLayout.setHintAndError(hilt: String, s: String?) {
    hint = hilt
    error = s
}
