/*
 * Mutable record for one downloadable app: listing text, icon, package name and URL, download
 * progress, the downloaded File, and a t_install state. A fresh item has t_install 0, which equals
 * T_INSTALL, so it reads as that state until changed. type is a String while TYPE_MRP and TYPE_APK
 * are ints, so comparing them needs a conversion, e.g. String.valueOf(TYPE_APK) gives "2".
 */
package com.ralvinia.quavorio.bean;

import android.graphics.Bitmap;

import java.io.File;

public class AppsItem  {
	/**
	 * id
	 */
	public int id;

	/**
	 * 下载安装状态，0：安装，1：下载中，2：已安装，3：下载完毕，4：下载取消
	 */
	public int t_install;

	/**
	 * 小样图
	 */
	public Bitmap iconBitmap;

	/**
	 * 小样图
	 */
	public String icon;

	public String title;
	public String fl;
	public String bb;
	public String size;
	public String des;
	public String des_short;
	public String pkg;
	public String url;
	public String version;
	public String is_download;
	public String bonus;
	public String app_id;
	public String download_count;
	public String db_star;
	/**
	 * 类型：TYPE_MRP 或 TYPE_APK
	 */
	public String type;
	/**
	 * 下载完的文件
	 */
	public File downLoadApk;

	/**
	 * 下载进度
	 */
	public int progress;


	/**
	 * 安装状态
	 */
	public static final int T_INSTALL = 0;

	/**
	 * 下载中
	 */
	public static final int T_DOWNLOADING = 1;

	/**
	 * 已安装
	 */
	public static final int T_INSTALLED = 2;

	/**
	 * 下载完毕
	 */
	public static final int T_DOWNLOADED = 3;

	/**
	 * 下载取消
	 */
	public static final int T_CANCELING = 4;

	/**
	 * MRP广告类型
	 */
	public static final int TYPE_MRP = 1;

	/**
	 * APK广告类型
	 */
	public static final int TYPE_APK = 2;

}
