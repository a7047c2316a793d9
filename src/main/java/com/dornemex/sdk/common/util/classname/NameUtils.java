package com.dornemex.sdk.common.util.classname;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 名称处理工具
 * 
 */
public class NameUtils {
    /**
     * 分割字符串
     * 
     * @param name
     * @param separator
     * @return
     */
    public static String[] split(String name, String separator) {
        if (!TextUtils.isEmpty(name)) {
            // A null separator falls back to ".". The last occurrence is used, so "a.b.C" gives
            // "a.b" and ".C", and the tail keeps the separator.
            int index = name.lastIndexOf((separator == null ? "." : separator));
            if (index != -1)
                return new String[] { name.substring(0, index), name.substring(index) };
        }
        // Returns null for a null or empty name, or when the separator does not occur.
        return null;
    }

    /**
     * 拆分类名
     * 
     * @param classname
     * @return
     */
    public static ClassNameParts splitClassName(String classname) {
        return splitWith(classname, ".");
    }
    
    /**
     * 拆分类名
     * 
     * @param classname
     * @return
     */
    public static ClassNameParts splitWith(String classname, String separator) {
        String[] parts = split(classname, separator);
        // Returns null whenever split could not divide the name, so callers must check for null.
        if (parts != null && parts.length == 2)
            return new ClassNameParts(parts[0], parts[1], separator);
        else
            return null;
    }
    
    /**
     * 通过 ls -l 获取文件修改时间
     * 
     * @param dex
     * @return
     */
    public static String getModifiedTime(File dex) {
        String stamp = null;
        // Stays null if the file is null, missing, or no listing line ends with its name.
        if (dex != null && dex.exists()) {
            Process process = null;
            try {
                // Lists the parent directory, not the file, and then picks the file's line by its
                // trailing name.
                process = Runtime.getRuntime().exec(new String[] { "ls", "-l", String.valueOf(dex.getParent()) });
                InputStream inputStream = process.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line = null;
                String name = " " + dex.getName();
                while ((line = bufferedReader.readLine()) != null) {
                    if (line.trim().endsWith(name)) {
                        // Expects the 16 characters just before the space and the name to hold the
                        // timestamp column that precedes the file name.
                        int end = line.lastIndexOf(name);
                        stamp = line.substring(end - 16, end);
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Ends the process and closes its streams.
                if (process != null) {
                    process.destroy();
                }
            }
        }
        return stamp;
    }
}
