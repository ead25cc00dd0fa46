package com.cytetra.vehiclenetstore.network.service;

import io.reactivex.ac;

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
    void queryByIntsAndTime(int startPage, int queryRecord, long currentTime, ac<ResponseBody> acResponseBody);

    void queryByIntsAndKey(int startPage, int queryRecord, String key, ac<ResponseBody> acResponseBody);

    void queryByIdAndKey( long userId, String key, ac<ResponseBody> acResponseBody);

    void queryAll( ac<ResponseBody> acResponseBody );

    void queryByName( String key, ac<ResponseBody> acResponseBody );

    void queryByNameAndKey( String key1, String key2, ac<ResponseBody> acResponseBody );

    void queryByThreeKeys(String key1, String key2, String key3, ac<ResponseBody> acResponseBody);

    /**
     * In ApiServiceImpl, the four-key query and submit, the five-key query, submit and update, and
     * the seven-key query send StringCodec-encoded keys. Every other method sends its arguments as
     * given.
     */
    void queryByFourKeys(String key1, String key2, String key3, String key4, ac<ResponseBody> acResponseBody);

    void queryByFiveKeys(String key1, String key2, String key3, String key4, String key5, ac<ResponseBody> acResponseBody);

    void querySevenKeys(String key1, String key2, String key3, String key4, String key5, String key6, String key7, ac<ResponseBody> acResponseBody);

    void submitAll( ac<ResponseBody> acResponseBody );

    void submitByName( String key, ac<ResponseBody> acResponseBody );

    void submitByNameAndKey( String key1, String key2, ac<ResponseBody> acResponseBody );

    void submitByThreeKeys(String key1, String key2, String key3, ac<ResponseBody> acResponseBody);

    void submitByFourKeys(String key1, String key2, String key3, String key4, ac<ResponseBody> acResponseBody);

    void submitByFiveKeys(String key1, String key2, String key3, String key4, String key5, ac<ResponseBody> acResponseBody);

    void updateAll( ac<ResponseBody> acResponseBody );

    void updateByName( String key, ac<ResponseBody> acResponseBody );

    void updateByNameAndKey( String key1, String key2, ac<ResponseBody> acResponseBody );

    void updateByFourKeys(String key1, String key2, String key3, String key4, ac<ResponseBody> acResponseBody);

    void updateByFiveKeys(String key1, String key2, String key3, String key4, String key5, ac<ResponseBody> acResponseBody);

    void deleteAll( ac<ResponseBody> acResponseBody );

    void deleteByName( String key, ac<ResponseBody> acResponseBody );

    void deleteByNameAndKey( String key1, String key2, ac<ResponseBody> acResponseBody );

    void deleteByFourKeys(String key1, String key2, String key3, String key4, ac<ResponseBody> acResponseBody);

    void removeAll( ac<ResponseBody> acResponseBody );

    void removeByName( String key, ac<ResponseBody> acResponseBody );

    void removeByNameAndKey( String key1, String key2, ac<ResponseBody> acResponseBody );


}
