/*
 * Sets up a Umeng share service from a JSON description and then opens its share panel. The normal
 * block sets the default text and image; the weixin, circle and sms blocks each set their own
 * content, and a platform with no block reuses the normal text and image. Images come from a URL
 * checked by isValidUrl, or from a capture of the activity window when img is screenshot.
 */
package com.dornemex.youshang.kdb.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.WeiXinShareContent;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareUtil {
	

    public static String APP_TITLE = "企业闲置资金理财";
    
    
    public static boolean isValidUrl(String input) {
    	if (input == null) {
    		return false;
    	} else if (!input.matches("^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")) {
    		return false;
    	} else {
    		return true;
    	}
    }
    
    public static void shareWithOptions(final Activity activity, boolean isSort, final String desc, final String imgUrl, final String clickUrl) {
    }
    
    
    //数据格式如下：
    //    {
    //        "normal" : { "text" : "...", "img" : "http://img.example/share.jpg" },
    //        "weixin" : { "text" : "...", "img" : "http://img.example/share.jpg" },
    //        "circle" : { "text" : "...", "img" : "http://img.example/share.jpg" },
    //        "sms" : { "text" : "...", "img" : "http://img.example/share.jpg" }
    //    }
    //    normal是默认的分享，其余平台未单独设置时使用normal的内容；
    //    img可以传一个图片的url，传screenshot代表截屏。
    public static void shareFromJson(
    		final UMSocialService service, 
    		final Activity activity, 
    		final String jsontext) throws JSONException{
		// Malformed JSON throws here, before anything is set on the service, and the exception
		// goes to the caller.
		JSONObject jo=new JSONObject(jsontext);
		
		Log.e("text", jsontext);
		
		UMImage urlImage = null;
		String textStr = null;
		JSONObject normal_jo = jo.optJSONObject("normal");
        JSONObject weixin_jo = jo.optJSONObject("weixin");
        JSONObject circle_jo = jo.optJSONObject("circle");
        JSONObject sms_jo = jo.optJSONObject("sms");
        // After this block textStr is non-null exactly when a normal block exists, even with empty
        // text, and that is what enables the fallbacks below.
        if (normal_jo != null) {
        	// A missing key gives an empty string.
        	textStr = normal_jo.optString("text");
        	service.setShareContent(textStr);
        	urlImage = toImage(activity, normal_jo.optString("img"));
        	if (urlImage != null) {
        		service.setShareMedia(urlImage);
        	}
        }
        // A platform's own block resolves its image separately; an unusable img there gives the
        // content a null image rather than the normal one.
        if (weixin_jo != null) {
        	UMImage weixinImage = toImage(activity, weixin_jo.optString("img"));
        	WeiXinShareContent weixinContent = new WeiXinShareContent(weixinImage);
        	weixinContent.setShareContent(weixin_jo.optString("text"));
        	service.setShareMedia(weixinContent);
        } else {
        	// The fallback reuses the normal image, which is null when that one did not resolve.
        	if (textStr != null) {
        		WeiXinShareContent weixinContent = new WeiXinShareContent(urlImage);
        		weixinContent.setShareContent(textStr);
        		service.setShareMedia(weixinContent);
        	}
        }
        if (circle_jo != null) {
        	UMImage circleImage = toImage(activity, circle_jo.optString("img"));
        	CircleShareContent circleContent = new CircleShareContent(circleImage);
        	circleContent.setShareContent(circle_jo.optString("text"));
        	service.setShareMedia(circleContent);
        } else {
        	if (textStr != null) {
        		CircleShareContent circleContent = new CircleShareContent(urlImage);
        		circleContent.setShareContent(textStr);
        		service.setShareMedia(circleContent);
        	}
        }
       
        if (sms_jo != null) {
        	UMImage smsImage = toImage(activity, sms_jo.optString("img"));
        	SmsShareContent smsContent = new SmsShareContent(smsImage);
        	smsContent.setShareContent(sms_jo.optString("text"));
	       	service.setShareMedia(smsContent);
        } else {
        	if (textStr != null) {
        		SmsShareContent smsContent = new SmsShareContent(urlImage);
        		smsContent.setShareContent(textStr);
        		service.setShareMedia(smsContent);
        	}
        }
        // Called last, once every platform's content has been set on the service.
        service.openShare(activity, false);
	}
    
    
	/**
	 * The image of a block's img: "screenshot" captures the window instead of loading a URL, a
	 * valid URL is loaded, and anything else gives none.
	 */
	private static UMImage toImage(Activity activity, String img) {
		// The screenshot check is exact and case-sensitive, and runs before the URL check.
		if ("screenshot".equals(img)) {
			return new UMImage(activity, captureScreen(activity));
		}
		return isValidUrl(img) ? new UMImage(activity, img) : null;
	}

	private static Bitmap captureScreen(Activity activity) {
		View cv = activity.getWindow().getDecorView();
		// Caching is enabled before building because getDrawingCache returns null while the
		// drawing cache is off.
		cv.setDrawingCacheEnabled(true);
		cv.buildDrawingCache();
		Bitmap bmp = cv.getDrawingCache();
		return bmp;
	}
}
