package com.bralazo.topnovels.utils;

import com.alibaba.fastjson.JSONObject;
import com.bralazo.topnovels.http.instancecontext.ServiceContext;

public class JsonUtils {

    /** A new request body carrying the signed-in user's "ltk" (left out when there is none). */
    public static JSONObject createJsonObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ltk", ServiceContext.getUserService().getLtk());
        return jsonObject;
    }
}
