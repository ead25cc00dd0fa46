package com.cytetra.vehiclenetstore.network.service;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

/**
 * Every call is asynchronous and returns nothing. The request starts when the last argument is
 * subscribed, and its outcome goes to that argument.
 */
public interface ApiService {

    /**
     * The page, record count and time are passed through unchanged, with no range checks in
     * ApiServiceImpl.
     */
    void queryByIntsAndTime(int startPage, int queryRecord, long currentTime, Observer<ResponseBody> acResponseBody);

    void queryByIntsAndKey(int startPage, int queryRecord, String key, Observer<ResponseBody> acResponseBody);

    void queryByIdAndKey( long userId, String key, Observer<ResponseBody> acResponseBody);

    void queryAll( Observer<ResponseBody> acResponseBody );

    void queryByName( String key, Observer<ResponseBody> acResponseBody );

    void queryByNameAndKey( String key1, String key2, Observer<ResponseBody> acResponseBody );

    void queryByThreeKeys(String key1, String key2, String key3, Observer<ResponseBody> acResponseBody);

    /**
     * In ApiServiceImpl, the four-key query and submit, the five-key query, submit and update, and
     * the seven-key query send StringCodec-encoded keys. Every other method sends its arguments as
     * given.
     */
    void queryByFourKeys(String key1, String key2, String key3, String key4, Observer<ResponseBody> acResponseBody);

    void queryByFiveKeys(String key1, String key2, String key3, String key4, String key5, Observer<ResponseBody> acResponseBody);

    void querySevenKeys(String key1, String key2, String key3, String key4, String key5, String key6, String key7, Observer<ResponseBody> acResponseBody);

    void submitAll( Observer<ResponseBody> acResponseBody );

    void submitByName( String key, Observer<ResponseBody> acResponseBody );

    void submitByNameAndKey( String key1, String key2, Observer<ResponseBody> acResponseBody );

    void submitByThreeKeys(String key1, String key2, String key3, Observer<ResponseBody> acResponseBody);

    void submitByFourKeys(String key1, String key2, String key3, String key4, Observer<ResponseBody> acResponseBody);

    void submitByFiveKeys(String key1, String key2, String key3, String key4, String key5, Observer<ResponseBody> acResponseBody);

    void updateAll( Observer<ResponseBody> acResponseBody );

    void updateByName( String key, Observer<ResponseBody> acResponseBody );

    void updateByNameAndKey( String key1, String key2, Observer<ResponseBody> acResponseBody );

    void updateByFourKeys(String key1, String key2, String key3, String key4, Observer<ResponseBody> acResponseBody);

    void updateByFiveKeys(String key1, String key2, String key3, String key4, String key5, Observer<ResponseBody> acResponseBody);

    void deleteAll( Observer<ResponseBody> acResponseBody );

    void deleteByName( String key, Observer<ResponseBody> acResponseBody );

    void deleteByNameAndKey( String key1, String key2, Observer<ResponseBody> acResponseBody );

    void deleteByFourKeys(String key1, String key2, String key3, String key4, Observer<ResponseBody> acResponseBody);

    void removeAll( Observer<ResponseBody> acResponseBody );

    void removeByName( String key, Observer<ResponseBody> acResponseBody );

    void removeByNameAndKey( String key1, String key2, Observer<ResponseBody> acResponseBody );


}
