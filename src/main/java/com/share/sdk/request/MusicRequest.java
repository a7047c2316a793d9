/*
 * Music share request whose type code starts at 3 but can be changed. It carries three URL fields,
 * an album and a duration through the Bundle on top of the shared fields.
 */
package com.share.sdk.request;

import android.os.Bundle;

/**
 * getType() is 3 unless setType sets another; RequestFactory.fromBundle reads only 3 and 4 back as
 * music.
 */
public class MusicRequest extends BaseRequest {

    public static final int TYPE = 3;

    /**
     * Starts at TYPE and is overwritten by setType or by the type read from a bundle.
     */
    private int type = TYPE;

    private String targetUrl;

    private String musicUrl;

    private String dataUrl;

    private String album;

    private double duration;

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    @Override
    public void writeToBundle(Bundle bundle) {
        super.writeToBundle(bundle);
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("musicUrl", musicUrl);
        bundle.putString("dataUrl", dataUrl);
        bundle.putString("album", album);
        // Written with putDouble, so readers must use getDouble; an unset duration goes out as
        // 0.0.
        bundle.putDouble("duration", duration);
    }

    @Override
    public void readFromBundle(Bundle bundle) {
        super.readFromBundle(bundle);
        // Unlike the base class, the stored type is read back. A bundle written with type 4 gives
        // getType() 4, and a bundle without the key falls back to 3.
        type = bundle.getInt("reqeustTYPE", TYPE);
        targetUrl = bundle.getString("targetUrl");
        musicUrl = bundle.getString("musicUrl");
        dataUrl = bundle.getString("dataUrl");
        album = bundle.getString("album");
        duration = bundle.getDouble("duration");
    }
}
