/*
 * Base of the share requests. It holds seven optional strings that every kind shares, and its
 * Bundle round trip is extended by subclasses, which call super first and then add their own keys.
 * Only getType is left to each subclass.
 */
package com.share.sdk.request;

import android.os.Bundle;

/**
 * Fields shared by all requests. writeToBundle stores the request type under "reqeustTYPE", the key
 * RequestFactory.fromBundle reads to pick the subclass that calls readFromBundle.
 */
public abstract class BaseRequest {

    private String title;

    private String content;

    private String imageUrl;

    private String appId;

    private String appName;

    private String extra;

    private String source;

    /**
     * Each subclass returns its own code. It is stored in the bundle, but readFromBundle here does
     * not read it back.
     */
    public abstract int getType();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void writeToBundle(Bundle bundle) {
        // Readers of the bundle use this exact key spelling, MusicRequest among them, so it must
        // not change.
        bundle.putInt("reqeustTYPE", getType());
        // Unset fields are put as null strings and getString returns null for them, so they come
        // through the round trip as null.
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("appId", appId);
        bundle.putString("appName", appName);
        bundle.putString("extra", extra);
        bundle.putString("source", source);
    }

    public void readFromBundle(Bundle bundle) {
        // Missing keys read as null, so reading a bundle overwrites every field and clears those
        // the bundle lacks.
        title = bundle.getString("title");
        content = bundle.getString("content");
        imageUrl = bundle.getString("imageUrl");
        appId = bundle.getString("appId");
        appName = bundle.getString("appName");
        extra = bundle.getString("extra");
        source = bundle.getString("source");
    }
}
