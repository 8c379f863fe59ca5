/*
 * Gson helpers that turn any object into JSON, read an assets file into a string and parse a JSON
 * array into a list of a given element class. Each call builds a new Gson, so the helpers share no
 * state.
 */
package com.ixdatro.occupation.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson 工具
 */
public class GsonUtils {

    public static String toJsonString(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * 读取 assets 下的文件内容（UTF-8）
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so each line gets a '\n' back, and a non-empty
                // result always ends with one.
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            // A read failure is only logged: the caller gets the text read so far, possibly empty,
            // never an exception.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * json 数组转 ArrayList
     */
    public static <T> List<T> parserJsonToArrayBeans(String json, Class<T> clazz) {
        // getParameterized builds ArrayList<clazz> at runtime, which erasure would otherwise lose;
        // with a raw list, Gson would fill it with maps instead of clazz objects.
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }
}
