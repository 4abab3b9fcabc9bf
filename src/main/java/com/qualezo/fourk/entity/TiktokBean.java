/*
 * A LitePal entity for one video wallpaper entry, with a static parser that turns a JSON array
 * string into a list of these beans.
 */
package com.qualezo.fourk.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class TiktokBean extends LitePalSupport {

    public String imgId;
    public String coverImgUrl;
    public String videoPlayUrl;

    public static List<TiktokBean> arrayTiktokBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic type ArrayList<TiktokBean>, so Gson
        // builds TiktokBean elements rather than maps.
        Type listType = new TypeToken<ArrayList<TiktokBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
