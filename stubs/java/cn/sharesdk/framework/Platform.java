// Stand-in for ShareSDK's Platform: share() sends nothing out; it keeps what it got (getLastSharePlatform / getLastShareParams) and reports completion.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_SHARE = 9;

    private static volatile String lastSharePlatform;
    private static volatile ShareParams lastShareParams;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Records the platform name and the params, then tells the listener the share is complete.
     */
    public void share(ShareParams params) {
        lastSharePlatform = name;
        lastShareParams = params;
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /**
     * Name (such as Wechat.NAME) of the platform that last shared, or null when nothing was shared.
     */
    public static String getLastSharePlatform() {
        return lastSharePlatform;
    }

    /**
     * The params of the last share, or null when nothing was shared.
     */
    public static ShareParams getLastShareParams() {
        return lastShareParams;
    }

    public static class ShareParams {

        private String title;
        private String text;
        private int shareType;
        private Bitmap imageData;
        private String imageUrl;
        private String imagePath;
        private String url;
        private String titleUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }
    }
}
