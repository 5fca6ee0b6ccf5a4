/*
 * Wraps one shared Gson for parsing and serialising, and builds JSON objects from pairs of key and
 * JSON text.
 */
package com.pelmebex.yumitoushou.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

/**
 * gson 转换工具类
 * 
 * @param <T>
 */
public class GsonUtils<T> {
	public static Gson gson = new GsonBuilder().setDateFormat(
			"yyyy-MM-dd HH:mm:ss").create();
	/**
	 * gson解析字符串返回javabean，解析失败返回null
	 */
	public static <T> T string2Obj(String jsonData, Class<T> clazz) {
		T result = null;
		try {
			result = gson.fromJson(jsonData, clazz);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			Log.e("","解析出错");
		}
		return result;
	}

	/** {"key": json}, json being JSON text. */
	public static String jsonInsertIntoArray1(String json, String key) {
		// Only swaps the arguments into the key-first order of the varargs form.
		return jsonInsertIntoArray2(key, json);
	}

	/** A JSON object of key/JSON-text pairs: (key1, json1, key2, json2, ...). */
	public static String jsonInsertIntoArray2(String... keyAndJson) {
		JsonObject object = new JsonObject();
		// Pairs are taken two at a time, and an unpaired trailing key is dropped: ("a","1","b")
		// gives {"a":1}. A later duplicate key replaces the earlier value, and malformed JSON text
		// throws JsonSyntaxException out of this method.
		for (int i = 0; i + 1 < keyAndJson.length; i += 2) {
			object.add(keyAndJson[i], JsonParser.parseString(keyAndJson[i + 1]));
		}
		return object.toString();
	}

	public static <T> String object2String(Object object, Class<T> clazz) {
		String result = null;
		result = gson.toJson(object, clazz);
		return result;
	}

}
