/*
 * Hosts a web page in the X5 WebView for subclasses and routes some of its navigations to native
 * screens. onCreate inflates the layout, reads intent extras, builds the main-thread handler,
 * applies the WebView settings and then calls loadhtml, which registers JS bridges and clients and
 * loads the start URL. shouldOverrideUrlLoading routes product links through jumpToShopDetail and
 * getGoodsInfo, and the service callbacks send a Message to mHandler. The handler then opens a
 * native detail screen, or it sets isLoadGoodInfoFail and reloads loadUrl so the next interception
 * skips routing. The same callback also handles a price callback URL with balance dialogs,
 * external app schemes and full-screen video.
 */
package com.by.yuquan.app.webview.base1;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.LoadViewFailFragment;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.utils.NetworkUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.base.BaseObject;
import com.by.yuquan.app.webview.base.BaseWebViewImp;
import com.by.yuquan.app.webview.base.CallBackWebViewListerner;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply the layout through initInflater, the bridge object through getObjcet1, and
 * setIsFullScreen; they may also override loadUrl to change the start address.
 */
public abstract class BaseWebViewActivity1 extends BaseActivity implements
		BaseWebViewImp {

	/**
	 * Key of a boolean intent extra; when it is true, jumpToShopDetail returns false at once, so
	 * product links load inside the page.
	 */
	public static String ISGOGOOD = "basewebviewactivity1_isgogood";
	public boolean isLoaded = false;
	public DWebView webView;
	private boolean isClearCache = false;//在退出此界面时是否讲webview相关缓存全部清除
	public LinearLayout webFrameLayout;
	public BaseObject mBaseObject;
	/**
	 * loadingDialog follows page progress below 100; gotogoodsLoading is shown while a product
	 * lookup runs and is dismissed by every message the handler receives.
	 */
	public LoadingDialog loadingDialog, gotogoodsLoading;
	/**
	 * Read from the "platformCode" extra in initWebViewSettings; a non-empty value makes loadhtml
	 * register the "czb" object.
	 */
	public String platformCode = "";
	/**
	 * Stays null unless platformCode is non-empty; once its key is non-null, intercepted
	 * navigations that reach the header step are reissued with one extra header.
	 */
	private CustomNavigationJsObject customNavigationJsObject = null;
	public String titleName;

	/**
	 * Match-parent on both axes; used both for the video view inside the holder and for the holder
	 * inside the decor view.
	 */
	protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);
	// 视频全屏参数
	private View customView;
	/**
	 * fullscreenContainer and customViewCallback are set only while a video is full screen;
	 * customView being non-null is the test for that state.
	 */
	private FrameLayout fullscreenContainer;
	private IX5WebChromeClient.CustomViewCallback customViewCallback;
	public boolean isOpenGoodInfo = false;// 是不是要停留在本页面
	private Handler mHandler;
	/**
	 * Every failure path in the handler sets it; the http(s) branch of shouldOverrideUrlLoading
	 * clears it again.
	 */
	private boolean isLoadGoodInfoFail = false;// 当加载跳转商品详情的时候，获取详情信息失败后直接加载网页地址
	public LoadViewFailFragment loadViewFailFragment;
	public ViewGroup content_layout;
	/**
	 * Updated to each URL that shouldOverrideUrlLoading sees, so the fallback reloads the link
	 * that started the lookup, not the start URL.
	 */
	public String loadUrl = "";
	/**
	 * True when a non-empty "TOKEN" preference existed at creation or at a later restart;
	 * onRestart reloads the page only while it is false.
	 */
	private boolean islogined=false;
	/**
	 * Filled from intent extras by getLinkedData and null when an extra is absent; isopenapp holds
	 * ';'-separated URL prefixes, and a gohome of "0" or "0.0" closes the activity after an
	 * external app is opened.
	 */
	public String injection_js="",isopenapp="",gohome="",ishidetitle="";

	@Override
	@RequiresApi(api = Build.VERSION_CODES.M)
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflated layout must contain R.id.webView, since it is dereferenced on the following
		// lines without a check.
		setContentView(initInflater());
		webView = findViewById(R.id.webView);
		webFrameLayout = findViewById(R.id.webFrameLayout);
		webView.setWebContentsDebuggingEnabled(AppApplication.ISDUG);//是否允许调试webview
		loadingDialog = new LoadingDialog(BaseWebViewActivity1.this,
				R.style.common_dialog);
		gotogoodsLoading = new LoadingDialog(BaseWebViewActivity1.this,
				R.style.common_dialog);
		isOpenGoodInfo = getIntent()
				.getBooleanExtra("isOpenGoodInfo", false);
		// String.valueOf turns the stored value into text; any non-empty token counts as logged
		// in.
		if(!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(BaseWebViewActivity1.this, "TOKEN", ""))))islogined=true;
		// content_layout and the failure fragment are optional; lookup errors are swallowed, and
		// onReceivedError checks both for null before using them.
		try {
			content_layout = findViewById(R.id.content_layout);
		}catch (Exception e){}
		try {
			loadViewFailFragment = (LoadViewFailFragment) getSupportFragmentManager().findFragmentById(R.id.loadviewfailfragment);
			if (loadViewFailFragment != null) {
				loadViewFailFragment.setOnReloadLister(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The reload goes on only when ClickUtils.isFastClick() returns true.
						if (!ClickUtils.isFastClick()) {
							return;
						}

						// 此处调用重新加载网络
						boolean isConnect = NetworkUtils
								.isNetWorkAvailable(BaseWebViewActivity1.this);
						if (!isConnect) {
							Toast toast = Toast.makeText(BaseWebViewActivity1.this,
									"网络异常，请检查网络连接",
									Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							return;
						}
						// Reverses the visibility swap done in onReceivedError before the page is
						// reloaded.
						content_layout.setVisibility(View.VISIBLE);
						loadViewFailFragment.setVisibility(View.GONE);
						webView.reload();
					}
				});
			}
		}catch (Exception e){}
		// Order matters: extras and mHandler must exist before loadhtml, because interception
		// reads isopenapp and gohome and lookups post to mHandler; initWebViewSettings sets
		// platformCode, which loadhtml checks.
		getLinkedData();
		initHandler();
		initWebViewSettings();
		loadhtml();
	}

	private void getLinkedData(){
		injection_js=getIntent().getStringExtra("injection_js");
		isopenapp=getIntent().getStringExtra("isopenapp");
		gohome=getIntent().getStringExtra("gohome");
		ishidetitle=getIntent().getStringExtra("ishidetitle");
	}

	public void setClearCache(boolean isClear){
		this.isClearCache = isClear;
	}

	/**
	 * The handler is created on the main thread in onCreate, so service results sent here reach
	 * the UI thread; codes are -1 for failure, 11 and 12 for the first handler branch, 21 for the
	 * second, 41 for the third.
	 */
	private void initHandler() {
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				gotogoodsLoading.dismiss();
				switch (msg.what) {
					// Setting the flag before reloading makes the re-intercepted URL skip product
					// routing and load in the page.
					case -1:
						isLoadGoodInfoFail = true;
						webView.loadUrl(loadUrl);
						break;
					case 11://淘宝/天猫的跳转
					case 12:
						// The cast to HashMap is inside the try, so an object of another type also
						// falls back to loading the page.
						if (msg.obj != null) {
							Intent intent = new Intent();
							intent.setClass(BaseWebViewActivity1.this,
									ShopTaobaoInfoactivity.class);
							try {
								intent.putExtra("good", (HashMap) msg.obj);
								startActivity(intent);
							} catch (Exception e) {
								isLoadGoodInfoFail = true;
								webView.loadUrl(loadUrl);
							}
						} else {
							isLoadGoodInfoFail = true;
							webView.loadUrl(loadUrl);
						}
						break;
					case 21://京东的跳转
						if (msg.obj != null) {
							Intent intent = new Intent();
							intent.setClass(BaseWebViewActivity1.this,
									ShopJingDongInfoactivity.class);
							try {
								intent.putExtra("good", (HashMap) msg.obj);
								startActivity(intent);
							} catch (Exception e) {
								isLoadGoodInfoFail = true;
								webView.loadUrl(loadUrl);
							}
						} else {
							isLoadGoodInfoFail = true;
							webView.loadUrl(loadUrl);
						}
						break;
					case 41://唯品会的跳转
						// The product object is serialized with Gson into the
						// "weipinhui_goods_detail" preference rather than passed as an extra, and
						// the detail page opens at WEIPEIHUI_DETAIL_URL.
						if (msg.obj != null) {
							try {
								Intent intent = new Intent(BaseWebViewActivity1.this,
										AutoWebViewActivity1.class);
								intent.putExtra("url",
										Url.getInstance().WEIPEIHUI_DETAIL_URL);
								SharedPreferencesUtils.put(BaseWebViewActivity1.this,
										"weipinhui_goods_detail", new Gson().toJson(msg.obj));
								startActivity(intent);
							} catch (Exception e) {
								isLoadGoodInfoFail = true;
								webView.loadUrl(loadUrl);
							}
						} else {
							isLoadGoodInfoFail = true;
							webView.loadUrl(loadUrl);
						}
						break;
				}
				// Returning false lets the Handler's own handleMessage run as well.
				return false;
			}
		});
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Only while not logged in: the page is reloaded in both branches, and a token found now
		// sets islogined so later restarts skip the reload.
		if(!islogined){
			if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
			   islogined=false;
			   webView.reload();
			}else{
				webView.reload();
				islogined=true;
			}
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebViewSettings() {
		platformCode = getIntent().getStringExtra("platformCode");
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		// Appends a marker and Url.getInstance().BIZID to the existing user agent so pages can
		// tell they run inside the app.
		webSetting.setUserAgentString(webView.getSettings().getUserAgentString() + " sampleapp" + Url.getInstance().BIZID + "Android");
		webSetting.setAllowFileAccess(true);
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSetting.setSupportZoom(false);
		webSetting.setBuiltInZoomControls(false);
		webSetting.setUseWideViewPort(true);
		webSetting.setSupportMultipleWindows(true);
		webSetting.setAppCacheEnabled(true);
		webSetting.setDatabaseEnabled(true);
		webSetting.setDomStorageEnabled(true);
		webSetting.setGeolocationEnabled(true);
		webSetting.setGeolocationDatabasePath(getApplicationContext()
				.getDir("database", Context.MODE_PRIVATE).getPath());
		// Long.MAX_VALUE places no size limit on the app cache.
		webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
		webSetting.setMediaPlaybackRequiresUserGesture(false);
		webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
		webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setSavePassword(true);
		webSetting.setSaveFormData(true);
		webSetting.setPluginsEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //https页面不加载http内容
			webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		try {
			// getX5WebViewExtension is non-null only when the X5 core is active; video parameters
			// are passed through invokeMiscMethod, and failures are only logged.
			if (webView.getX5WebViewExtension() != null) {
				Bundle data = new Bundle();
				data.putBoolean("standardFullScreen", false);
				data.putBoolean("supportLiteWnd", false);
				data.putInt("DefaultVideoScreen", 1);
				webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams",
						data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		webView.requestFocus();
	}

	@SuppressLint("JavascriptInterface")
	@RequiresApi(api = Build.VERSION_CODES.M)
	public void loadhtml() {
		// loadUrl() returns the "url" extra unless a subclass overrides it; it may be null or
		// empty, in which case nothing is loaded at the end.
		String url = loadUrl();
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		// The subclass bridge object is registered with a null namespace.
		mBaseObject = getObjcet1();
		webView.addJavascriptObject(mBaseObject, null);//添加js调用
		// Pages can call java_obj.getSource(value), which only logs the value.
		webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
		if (!TextUtils.isEmpty(platformCode)) {
			customNavigationJsObject = new CustomNavigationJsObject(this);
			webView.addJavascriptInterface(customNavigationJsObject, "czb");
		}
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {//页面加载url跳转截拦
				// Recorded before any branch so every fallback reloads the URL that triggered the
				// lookup.
				loadUrl = url;
				// Routing runs only when the page was not asked to stay (isOpenGoodInfo false) and
				// the last lookup did not fail; after a failure the same URL falls through to the
				// checks below.
				if (!isOpenGoodInfo && !isLoadGoodInfoFail && jumpToShopDetail(url)) {//如果跳转到商品详情页面
					return true;
				}else if(url.startsWith("https://www.price-callback.example") && url.contains("price=")){
					String[] urls=url.split("price=");
					if(urls!=null && urls.length>1){
						String price=urls[1];
						requestData(price);
						return true;
					}
				}
				// A tap on a plain link (SRC_ANCHOR_TYPE) opens the URL in a new
				// AutoTitleWebViewActivity1 instead of this view.
				WebView.HitTestResult hitTestResult = view.getHitTestResult();
				if (hitTestResult != null
						&& hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
					Intent intent = new Intent(BaseWebViewActivity1.this,
							AutoTitleWebViewActivity1.class);
					intent.putExtra("url", url);
					BaseWebViewActivity1.this.startActivity(intent);
					return true;
				}
				// For payment-app schemes the view first steps back in history, then hands the URL
				// to the system; a failure to start any app is swallowed and the URL is still
				// consumed.
				if (url.startsWith("weixin://") || url.contains("alipays://platformapi")) {// 加载的url是微信/支付宝协议,直接打开微信客户端
					if (webView.canGoBack()) {
						webView.goBack();
					}
					try {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.addCategory(Intent.CATEGORY_DEFAULT);
						intent.setData(Uri.parse(url));
						startActivity(intent);
					} catch (Exception e) {
					}
					if("0".equals(gohome) || "0.0".equals(gohome)){
						finish();
					}
					return true;
				} else if (url.startsWith("http://m.amap.com")) {
					webView.loadUrl(url);
					return true;// 直接高德地图
				} else if (url.startsWith("androidamap://route")) {
					return true;// 跳转高德未果
				} else if (url.startsWith("http://ditu.amap.com")
						|| url.startsWith("https://ditu.amap.com")) {
					return true;
				}
				if (!TextUtils.isEmpty(isopenapp)) {
					String[] apps = isopenapp.split(";");
					for (int i = 0; i < apps.length; i++) {
						if (url.startsWith(apps[i])) {
							try {
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_VIEW);
								intent.setData(Uri.parse(url));
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);// 直接跳转到对应的app
								if ("0".equals(gohome) || "0.0".equals(gohome)) {
									finish();
								}
								return true;
							} catch (Exception e) {
							}
						}
					}
				}
				// The empty branches mean no header object, or no key yet, so the URL goes on to
				// the scheme check.
				if (null == customNavigationJsObject) {

				} else if (null == customNavigationJsObject.getKey()) {

				} else {
					Map<String, String> extraHeaders = new HashMap<String, String>();
					extraHeaders.put(customNavigationJsObject.getKey(),
							customNavigationJsObject.getValue());
					// Reissuing the load with the header and returning true stops the WebView from
					// continuing the original request.
					webView.loadUrl(url, extraHeaders);
					return true;
				}
				// http and https URLs clear the failure flag and go to default handling; any other
				// scheme reaching here is consumed and not loaded.
				if (url.startsWith("http://") || url.startsWith("https://")
						) {
					isLoadGoodInfoFail = false;
					return super.shouldOverrideUrlLoading(view, url);
				} else {
					return true;
				}
			}

			@Override
			public void onReceivedSslError(WebView view,
										   SslErrorHandler handler, SslError error) {
				// Defers to the default SSL error handling of the X5 client.
				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
				// On a page error the content is hidden and the failure fragment shown; its reload
				// listener set in onCreate reverses this.
				try {
					if(content_layout!=null && loadViewFailFragment!=null) {
						content_layout.setVisibility(View.GONE);
						loadViewFailFragment.setVisibility(View.VISIBLE);
					}
				}catch (Exception e){}
			}

			@Override
			public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
				super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int progress) {
				// At 100 the loading dialog closes, the view is shown, and success() from the
				// subclass runs 200 ms later through mHandler.
				if (progress == 100) {//网页加载完毕
					if (loadingDialog != null && loadingDialog.isShowing())
						loadingDialog.dismiss();
					webView.setVisibility(View.VISIBLE);
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							success();
						}
					}, 200);

				} else {
					// Any progress below 100 shows the loading dialog if it is not already
					// showing.
					if (loadingDialog != null && !loadingDialog.isShowing()) {
						loadingDialog.show();
					}
				}
				super.onProgressChanged(view, progress);
			}

			@Override
			public void onShowCustomView(View view,
										 IX5WebChromeClient.CustomViewCallback callback) {
				// Forces landscape before the video view is attached; onHideCustomView forces
				// portrait again.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				showCustomView(view, callback);
			}

			@Override
			public void onHideCustomView() {
				super.onHideCustomView();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				hideCustomView(webView);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Holds the latest title the page reported, for subclasses to read.
				titleName=title;
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
				callback.invoke(origin, true, false); //注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}
		});
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				// setAllowUniversalAccessFromFileURLs(false) is called by reflection on the X5
				// settings object; getMethod throws NoSuchMethodException rather than returning
				// null, and that is caught below.
				Class<?> clazz = webView.getSettings().getClass();
				Method method = clazz.getMethod(
						"setAllowUniversalAccessFromFileURLs", boolean.class);
				if (method != null) {
					method.invoke(webView.getSettings(), false);
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		// With no start URL nothing is loaded here, and the subclass must load content itself.
		if(!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	/**
	 * isKeyCardEnoughDnf checks the balance for the price; success leads to the confirm dialog,
	 * failure to the top-up dialog, both posted through mHandler to run on the main thread.
	 */
	private void requestData(final String price){
		GoodService.getInstance(BaseWebViewActivity1.this).isKeyCardEnoughDnf(price, new OnLoadListener<HashMap>() {
			@Override
			public void success(HashMap data) {
				BaseWebViewActivity1.this.mHandler.post(new Runnable() {
					@Override
					public void run() {
						try {
							createDialog(price, "此操作不可撤销，请确认余额" + price + "元兑换此产品");
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				});
			}

			@Override
			public void fail(HashMap data) {
				BaseWebViewActivity1.this.mHandler.post(new Runnable() {
					@Override
					public void run() {
						try {
							createDialog_noKami(price, "对不起，您的优惠券余额不足" + price + "元");
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				});
			}
		});
	}
	
	/**
	 * Confirm calls keyCardOilDeduceDnf and toasts the response "msg"; cancel finishes the
	 * activity. A missing "msg" becomes the string "null", which passes the emptiness check.
	 */
	private void createDialog(final String price,String title){
		CommomDialog dialog = new CommomDialog(BaseWebViewActivity1.this, R.style.dialog,
				title, new CommomDialog.OnCloseListener() {
			@Override
			public void onClick(Dialog dialog, boolean confirm) {
				if (dialog != null)
					dialog.dismiss();
				if (confirm) {
					GoodService.getInstance(BaseWebViewActivity1.this)
							.keyCardOilDeduceDnf(price, new OnLoadListener<HashMap>() {
								@Override
								public void success(final HashMap data) {
									BaseWebViewActivity1.this.mHandler.post(new Runnable() {
										@Override
										public void run() {
											try {
												if(!TextUtils.isEmpty(String.valueOf(data.get("msg")))) {
													ToastUtils.showCenter(BaseWebViewActivity1.this, String.valueOf(data.get("msg")));
												}
											}catch (Exception e){
												e.printStackTrace();
											}
										}
									});
								}

								@Override
								public void fail(final HashMap data) {
									BaseWebViewActivity1.this.mHandler.post(new Runnable() {
										@Override
										public void run() {
											try {
												if(!TextUtils.isEmpty(String.valueOf(data.get("msg")))) {
													ToastUtils.showCenter(BaseWebViewActivity1.this, String.valueOf(data.get("msg")));
												}
											}catch (Exception e){
												e.printStackTrace();
											}
										}
									});
								}
							});
				} else {
					finish();
				}
			}
		}).setTitle("");
		dialog.show();
	}

	/**
	 * Confirm opens the top-up screen through ActivityManager with a map holding "url"
	 * "/buyOil?price=" and the price; cancel finishes the activity.
	 */
	private void createDialog_noKami(final String price,String title){
		CommomDialog dialog = new CommomDialog(BaseWebViewActivity1.this, R.style.dialog,
				title, new CommomDialog.OnCloseListener() {
			@Override
			public void onClick(Dialog dialog, boolean confirm) {
				if (dialog != null)
					dialog.dismiss();
				if (confirm) {
					LinkedTreeMap params = new LinkedTreeMap();
					params.put("url", "/buyOil?price=");
					params.put("price", price);
					ActivityManager.getInstance()
							.startActivity(BaseWebViewActivity1.this, params);
				} else {
					finish();
				}
			}
		}).setTitle("").setNegativeButton("取消").setPositiveButton("立即充值");
		dialog.show();
	}

	/**
	 *
	 * 显示视频播放
	 *
	 * @param view
	 *            自定义视图
	 * @param callback
	 */
	private void showCustomView(View view,
			IX5WebChromeClient.CustomViewCallback callback) {
		// If a video is already full screen, the new request is told it is hidden at once and the
		// current one stays.
		if (customView != null) {
			callback.onCustomViewHidden();
			return;
		}

		// The holder covers the whole window through the decor view; its black background and
		// touch-swallowing keep the page below hidden and inert.
		FrameLayout decor = (FrameLayout) this.getWindow().getDecorView();
		fullscreenContainer = new FullscreenHolder(BaseWebViewActivity1.this);
		fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
		decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
		customView = view;
		setStatusBarVisibility(false);
		customViewCallback = callback;
	}

	/**
	 * 隐藏视频
	 */
	private void hideCustomView(WebView webview) {
		if (customView == null) {
			return;
		}

		// Fields are cleared before the callback runs, so a repeated hide returns early at the
		// null check above.
		setStatusBarVisibility(true);
		FrameLayout decor = (FrameLayout) this.getWindow().getDecorView();
		decor.removeView(fullscreenContainer);
		fullscreenContainer = null;
		customView = null;
		customViewCallback.onCustomViewHidden();
		webview.setVisibility(View.VISIBLE);
	}

	/**
	 *
	 * 设置是否显示状态栏
	 *
	 * @param visible
	 */
	private void setStatusBarVisibility(boolean visible) {
		// Passing 0 with the FLAG_FULLSCREEN mask clears the flag, and passing the flag sets it.
		int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 *
	 * 跳转商品详情界面
	 *
	 * @param url
	 *            商品的链接
	 * @return 成功跳转返回true,反之false
	 */
	private boolean jumpToShopDetail(String url) {
		// With the ISGOGOOD extra set, no URL is routed to a native screen.
		if (getIntent().getBooleanExtra(ISGOGOOD, false)) {
			return false;
		}
		Log.e("===", "跳转URL=" + url);
		String goodId = "";
		// getQueryParameter throws on opaque URIs such as "mailto:x", which returns false here.
		Uri uri = Uri.parse(url);
		try {
			goodId = uri.getQueryParameter("id");
		} catch (Exception e) {
			return false;
		}
		// Checks run in order: codes 11 and 12 need a non-empty "id" parameter, a keyword and
		// "detail"; the example goods host needs only the id and uses code -1.
		if (!TextUtils.isEmpty(goodId) && url.contains("taobao")
				&& url.contains("detail")) {// 淘宝的单品详情
			getGoodsInfo(11, goodId);
			return true;
		} else if (url.startsWith("http://goods.example")
				&& !TextUtils.isEmpty(goodId)) {
			getGoodsInfo(-1, goodId);
			return true;
		} else if (!TextUtils.isEmpty(goodId) && url.contains("tmall")
				&& url.contains("detail")) {// 天猫的单品详情
			getGoodsInfo(12, goodId);
			return true;
		} else if (url.contains("jd") && url.contains("product")) {// 京东的单品详情

			// Example: ".../jd/product/12345.html?s=1" is cut after ".html", then the text between
			// the last "/" and ".html" gives "12345"; without ".html" the second substring throws
			// and false is returned.
			try {
				String goodId1 = "";
				goodId = url
						.substring(0, url.indexOf(".html") + ".html".length());
				goodId1 = goodId.substring(goodId.lastIndexOf("/") + 1,
						goodId.indexOf(".html"));
				getGoodsInfo(21, goodId1);
			} catch (Exception e) {
				return false;
			}
			return true;
		}else if(url.startsWith("https://m.vip.com/product")){
			// Example: a URL ending "-1-678.html" gives "678.html" after the last "-"; split takes
			// a regex, so ".htm" splits before "html", leaving "678".
			String[] urls=url.split("-");
			String id=urls[urls.length-1];
			urls=id.split(".htm");
			String realId="";
			if(urls.length>0){
				realId=urls[0];
			}
			if(!TextUtils.isEmpty(realId)){
				getGoodsInfo(41, realId);
				return true;
			}
		}
		return false;
	}

	/**
	 * Shows gotogoodsLoading through mHandler, then starts the lookup for the type; every outcome
	 * returns as a Message to mHandler. Type -1 reports success as code 11, so it opens the same
	 * screen as that branch.
	 */
	private void getGoodsInfo(final int type, String id) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				gotogoodsLoading.show();
			}
		});
		switch (type) {
			case -1:
				GoodService.getInstance(BaseWebViewActivity1.this)
						.getDgoodsInfoFromId(id, new OnLoadListener<HashMap>() {

							@Override
							public void success(HashMap data) {
								if (mHandler != null) {
									Message msg = new Message();
									msg.what = 11;
									msg.obj = data.get("data");
									mHandler.sendMessage(msg);
								}
							}

							@Override
							public void fail(HashMap data) {
								if (mHandler != null) {
									Message msg = new Message();
									msg.what = -1;
									mHandler.sendMessage(msg);
								}
							}
						});
				break;
			case 11:
			case 12:
				GoodService.getInstance(BaseWebViewActivity1.this)
						.getGoodsInfoFromId(id, new OnLoadListener<HashMap>() {

							@Override
							public void success(HashMap data) {
								if (mHandler != null) {
									Message msg = new Message();
									msg.what = type;
									msg.obj = data.get("data");
									mHandler.sendMessage(msg);
								}
							}

							@Override
							public void fail(HashMap data) {
								if (mHandler != null) {
									Message msg = new Message();
									msg.what = -1;
									mHandler.sendMessage(msg);
								}
							}
						});
				break;
			case 21:
				GoodService.getInstance(BaseWebViewActivity1.this)
						.getmaterial_detail(type + "", id,
								new OnLoadListener<HashMap>() {

									@Override
									public void success(HashMap data) {
										// 如果data返回为null或者empty,跳转网址
										if (data.get("data") != null) {
											try {
												// "data" must be a list whose first element is a map
												// with a non-empty "origin_id"; an empty value
												// returns without sending any message, and other
												// shapes throw into the -1 path.
												if (TextUtils.isEmpty(String
														.valueOf(((HashMap) ((ArrayList) data
																.get("data"))
																.get(0))
																.get("origin_id")))) {
													return;
												}
												Message msg = new Message();
												msg.what = type;
												msg.obj = ((ArrayList) data
														.get("data")).get(0);
												mHandler.sendMessage(msg);
												return;
											} catch (Exception e) {
												Message msg = new Message();
												msg.what = -1;
												mHandler.sendMessage(msg);
											}
										} else {
											Message msg = new Message();
											msg.what = -1;
											mHandler.sendMessage(msg);
										}
									}

									@Override
									public void fail(HashMap data) {
										Message msg = new Message();
										msg.what = -1;
										mHandler.sendMessage(msg);
									}
								});
				break;
			case 41:
				GoodService.getInstance(BaseWebViewActivity1.this)
						.getWeipinhui_detail(id, new OnLoadListener<HashMap>() {

							@Override
							public void success(HashMap data) {
								if (mHandler != null) {
									Message msg = new Message();
									msg.what = type;
									msg.obj = data.get("data");
									mHandler.sendMessage(msg);
								}
							}

							@Override
							public void fail(HashMap data) {
								if (mHandler != null) {
									Message msg = new Message();
									msg.what = -1;
									mHandler.sendMessage(msg);
								}
							}
						});
				break;
			default:break;
		}
	}

	@Override
	public String loadUrl() {
		return getIntent().getStringExtra("url");
	}

	public abstract BaseObject getObjcet1();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back order: a WebView at index 0 of webFrameLayout that can go back, then leaving
		// full-screen video, then the main WebView history, then finish; after finish the key
		// still reaches super.onKeyDown.
		Log.i("aaaaa", "============="+keyCode);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(webFrameLayout!=null && webFrameLayout.getChildCount()>0) {
				if(webFrameLayout.getChildAt(0)!=null && webFrameLayout.getChildAt(0) instanceof WebView){
					WebView webView = (WebView) webFrameLayout.getChildAt(0);
					if (webView != null && webView.canGoBack()) {
						webView.goBack();
						return true;
					}
				}
			}
			if (customView != null) {
				hideCustomView(webView);
				return true;
			} else {
				if (keyCode == KeyEvent.KEYCODE_BACK && webView != null
						&& webView.canGoBack()) {
					webView.goBack();
					return true;
				}
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish() {
		// clearCacheWebView posts its work to the UI thread, so the clearing may run after
		// super.finish returns.
		if(isClearCache){//在退出此界面时是否讲webview相关缓存全部清除
			clearCacheWebView();
		}
		super.finish();
	}

	@Override
	public void callJs(String js, ArrayList array, final CallBackWebViewListerner callBackWebListerner) {//java 调用 js 方法
		// Builds "javascript:fn('a','b')" with each argument quoted after escaping; for example js
		// "show" with [1, "it's"] gives "javascript:show('1','it\'s')", and an empty list gives
		// "javascript:show()". The result reaches the listener only if one was given.
		StringBuffer sub = new StringBuffer("javascript:");
		sub.append(js);
		sub.append("(");
		for (int i = 0; i < array.size(); i++) {
			// 转义参数中的反斜杠、单引号和换行，避免破坏js字符串
			String arg = String.valueOf(array.get(i)).replace("\\", "\\\\").replace("'", "\\'")
					.replace("\n", "\\n").replace("\r", "\\r");
			if (i < array.size() - 1) {
				sub.append("'" + arg + "'");
				sub.append(",");
			} else {
				sub.append("'" + arg + "'");
			}
		}
		sub.append(")");
		webView.evaluateJavascript(sub.toString(), new ValueCallback<String>() {
			@Override
			public void onReceiveValue(String s) {
				if (callBackWebListerner != null) {
					callBackWebListerner.callBack(s);
				}
			}
		});
	}

	public abstract void setIsFullScreen(boolean isFullScreen);

	@Override
	protected void onDestroy() {
		// Closing both dialogs before the activity is destroyed keeps their windows from outliving
		// it.
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
		if (gotogoodsLoading != null && gotogoodsLoading.isShowing())
			gotogoodsLoading.dismiss();
		super.onDestroy();
	}

	/**
	 * Detaches and destroys the view and sets webView to null; after that, code that uses webView
	 * without a null check must not run.
	 */
	public void clearWebView(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (webView != null) {
					webView.clearCache(true);
					webView.loadDataWithBaseURL(null, "", "text/html", "utf-8",
							null);
					webView.clearHistory();
					try {
						((ViewGroup) webView.getParent())
								.removeView(webView);
					} catch (Exception e) {

					}
					webView.destroy();
					webView = null;
				}
			}
		});
	}

	/**
	 * Empties the cache, content and history but keeps the view usable, unlike clearWebView.
	 */
	public void clearCacheWebView(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (webView != null) {
					webView.clearCache(true);
					webView.loadDataWithBaseURL(null, "", "text/html", "utf-8",
							null);
					webView.clearHistory();
				}
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Keeps the window fullscreen flags in step with orientation: portrait forces the status
		// bar on, landscape hides it.
		switch (newConfig.orientation) {
			case Configuration.ORIENTATION_PORTRAIT: // 竖屏
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				break;

			case Configuration.ORIENTATION_LANDSCAPE: // 横屏
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				break;
			default:
				break;
		}
	}

	/**
	 * Registered as "java_obj" in loadhtml; getSource writes the string it receives to the log.
	 */
	final class InJavaScriptLocalObj {

		@JavascriptInterface
		public void getSource(String value) {
			Log.d("html=", value);
		}
	}

	/**
	 * Black full-screen container for video; onTouchEvent returns true so touches the video does
	 * not handle stop here.
	 */
	static class FullscreenHolder extends FrameLayout {

		public FullscreenHolder(Context ctx) {
			super(ctx);
			setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
		}

		@Override
		public boolean onTouchEvent(MotionEvent evt) {
			return true;
		}
	}

}
