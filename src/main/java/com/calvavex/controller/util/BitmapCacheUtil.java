/*
 * Wraps the Universal Image Loader singleton to show images from URLs, local files or resources in
 * ImageViews. The loader is configured lazily through getBitmapUtils on the first display or cache
 * call. That configuration uses the application context, an LRU memory cache, a disk cache in the
 * app cache directory and one loading thread. Display methods return this, so calls can be
 * chained.
 */
package com.calvavex.controller.util;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class BitmapCacheUtil {

	private ImageLoader imageLoader;
	Context context;

	/**
	 * The null check is on this instance's field, so each new BitmapCacheUtil calls init on the
	 * shared ImageLoader the first time it is used.
	 */
	public ImageLoader getBitmapUtils() {
		if (imageLoader == null) {
			imageLoader = ImageLoader.getInstance();
			imageLoader.init(init());
		}
		return imageLoader;
	}

	private ImageLoaderConfiguration init() {

		File cacheDir = StorageUtils.getCacheDirectory(context);
        Log.i("ds", "imagepath:"+cacheDir.getAbsolutePath());
		// 2097152 bytes is 2 * 1024 * 1024, a 2 MiB memory cache.
		int memoryCacheSize=2097152;
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.cacheOnDisc(true)
				.build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.memoryCacheExtraOptions(480, 800)
				.threadPriority(Thread.NORM_PRIORITY - 1)//配置线程优先级
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(memoryCacheSize))//配置内存缓存,使用LRU策略
				.memoryCacheSize(memoryCacheSize)
				.memoryCacheSizePercentage(10)
				.diskCache(new UnlimitedDiscCache(cacheDir))//磁盘缓存	
				.diskCacheSize(50 * 1024 * 1024)//磁盘缓存大小
				.diskCacheFileCount(100)
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.imageDownloader(new BaseImageDownloader(context))
				.imageDecoder(new BaseImageDecoder(true))
				.threadPoolSize(1)
				.defaultDisplayImageOptions(defaultOptions)
				.writeDebugLogs()
				.build();
		return config;

	}

	public BitmapCacheUtil(Context context) {
		// Only the application context is kept, so the loader configuration does not hold on to an
		// Activity passed in.
		this.context = context.getApplicationContext();

	}

	/**
	 * Sets the resource directly, bypassing the loader and its caches.
	 */
	public BitmapCacheUtil display(ImageView v, int drawable) {
		v.setImageResource(drawable);
		return this;
	}

	public BitmapCacheUtil display(ImageView v, String url) {
		getBitmapUtils().displayImage(url, v);
		return this;
	}
	
	public BitmapCacheUtil displayImageFile(ImageView v,String path){
		getBitmapUtils().displayImage("file://" + path, v);
		return this;
	}
	
	public BitmapCacheUtil displayImageFile(ImageView v,String path,int londing, int feild){
		display(v,"file://" + path, londing,feild);
		return this;
	}
	

	public BitmapCacheUtil display(ImageView v, String url, int londing,
			int feild) {
		// feild is shown both for an empty URI and on failure. These per-call options replace the
		// defaults built in init.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(londing).showImageForEmptyUri(feild)
				.showImageOnFail(feild).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).cacheOnDisc(true).build();

		getBitmapUtils().displayImage(url, v, options);
		return this;
	}


	public BitmapCacheUtil clearCache(String url) {
		getBitmapUtils().getMemoryCache().remove(url);
		getBitmapUtils().getDiscCache().remove(url);
		return this;
	}
	
	public void clearMemoryCache(){
		// Only the memory cache is emptied; files on disk remain.
		getBitmapUtils().getMemoryCache().clear();
	}

}
