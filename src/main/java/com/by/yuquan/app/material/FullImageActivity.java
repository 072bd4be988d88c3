/*
 * Shows one image full screen in a PhotoView and lets the user save it to storage. onCreate hides
 * the title and status bars, binds the views, builds the handler, then reads the "url" extra and
 * hands it to initIamge, which loads it with Glide. The download button saves the same URL on a
 * background thread and, on success, posts message 1 to the handler so the toast appears on the
 * main thread. The handler is built inside onCreate, so it exists before any click can reach
 * down_img.
 */
package com.by.yuquan.app.material;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.ClickUtils;
import com.xu.my_library.Tools;

import java.io.File;

public class FullImageActivity extends Activity {
    @BindView(R.id.photoview)
    public PhotoView photoview;
    /**
     * Starts empty, then holds the "url" extra, which is null if the intent has none; the download
     * thread reads it too, so it saves the URL that was shown.
     */
    private String imgUrl = "";
    private Unbinder unbinder;
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, or the framework
        // throws, so these two calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fullimageactivity_layout);
        unbinder = ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initHandler();
        imgUrl = getIntent().getStringExtra("url");
        initIamge(imgUrl);
    }

    private void initIamge(String imgUrl) {
        // This runs before the URL check, so it happens even when the URL is null or empty and
        // nothing is loaded.
        photoview.enable();
        if (!TextUtils.isEmpty(imgUrl)){
            // skipMemoryCache(true) keeps this bitmap out of Glide's memory cache; the disk cache
            // settings are left at their defaults.
            Glide.with(this).load(imgUrl).skipMemoryCache(true).into(photoview);
            // tapping the image closes the viewer
            photoview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void initHandler() {
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only code 1 (download succeeded) is handled; returning false lets the Handler's
                // own handleMessage run as well.
                switch (msg.what){
                    case 1:
                        Toast.makeText(FullImageActivity.this, "图片下载成功", Toast.LENGTH_SHORT).show();
                        break;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.down_img)
    public void down_img() {
        // The download only starts when ClickUtils.isFastClick returns true; any other tap is
        // ignored.
        if (!ClickUtils.isFastClick())
            return;
        ToastUtils.showCenter(this,"开始下载");
        new Thread() {
            @Override
            public void run() {
                super.run();
                {
                    // Saving runs here, off the main thread; a null result counts as failure, so
                    // no success toast is shown.
                    File file = Tools.saveImageToSdCard(FullImageActivity.this, imgUrl,"");
                    if (file!=null){
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }.start();

    }
}
