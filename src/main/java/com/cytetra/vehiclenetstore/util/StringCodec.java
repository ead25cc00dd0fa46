package com.cytetra.vehiclenetstore.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * The wire encoding of the keys ApiServiceImpl encodes: Base64 of the UTF-8 text, on one line.
 */
public class StringCodec {

    public static String encode(String text) throws UnsupportedEncodingException {
        return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
    }

    public static String decodeString(String encoded) throws UnsupportedEncodingException {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), "UTF-8");
    }
}
