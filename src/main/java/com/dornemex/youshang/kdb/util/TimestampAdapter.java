package com.dornemex.youshang.kdb.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Gson adapter that writes a java.sql.Timestamp as a yyyy-MM-dd HH:mm:ss string and reads such a
 * string back. Both directions share one SimpleDateFormat in the default locale and time zone, so
 * sub-second parts are dropped: a value at 12:00:00.750 comes back as 12:00:00.000.
 */
public class TimestampAdapter implements JsonDeserializer, JsonSerializer<Timestamp>{
	 // 设置Date与Json字符串的转换格式. 
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()); 
   
    @Override
	public JsonElement serialize(Timestamp timestamp, Type type,
			JsonSerializationContext context) {
		 String dfString = dateFormat.format(new Date(timestamp.getTime())); 
	        return new JsonPrimitive(dfString); 
	}

    @Override
	public Timestamp deserialize(JsonElement json, Type type,
			JsonDeserializationContext jsonDeserializationContext)
			throws JsonParseException {
		// Numbers and booleans are also JsonPrimitive and pass this test; their text then fails to
		// parse and surfaces as JsonParseException.
		if(!(json instanceof JsonPrimitive)) { 
			throw new JsonParseException("The date should be a string value"); 
		} 
		 
		try { 
			Date date = dateFormat.parse(json.getAsString()); 
			return new Timestamp(date.getTime()); 
		} catch (ParseException e) { 
			throw new JsonParseException(e); 
		}
	}
	
}
