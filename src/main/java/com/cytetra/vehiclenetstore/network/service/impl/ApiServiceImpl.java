/*
 * Adapts each ApiService call to the ApiRequests method of the same name and subscribes the
 * caller's observer, which then gets whatever that request emits. The four- and five-key query and
 * submit calls, updateByFiveKeys and querySevenKeys run every key through StringCodec.encode first
 * and send only the encoded forms. All other methods send their arguments as given. An encoding
 * failure is printed, not thrown, and the request still goes out. Apart from the singleton
 * reference the class holds no state, so calls do not affect one another.
 */
package com.cytetra.vehiclenetstore.network.service.impl;

import static io.reactivex.schedulers.Schedulers.io;

import com.cytetra.vehiclenetstore.network.request.ApiRequests;
import com.cytetra.vehiclenetstore.network.service.ApiService;
import com.cytetra.vehiclenetstore.util.StringCodec;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.ResponseBody;

/**
 * Singleton that subscribes the caller's observer to each ApiRequests call. Every method uses
 * subscribeOn(io()) for the subscription and observeOn(AndroidSchedulers.mainThread()), so results
 * are delivered on the main thread.
 */
public class ApiServiceImpl implements ApiService {

    /**
     * Null until the first getInstance call, then the one shared instance.
     */
    private static ApiServiceImpl instance = null;


    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private ApiServiceImpl() {

    }

    public static ApiServiceImpl getInstance() {
        // The first check skips the lock once the instance exists; the second, under the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ApiServiceImpl.class) {
                if (instance == null) {
                    instance = new ApiServiceImpl();
                }

            }
        }
        return instance;
    }

    @Override
    public void queryByIntsAndTime(int startPage, int queryRecord, long currentTime, Observer<ResponseBody> observer) {

        // The arguments reach ApiRequests unchanged; subscribe hands the observer a Disposable in
        // onSubscribe, which the caller can dispose to stop receiving results.
        ApiRequests.queryByIntsAndTime(startPage, queryRecord, currentTime).subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void queryByIntsAndKey(int startPage, int queryRecord, String key, Observer<ResponseBody> observer) {
        ApiRequests.queryByIntsAndKey(startPage, queryRecord, key)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void queryByIdAndKey(long userId, String key, Observer<ResponseBody> observer){
        // encoded values are not used; the request gets the raw arguments
        try {
            // userId+"" gives decimal text, so 42 becomes "42", and key+"" turns a null key into
            // the four-letter text "null" before encoding.
            StringCodec.encode(userId+"");

            StringCodec.encode(key+"");

        } catch ( Exception e ) {
            e.printStackTrace();
        }
        // Any encoding exception is caught above, so this request is always made with the raw
        // userId and key.
        ApiRequests.queryByIdAndKey( userId,key)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void queryByName(String key, Observer<ResponseBody> observer){

        ApiRequests.queryByName(key)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void queryByFourKeys(String key1, String key2, String key3, String key4, Observer<ResponseBody> observer) {
        // These nulls are what get sent for any key not yet encoded when encode throws.
        String encoded1 = null;
        String encoded2 = null;
        String encoded3 = null;
        String encoded4 = null;
        try {
                // Keys are encoded in the order 4, 1, 2, 3; if encoding key2 throws, encoded4 and
                // encoded1 hold values while encoded2 and encoded3 stay null.
                encoded4 = StringCodec.encode(key4+"");
                encoded1 = StringCodec.encode(key1+"");
                encoded2 = StringCodec.encode(key2+"");
                encoded3 = StringCodec.encode(key3+"");
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        // Reached even after an encoding failure, so the request may carry null keys.
        ApiRequests.queryByFourKeys( encoded1, encoded2, encoded3, encoded4)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateByFourKeys(String key1, String key2, String key3, String key4, Observer<ResponseBody> observer) {
        // Unlike updateByFiveKeys, these four keys are sent without encoding.
        ApiRequests.updateByFourKeys( key1, key2, key3, key4)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void querySevenKeys(String key1, String key2, String key3, String key4, String key5, String key6, String key7, Observer<ResponseBody> observer) {
        String encoded1 = null;
        String encoded2 = null;
        String encoded3 = null;
        String encoded4 = null;
        String encoded5 = null;
        String encoded6 = null;
        String encoded7 = null;
        try {
                // The order is 4, 5, 6, 7, then 1, 2, 3; a throw on key6 leaves encoded4 and
                // encoded5 set and the other five null.
                encoded4 = StringCodec.encode(key4+"");
                encoded5 = StringCodec.encode(key5+"");
                encoded6 = StringCodec.encode(key6+"");
                encoded7 = StringCodec.encode(key7+"");
                encoded1 = StringCodec.encode(key1+"");
                encoded2 = StringCodec.encode(key2+"");
                encoded3 = StringCodec.encode(key3+"");
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        // Encoded keys keep their positions, so encodedN always stands in slot N whatever order
        // they were encoded in.
        ApiRequests.querySevenKeys( encoded1, encoded2, encoded3, encoded4, encoded5, encoded6, encoded7)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void queryByNameAndKey(String key1, String key2, Observer<ResponseBody> observer) {
        ApiRequests.queryByNameAndKey(key1, key2)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void queryAll(Observer<ResponseBody> observer) {
        ApiRequests.queryAll()
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void queryByThreeKeys(String key1, String key2, String key3, Observer<ResponseBody> observer) {
        // The three-key query sends its keys raw, unlike the four-, five- and seven-key ones.
        ApiRequests.queryByThreeKeys(key1, key2, key3)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void submitByThreeKeys(String key1, String key2, String key3, Observer<ResponseBody> observer) {
        // The three-key submit likewise sends its keys raw.
        ApiRequests.submitByThreeKeys(key1, key2, key3)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void queryByFiveKeys(String key1, String key2, String key3, String key4, String key5, Observer<ResponseBody> observer) {
        String encoded1 = null;
        String encoded2 = null;
        String encoded3 = null;
        String encoded4 = null;
        String encoded5 = null;
        try {
                // The order is 4, 5, 1, 2, 3, so a throw on key1 leaves only encoded4 and encoded5
                // set.
                encoded4 = StringCodec.encode(key4+"");
                encoded5 = StringCodec.encode(key5+"");
                encoded1 = StringCodec.encode(key1+"");
                encoded2 = StringCodec.encode(key2+"");
                encoded3 = StringCodec.encode(key3+"");
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        ApiRequests.queryByFiveKeys( encoded1, encoded2, encoded3, encoded4, encoded5)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteByNameAndKey(String key1, String key2, Observer<ResponseBody> observer) {
        // Two-key methods such as this one never encode their arguments.
        ApiRequests.deleteByNameAndKey(key1, key2)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateByName(String key, Observer<ResponseBody> observer) {
        ApiRequests.updateByName(key)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }



    @Override
    public void submitByName(String key, Observer<ResponseBody> observer) {
        ApiRequests.submitByName(key)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void submitByFourKeys(String key1, String key2, String key3, String key4, Observer<ResponseBody> observer) {
        String encoded1 = null;
        String encoded2 = null;
        String encoded3 = null;
        String encoded4 = null;
        try {
                // Same order and null handling as queryByFourKeys: 4, 1, 2, 3.
                encoded4 = StringCodec.encode(key4+"");
                encoded1 = StringCodec.encode(key1+"");
                encoded2 = StringCodec.encode(key2+"");
                encoded3 = StringCodec.encode(key3+"");
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        ApiRequests.submitByFourKeys( encoded1, encoded2, encoded3, encoded4)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void submitByNameAndKey(String key1, String key2, Observer<ResponseBody> observer) {
        ApiRequests.submitByNameAndKey(key1, key2)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void submitByFiveKeys(String key1, String key2, String key3, String key4, String key5, Observer<ResponseBody> observer) {
        String encoded1 = null;
        String encoded2 = null;
        String encoded3 = null;
        String encoded4 = null;
        String encoded5 = null;
        try {
                // Same 4, 5, 1, 2, 3 order as queryByFiveKeys; a throw on key5 leaves only
                // encoded4 set.
                encoded4 = StringCodec.encode(key4+"");
                encoded5 = StringCodec.encode(key5+"");
                encoded1 = StringCodec.encode(key1+"");
                encoded2 = StringCodec.encode(key2+"");
                encoded3 = StringCodec.encode(key3+"");
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        ApiRequests.submitByFiveKeys( encoded1, encoded2, encoded3, encoded4, encoded5)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateByNameAndKey(String key1, String key2, Observer<ResponseBody> observer) {
        ApiRequests.updateByNameAndKey(key1, key2)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateByFiveKeys(String key1, String key2, String key3, String key4, String key5, Observer<ResponseBody> observer) {
        String encoded1 = null;
        String encoded2 = null;
        String encoded3 = null;
        String encoded4 = null;
        String encoded5 = null;
        try {
                // Unlike updateByFourKeys, this variant encodes every key, again in the order 4,
                // 5, 1, 2, 3.
                encoded4 = StringCodec.encode(key4+"");
                encoded5 = StringCodec.encode(key5+"");
                encoded1 = StringCodec.encode(key1+"");
                encoded2 = StringCodec.encode(key2+"");
                encoded3 = StringCodec.encode(key3+"");
            } catch ( Exception e ) {
                e.printStackTrace();
            }
        ApiRequests.updateByFiveKeys( encoded1, encoded2, encoded3, encoded4, encoded5)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void submitAll(Observer<ResponseBody> observer) {
        // No-argument calls only forward and subscribe.
        ApiRequests.submitAll()
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateAll(Observer<ResponseBody> observer) {
        ApiRequests.updateAll()
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteByName( String key, Observer<ResponseBody> observer ) {

        // A null key is forwarded as null here, since this path has no key+"" conversion.
        ApiRequests.deleteByName(key)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void removeByNameAndKey( String key1, String key2, Observer<ResponseBody> observer ) {
        ApiRequests.removeByNameAndKey(key1, key2)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteByFourKeys(String key1, String key2, String key3, String key4, Observer<ResponseBody> observer) {
        // The four keys are sent as given; only the query and submit four-key variants encode.
        ApiRequests.deleteByFourKeys(key1, key2, key3, key4)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void removeByName( String key, Observer<ResponseBody> observer ) {

        ApiRequests.removeByName(key)
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteAll( Observer<ResponseBody> observer ) {
        // deleteAll and removeAll forward to separate ApiRequests methods, so neither is an alias
        // of the other.
        ApiRequests.deleteAll()
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void removeAll( Observer<ResponseBody> observer ) {
        // Returns as soon as the subscription is scheduled; the observer gets the outcome later.
        ApiRequests.removeAll()
                .subscribeOn(io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
