// Stand-in for com.connectsdk.core.MediaInfo of the Connect SDK (not on Maven Central): the URL,
// MIME type and texts of one media item sent to a device.
package com.connectsdk.core;

public class MediaInfo {
    private String url;
    private String mimeType;
    private String title;
    private String description;

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public static class Builder {
        private final MediaInfo info = new MediaInfo();

        public Builder(String url, String mimeType) {
            info.url = url;
            info.mimeType = mimeType;
        }

        public Builder setTitle(String title) {
            info.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            info.description = description;
            return this;
        }

        public Builder setIcon(String iconUrl) {
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
