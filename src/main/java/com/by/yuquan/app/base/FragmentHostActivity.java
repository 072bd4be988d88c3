package com.by.yuquan.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.by.yuquan.app.R;

/**
 * Shows one fragment that has no screen of its own, named by the "fragment" extra; the other
 * extras become its arguments. The fragment's title bar gets the "title" extra when there is one,
 * and its back closes the screen.
 */
public class FragmentHostActivity extends BaseActivity {

    public static Intent intent(Context context, Class<? extends Fragment> fragment) {
        return new Intent(context, FragmentHostActivity.class).putExtra("fragment", fragment.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("fragment"), getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        wireBack();
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitleName(title);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
