/*
 * Declares the app's network calls as methods that return nothing: each takes its arguments plus
 * an RxJava Observer that receives the raw ResponseBody, so the outcome reaches the caller only
 * through that observer. Methods are grouped by verb (query, submit, update, delete, remove) and
 * by how many keys they take. ApiServiceImpl forwards each one to the ApiRequests method of the
 * same name.
 */
package com.cytetra.vehiclenetstore.network.service;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

public interface ApiService {

    /**
     * ApiServiceImpl passes the two ints and the long through unchanged.
     */
    void queryByIntsAndTime(int startPage, int queryRecord, long currentTime, Observer<ResponseBody> observer);

    void queryByIntsAndKey(int startPage, int queryRecord, String key, Observer<ResponseBody> observer);

    /**
     * ApiServiceImpl sends userId and key as given, even though it runs both through the encoder
     * first.
     */
    void queryByIdAndKey( long userId, String key, Observer<ResponseBody> observer);

    void queryAll( Observer<ResponseBody> observer );

    void queryByName( String key, Observer<ResponseBody> observer );

    void queryByNameAndKey( String key1, String key2, Observer<ResponseBody> observer );

    void queryByThreeKeys(String key1, String key2, String key3, Observer<ResponseBody> observer);

    /**
     * In ApiServiceImpl the four-, five- and seven-key queries send StringCodec-encoded keys,
     * while the three-key query sends its keys as given.
     */
    void queryByFourKeys(String key1, String key2, String key3, String key4, Observer<ResponseBody> observer);

    void queryByFiveKeys(String key1, String key2, String key3, String key4, String key5, Observer<ResponseBody> observer);

    void querySevenKeys(String key1, String key2, String key3, String key4, String key5, String key6, String key7, Observer<ResponseBody> observer);

    void submitAll( Observer<ResponseBody> observer );

    void submitByName( String key, Observer<ResponseBody> observer );

    void submitByNameAndKey( String key1, String key2, Observer<ResponseBody> observer );

    void submitByThreeKeys(String key1, String key2, String key3, Observer<ResponseBody> observer);

    /**
     * The four- and five-key submits are encoded in ApiServiceImpl; the three-key and two-key ones
     * are not.
     */
    void submitByFourKeys(String key1, String key2, String key3, String key4, Observer<ResponseBody> observer);

    void submitByFiveKeys(String key1, String key2, String key3, String key4, String key5, Observer<ResponseBody> observer);

    void updateAll( Observer<ResponseBody> observer );

    void updateByName( String key, Observer<ResponseBody> observer );

    void updateByNameAndKey( String key1, String key2, Observer<ResponseBody> observer );

    /**
     * ApiServiceImpl sends these four keys as given but encodes the five keys of updateByFiveKeys,
     * so the two variants are not interchangeable.
     */
    void updateByFourKeys(String key1, String key2, String key3, String key4, Observer<ResponseBody> observer);

    void updateByFiveKeys(String key1, String key2, String key3, String key4, String key5, Observer<ResponseBody> observer);

    void deleteAll( Observer<ResponseBody> observer );

    void deleteByName( String key, Observer<ResponseBody> observer );

    void deleteByNameAndKey( String key1, String key2, Observer<ResponseBody> observer );

    void deleteByFourKeys(String key1, String key2, String key3, String key4, Observer<ResponseBody> observer);

    void removeAll( Observer<ResponseBody> observer );

    void removeByName( String key, Observer<ResponseBody> observer );

    void removeByNameAndKey( String key1, String key2, Observer<ResponseBody> observer );


}
