/*
 * Posts the client and login phone numbers as form fields to the message endpoint and turns the
 * data member of the JSON reply into a Message. A null or unsuccessful response, an
 * HttpRequestException or a missing data member all yield null, which MessageFactory treats as no
 * new message.
 */
package com.dornemex.youshang.kdb.msgcenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonElement;
import com.dornemex.sdk.common.util.http.HttpClientUtils;
import com.dornemex.sdk.common.util.http.HttpRequestException;
import com.dornemex.sdk.common.util.http.HttpRequestResult;
import com.dornemex.youshang.kdb.util.TimestampAdapter;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 消息Api接口实现.
 */
public class MessageApi {
	
	public static final String MESSAGE_URL = "http://msg.example/msg.do?action=getMyMessage";
	
	/**
	 * 获取消息.
	 * 如果获取异常，那么返回null.
	 */
	public static final Message fetchMessage(String clientPhone, String loginPhone) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("clientPhone", clientPhone));
		params.add(new BasicNameValuePair("loginPhone", loginPhone));
		try {
			HttpRequestResult response = HttpClientUtils.doHttpFormPost(MESSAGE_URL, params);
			if (response != null && response.isSuccessful()) {
				// Timestamp fields are read by TimestampAdapter, while plain Date fields use the
				// pattern set below.
				Gson gson = new GsonBuilder()
					.registerTypeAdapter(Timestamp.class, new TimestampAdapter())
					.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
				JsonParser parser = new JsonParser();
				// Expects a JSON object at the top level; a malformed or non-object reply throws a
				// runtime exception, which is not caught here because only HttpRequestException is
				// handled.
				JsonElement data = parser.parse(response.getContent()).getAsJsonObject().get("data");
				if (data == null) {
					return null;
				}
				Message m = gson.fromJson(data.toString(), Message.class);
				System.out.println(m);
				return m;
			}
		} catch (HttpRequestException e) {
			e.printStackTrace();
		}
		return null;
	}
}
