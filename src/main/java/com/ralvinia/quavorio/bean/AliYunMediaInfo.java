/*
 * Serializable record for one media file, with its paths, MIME type, timing, title, id, a
 * thumbnail bitmap and a square flag, all in public fields with no logic.
 */
package com.ralvinia.quavorio.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class AliYunMediaInfo implements Serializable {
    public String filePath;         //文件路径
    public String thumbnailPath;    //封面图路径
    public String mimeType;         //mime类型
    public int type;
    public long startTime;          //开始时间
    public int duration;            //时长
    public long addTime;            //添加时间
    public String title;            //标题
    public int id;                  //id
    public Bitmap thumbnailBitmap;
    public boolean isSquare;        //是否是正方形视频
}
