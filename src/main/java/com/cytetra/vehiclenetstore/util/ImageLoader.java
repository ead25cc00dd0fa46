package com.cytetra.vehiclenetstore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sgcc.evs.evshome.R;

/**
 * Singleton wrapper around Glide. Every ImageView loader passes R.mipmap.icon_default into its
 * request chain, and all but the uncached branch of loadImage request DiskCacheStrategy.ALL.
 */
public class ImageLoader {
    /** 单例实例 */
    private static ImageLoader instance;

    private ImageLoader() {
    }

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both passed the first check from each creating an instance.
     */
    public static ImageLoader getInstance() {
        // 初次判断
        if (instance == null) {
            synchronized (ImageLoader.class) {
                // 再次判断
                if (instance == null)
                    instance = new ImageLoader();
            }
        }
        return instance;
    }

    /**
     * <pre>
     *   * 加载网络图片
     * </pre>
     *
     * @param context context
     * @param imageView imageView
     * @param url url
     * @param hasCache 是否缓存
     */
    public void loadImage(Context context, final ImageView imageView, String url, boolean hasCache) {
        // hasCache switches between two chains. True adds Priority.NORMAL and
        // DiskCacheStrategy.ALL; false keeps the image out of the memory and disk caches.
        if (hasCache) {
            Glide.with(context).load(url).placeholder(R.mipmap.icon_default).centerCrop().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else {
            Glide.with(context).load(url).placeholder(R.mipmap.icon_default).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        }
    }

    /**
     * <pre>
     *   * 加载网络图片
     * </pre>
     *
     * @param context context
     * @param imageView imageView
     * @param url url
     */
    public void loadRounded(Context context, final ImageView imageView, String url) {
        // This is the same chain as loadImageCached plus thumbnail(0.5f), which is the only difference.
        Glide.with(context).load(url).placeholder(R.mipmap.icon_default).centerCrop().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.5f).into(imageView);
    }
    /**
     * <pre>
     *   * 加载网络图片
     * </pre>
     *
     * @param context context
     * @param imageView imageView
     * @param url url
     * @param width 图片宽
     * @param height 图片高
     */
    public void loadResized(Context context, final ImageView imageView, String url, int width, int height) {
        // override(width, height) fixes the requested pixel size instead of leaving it to the
        // target view.
        Glide.with(context).load(url).placeholder(R.mipmap.icon_default).centerCrop().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL).override(width, height).into(imageView);
    }

    /**
     * <pre>
     *   * 加载网络图片
     * </pre>
     *
     * @param context context
     * @param imageView imageView
     * @param url url
     */
    public void loadImageCached(Context context, final ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(R.mipmap.icon_default).centerCrop().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * <pre>
     *   * 加载头像网络图片
     * </pre>
     *
     * @param imageView imageView
     * @param url url
     */
    public void loadAvatar(Context context, final ImageView imageView, String url) {
        // loadAvatar, loadBanner, loadThumbnail, loadCover and loadImageCached build identical
        // requests, so editing one does not change the others.
        Glide.with(context).load(url).placeholder(R.mipmap.icon_default).centerCrop().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /** 加载Banner网络图片 */
    public void loadBanner(Context context, final ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(R.mipmap.icon_default).centerCrop().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * 加载缩略图
     *
     * @param context context
     * @param imageView imageView
     * @param url url
     */
    public void loadThumbnail(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(R.mipmap.icon_default).centerCrop().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * <pre>
     *   * 加载网络图片
     * </pre>
     *
     * @param context context
     * @param imageView imageView
     * @param url url
     */
    public void loadCover(Context context, final ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(R.mipmap.icon_default).centerCrop().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /* ======================================== */
    /* ========= 加载Bitmap图片返回的方法 ========= */
    /* ======================================== */

    /**
     * <pre>
     *   * 加载网络图片
     *   * 获取其Bitmap
     * </pre>
     *
     * @param context context
     * @param url url
     * @param callback callback
     */
    public void loadBitmap(Context context, String url, final com.bumptech.glide.request.target.SimpleTarget<Bitmap> callback) {
        // The result goes to the callback target rather than an ImageView, and no default icon is
        // passed here.
        Glide.with(context).load(url).asBitmap().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL).into(callback);
    }

    /**
     * <pre>
     *   * 加载网络图片
     * </pre>
     *
     * @param context context
     * @param imageView imageView
     * @param url url
     */
    public void loadBitmapImage(Context context, ImageView imageView, String url) {
        // Unlike the other ImageView loaders, this chain starts with asBitmap() and passes the default
        // icon last.
        Glide.with(context).load(url).asBitmap().centerCrop().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.icon_default).into(imageView);
    }

    /**
     * <pre>
     *   * 加载网络图片
     * </pre>
     *
     * @param context context
     * @param imageView imageView
     * @param url url
     */
    public void loadBitmapRounded(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).asBitmap().centerCrop().priority(Priority.NORMAL).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.icon_default).thumbnail(0.5f).into(imageView);
    }

    /**
     * <pre>
     *   * 恢复Glide解析图片进程
     * </pre>
     *
     * @param context context
     */
    public void resumeLoading(Context context) {
        // Acts on the request manager for this context, so it should be paired with pauseLoading
        // on the same context.
        Glide.with(context).resumeRequests();
    }

    /**
     * <pre>
     *   * 暂停Glide解析图片进程
     * </pre>
     *
     * @param context context
     */
    public void pauseLoading(Context context) {
        Glide.with(context).pauseRequests();
    }

    /**
     * <pre>
     *   * 清理磁盘缓存，在子线程中执行
     * </pre>
     *
     * @param context context
     */
    public void clearDiskCache(final Context context) {
        // Starts a new unpooled thread on every call. The method returns before clearing finishes,
        // and repeated calls run in parallel.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * <pre>
     *   * 清理内存缓存
     * </pre>
     *
     * @param context context
     */
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
