/*
 * Holds the data for one banner carousel as three parallel lists: image URLs, background colors
 * and link maps. Both filling constructors append to all three lists once per slide, so index i of
 * each list describes the same slide. One constructor reads a parsed JSON map with "style",
 * "bgColor" and an "items" map. The other takes a plain list of maps and fixes style "2", white
 * backgrounds and links of type "12". autoTimes and roundcorners start at 5 and 0 until a caller
 * sets them.
 */
package com.by.yuquan.app.component.model;

import android.graphics.Color;

import com.by.yuquan.base.ColorUtil;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BannerModel implements Serializable {

    private String style;
    private int autoTimes = 5;
    private int roundcorners = 0;
    private ArrayList<String> imgs = new ArrayList<>();

    /**
     * Holds one boxed int color per slide, from formtColor or Color.WHITE.
     */
    private ArrayList bgcolor = new ArrayList<>();
    /**
     * Holds one LinkedTreeMap per slide; the entry is null when an item has no "link".
     */
    private ArrayList link = new ArrayList<>();



    public BannerModel() {
        super();
    }
    public BannerModel(LinkedTreeMap m) {
        super();
        LinkedTreeMap map = (LinkedTreeMap) m.get("items");
        String style = String.valueOf(m.get("style"));
//        赋予的默认值
        int bgcolor_default = ColorUtil.formtColor(String.valueOf(m.get("bgColor")));

        setStyle(style);
        // Gson's LinkedTreeMap keeps insertion order, so slides follow the JSON order of "items";
        // the keys themselves are not kept.
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();
            LinkedTreeMap tmap = (LinkedTreeMap) map.get(key);

            String img = String.valueOf(tmap.get("img"));
            imgs.add(img);


            //            如果有bgColor属性则使用自己的
            if (tmap.get("bgColor") != null) {
                bgcolor.add(ColorUtil.formtColor(String.valueOf(tmap.get("bgColor"))));
//            否则使用父级别的
            }else {
                bgcolor.add(bgcolor_default);
            }

            // The link is added even when it is null, so the lists keep equal lengths.
            LinkedTreeMap linkmap = (LinkedTreeMap) tmap.get("link");
            link.add(linkmap);

        }
    }
    public BannerModel(List<HashMap> linkedTreeMaps) {
        super();
        String style = "2";

        setStyle(style);
        for (int i = 0; i < linkedTreeMaps.size(); i++) {
            HashMap tmap = linkedTreeMaps.get(i);
            String title = String.valueOf(tmap.get("title"));
            String link_url = String.valueOf(tmap.get("link_url"));

            String img = String.valueOf(tmap.get("img_url"));
            imgs.add(img);

            // These slides carry no color data, so each one gets white.
            bgcolor.add(Color.WHITE);

            // A missing "title" or "link_url" is stored as the string "null" because
            // String.valueOf is used above.
            LinkedTreeMap linkmap = new LinkedTreeMap<>();
            linkmap.put("title", title);
            linkmap.put("url", link_url);
            linkmap.put("type", "12");
            link.add(linkmap);

        }
    }

    public int getRoundcorners() {
        return roundcorners;
    }

    public void setRoundcorners(int roundcorners) {
        this.roundcorners = roundcorners;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getAutoTimes() {
        return autoTimes;
    }

    public void setAutoTimes(int autoTimes) {
        this.autoTimes = autoTimes;
    }

    public ArrayList<String> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<String> imgs) {
        this.imgs = imgs;
    }

    public ArrayList getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(ArrayList bgcolor) {
        this.bgcolor = bgcolor;
    }

    public ArrayList getLink() {
        return link;
    }

    public void setLink(ArrayList link) {
        this.link = link;
    }


}
