/*
 * Lazily creates one HandlerThread per key and caches its Handler, so tasks posted under the same
 * key run one after another, in posting order, on that thread. getInstance and execute are both
 * synchronized, so concurrent first calls for a key still create only one thread.
 */
package com.cytetra.vehiclenetstore.thread;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 key 保存的后台线程：同一个 key 的任务依次在同一个线程上运行。
 */
public class ThreadPoolManager {

    private static ThreadPoolManager instance;

    private final Map<String, Handler> handlers = new HashMap<>();

    private ThreadPoolManager() {
    }

    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    /**
     * 在 key 对应的后台线程上运行 runnable，返回该线程的 Handler
     */
    public synchronized Handler execute(String key, Runnable runnable) {
        Handler handler = handlers.get(key);
        if (handler == null) {
            HandlerThread thread = new HandlerThread(key);
            // start must come before getLooper, which waits until the thread's looper is ready.
            thread.start();
            handler = new Handler(thread.getLooper());
            handlers.put(key, handler);
        }
        handler.post(runnable);
        return handler;
    }
}
