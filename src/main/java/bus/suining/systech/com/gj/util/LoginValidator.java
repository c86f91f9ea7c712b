/*
 * Input checks for login and account screens. checkLoginInput and checkPhone return a message
 * string (a resource string or fixed text), and return the login_correct resource when every check
 * passes. isPasswordValid and isEmail return booleans.
 */
package bus.suining.systech.com.gj.util;

import android.content.Context;

import com.suining.bus.R;

import java.util.regex.Pattern;

public class LoginValidator {
    public static String checkLoginInput(Context context, String str, String code) {
        // Checks run in order: phone length, blank phone, leading 1, then a six-character code.
        // Only the code's length is checked, not its characters, and the blank prompt appears only
        // when the length is not 11.
        if (str.length() != 11) {
            if ("".equals(str.trim())) {
               return "请输入手机号";
            }
            return context.getString(R.string.login_phone_not_enough);
        }
        if (!startsWithOne(str)) {
            return context.getString( R.string.login_not_correct);
        }
        if (code.length() != 6) {
            return "验证码错误";
        }
        return context.getString( R.string.login_correct);
    }

    public static boolean isPasswordValid(String password) {
        // Needs at least one digit and one letter. Other characters are allowed and length is not
        // checked, so "abc1" passes and "abcd" fails.
        boolean numTag = false;
        boolean lwrUpTag = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                numTag = true;
            } else if (Character.isLowerCase(password.charAt(i)) || Character.isUpperCase(password.charAt(i))) {
                lwrUpTag = true;
            }
        }
        return numTag && lwrUpTag;
    }

    public static boolean isEmail(String email) {
        if (email == null) {
            return false;
        }
        // The final label must be 2 to 4 letters, so an address ending in ".museum" does not
        // match.
        boolean match = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")
                .matcher(email).matches();

        return match;
    }

    private static boolean startsWithOne(String str) {
        return str.startsWith("1");
    }

    public static String checkPhone(Context context, String phoneNumber) {
        String result;
        // Same length and leading-1 rules as checkLoginInput, without the blank prompt or the code
        // check.
        if (phoneNumber.length() != 11) {
            result = context.getString(R.string.login_phone_not_enough);
        } else {
            if (!startsWithOne(phoneNumber)) {
                result = context.getString(R.string.login_not_correct);
            } else {
                result = context.getString(R.string.login_correct);
            }
        }

        return result;
    }
}
