package com.by.yuquan.app.myselft.profit;

import android.support.v4.app.Fragment;

import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The income overview of the user and their team (TOTAL_INCOME); "提现" withdraws task credits.
 */
public class ProfitMainActivity1 extends ProfitMainActivity {

    @Override
    protected void request(OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(this).getTotalIncome(listener);
    }

    @Override
    protected Class<? extends Fragment> withdrawForm() {
        return ExtractCashFragment.class;
    }
}
