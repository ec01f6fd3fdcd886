/*
 * Wraps a socialize response and also turns its raw JSON body into a Map, kept in the public
 * dataMap field for callers to read keys from.
 */
package com.umeng.socialize.response;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.socialize.net.base.SocializeReseponse;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public class JsonMapResponse extends SocializeReseponse{
	
	public Map dataMap;
	
	public JsonMapResponse(Integer responseCode,
			JSONObject rawData) {
		super(responseCode, rawData);
		// The JSON object is first written out as text and then parsed by jsonToMap.
		dataMap = SocializeUtils.jsonToMap(( !(rawData instanceof JSONObject))?rawData.toString():NBSJSONObjectInstrumentation.toString(rawData));
	}

}
