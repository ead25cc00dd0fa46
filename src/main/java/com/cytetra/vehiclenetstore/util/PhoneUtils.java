/*
 * Accepts only strings of eleven digits that begin with 1 followed by a digit from 3 to 9.
 */
package com.cytetra.vehiclenetstore.util;

import android.text.TextUtils;

public class PhoneUtils {

    // 判断是否为手机号码
    public static boolean isValidPhone(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        String regExp = "^(1[3456789][0-9])\\d{8}$";
        return number.matches(regExp);
    }

}
