/*
 * Shows a BannerModel's images in a ViewPager, one page per image, each on its background colour
 * and opening its link when tapped. After startBanner, a main-thread runnable advances the page
 * every autoTimes seconds and wraps to the first page. Detaching the view stops the timer.
 * updateView swaps in the model that the adapter and the timer read.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.component.model.BannerModel;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.internal.LinkedTreeMap;

/**
 * The slides of a BannerModel: each shows its image on its background colour, a tap opens its
 * link, and once started the slides turn every autoTimes seconds.
 */
public class BannerView extends RelativeLayout {
    private final ViewPager pager;
    /**
     * Runs on the main looper, so page turns happen on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts with an empty model, so a model object exists before updateView is called.
     */
    private BannerModel model = new BannerModel();

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = model.getImgs().size();
            if (count > 1) {
                // The index wraps: with 3 images, page 2 goes to (2+1)%3 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            }
            // The runnable posts itself again even when there is one image or none, so it keeps
            // checking until it is removed.
            handler.postDelayed(this, model.getAutoTimes() * 1000L);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(R.id.banner_pager);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only a banner built in code, without XML attributes, gets its own full-width 150dp
        // layout params.
        if (attrs == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenTools.instance(context).dip2px(150)));
        }
    }

    /** The page the banner is on; this plain banner looks the same on every page. */
    public void setFromPage(int fromPage) {
    }

    /**
     * Needs layout params already set, either from XML or by the code-built constructor.
     */
    public void setBannerH(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    public void updateView(BannerModel bannerModel) {
        model = bannerModel;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count and every page read the model field when they run, so they follow the
                // latest updateView.
                return model.getImgs().size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each background colour entry must be an Integer at the same index as its image.
                image.setBackgroundColor((int) model.getBgcolor().get(position));
                Glide.with(getContext()).load(model.getImgs().get(position)).fallback(R.mipmap.logo).error(R.mipmap.logo).into(image);
                image.setOnClickListener(v -> ActivityManager.getInstance().startActivity(getContext(), (LinkedTreeMap) model.getLink().get(position)));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void startBanner() {
        // Removing any pending turn first keeps only one timer running, however often this is
        // called.
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, model.getAutoTimes() * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turn);
    }
}
