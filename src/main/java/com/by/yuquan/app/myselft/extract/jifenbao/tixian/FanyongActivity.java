/*
 * Lists the rebate records that the shared record-list screen shows, titling it and taking its
 * rows from the service's rebate request.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import com.by.yuquan.app.base.RecordListActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * An operator's rebates on their team's orders (USER_REBATE).
 */
public class FanyongActivity extends RecordListActivity {

    @Override
    protected String title() {
        return "运营商返佣";
    }

    @Override
    protected void request(OnLoadListener<HashMap> listener) {
        // The listener passed in by the base screen gets the answer.
        MySelfService.getInstance(this).getRebate(listener);
    }
}
