/*
 * Builds a page from a list of component descriptors. createView walks the list in order, reads
 * each entry's "name" to choose a widget, configures it from the entry's "params" map and appends
 * it to the group given at construction, so views appear in list order. frompage and baseFragment
 * must be set before createView, because they change the banner height, the nav grid sizing and
 * the category pager. ivImgBg is set only by the three-argument constructor and receives the
 * header background image. A few names are skipped or build nothing, and the floating button
 * attaches to the activity's content view rather than to the group.
 */
package com.by.yuquan.app.component.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.component.ActivityBoxView;
import com.by.yuquan.app.component.BannerView;
import com.by.yuquan.app.component.CudeImageView;
import com.by.yuquan.app.component.GridView;
import com.by.yuquan.app.component.GridViewGroup;
import com.by.yuquan.app.component.HorizontalNavSlideView;
import com.by.yuquan.app.component.ListNavGroup;
import com.by.yuquan.app.component.MoveMenu;
import com.by.yuquan.app.component.MySelftProfitViewV3;
import com.by.yuquan.app.component.MySelftProfitViewV3Dnf;
import com.by.yuquan.app.component.MyselfTitleBarV3;
import com.by.yuquan.app.component.ScrollTextView;
import com.by.yuquan.app.component.TitleBar_1;
import com.by.yuquan.app.component.TitleBar_Super;
import com.by.yuquan.app.component.TopViewPager;
import com.by.yuquan.app.component.ZixuanView;
import com.by.yuquan.app.component.model.BannerModel;
import com.by.yuquan.app.component.model.GridViewNavModel;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;
import com.google.gson.internal.LinkedTreeMap;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoCreateView extends BaseCreateViewImp {
    private ViewGroup group;
    private Context context;
    private ImageView ivImgBg;
    //来源页面
    private int frompage=0;

    /**
     * createView compares this to 1, 2 and 3. The default 0 matches none of them, so no
     * page-specific sizing is applied.
     */
    public void setFrompage(int frompage) {
        this.frompage = frompage;
    }
    private BaseFragment baseFragment;
    /**
     * Used only for "edit-header-category"; when it is null, the pager is built without a
     * fragment.
     */
    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment= baseFragment;
    }

    public AutoCreateView(Context context, ViewGroup group){
        super();
        this.group=group;
        this.context = context;
    }

    /**
     * Only this constructor sets ivImgBg. With the two-argument constructor it stays null, and
     * "edit-my-header" then has no image view to load into.
     */
    public AutoCreateView(Context context, ViewGroup group,ImageView ivImgBg){
        super();
        this.group=group;
        this.ivImgBg = ivImgBg;
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void createView(List list) {
        // A null list adds nothing. Each element must be a LinkedTreeMap, otherwise the cast
        // throws and later components are not added.
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            LinkedTreeMap map = (LinkedTreeMap) list.get(i);
            Log.i("AutocreateVeiw", ""+map.get("name"));
            Log.i("AutocreateVeiw", ""+ group.getChildCount());
            // These three mall components are skipped entirely and add no view.
            if ("edit-mall-header".equals(map.get("name"))
                    ||"edit-mall-hot-search".equals(map.get("name"))
                    ||"edit-mall-notice".equals(map.get("name"))){
                continue;
            }else if ("edit-header".equals(map.get("name"))) {
                TitleBar_1 item = new TitleBar_1(context);
                item.updateView((LinkedTreeMap) map.get("params"));
                group.addView(item);
            }else if ("edit-header-category".equals(map.get("name"))){
                TopViewPager item = new TopViewPager(context);
                if (baseFragment!=null){
                    item.setBaseFragment(baseFragment);
                }
                item.updateView((LinkedTreeMap) map.get("params"));
                group.addView(item);
            }else if("edit-slide".equals(map.get("name"))){
                BannerView item=new BannerView(context);
                // Only frompage 3 fixes the banner height, at 150dp converted to pixels.
                if (frompage==3){
                    item.setBannerH(ScreenTools.instance(context).dip2px(150));
                }
                item.setFromPage(frompage);
                // Corners are forced to 8 whatever params says. The model is also stored in the
                // static AppApplication.bannerModel, so after several banners only the last one
                // built is held there.
                BannerModel bannerModel = new BannerModel((LinkedTreeMap) map.get("params"));
                bannerModel.setRoundcorners(8);
                AppApplication.bannerModel = bannerModel;
                item.updateView(bannerModel);
                group.addView(item);
            }else if("edit-nav-slide".equals(map.get("name"))){
                HorizontalNavSlideView item=new HorizontalNavSlideView(context);
                item.updateView(new GridViewNavModel((LinkedTreeMap) map.get("params")));
                group.addView(item);
            }else if ("edit-nav".equals(map.get("name"))) {
                GridView g_view=new GridView(context);
                // Pages 1 and 2 shrink item images to 45. After updateView, page 2 sets the grid
                // height to 85dp, and page 1 sets 90dp with a white background and 15dp side
                // margins.
                if (frompage==1||frompage==2) {
                    g_view.setItemImageWH(45);
                }
                g_view.updateView((LinkedTreeMap) map.get("params"));
                if (frompage==2) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenTools.instance(context).dip2px(85));
                    g_view.gridview_layout.setLayoutParams(layoutParams);
                }

                if (frompage==1) {
                    //设置背景
                    g_view.gridview_layout.setBackground(context.getResources().getDrawable(R.drawable.white_shape_2));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenTools.instance(context).dip2px(90));
                    int margin =ScreenTools.instance(context).dip2px(15);
                    layoutParams.setMargins(margin,0,margin,0);
                    g_view.gridview_layout.setLayoutParams(layoutParams);
                }
                group.addView(g_view);
            }else if("edit-img".equals(map.get("name"))){
                createImageView(context, group, (LinkedTreeMap) map.get("params"));
            }else if("edit-activity-box".equals(map.get("name"))){
                ActivityBoxView activityBoxView=new ActivityBoxView(context);
                activityBoxView.updateView((LinkedTreeMap) map.get("params"));
                group.addView(activityBoxView);
            }else if("edit-nav-group".equals(map.get("name"))){
                GridViewGroup item=new GridViewGroup(context);
                item.updateView((LinkedTreeMap) map.get("params"));
                group.addView(item);
            }else if("edit-goods-slide".equals(map.get("name"))){
                ZixuanView item=new ZixuanView(context);
                item.updateView((LinkedTreeMap) map.get("params"));
                group.addView(item);
            }else if("edit-cube".equals(map.get("name"))){
                // The group is passed to the constructor; nothing is added to it here.
                new CudeImageView(context, group, (LinkedTreeMap) map.get("params"));
            }else if("edit-line".equals(map.get("name"))){
            }else if("edit-blank".equals(map.get("name"))){
                LinearLayout itemlinear = new LinearLayout(context);
                // Quotes are stripped before parsing, so "\"20\"" becomes 20 and then 20dp. A
                // value that is not an integer string, such as "20.0", hits the catch and leaves
                // the height at 0.
                String height = String.valueOf(((LinkedTreeMap) map.get("params")).get("height")).replace("\"", "");
                int height_default=0;
                try{height_default= Integer.valueOf(height);}catch (Exception e){}
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ScreenTools.instance(context).dip2px(height_default));
                itemlinear.setLayoutParams(layoutParams);
                itemlinear.setBackgroundColor(ColorUtil.formtColor(String.valueOf(((LinkedTreeMap) map.get("params")).get("bgColor")).replace("\"", "")));
                group.addView(itemlinear);
            }else if("edit-rich-text".equals(map.get("name"))){
                LinearLayout itemLinear = new LinearLayout(context);
                itemLinear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                TextView itemText = new TextView(context);
                // padding must be an integer string. Otherwise Integer.valueOf throws out of
                // createView, and no later component in the list is added.
                int padding = Integer.valueOf(String.valueOf(((LinkedTreeMap) map.get("params")).get("padding")));
                padding = ScreenTools.instance(context).dip2px(padding);
                itemLinear.setPadding(padding, padding, padding, padding);

                itemLinear.setBackgroundColor(ColorUtil.formtColor(String.valueOf(((LinkedTreeMap) map.get("params")).get("bgColor")).replace("\"", "")));
                // Quotes are stripped first and the text is then URL-decoded, so percent-encoded
                // HTML arrives as markup for RichText.
                String html = Uri.decode(String.valueOf(((LinkedTreeMap) map.get("params")).get("html")).replace("\"", ""));
                Log.i("GGG", "-------" + html);
                //支持 HTML 标签
                RichText.from(html)
                        // 开启自动对齐优化
                        .autoFix(true)
                        .autoPlay(true)
                        .into(itemText);

                itemLinear.addView(itemText);

                // The catch only covers a "link" value that cannot be cast to a map, leaving the
                // item without a click listener. A missing link still installs a listener that
                // passes null to startActivity.
                try {
                    LinkedTreeMap link = (LinkedTreeMap) ((LinkedTreeMap) map.get("params")).get("link");
                    itemLinear.setOnClickListener(v ->ActivityManager.getInstance().startActivity(context,link));
                }catch (Exception e){
                }
                group.addView(itemLinear);
            }else if("edit-text".equals(map.get("name"))){
                RelativeLayout itemRelative = new RelativeLayout(context);
                itemRelative.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                TextView itemText = new TextView(context);
                int padding = Integer.valueOf(String.valueOf(((LinkedTreeMap) map.get("params")).get("padding")));
                padding = ScreenTools.instance(context).dip2px(padding);
                // setTextSize(float) uses sp units, so "size" is applied as sp, while padding is
                // converted from dp.
                itemText.setTextSize(Integer.valueOf(String.valueOf(((LinkedTreeMap) map.get("params")).get("size"))));
                itemText.setTextColor(ColorUtil.formtColor(String.valueOf(((LinkedTreeMap) map.get("params")).get("color")).replace("\"", "")));

                itemRelative.setPadding(padding, padding, padding, padding);

                itemRelative.setBackgroundColor(ColorUtil.formtColor(String.valueOf(((LinkedTreeMap) map.get("params")).get("bgColor")).replace("\"", "")));
                // After quotes are stripped, the text is parsed as HTML, so tags in "text" are
                // rendered rather than shown.
                itemText.setText(Html.fromHtml(String.valueOf(((LinkedTreeMap) map.get("params")).get("text")).replace("\"", "")));

                itemRelative.addView(itemText);
                try {
                    LinkedTreeMap link = (LinkedTreeMap) ((LinkedTreeMap) map.get("params")).get("link");
                    itemRelative.setOnClickListener(v ->ActivityManager.getInstance().startActivity(context,link));
                }catch (Exception e){
                }
                group.addView(itemRelative);
            }else if("edit-bobao".equals(map.get("name"))){
                ScrollTextView scrollTextView = new ScrollTextView(context);
                scrollTextView.updateView((LinkedTreeMap) map.get("params"));
                group.addView(scrollTextView);
            }else if("edit-my-header".equals(map.get("name"))){
                MyselfTitleBarV3 myselfTitleBarV3 = new MyselfTitleBarV3(context);
                myselfTitleBarV3.updateView((LinkedTreeMap) map.get("params"));
                // String.valueOf turns a missing bg into "null", which is skipped like an empty one.
                String bg=String.valueOf(((LinkedTreeMap) map.get("params")).get("bg"));
                // A non-empty bg is loaded into ivImgBg with the default title image as fallback
                // and error placeholder. It is also posted on EventBus as a Message with what 0x4c
                // and the URL as obj, so subscribers receive the same background.
                if (!TextUtils.isEmpty(bg) && !"null".equals(bg)) {
                    Glide.with(context).load(bg)
                            .skipMemoryCache(true).override(200, 200)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .fallback(R.mipmap.myself_title_bg)
                            .error(R.mipmap.myself_title_bg)
                            .into(ivImgBg);

                    Message msg = new Message();
                    msg.what = 0x4c;
                    msg.obj = bg;
                    EventBus.getDefault().post(msg);

                }
                // The header view is added even when no background was given.
                group.addView(myselfTitleBarV3);
            }else if("edit-my-earnings".equals(map.get("name"))){
                // Params are ignored here. The Dnf view is always added before the V3 view, in
                // that order.
                MySelftProfitViewV3Dnf mySelftProfitViewV3Dnf = new MySelftProfitViewV3Dnf(context);
                group.addView(mySelftProfitViewV3Dnf);

                MySelftProfitViewV3 mySelftProfitViewV3 = new MySelftProfitViewV3(context);
                group.addView(mySelftProfitViewV3);
            }else if("edit-nav-group2".equals(map.get("name"))){
                ListNavGroup listNavGroup = new ListNavGroup(context);
                // If updataView throws, the catch also skips addView, so a malformed group adds no
                // view instead of a half-built one.
                try{
                    listNavGroup.updataView((LinkedTreeMap) map.get("params"));
                    group.addView(listNavGroup);
                }catch (Exception e){}
            }else if("edit-super-header".equals(map.get("name"))){
                TitleBar_Super item = new TitleBar_Super(context);
                item.updateView((LinkedTreeMap) map.get("params"));
                group.addView(item);
            }else if("edit-xf-button".equals(map.get("name"))){
                //添加悬浮按钮
                MoveMenu m = MoveMenu.getInstance(context);
                m.setTag("mmovemenu");
                m.init();
                m.updateView((LinkedTreeMap) map.get("params"));

                ViewGroup decorView = ((Activity) context).findViewById(android.R.id.content);
                if (decorView.findViewWithTag("mmovemenu")!=null){
                    decorView.removeView(m);
                }
                m.showInView(decorView);
            }else if("edit_taobao_button".equals(map.get("name"))){

            }
        }
    }
}
