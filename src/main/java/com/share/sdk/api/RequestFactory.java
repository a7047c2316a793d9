/*
 * Static helpers that build share requests. Text and image requests are filled through setters
 * from the call arguments. A request can also be rebuilt from a Bundle: an integer type key picks
 * its class, and that class reads the rest. Share task creation is handed to ShareClient, and no
 * state is kept between calls.
 */
package com.share.sdk.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import com.share.sdk.request.BaseRequest;
import com.share.sdk.request.ImageRequest;
import com.share.sdk.request.MusicRequest;
import com.share.sdk.request.TextRequest;

public class RequestFactory {

    /**
     * All arguments go unchanged to ShareClient.createShareTask, so the task returned is whatever
     * that method builds.
     */
    public static ShareTask buildShare(Context context, String title, String content, int type, String targetPackage, String link) {
        return ShareClient.createShareTask(context, title, content, type, targetPackage, link);
    }

    /**
     * Content comes before title here, the reverse of the other builders, so callers must pass
     * them in that order.
     */
    public static BaseRequest createTextRequest(String content ,String title) {
        TextRequest request = new TextRequest();
        request.setText(content);
        request.setTitle(title);
        return request;
    }

    public static BaseRequest createImageRequest(String title, String content,String linkUrl,String imgUrl,Bitmap  imageData,String appId,String packageName,String extra,String source) {
        ImageRequest request = new ImageRequest();
        request.init();
        request.setTitle(title);
        request.setContent(content);
        request.setImageUrl(imgUrl);
        request.setAppId(appId);
        request.setAppName(packageName);
        request.setLink(linkUrl);
        request.setImage(imageData);
        request.setExtra(extra);
        request.setSource(source);
        return request;
    }

    public static BaseRequest createMusicRequest(String title, String content, String musicUrl,
                                                 int type, String webUrl, String imgUrl, String fileType,
                                                 String fileName, String lyric, String desc,String dataUrl, double duration,String extra,String source){
        MusicRequest request = new MusicRequest();
        request.setTitle(title);
        request.setContent(content);
        request.setTargetUrl(webUrl);
        request.setImageUrl(imgUrl);
        request.setMusicUrl(fileName);
        request.setDataUrl(lyric);
        request.setAppId(lyric);
        request.setAppName(fileType);
        request.setAlbum(dataUrl);
        request.setDuration(duration);
        request.setExtra(source);
        request.setType(type);
        request.setSource(extra);
        return request;
    }



    /**
     * Returns null for a null bundle. Bundle.getInt gives 0 when the key is absent, so such a
     * bundle takes the fallback branch unless one of the TYPE constants is 0. Type 4 is also read
     * as music.
     */
    public static BaseRequest fromBundle(Bundle bundle){
        BaseRequest request;
        if(bundle == null)
            return null;
        int type = bundle.getInt("reqeustTYPE");
        if(type == ImageRequest.TYPE){
            request = new ImageRequest();
        }else if(type == MusicRequest.TYPE || type == 4 ){
            request = new MusicRequest();
        }else{
            // any other type is read as an image request
            request = new ImageRequest();
        }
        // The branches above only pick the class; the field values come from the bundle through
        // that class's readFromBundle.
        request.readFromBundle(bundle);
        return request;
    }
}
