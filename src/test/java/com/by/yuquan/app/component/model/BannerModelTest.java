/*
 * Checks that BannerModel turns a design params map or a plain list of ad maps into index-aligned
 * lists of image, background colour and link, one entry per slide, plus a style.
 */
package com.by.yuquan.app.component.model;

import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BannerModelTest {

    @Test
    public void designParamsGiveOneSlidePerItemWithItsOwnOrTheDefaultColour() {
        // Item a has no bgColor, so it takes the outer #FF0000. Item b keeps its own #00FF00, as
        // the colour assertion shows.
        LinkedTreeMap params = new Gson().fromJson("{\"style\":\"1\",\"bgColor\":\"#FF0000\",\"items\":{"
                + "\"a\":{\"img\":\"a.png\",\"link\":{\"url\":\"/a\"}},"
                + "\"b\":{\"img\":\"b.png\",\"bgColor\":\"#00FF00\",\"link\":{\"url\":\"/b\"}}}}", LinkedTreeMap.class);
        BannerModel model = new BannerModel(params);
        assertEquals("1", model.getStyle());
        assertEquals(Arrays.asList("a.png", "b.png"), model.getImgs());
        assertEquals(Arrays.asList(Color.RED, Color.GREEN), model.getBgcolor());
        // Links are the items' own link maps, so index 1 is item b's.
        assertEquals("/b", ((LinkedTreeMap) model.getLink().get(1)).get("url"));
    }

    @Test
    public void aPlainListGivesWhiteSlidesLinkingTheirUrlAsWebPages() {
        HashMap ad = new HashMap();
        ad.put("title", "t");
        ad.put("link_url", "https://x.example");
        ad.put("img_url", "x.png");
        List<HashMap> list = new ArrayList<>();
        list.add(ad);
        list.add(new HashMap());
        // A list input is asserted to give style "2" and a white background for every slide.
        BannerModel model = new BannerModel(list);
        assertEquals("2", model.getStyle());
        // The empty map's missing img_url becomes the string "null", not a null entry.
        assertEquals(Arrays.asList("x.png", "null"), model.getImgs());
        assertEquals(Arrays.asList(Color.WHITE, Color.WHITE), model.getBgcolor());
        LinkedTreeMap link = (LinkedTreeMap) model.getLink().get(0);
        // Each ad gets a new link map with type "12" and its link_url as url, and a missing url
        // also becomes "null".
        assertEquals("12", link.get("type"));
        assertEquals("https://x.example", link.get("url"));
        assertEquals("null", ((LinkedTreeMap) model.getLink().get(1)).get("url"));
    }
}
