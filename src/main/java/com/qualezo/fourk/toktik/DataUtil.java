package com.qualezo.fourk.toktik;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualezo.fourk.entity.ImgBean;
import com.qualezo.fourk.entity.TiktokBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads the wallpaper lists shipped in assets.
 */
public final class DataUtil {

    public static List<TiktokBean> getTiktokBeans(Context context) {
        return TiktokBean.arrayTiktokBeanFromData(readAsset(context, "tiktok.json"));
    }

    public static List<ImgBean> getImgBeans(Context context, String fileName) {
        return new Gson().fromJson(readAsset(context, fileName), new TypeToken<List<ImgBean>>() {
        }.getType());
    }

    private static String readAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + fileName, e);
        }
    }
}
