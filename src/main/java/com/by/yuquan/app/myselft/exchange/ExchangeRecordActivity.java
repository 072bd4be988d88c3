/*
 * Lists the account's credit exchange records. It supplies the RecordListActivity overrides: the
 * title, and the request, which is MySelfService's credit-detail call.
 */
package com.by.yuquan.app.myselft.exchange;

import com.by.yuquan.app.base.RecordListActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The records of the account's credits (INTEGRAL_DETAIL).
 */
public class ExchangeRecordActivity extends RecordListActivity {

    @Override
    protected String title() {
        return "兑换记录";
    }

    @Override
    protected void request(OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(this).getCreditDetail(listener);
    }
}
