/*
 * Validates one 15- or 18-character resident ID number held by the instance. validate runs the
 * checks in order: blank, length, characters, birth month and day, then the check character for
 * 18-character numbers. It returns the first failing code (1 to 5) or 0. The private checks rely
 * on the earlier ones having passed; for example, isBirthdayValid parses substrings that
 * isFormatValid has already confirmed are digits.
 */
package bus.suining.systech.com.gj.util;

import android.text.TextUtils;

public class IdCardValidator {
    private String idNumber = null;

    /**
     * Failure codes returned by validate, numbered in the order the checks run; 0 means valid.
     */
    private static int ERROR_EMPTY = 1;
    private static int ERROR_LENGTH = 2;
    private static int ERROR_FORMAT = 3;
    private static int ERROR_BIRTHDAY = 4;
    private static int ERROR_CHECKSUM = 5;

    /**
     * Written only when validate fails, so a later successful call leaves the previous failure
     * code here.
     */
    private int errorCode = 0;

    /**
     * 构造函数 idNumber : 需要校验的身份证号码
     */
    public IdCardValidator(String idNumber) {
        // The number is trimmed once here, and all length and position checks work on the trimmed
        // text.
        this.idNumber = idNumber.trim();
        if (!TextUtils.isEmpty(this.idNumber)) {
            // Lowercase x becomes X here, so the format check and check-character comparison only
            // have to accept uppercase.
            this.idNumber = this.idNumber.replace("x", "X");
        }
    }

    /**
     * 计算身份证的校验位
     */
    private String computeCheckChar() {

        if (!isLengthValid()) {
            return "";
        }

        String idCard = "";
        if (is18Digit()) {
            idCard = idNumber;
        } else {
            // A 15-digit number gets "19" inserted after its six-digit prefix to form 18 digits;
            // only the first 17 are weighted.
            idCard = idNumber.substring(0, 6) + "19" + idNumber.substring(6);
        }

        String varArray[] = new String[11];
        int idCardWiSum = 0; // 用来保存前17位各自乘以加权因子后的总和
        int idCardMod = 0;
        String idCardLast = "";

        // Weights for positions 0 to 16; the loop below reads 17 of these entries and never the
        // 18th.
        int idCardWi[] = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2, 1};// 将这17位加权因子放在一个数组里
        // The remainder r selects varArray[r]: 0 gives 1, 1 gives 0, 2 gives X, and 3 to 10 give 9
        // down to 2.
        varArray[0] = "1";
        varArray[1] = "0";
        varArray[2] = "X";
        varArray[3] = "9";
        varArray[4] = "8";
        varArray[5] = "7";
        varArray[6] = "6";
        varArray[7] = "5";
        varArray[8] = "4";
        varArray[9] = "3";
        varArray[10] = "2";// 这是除以11后，可能产生的11位余数、验证码，也保存成数组

        // Every weighted position is a digit, since the loop stops at index 16 and never parses
        // the X at index 17.
        for (int i = 0; i < 17; i++) {
            idCardWiSum += Integer.parseInt(idCard.substring(i, i + 1)) * idCardWi[i];// 对前17位数字与权值乘积求和
        }

        // Example: the first 17 digits 12345678901234567 give a weighted sum of 368; 368 % 11 = 5,
        // so the check character is 7.
        idCardMod = idCardWiSum % 11;// 计算出校验码所在数组的位置
        idCardLast = varArray[idCardMod];// 得到最后一位身份证号码

        return idCardLast;
    }

    /**
     * 判断身份证的号码格式是否正确，18位身份证最末一位可为X。
     */
    private boolean isFormatValid() {
        // For 15 characters, every byte must be 0 to 9; for 18 characters, only index 17 may also
        // be X.
        boolean result = true;
        if (isLengthValid()) {
            // getBytes turns non-ASCII characters into bytes outside '0'..'9', so such input fails
            // this check.
            byte[] bits = idNumber.getBytes();
            for (int i = 0; i < bits.length; i++) {
                if (is15Digit()) {
                    if (bits[i] < '0' || bits[i] > '9') {
                        result = false;
                        break;
                    }
                }
            }
            if (is18Digit()) {
                for (int i = 0; i < bits.length; i++) {
                    if (bits[i] < '0' || bits[i] > '9') {
                        if (i == 17 && bits[i] == 'X') { // 最后一位若为X为有效的，否则为无效的。
                            continue;
                        } else {
                            result = false;
                            break;
                        }
                    }
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    private boolean isBirthdayValid() {
        int day = 0;
        int month = 0;

        // vArray holds days per month for common years, mArray for leap years.
        int vArray[] = new int[12];
        int mArray[] = new int[12];

        vArray[0] = 31;
        vArray[1] = 28;
        vArray[2] = 31;
        vArray[3] = 30;
        vArray[4] = 31;
        vArray[5] = 30;
        vArray[6] = 31;
        vArray[7] = 31;
        vArray[8] = 30;
        vArray[9] = 31;
        vArray[10] = 30;
        vArray[11] = 31;

        mArray[0] = 31;
        mArray[1] = 29;
        mArray[2] = 31;
        mArray[3] = 30;
        mArray[4] = 31;
        mArray[5] = 30;
        mArray[6] = 31;
        mArray[7] = 31;
        mArray[8] = 30;
        mArray[9] = 31;
        mArray[10] = 30;
        mArray[11] = 31;

        // The month sits at offsets 8–9 in 15-digit numbers and 10–11 in 18-digit ones, and the
        // day follows it; for example, month 02 in a leap year allows days 1 to 29.
        if (is15Digit()) {
            month = Integer.parseInt(idNumber.substring(8, 10));
        } else {
            month = Integer.parseInt(idNumber.substring(10, 12));
        }

        if (is15Digit()) {
            day = Integer.parseInt(idNumber.substring(10, 12));
        } else {
            day = Integer.parseInt(idNumber.substring(12, 14));
        }

        // A month outside 1..12 fails before either table is indexed.
        if (month <= 12 && month > 0) {
            if (isLeapYear()) {
                if (day > mArray[month - 1] || day <= 0) {
                    return false;
                }
            } else {
                if (day > vArray[month - 1] || day <= 0) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * 判断该身份证的出生年份是否为闰年
     */
    private boolean isLeapYear() {
        String year;
        int yyyy = 0;
        if (is15Digit()) {
            // A 15-digit number carries a two-digit year, read as 19xx. Example: 2000 is a leap
            // year (divisible by 400), while 1900 is not.
            year = "19" + idNumber.substring(6, 8);
        } else {
            year = idNumber.substring(6, 10);
        }
        yyyy = Integer.parseInt(year);

        if ((yyyy % 4 == 0 && yyyy % 100 != 0) || (yyyy % 400 == 0)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 身份证号是否为15位或18位
     */
    private boolean isLengthValid() {
        return is15Digit() || is18Digit();
    }

    /**
     * 获取身份证号的最末位
     */
    public String getLastChar() {
        if (!isLengthValid()) {
            return "";
        }

        String result = idNumber.substring(idNumber.length() - 1);
        if ("x".equals(result)) {
            result = "X";
        }
        return result;
    }

    /**
     * 获取身份证的号码长度
     */
    public int getLength() {
        // Length of the trimmed number; a blank number gives 0, so both is15Digit and is18Digit
        // are false.
        return isBlank() ? 0 : idNumber.length();
    }

    /**
     * 是否为15位长度的身份证号
     */
    public boolean is15Digit() {
        return getLength() == 15;
    }

    /**
     * 是否为18位长度的身份证号
     */
    public boolean is18Digit() {
        return getLength() == 18;
    }

    /**
     * 验证身份证号
     *
     * @return 0 为有效，否则为错误码
     */
    public int validate() {
        // 判断身份证号的合法性，先判断长度。
        if (isBlank()) {
            this.errorCode = ERROR_EMPTY;
            return this.errorCode;
        }

        if (!isLengthValid()) {
            this.errorCode = ERROR_LENGTH;
            return this.errorCode;
        }

        // 判断位数若为15位或18位的合法性
        if (!isFormatValid()) {
            this.errorCode = ERROR_FORMAT;
            return this.errorCode;
        }

        // 验证出生日期的合法性
        if (!isBirthdayValid()) {
            this.errorCode = ERROR_BIRTHDAY;
            return this.errorCode;
        }

        // 判断校验码的合法性
        if (is18Digit()) {
            // Only 18-character numbers have a check character, so a 15-digit number is valid once
            // its birthday passes.
            if (!getLastChar().equals(computeCheckChar())) {
                this.errorCode = ERROR_CHECKSUM;
                return this.errorCode;
            }
        }
        return 0;
    }

    public boolean isBlank() {
        if (idNumber == null) {
            return true;
        }
        // Input made only of whitespace counts as blank.
        if (idNumber.trim().length() > 0) {
            return false;
        }
        return true;
    }
}
