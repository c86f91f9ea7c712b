/*
 * Validates login input and returns a localized message for the first rule broken, or the
 * login_correct string when every rule passes.
 */
package bus.suining.systech.com.gj.util2

import com.suining.bus.R
import java.util.regex.Pattern

/**
 * 判断输入的验证码是否合法
 *
 * @param identifyingCode 验证码
 */
fun String.checkCodeLength(): String {
    // Exactly 6 characters pass; shorter and longer codes get the same not-enough message.
    return if (length != 6) {
        R.string.login_code_not_enough.getString()
    } else {
        R.string.login_correct.getString()
    }
}

/**
 * Anchored: a listed 3-digit prefix followed by exactly 8 digits, so only 11-character strings
 * match.
 */
private val PHONE_PATTERN: Pattern =  Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|" +
        "(18[0-9])|(19[8|9]))\\d{8}\$")
/**
 * 校验手机号码
 *
 * @param phone : phone number
 * @return true is correct, false is not correct
 */
fun isPhoneValid(phone: String): Boolean {
    return PHONE_PATTERN.matcher(phone).matches()
}
/**
 * 验证密码输入是否符合要求
 */
fun String.checkPasswordLength():String{
    // 6 to 18 characters inclusive pass.
    return if (length < 6) {
        R.string.password_not_enough.getString()
    } else if (length > 18) {
        R.string.password_more_enough.getString()
    } else {
        R.string.login_correct.getString()
    }
}

/**
 * 判断输入的手机号合法性
 */
fun checkPhoneNumber(phoneNumber: String): String {
    // Length is tested before the pattern, so wrong lengths get their own message and the pattern
    // judges only 11-character input.
    return if (phoneNumber.length < 11) {
        R.string.login_phone_not_enough.getString()
    } else if (phoneNumber.length > 11) {
        R.string.login_phone_more_enough.getString()
    } else if (!isPhoneValid(phoneNumber)) {
        R.string.not_phone_number.getString()
    } else {
        R.string.login_correct.getString()
    }
}
