// Stand-in for ShareSDK's WeChat message.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public interface IMediaObject {}

    public String title;
    public String description;
    public IMediaObject mediaObject;
}
