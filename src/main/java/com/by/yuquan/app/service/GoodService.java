package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Goods behind links, and the key-card balance that pays for products.
 */
public class GoodService extends BaseService {

    private GoodService(Context context) {
        super(context);
    }

    public static GoodService getInstance(Context context) {
        return new GoodService(context);
    }

    /** Succeeds when the key-card balance covers the price. */
    public void isKeyCardEnoughDnf(String price, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().KEY_CARD_ENOUGH, params("price", price), listener);
    }

    /** Pays the price from the key-card balance. */
    public void keyCardOilDeduceDnf(String price, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().KEY_CARD_OLI_DEDUCE, params("price", price), listener);
    }

    public void getDgoodsInfoFromId(String id, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().DGOODS_DETAIL, params("id", id), listener);
    }

    /** A Taobao or Tmall good. */
    public void getGoodsInfoFromId(String id, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().GOODS_TB_DETAIL, params("id", id), listener);
    }

    /** The goods of a platform type ("21" JD) with that id, as a list. */
    public void getmaterial_detail(String type, String id, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().TKL_DETAIL, params("type", type, "id", id), listener);
    }

    public void getWeipinhui_detail(String id, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().WPH_GOODS_DETAIL, params("id", id), listener);
    }

    /** What sharing a good shows: its texts, prices, coupon, taobao password, pictures, link. */
    public void getGoodsShare(String id, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().TAOBAO_GOODS_SHARE, params("id", id), listener);
    }

    /** The same, with a share poster made for the user as the first picture. */
    public void createShare(String id, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().SHARE_IAMGE, params("id", id), listener);
    }

    /** Counts a share of the good. */
    public void addShareNum(String id) {
        post(Url.getInstance().MATERIAL_SHARE_NUM_ADD, params("id", id), null);
    }
}
