/*
 * Drives the two share screens reached from the good page ShopTaobaoInfoactivity, and the full
 * picture screen, under Robolectric. openShare opens good 1001, clicks a button, checks which
 * screen was started and rebuilds that screen from the recorded intent. The tests then act on its
 * views and check the share text, the clipboard, saved files, the WeChat send intent and the
 * server's share count.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.R;
import com.by.yuquan.app.material.FullImageActivity;
import com.bm.library.PhotoView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics makes Robolectric draw and encode pictures with the real Android graphics code
 * instead of legacy shadows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharingTest extends AppTestBase {

    @Before
    public void deviceStorage() {
        // public folders inside external storage, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /**
     * Throws NullPointerException when nothing has been copied yet, since there is then no primary
     * clip.
     */
    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private ShareActivity_2 openShare(int button) {
        HashMap good = new HashMap();
        good.put("id", "1001");
        good.put("title", "车载充电器快充");
        ShopTaobaoInfoactivity shop = Robolectric.buildActivity(ShopTaobaoInfoactivity.class,
                new Intent().putExtra("good", good)).setup().get();
        click(shop, button);
        Intent share = shadowOf(shop).getNextStartedActivity();
        // share_btn leads to ShareActivity_2 and any other button to ShareActivityV3_2, which the
        // bound requires to extend ShareActivity_2, so one return type serves both.
        Class<? extends ShareActivity_2> screen = button == R.id.share_btn ? ShareActivity_2.class : ShareActivityV3_2.class;
        assertEquals(screen.getName(), share.getComponent().getClassName());
        // Robolectric only records started activities, so the intent is replayed into a new
        // controller.
        ShareActivity_2 activity = Robolectric.buildActivity(screen, share).setup().get();
        // Returns only once the adapter holds an item, so callers count a loaded list.
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.listView)).getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void bothShareScreensBuildTheTextCopyItSaveAndShareThePickedPictures() {
        login("13800000001", "abc123");
        ShareActivity_2 share = openShare(R.id.share_btn);
        assertEquals(3, ((RecyclerView) share.findViewById(R.id.listView)).getAdapter().getItemCount());
        assertEquals("已选 1 张", text(share, R.id.selectImg_txt));
        assertTrue(share.shareText().contains("券后价 ¥29.90"));
        assertTrue(share.shareText().contains("好物推荐"));
        ((CheckBox) share.findViewById(R.id.show_tjwa_box)).performClick();
        // Clicking show_tjwa_box drops the recommendation line from the text.
        assertFalse(share.shareText().contains("好物推荐"));
        click(share, R.id.copy_wenan_button);
        assertEquals(share.shareText(), clipboard());
        click(share, R.id.cope_tkl);
        assertEquals("￥AbC1001￥", clipboard());

        click(share, R.id.bc_layout);
        waitUntil(() -> "已保存1张图片".equals(lastToast()));
        // Saved names follow share_<good id>_<picture index>.png: here the one picked picture,
        // index 0, of good 1001.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "share_1001_0.png");
        assertTrue(saved.length() > 0);
        // Saving also counts as a share on the server, whose share_num for the first good must
        // reach 1.
        waitUntil(() -> server.data.getAsJsonArray("goods").get(0).getAsJsonObject().get("share_num").getAsInt() == 1);

        click(share, R.id.weinxin_layout);
        waitUntil(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent wechat = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, wechat.getAction());
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        assertEquals(share.shareText(), wechat.getStringExtra(Intent.EXTRA_TEXT));
        // One send intent carries the current text and one stream per picked picture.
        assertEquals(1, wechat.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        ((CheckBox) share.findViewById(R.id.quanxuan_box)).performClick();
        ((CheckBox) share.findViewById(R.id.quanxuan_box)).performClick();
        // The first click on select-all ticks every picture and the second clears them, leaving
        // zero picked.
        assertEquals("已选 0 张", text(share, R.id.selectImg_txt));
        click(share, R.id.qq_layout);
        assertEquals("请选择图片", lastToast());

        ShareActivity_2 poster = openShare(R.id.poster_btn);
        // The poster screen lists four pictures, one more than the plain screen's three.
        assertEquals(4, ((RecyclerView) poster.findViewById(R.id.listView)).getAdapter().getItemCount());
    }

    @Test
    public void theFullImageClosesOnATapAndSavesItsPicture() throws Exception {
        String url = server.baseUrl() + "/static/big.png";
        FullImageActivity full = Robolectric.buildActivity(FullImageActivity.class, new Intent().putExtra("url", url)).setup().get();
        // The download is checked by its start toast, then the success toast, then a non-empty
        // big.png, named after the URL's last segment, under Pictures.
        slowClick(full.findViewById(R.id.down_img));
        assertTrue(ShadowToast.showedToast("开始下载"));
        waitUntil(() -> "图片下载成功".equals(lastToast()));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "big.png").length() > 0);
        PhotoView photo = full.findViewById(R.id.photoview);
        photo.performClick();
        assertTrue(full.isFinishing());

        FullImageActivity empty = Robolectric.buildActivity(FullImageActivity.class).setup().get();
        ((PhotoView) empty.findViewById(R.id.photoview)).performClick();
        // With no url extra the same tap leaves the screen open.
        assertFalse(empty.isFinishing());
    }
}
