/*
 * Carries the settings for opening an H5 web page: the page URL or content, the title bar's look
 * and callback, zoom support and the JsApi objects to register. Instances are made only through
 * Builder, whose build copies each builder field into a new config; after that, only the title
 * callback can change. It is Serializable, and the context and config fields of each JsApi are
 * transient, so serialization skips them.
 */
package com.evrelin.commponent.module.h5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  H5 配置器
 */
public class H5Config implements Serializable {
    /**
     *  标题
     */
    private String title;
    private boolean isFinish;
    private String url;
    /**
     *  页面内容
     */
    private String content;
    /**
     *  注册使用 JsApi
     */
    private List<JsApi> apiList;
    /**
     *  是否支持网页缩放
     */
    private boolean isSupportZoom;
    /**
     *  标题背景图片
     */
    private int titleImg;
    /**
     *  右上角图片
     */
    private int expandImage;
    /**
     *  是否显示 TitleBar
     */
    private boolean isShowTitle;
    /**
     * titlebar点击回调
     */
    private TitleCallback titleCallback;
    /**
     * Private, so instances come only from Builder.build.
     */
    private H5Config(){}

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public List<JsApi> getApiList() {
        return apiList;
    }

    public boolean isSupportZoom() {
        return isSupportZoom;
    }

    public int getTitleImg() {
        return titleImg;
    }

    public int getExpandImage() {
        return expandImage;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public TitleCallback getTitleCallback() {
        return titleCallback;
    }

    /**
     * The only setter, letting a built config get or replace its title-bar callback.
     */
    public void setTitleCallback(TitleCallback titleCallback) {
        this.titleCallback = titleCallback;
    }

    public static class Builder {
        private String title;
        private String url;
        private String content;
        /**
         * Starts empty and is never null, so a built config always has an api list, which may be
         * empty.
         */
        private final List<JsApi> apiList = new ArrayList<>();
        private boolean isSupportZoom;
        private int titleImg;
        private int expandImage;
        /**
         * The title bar is shown by default unless setShowTitle(false) is called; zoom, isFinish
         * and both image ids start as false or 0.
         */
        private boolean isShowTitle = true;
        private boolean isFinish = false;
        private TitleCallback titleCallback;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTitleImg(int titleImg) {
            this.titleImg = titleImg;
            return this;
        }

        public Builder isSupportZoom(boolean isSupportZoom) {
            this.isSupportZoom = isSupportZoom;
            return this;
        }

        public Builder setExpandImage(int expandImage) {
            this.expandImage = expandImage;
            return this;
        }

        /**
         * Null is skipped, and so is an api that the list already contains, so adding the same
         * object twice registers it once.
         */
        public Builder addApi(JsApi api) {
            if (api != null && !this.apiList.contains(api)) {
                this.apiList.add(api);
            }
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            isShowTitle = showTitle;
            return this;
        }

        public Builder isFinish(boolean isFinish) {
            this.isFinish = isFinish;
            return this;
        }

        public Builder setTitleCallback(TitleCallback callback) {
            this.titleCallback = callback;
            return this;
        }

        public H5Config build() {
            H5Config config = new H5Config();
            config.title = this.title;
            config.url = this.url;
            config.content = this.content;
            // The config takes the builder's own list object, so calling addApi on this builder
            // after build also changes that config's list.
            config.apiList = this.apiList;
            config.isSupportZoom = this.isSupportZoom;
            config.titleImg = this.titleImg;
            config.expandImage = this.expandImage;
            config.isShowTitle = this.isShowTitle;
            config.isFinish = this.isFinish;
            config.titleCallback = this.titleCallback;
            return config;
        }
    }
}
