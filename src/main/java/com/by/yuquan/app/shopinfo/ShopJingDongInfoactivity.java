package com.by.yuquan.app.shopinfo;

/**
 * A JD good of the "good" extra, shown as the Taobao page shows its goods.
 */
public class ShopJingDongInfoactivity extends ShopTaobaoInfoactivity {
}
