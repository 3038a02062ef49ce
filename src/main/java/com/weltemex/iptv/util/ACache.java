package com.weltemex.iptv.util;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A file cache in the app's cache dir: one file a key, holding its expiry time and its value.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value, int saveTime) {
        // Seconds become milliseconds in long arithmetic: a saveTime of 3600 gives now plus
        // 3,600,000 ms.
        long expiry = System.currentTimeMillis() + saveTime * 1000L;
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            // The file text is the expiry, a newline, then the value, which may hold newlines
            // itself.
            out.write((expiry + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
        }
    }

    /**
     * The value put under key, or null when there is none or it has expired.
     */
    public String getAsString(String key) {
        File file = file(key);
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        } catch (IOException e) {
            // A key that was never put has no file and ends here with null.
            return null;
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        int newline = text.indexOf('\n');
        if (System.currentTimeMillis() > Long.parseLong(text.substring(0, newline))) {
            // An expired entry is deleted when it is read.
            file.delete();
            return null;
        }
        return text.substring(newline + 1);
    }
}
