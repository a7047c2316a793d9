/*
 * Turns the SDK's request objects into text bodies for HTTP posts. buildProductParams serializes a
 * behavior request to JSON, nesting each day group and its function keys, and returns it as guid
 * and text pairs. buildUpdateParams writes a login message as an action, an XML clientInfo
 * document and an updateNumber in braces. Both only read their inputs and join the values into the
 * output as they are.
 */
package com.dornemex.sdk.analytics;

import com.dornemex.sdk.behavior.BehaviorGroup;
import com.dornemex.sdk.behavior.FunctionKey;
import com.dornemex.sdk.behavior.UserBehavior;
import com.dornemex.sdk.behavior.UserBehaviorBody;
import com.dornemex.sdk.login.ClientInfo;
import com.dornemex.sdk.login.LoginMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayloadEncoder {

    /**
     * 构造产品参数
     * @param request 行为请求实例
     * @return 请求参数
     */
    public static String buildProductParams(UserBehavior request) {
        // Each body getter is paired with a fixed JSON key whose name differs from the getter.
        // org.json's put removes the key when the value is null, so unset fields are left out
        // rather than written as null.
        String guid = request.getGuid();
        UserBehaviorBody body = request.getBody();
        JSONObject actionBean = new JSONObject();

        try {
            actionBean.put("FProductID", body.getProductId());
            actionBean.put("FProductVer", body.getProductVersion());
            actionBean.put("FProductRegNO", body.getPlatform());
            actionBean.put("FAccountName", body.getDeviceType());
            actionBean.put("FAccountUser", body.getOsVersion());
            actionBean.put("FYSUser", body.getLanguage());
            actionBean.put("FUserRole", body.getRegion());
            actionBean.put("FAdditionalInfo", body.getChannel());
            actionBean.put("FServerAdditionalInfo", body.getSdkVersion());
            actionBean.put("FIndustry", body.getAppName());
            actionBean.put("FBusiness", body.getAppVersion());

            JSONArray logArr = new JSONArray();
            BehaviorGroup[] daysArr = body.getOperationDays();
            // A null or empty day array still yields an empty FOperationDays array. With the
            // single group from AnalyticsAgent.buildEventRequest it holds one object:
            // FOperationDay set to the day string and FFunctions containing {FFunctionKey: event
            // id, FOperationCount: "0", FAppVisitPos: "0"}.
            if (daysArr != null && daysArr.length > 0)
            for (BehaviorGroup days : daysArr) {
                // 同一天
                JSONObject dayBean = new JSONObject();
                dayBean.put("FOperationDay", days.getName());

                JSONArray funArr = new JSONArray();
                FunctionKey[] funKeyArr = days.getKeys();
                for (FunctionKey key : funKeyArr) {
                    JSONObject funBean = new JSONObject();
                    funBean.put("FFunctionKey", key.getKey());
                    funBean.put("FOperationCount", key.getValue());
                    funBean.put("FAppVisitPos", key.getLabel());

                    funArr.put(funBean);
                }
                dayBean.put("FFunctions", funArr);

                logArr.put(dayBean);
            }

            actionBean.put("FOperationDays", logArr);

        } catch (JSONException e) {
            // The exception is only printed, so the text part then carries whatever keys were
            // added before the failure.
            e.printStackTrace();
        }

        // A null guid is written as the text null, because StringBuffer appends null that way.
        return new StringBuffer().append("guid").append("=").append(guid).append("&").append("text").append("=").append(actionBean.toString()).toString();
    }

    /**
     * 构造请求参数
     */
    public static String buildUpdateParams(LoginMessage request) {
        // The XML element names do not follow the getter names, so the order of appends here
        // decides which value each element carries; a null getter result is written as the text
        // null.
        ClientInfo clientInfo = request.getClientInfo();

        StringBuffer sbuf = new StringBuffer();
        // Output shape: action=client.login&clientInfo=<?xml
        // ...?><clientInfo>...</clientInfo>&updateNumber={uuid}, with the XML placed directly
        // inside the form text.
        sbuf.append("action").append("=").append(request.getAction())
            .append("&")
            .append("clientInfo").append("=").append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>")
                .append("<clientInfo>")
                    .append("<gAppCode>").append(clientInfo.getAppCode()).append("</gAppCode>")
                    .append("<gMainVersion>").append(clientInfo.getDeviceId()).append("</gMainVersion>")
                    .append("<gSubVersion>").append(clientInfo.getDeviceModel()).append("</gSubVersion>")
                    .append("<aAppCode>").append(clientInfo.getOsVersion()).append("</aAppCode>")
                    .append("<aMainVersion>").append(clientInfo.getChannel()).append("</aMainVersion>")
                    .append("<serialNumber>").append(clientInfo.getSdkVersion()).append("</serialNumber>")
                    .append("<signature>").append(clientInfo.getPackageName()).append("</signature>")
                    .append("<from>").append(clientInfo.getScreenResolution()).append("</from>")
                    .append("<os>").append(clientInfo.getNetworkType()).append("</os>")
                .append("</clientInfo>")
            .append("&")
            .append("updateNumber").append("=").append("{").append(request.getUpdateNumber()).append("}");

        return sbuf.toString();
    }
}
