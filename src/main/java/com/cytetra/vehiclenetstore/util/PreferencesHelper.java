package com.cytetra.vehiclenetstore.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置文件处理类
 */
public class PreferencesHelper {
    private static final String TAG = PreferencesHelper.class.getSimpleName();

    private Context context;

    public PreferencesHelper(Context context) {
        this.context = context;
    }

    private static PreferencesHelper instance ;
    public static void setInstance(PreferencesHelper instance){
        PreferencesHelper.instance = instance;
    }
    /**
     * Returns null until setInstance has been called.
     */
    public static PreferencesHelper getInstance(){
        return instance;
    }

    /**
     * 向当前的SharedPreferences中添加加密后的String对象值。
     *
     * @param key  The given key.
     * @param value  The string value to be added
     */
    public void putString(String key, String value) {
        String encrypted = "";
        try {
            // If encryption throws, an empty string is stored, which getString reads back as "".
            encrypted= CryptoUtils.encrypt(value);
        } catch (Exception e) {
        }
        // Each key lives in its own preferences file named after the key.
        SharedPreferences pref = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, encrypted);
        // commit writes synchronously and blocks the calling thread until the write completes.
        editor.commit();
    }

    /**
     * 从上下文配置信息中获取指定key上的配置信息并解密。对于取不到值的配置项，默认返回空字符串。
     *
     * @param key  The given key.
     */
    public String getString(String key) {
        // A missing key, a blank stored value or a failed decryption all return "".
        String encrypted= context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, "");
        String decrypted="";
        if(CheckUtils.isNotBlank(encrypted)){
            try {
                decrypted= CryptoUtils.decrypt(encrypted);
            } catch (Exception e) {
            }
        }
        return decrypted;
    }
    public void clear(String key) {
        // Clears the whole file named after the key, which holds only that key.
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * 向当前的SharedPreferences中添加boolean对象值。
     *
     * @param key  The given key.
     * @param value  The boolean value to be added
     */
    public void putBoolean(String key, boolean value) {
        String encrypted = null;
        try {
            encrypted= CryptoUtils.encrypt(value+"");
        } catch (Exception e) {
            encrypted="";
        }
        SharedPreferences pref = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, encrypted);
        editor.commit();
    }

    /**
     * 从上下文配置信息中获取指定key上的配置信息。对于取不到值的配置项，默认返回false。
     *
     * @param key  The given key.
     */
    public boolean getBoolean(String key) {
        String encrypted= context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, "");
        String decrypted="";
        if(CheckUtils.isNotBlank(encrypted)){
            try {
                decrypted= CryptoUtils.decrypt(encrypted);
            } catch (Exception e) {
                // On decryption failure decrypted becomes the exception message, so the result is
                // false unless that message is exactly "true".
                decrypted=e.getMessage();
            }
        }
        // Only the exact decrypted text "true" yields true.
        return CheckUtils.equalsNonEmpty("true", decrypted);
    }
}
