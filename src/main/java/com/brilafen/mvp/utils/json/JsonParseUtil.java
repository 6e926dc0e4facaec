package com.brilafen.mvp.utils.json;

import android.text.TextUtils;

import com.brilafen.mvp.http.error.ExceptionEntity;
import com.google.gson.Gson;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * json解析工具
 *
 */
public class JsonParseUtil {
    private static Gson mGson = new Gson();

    /**
     * json 解析 对象
     * @param jsonString  源字符串
     * @param clazz Class
     * @param <T> 类型
     * @return  对象
     */
    public static  <T> T fromJsonObject(String jsonString, Class<T> clazz) {
        // Null or empty input returns null without invoking Gson.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        T t = null;
        try{
            // Parse failures are swallowed and yield null, so callers cannot tell bad JSON from
            // absent JSON.
            t = mGson.fromJson(jsonString, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * json 生成 对象
     * @param data 源数据
     * @param <T> 类型
     * @return json 字符串
     */
    public static <T> String toJsonObject(T data) {
        if (data == null) {
            return null;
        }
        // On a serialization failure the empty string is returned, while a null input returns
        // null.
        String jsonStr = "";
        try {
            jsonStr = mGson.toJson(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * json 解析成 列表
     * @param jsonString json字符串
     * @param cls 数据类对象
     * @param <T> 目标类型
     * @return
     */
    public static  <T> List<T> fromJsonArray(String jsonString, Class<T> cls){
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        List<T> data = null;
        StringReader stringReader = new StringReader(jsonString);
        // Builds the runtime type List<cls>, since a plain List.class would make Gson produce
        // untyped maps instead of cls instances.
        Type type = new ParameterizedTypeImpl(List.class, new Class[]{cls});
        try{
            data = mGson.fromJson(stringReader, type);
        } catch(Exception e) {
            e.printStackTrace();;
        }
        return data;
    }

    /**
     * java 列表对象 生成 json 字符串
     * @param data  java 列表
     * @param <T> 目标类型
     * @return
     */
    public static <T> String toJsonArray(List<T> data) {
        if (data == null) {
            return null;
        }
        String jsonStr = "";
        try {
            jsonStr = mGson.toJson(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * 接口 错误信息返回
     */
    public static String getErrorMsg(String data) {
        // Falls back to the raw text when it is not an ExceptionEntity JSON body; if the body
        // parses but has no message, the result is that entity's message, possibly null.
        String msg = data;
        ExceptionEntity exceptionEntity = (ExceptionEntity) fromJsonObject(data, ExceptionEntity.class);
        if (exceptionEntity != null){
            msg = exceptionEntity.getMessage();
        }
        return msg;
    }

}
