/*
 * Wraps Glide to load images from web URLs, local file paths and drawable resource ids into an
 * ImageView, with cross-fade and optional center-crop, circle, rounded-corner, blur or animated
 * GIF handling. Every request is built from the Context given to the constructor. Seven loaders
 * issue the request only when called on the main thread and otherwise return without loading
 * anything; the rest call Glide directly.
 */
package com.dranevia.imageutils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;
import com.dranevia.R;

/**
 * 图片管理类 (加载本地图片、网络图片，转化圆形图片，模糊图片，动画)
 */
public class ImageManager {
    public static final String FOREWARD_SLASH = "/";
    public static final String ANDROID_RESOURCE = "android.resource://";

    /**
     * Passed to Glide.with on every load, so requests follow this context's lifecycle; it also
     * supplies the package name for resource Uris.
     */
    private Context mContext;

    public ImageManager(Context context) {
        this.mContext = context;
    }

    /**
     * 把一个R资源返回为Uri
     *
     * @param id R资源id
     * @return Resource Uri
     */
    public Uri resourceIdToUri(int id) {
        return Uri.parse(ANDROID_RESOURCE + mContext.getPackageName() + FOREWARD_SLASH + id);
    }

    //加载网络图片
    //scaleType: centerCrop
    public void loadUrlImage(String url, ImageView imageView) {
        // Only this loader catches exceptions; any thrown while building the request is printed
        // and swallowed instead of reaching the caller.
        try {
            // Off the main thread the call is a silent no-op: no request, no placeholder, no
            // error.
            if (Util.isOnMainThread()) {
                Glide.with(mContext).load(url).crossFade().centerCrop().into(imageView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //加载网络图片
    //scaleType: default
    public void loadUrlImageto(String url, ImageView imageView) {
        if (Util.isOnMainThread()) {
            // SOURCE keeps the original downloaded data on disk rather than the resized result;
            // with no centerCrop the ImageView's own scaleType decides the fit.
            Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(imageView);
        }
    }
    //加载网络图片,圆形图片
    //scaleType: centerCrop
    public void loadCircleImage(String url, ImageView imageView) {
        if (Util.isOnMainThread()) {
            Glide.with(mContext).load(url).crossFade().centerCrop()
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)}).into(imageView);
        }
    }
    //加载网络图片，圆角
    //scaleType: centerCrop
    public void loadRoundImage(String url, ImageView imageView) {
        if (Util.isOnMainThread()) {
            Glide.with(mContext).load(url).crossFade().centerCrop()
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext)}).into(imageView);
        }
    }
    //加载本地图片
    //scaleType: default
    public void loadResImage(int res, ImageView imageView) {
        if (Util.isOnMainThread()) {
            // The resource id goes through resourceIdToUri, unlike loadGifImage which passes the
            // raw id.
            Glide.with(mContext).load(resourceIdToUri(res)).crossFade().into(imageView);
        }
    }
    //加载网络图片，模糊效果
    //scaleType: centerCrop
    public void loadBiurImage(String url, ImageView imageView) {
        if (Util.isOnMainThread()) {
            // R.mipmap.moren fills the view while the blurred image loads and stays there if the
            // load fails.
            Glide.with(mContext).load(url).placeholder(R.mipmap.moren).error(R.mipmap.moren).crossFade().centerCrop()
                    .transform(new BitmapTransformation[]{new BlurTransformation(mContext)}).into(imageView);
        }
    }
    //加载本地图片,圆型
    //scaleType: centerCrop
    public void loadCircleResImage(int res, ImageView imageView) {
        // No main-thread check here, and the color resource stands in while loading or on failure.
        Glide.with(mContext).load(resourceIdToUri(res)).placeholder(R.color.font_black_6).error(R.color.font_black_6).crossFade().centerCrop()
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)}).into(imageView);
    }
    //加载本地图片,圆角
    //scaleType: centerCrop
    public void loadRoundResImage(int res, ImageView imageView) {
        Glide.with(mContext).load(resourceIdToUri(res)).crossFade().centerCrop()
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext)}).into(imageView);
    }
    //加载本地图片
    //scaleType: default
    public void loadLocalImage(String url, ImageView imageView) {
        if (Util.isOnMainThread()) {
            Glide.with(mContext).load("file://" + url).crossFade().into(imageView);
        }
    }
    //加载本地图片,圆型
    //scaleType: centerCrop
    public void loadCircleLocalImage(String url, ImageView imageView) {
        Glide.with(mContext).load("file://" + url).crossFade().centerCrop()
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)}).into(imageView);
    }
    //加载本地图片，圆角
    //scaleType: centerCrop
    public void loadRoundLocalImage(int res, ImageView imageView) {
        // Takes a resource id and builds exactly the same request as loadRoundResImage.
        Glide.with(mContext).load(resourceIdToUri(res)).crossFade().centerCrop()
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext)}).into(imageView);
    }
    //加载gif动画
    public void loadGifImage(int res, ImageView imageView) {
        // The id is passed as an Integer, so Glide treats it as a resource, and asGif makes it
        // decode as an animated GIF.
        Glide.with(mContext).load(Integer.valueOf(res)).asGif().into(imageView);
    }
}
