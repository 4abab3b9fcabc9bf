/*
 * Loads JSON text bundled in the app's assets and turns it into lists: the live wallpapers from
 * tiktok.json, and pictures from any named asset through Gson.
 */
package com.qualezo.fourk.toktik;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualezo.fourk.entity.ImgBean;
import com.qualezo.fourk.entity.TiktokBean;

import java.io.IOException;
import java.util.List;
import java.util.Scanner;

/**
 * Reads the wallpaper lists shipped in assets.
 */
public final class DataUtil {

    public static List<TiktokBean> getTiktokBeans(Context context) {
        return TiktokBean.arrayTiktokBeanFromData(readAsset(context, "tiktok.json"));
    }

    public static List<ImgBean> getImgBeans(Context context, String fileName) {
        // The TypeToken keeps the element type, so Gson builds ImgBean objects rather than maps.
        return new Gson().fromJson(readAsset(context, fileName), new TypeToken<List<ImgBean>>() {
        }.getType());
    }

    private static String readAsset(Context context, String fileName) {
        try (Scanner scanner = new Scanner(context.getAssets().open(fileName), "UTF-8")) {
            // The delimiter \A matches only at the start of input, so next() returns the whole
            // file as one token; an empty file makes it throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + fileName, e);
        }
    }
}
