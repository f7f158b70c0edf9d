// Stands in for the ConnectSDK library (com.connectsdk): a media item to cast (URL, MIME type, title).
package com.connectsdk.core;

public class MediaInfo {
    private final String url;
    private final String mimeType;
    private final String title;

    public MediaInfo(String url, String mimeType, String title) {
        this.url = url;
        this.mimeType = mimeType;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This Builder sets only the title, while ConnectSDK's also takes a description and an icon.
     */
    public static class Builder {
        private final String url;
        private final String mimeType;
        private String title;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(url, mimeType, title);
        }
    }
}
