/*
 * A serializable, LitePal-storable pair of full image URL and thumbnail URL.
 */
package com.qualezo.fourk.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ImgBean extends LitePalSupport implements Serializable {
    public ImgBean( String url,String thumb) {
        this.url = url;
        this.thumb = thumb;
    }

    public String url;
    public String thumb;
}
