/*
 * Exposes the app's remote calls as static methods. Each forwards to one Retrofit interface method
 * and returns its Observable<ResponseBody> unparsed, leaving decoding to the caller. The interface
 * is turned into an implementation once, on first use of the class, and every wrapper shares it.
 * The calls fall into query, submit, update, delete and remove families that differ only in path
 * and in how many string fields they send. Nothing is sent until a caller subscribes, and each
 * subscription issues a new request.
 */
package com.cytetra.vehiclenetstore.network.request;

import com.cytetra.vehiclenetstore.network.ApiClient;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * One request per ApiService call: a form-encoded POST to the call's name under ApiClient's base
 * URL, with one field per argument named after the ApiService parameter. A null argument is left
 * out of the form.
 */
public class ApiRequests {

    public interface Service {
        /**
         * int and long fields can't be null, so they are always sent as decimal text. For example,
         * queryByIntsAndTime(2, 20, t) posts startPage=2, queryRecord=20 and currentTime=t.
         */
        @FormUrlEncoded
        @POST("queryByIntsAndTime")
        Observable<ResponseBody> queryByIntsAndTime(@Field("startPage") int startPage, @Field("queryRecord") int queryRecord, @Field("currentTime") long currentTime);

        @FormUrlEncoded
        @POST("queryByIntsAndKey")
        Observable<ResponseBody> queryByIntsAndKey(@Field("startPage") int startPage, @Field("queryRecord") int queryRecord, @Field("key") String key);

        /**
         * Mixes a numeric id with a string key; for example, queryByIdAndKey(7, null) posts only
         * userId=7.
         */
        @FormUrlEncoded
        @POST("queryByIdAndKey")
        Observable<ResponseBody> queryByIdAndKey(@Field("userId") long userId, @Field("key") String key);

        @POST("queryAll")
        Observable<ResponseBody> queryAll();

        /**
         * Single-key calls name their field key, while multi-key calls number theirs from key1. So
         * queryByName("x") posts key=x, but queryByNameAndKey("x", "y") posts key1=x and key2=y.
         */
        @FormUrlEncoded
        @POST("queryByName")
        Observable<ResponseBody> queryByName(@Field("key") String key);

        @FormUrlEncoded
        @POST("queryByNameAndKey")
        Observable<ResponseBody> queryByNameAndKey(@Field("key1") String key1, @Field("key2") String key2);

        @FormUrlEncoded
        @POST("queryByThreeKeys")
        Observable<ResponseBody> queryByThreeKeys(@Field("key1") String key1, @Field("key2") String key2, @Field("key3") String key3);

        @FormUrlEncoded
        @POST("queryByFourKeys")
        Observable<ResponseBody> queryByFourKeys(@Field("key1") String key1, @Field("key2") String key2, @Field("key3") String key3, @Field("key4") String key4);

        @FormUrlEncoded
        @POST("queryByFiveKeys")
        Observable<ResponseBody> queryByFiveKeys(@Field("key1") String key1, @Field("key2") String key2, @Field("key3") String key3, @Field("key4") String key4, @Field("key5") String key5);

        /**
         * Sends seven fields, key1 to key7. The query family has no six-key call, and this path
         * lacks the By found in the other multi-key query paths.
         */
        @FormUrlEncoded
        @POST("querySevenKeys")
        Observable<ResponseBody> querySevenKeys(@Field("key1") String key1, @Field("key2") String key2, @Field("key3") String key3, @Field("key4") String key4, @Field("key5") String key5, @Field("key6") String key6, @Field("key7") String key7);

        /**
         * The submit family covers one to five keys, plus this no-argument form.
         */
        @POST("submitAll")
        Observable<ResponseBody> submitAll();

        @FormUrlEncoded
        @POST("submitByName")
        Observable<ResponseBody> submitByName(@Field("key") String key);

        @FormUrlEncoded
        @POST("submitByNameAndKey")
        Observable<ResponseBody> submitByNameAndKey(@Field("key1") String key1, @Field("key2") String key2);

        @FormUrlEncoded
        @POST("submitByThreeKeys")
        Observable<ResponseBody> submitByThreeKeys(@Field("key1") String key1, @Field("key2") String key2, @Field("key3") String key3);

        @FormUrlEncoded
        @POST("submitByFourKeys")
        Observable<ResponseBody> submitByFourKeys(@Field("key1") String key1, @Field("key2") String key2, @Field("key3") String key3, @Field("key4") String key4);

        @FormUrlEncoded
        @POST("submitByFiveKeys")
        Observable<ResponseBody> submitByFiveKeys(@Field("key1") String key1, @Field("key2") String key2, @Field("key3") String key3, @Field("key4") String key4, @Field("key5") String key5);

        /**
         * The update family has no three-key call; it goes from two keys straight to four.
         */
        @POST("updateAll")
        Observable<ResponseBody> updateAll();

        @FormUrlEncoded
        @POST("updateByName")
        Observable<ResponseBody> updateByName(@Field("key") String key);

        @FormUrlEncoded
        @POST("updateByNameAndKey")
        Observable<ResponseBody> updateByNameAndKey(@Field("key1") String key1, @Field("key2") String key2);

        @FormUrlEncoded
        @POST("updateByFourKeys")
        Observable<ResponseBody> updateByFourKeys(@Field("key1") String key1, @Field("key2") String key2, @Field("key3") String key3, @Field("key4") String key4);

        @FormUrlEncoded
        @POST("updateByFiveKeys")
        Observable<ResponseBody> updateByFiveKeys(@Field("key1") String key1, @Field("key2") String key2, @Field("key3") String key3, @Field("key4") String key4, @Field("key5") String key5);

        /**
         * The delete family offers one, two and four keys.
         */
        @POST("deleteAll")
        Observable<ResponseBody> deleteAll();

        @FormUrlEncoded
        @POST("deleteByName")
        Observable<ResponseBody> deleteByName(@Field("key") String key);

        @FormUrlEncoded
        @POST("deleteByNameAndKey")
        Observable<ResponseBody> deleteByNameAndKey(@Field("key1") String key1, @Field("key2") String key2);

        @FormUrlEncoded
        @POST("deleteByFourKeys")
        Observable<ResponseBody> deleteByFourKeys(@Field("key1") String key1, @Field("key2") String key2, @Field("key3") String key3, @Field("key4") String key4);

        /**
         * The remove family has the same signatures as deleteAll, deleteByName and
         * deleteByNameAndKey but posts to its own paths.
         */
        @POST("removeAll")
        Observable<ResponseBody> removeAll();

        @FormUrlEncoded
        @POST("removeByName")
        Observable<ResponseBody> removeByName(@Field("key") String key);

        @FormUrlEncoded
        @POST("removeByNameAndKey")
        Observable<ResponseBody> removeByNameAndKey(@Field("key1") String key1, @Field("key2") String key2);
    }

    /**
     * Built once during class initialization through ApiClient.createService. If that call throws,
     * the class fails to initialize and every wrapper below fails too.
     */
    private static final Service SERVICE = ApiClient.createService(Service.class);

    /**
     * Each wrapper only forwards its arguments and returns a cold Observable. Each emitted
     * ResponseBody keeps its connection until it is read or closed, so subscribers must consume or
     * close it.
     */
    public static Observable<ResponseBody> queryByIntsAndTime(int startPage, int queryRecord, long currentTime) {
        return SERVICE.queryByIntsAndTime(startPage, queryRecord, currentTime);
    }

    public static Observable<ResponseBody> queryByIntsAndKey(int startPage, int queryRecord, String key) {
        return SERVICE.queryByIntsAndKey(startPage, queryRecord, key);
    }

    public static Observable<ResponseBody> queryByIdAndKey(long userId, String key) {
        return SERVICE.queryByIdAndKey(userId, key);
    }

    public static Observable<ResponseBody> queryAll() {
        return SERVICE.queryAll();
    }

    public static Observable<ResponseBody> queryByName(String key) {
        return SERVICE.queryByName(key);
    }

    public static Observable<ResponseBody> queryByNameAndKey(String key1, String key2) {
        return SERVICE.queryByNameAndKey(key1, key2);
    }

    public static Observable<ResponseBody> queryByThreeKeys(String key1, String key2, String key3) {
        return SERVICE.queryByThreeKeys(key1, key2, key3);
    }

    public static Observable<ResponseBody> queryByFourKeys(String key1, String key2, String key3, String key4) {
        return SERVICE.queryByFourKeys(key1, key2, key3, key4);
    }

    public static Observable<ResponseBody> queryByFiveKeys(String key1, String key2, String key3, String key4, String key5) {
        return SERVICE.queryByFiveKeys(key1, key2, key3, key4, key5);
    }

    /**
     * Arguments map in order to key1 through key7, so swapping two arguments swaps the posted
     * fields.
     */
    public static Observable<ResponseBody> querySevenKeys(String key1, String key2, String key3, String key4, String key5, String key6, String key7) {
        return SERVICE.querySevenKeys(key1, key2, key3, key4, key5, key6, key7);
    }

    public static Observable<ResponseBody> submitAll() {
        return SERVICE.submitAll();
    }

    public static Observable<ResponseBody> submitByName(String key) {
        return SERVICE.submitByName(key);
    }

    public static Observable<ResponseBody> submitByNameAndKey(String key1, String key2) {
        return SERVICE.submitByNameAndKey(key1, key2);
    }

    public static Observable<ResponseBody> submitByThreeKeys(String key1, String key2, String key3) {
        return SERVICE.submitByThreeKeys(key1, key2, key3);
    }

    public static Observable<ResponseBody> submitByFourKeys(String key1, String key2, String key3, String key4) {
        return SERVICE.submitByFourKeys(key1, key2, key3, key4);
    }

    public static Observable<ResponseBody> submitByFiveKeys(String key1, String key2, String key3, String key4, String key5) {
        return SERVICE.submitByFiveKeys(key1, key2, key3, key4, key5);
    }

    public static Observable<ResponseBody> updateAll() {
        return SERVICE.updateAll();
    }

    public static Observable<ResponseBody> updateByName(String key) {
        return SERVICE.updateByName(key);
    }

    public static Observable<ResponseBody> updateByNameAndKey(String key1, String key2) {
        return SERVICE.updateByNameAndKey(key1, key2);
    }

    public static Observable<ResponseBody> updateByFourKeys(String key1, String key2, String key3, String key4) {
        return SERVICE.updateByFourKeys(key1, key2, key3, key4);
    }

    public static Observable<ResponseBody> updateByFiveKeys(String key1, String key2, String key3, String key4, String key5) {
        return SERVICE.updateByFiveKeys(key1, key2, key3, key4, key5);
    }

    public static Observable<ResponseBody> deleteAll() {
        return SERVICE.deleteAll();
    }

    public static Observable<ResponseBody> deleteByName(String key) {
        return SERVICE.deleteByName(key);
    }

    public static Observable<ResponseBody> deleteByNameAndKey(String key1, String key2) {
        return SERVICE.deleteByNameAndKey(key1, key2);
    }

    public static Observable<ResponseBody> deleteByFourKeys(String key1, String key2, String key3, String key4) {
        return SERVICE.deleteByFourKeys(key1, key2, key3, key4);
    }

    public static Observable<ResponseBody> removeAll() {
        return SERVICE.removeAll();
    }

    public static Observable<ResponseBody> removeByName(String key) {
        return SERVICE.removeByName(key);
    }

    public static Observable<ResponseBody> removeByNameAndKey(String key1, String key2) {
        return SERVICE.removeByNameAndKey(key1, key2);
    }
}
