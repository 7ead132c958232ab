/*
 * Static helpers that load a URL into an ImageView with Glide and clear Glide's caches. pic is
 * used both as the placeholder and as the error image. The three loaders differ in caching: normal
 * caching, no disk caching, or a fresh cache key on every call.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Utils_head;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

public class GlideUtils {
    /**
     * 加载普通图片
     * @param mContext
     * @param url
     * @param pic
     * @param imageView
     */
    public static void loadImageView(Context mContext, String url,int pic, ImageView imageView ) {

        // mContext must be an Activity, because the cast throws otherwise. When AppUtils reports
        // the activity as destroyed, nothing is loaded and the ImageView keeps whatever it showed
        // before.
        if (!AppUtils.isDestroy((Activity) mContext)) {
            Glide.with(mContext)
                    .load(url).apply(new RequestOptions().placeholder(pic).error(pic))
                    .into(imageView);
        }
    }
    /**
     * 清除缓存 重新加载
     * @param mContext
     * @param url
     * @param pic
     * @param imageView
     */
    public static void loadImageViewGone(Context mContext, String url, int pic, ImageView imageView ) {
        // DiskCacheStrategy.NONE neither reads nor writes the disk cache, so each call fetches the
        // URL again. The memory cache is still used, and this method skips the destroyed-activity
        // check that loadImageView makes.
        Glide.with(mContext)
                .load(url).apply(new RequestOptions().placeholder(pic).error(pic).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }
    /**
     * 清除缓存 重新加载
     * @param mContext
     * @param url
     * @param pic
     * @param imageView
     */
    public static void loadImageViewGone2(Context mContext, String url, int pic, ImageView imageView ) {
        // The signature adds the current time in milliseconds to the cache key. Two calls in
        // different milliseconds never match each other's cached entries, so every call reloads.
        // Each call also adds a new entry to the caches.
        Glide.with(mContext)
                .load(url).apply(new RequestOptions().placeholder(pic).error(pic).signature(new ObjectKey(System.currentTimeMillis())))
                .into(imageView);
    }


    /**
     * 清除缓存
     * @param context
     */
    public static void GlideClearDiskCache(Context context) {
        // Glide requires clearDiskCache to run on a background thread and throws if it is called
        // on the main thread.
        Glide.get(context).clearDiskCache();
    }

    /**
     * 清除内存
     * @param activity
     */
    public static void GlideClearMemory(Context activity) {
        // Glide requires clearMemory to run on the main thread. It clears the in-memory caches of
        // the Glide instance for this context.
        Glide.get(activity).clearMemory();
    }
}
