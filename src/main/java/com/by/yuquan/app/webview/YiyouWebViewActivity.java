/*
 * Hosts a web page in a bridged WebView and answers the page's native requests: picking or
 * shooting a photo, scanning a code, running an authorisation dialog and reporting a payment
 * result. Each bridge method on MyWebViewBaseObject stores the page's CompletionHandler in an
 * activity field and then starts another activity with a request code. onActivityResult later
 * routes on that code and completes the stored handler, so only the most recent handler of each
 * kind gets an answer. Payment results come instead through the static WXPayEntryActivity.ERRCORD,
 * which is read in onRestart. After the page loads, success injects DOM-watching scripts and
 * pushes the device type and version name to the page.
 */
package com.by.yuquan.app.webview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.baichuan.BaiChuanUtils;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.base.zxing.android.CaptureActivity;
import com.by.yuquan.app.webview.base.WebViewBaseObject1;
import com.by.yuquan.app.webview.base1.BaseWebViewActivity1;
import com.by.yuquan.app.webview.base1.CompletionHandler;
import com.by.yuquan.app.webview.base1.OnReturnValue;
import com.by.yuquan.app.wxapi.WXPayEntryActivity;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ImageBase64;
import com.by.yuquan.base.SharedPreferencesUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Supplies its layout through initInflater and its bridge object through getObjcet and getObjcet1,
 * and keeps the pending page callbacks in the fields below between a bridge call and its activity
 * result.
 */
public class YiyouWebViewActivity extends BaseWebViewActivity1{
    public LinearLayout topbar_layout;
    /**
     * Set by takeCameraPhoto before the camera starts; onActivityResult encodes this file for
     * REQUEST_TAKE_CODE.
     */
    private File mTakePhotoFile;//存储拍照后的图片
    /**
     * Camera request code, used by both takeCameraPhoto and takePic.
     */
    final private int REQUEST_TAKE_CODE = 51;
    /**
     * A new DCIM file is named on each takeCameraPhoto call. Below Android N it is also the output
     * file; from N on, onActivityResult only checks that it is non-null.
     */
    private File mFileFromCamera;
    private final int REQ_CHOOSE=50;
    /**
     * Serves as both the permission request code and the activity request code, so
     * onRequestPermissionsResult and onActivityResult both match on it.
     */
    private static final int REQUEST_CODE_SCAN = 0x0001;
    /**
     * Extra key under which CaptureActivity's result intent carries the decoded text.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private CompletionHandler<String> scan_handler;
    private CompletionHandler<String> albc_handler;
    /**
     * Shared by getPicture and getCamera, so a second request before the first returns replaces
     * the first handler.
     */
    private CompletionHandler<String> completeHandler;
    /**
     * Kept in a field because the dialog listener is created once, and it must read the params of
     * the latest albcAuth call, not the first.
     */
    private Object albc_params;
    @Override
    public void onClick(View v) {
    }
    /**
     * Registers java_obj for page scripts, then sizes the top bar to the status bar height. When
     * that height is 0, the bar's layout and visibility stay as inflated.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webView);
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        topbar_layout=findViewById(R.id.topbar_layout);
        int statusBarHeight=getStateBarHeight();
        if(statusBarHeight!=0){
            // For a 72 px status bar, the bar becomes full width and 72 px tall.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,statusBarHeight);
            topbar_layout.setLayoutParams(layoutParams); //使设置好的布局参数应用到控件
            topbar_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initInflater() {
        return R.layout.basewebviewactivity_layout1;
    }


    @Override
    public WebViewBaseObject1 getObjcet1() {
        return new MyWebViewBaseObject(this);
    }

    @Override
    public WebViewBaseObject1 getObjcet() {
        return new MyWebViewBaseObject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starts empty, so a cancelled or failed pick or photo still completes the page's handler,
        // with an empty string.
        String res="";
        // A cancelled scan or missing data completes nothing, so the page's scan handler stays
        // pending.
        if(requestCode==REQUEST_CODE_SCAN){
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    String content = data.getStringExtra(DECODED_CONTENT_KEY);
                    if(scan_handler!=null){
                        scan_handler.complete(content);
                    }
                }
            }
        } else if (requestCode == REQ_CHOOSE) {

            try {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String path = data.getDataString();
                    if (path != null) {
                        Uri uri = Uri.parse(path);
                        // Resolves the content Uri to a file path through the MediaStore DATA
                        // column and prefixes the base64 text with a JPEG data-URL header,
                        // whatever the picked file's format.
                        res = "data:image/jpeg;base64," + ImageBase64.fileToBase64(new File(getRealPathFromURI(uri)));
                    }
                }
            } catch (Exception e) {
            }
            // Runs outside the try, so the page is always answered, with "" when any step above
            // threw, for example when getRealPathFromURI returned null and new File(null) threw.
            completeHandler.complete(res);
        } else if (requestCode == REQUEST_TAKE_CODE) {
            try {
                if (resultCode == Activity.RESULT_OK && mFileFromCamera != null) {
                    String path = mTakePhotoFile.getAbsolutePath();
                    File file = new File(path);
                    Uri localUri = Uri.fromFile(file);
                    // Asks the media scanner to index the new photo so it appears in the gallery.
                    Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                    sendBroadcast(localIntent);
                    res="data:image/jpeg;base64,"+ImageBase64.getImageStr(file.getAbsolutePath());
                }
            } catch (Exception e) {
            }
            completeHandler.complete(res);
        }
        else if (requestCode==5) {
            // For request code 5, the stored TBAUTH flag, defaulting to 1 when absent, picks the
            // reply: 0 gives "success" and any other value gives "fail".
            int authLogin=(Integer) SharedPreferencesUtils.get(this,"TBAUTH",1);
            if(authLogin==0){
                albc_handler.complete("success");
            }
            else{
                albc_handler.complete("fail");
            }
        }
    }

    /**
     * When the activity comes back to the front, -10 in ERRCORD means no payment result is
     * pending. Code 0 is reported as "0" and any other code as "-1". ERRCORD is then reset to -10
     * so the same result is not reported again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(mBaseObject.payCallBack!=null && WXPayEntryActivity.ERRCORD!=-10){
            if(WXPayEntryActivity.ERRCORD==0){
                mBaseObject.payCallBack.complete("0");
            }
            else{
                mBaseObject.payCallBack.complete("-1");
            }
            WXPayEntryActivity.ERRCORD=-10;
        }
    }

    @Override
    public void success() {
        // The first script waits 1000 ms and then polls every 100 ms until the first submit_btn
        // reads 确认金额 with whitespace removed. On touch, it drops the first character of the second
        // ticket_box_item's ticket_money text, parses the rest and, when the result is zero or
        // more, navigates to a callback URL carrying it; a symbol followed by 12.5 yields
        // price=12.5.
        try {
            // 页面加载完成后注入脚本：捕获确认金额时的价格、替换优惠文案
            webView.loadUrl("javascript:setTimeout(function(){"
                    + "var gtimer5;  clearInterval(gtimer5);  gtimer5 = setInterval(function(){    try{      if(document.getElementsByClassName('submit_btn') && document.getElementsByClassName('submit_btn').length){        var txt = document.getElementsByClassName('submit_btn')[0].innerText.replace(/\\s/g, '');        if(txt == '确认金额'){          setgaslist5();          clearInterval(gtimer5);        }      }    }catch(e){}  }, 100);  function setgaslist5(){    try{      document.getElementsByClassName('submit_btn')[0].addEventListener('touchstart', function(){        if(document.getElementsByClassName('ticket_box_item') && document.getElementsByClassName('ticket_box_item').length && document.getElementsByClassName('ticket_box_item')[1].getElementsByClassName('ticket_money') && document.getElementsByClassName('ticket_box_item')[1].getElementsByClassName('ticket_money').length){          var price = document.getElementsByClassName('ticket_box_item')[1].getElementsByClassName('ticket_money')[0].innerHTML;          if(price){            price = parseFloat(price.substring(1));            price >=0 && (window.location.href = 'https://www.price-callback.example?price='+price);          }        }      });    }catch(e){}  };"
                    + "},1000)");
            // Both intervals poll every 100 ms after a 1000 ms delay. The first rewrites the third
            // span in each soul-item's price block and is never cleared, so it keeps running while
            // the page lives. The second rewrites every ticket_name once and then stops.
            webView.loadUrl("javascript:setTimeout(function(){"
                    + "var gtimer7;clearInterval(gtimer7);gtimer7=setInterval(function(){try{if(document.getElementsByClassName('soul-item')&&document.getElementsByClassName('soul-item').length){setgaslist7()}}catch(e){}},100);function setgaslist7(){try{var arr=document.getElementsByClassName('soul-item');for(var i=0;i<arr.length;i++){var item=arr[i].getElementsByClassName('soul-price-yh')[0].getElementsByTagName('span');item.length&&item[2]&&(item[2].innerHTML=item[2].innerHTML.replace('降','抵扣'))}}catch(e){}};var gtimer8;clearInterval(gtimer8);gtimer8=setInterval(function(){try{if(document.getElementsByClassName('ticket_name')&&document.getElementsByClassName('ticket_name').length){var len=document.getElementsByClassName('ticket_name').length;for(var i=0;i<len;i++){document.getElementsByClassName('ticket_name')[i].innerHTML=document.getElementsByClassName('ticket_name')[i].innerHTML.replace('优惠合计','抵扣')}clearInterval(gtimer8)}}catch(e){}},100);"
                    + "},1000)");
            // 让页面内的链接点击时在当前 WebView 中跳转
            webView.loadUrl("javascript:"
                    + "var href=document.getElementsByTagName('a');for(var i=0;i<href.length;i++){\n if(href[i].href=='' || href[i].href=='null'){continue;}href[i].onclick=function(){window.location.href=this.getAttribute(\"href\");}};"
                    + "");
            // injection_js is an extra script held by the base activity, run only when non-empty.
            if(!TextUtils.isEmpty(injection_js)){
                webView.loadUrl("javascript:"+injection_js);
            }
            // Tells the page's deviceType handler that it runs on android; the returned value is
            // ignored.
            webView.callHandler("deviceType", new Object[]{"android"}, new OnReturnValue<Integer>() {
                @Override
                public void onValue(Integer retValue) {
                }
            });
        } catch (Exception e) {
        }
        // Kept in its own try so the version name is still sent when an earlier injection step
        // throws.
        try {
            webView.callHandler("getVersion", new Object[]{AppUtils.getVerName(this)}, new OnReturnValue<Integer>() {
                @Override
                public void onValue(Integer retValue) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Receives page HTML that a script passes to java_obj.getSource and only logs it.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(String html) {
            Log.d("html=", html);
        }
    }

    /**
     * Only hides the bar; passing false leaves its current visibility unchanged.
     */
    @Override
    public void setIsFullScreen(boolean isFullScreen) {
        if(isFullScreen){
            topbar_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Bridge object whose methods the page calls with a params object and a CompletionHandler for
     * the reply.
     */
    class MyWebViewBaseObject extends WebViewBaseObject1{
        private TaoBaoQuanDaoDialog taoBaoQuanDaoDialog;
        String oauth_url="";
        public MyWebViewBaseObject(Context context) {
            super(context);
        }

        /**
         * The dialog is built once and reused. A repeat call while it is showing does not open it
         * again, but it still replaces the stored handler and params.
         */
        @JavascriptInterface
        public void albcAuth(final Object params, CompletionHandler<String> handler) {
            albc_handler=handler;
            albc_params=params;
            if(taoBaoQuanDaoDialog==null){
                taoBaoQuanDaoDialog=new TaoBaoQuanDaoDialog(YiyouWebViewActivity.this, R.style.dialog,"由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法" +
                        "分享推广淘宝商品功能，请您提前认证。",new TaoBaoQuanDaoDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        try {
                            // Expects params to be a JSONObject with a url key. On JSONException,
                            // oauth_url keeps its earlier value, which is empty on the first call.
                            oauth_url=((JSONObject)albc_params).getString("url");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // An empty url answers "fail" whichever button was pressed; a declined
                        // dialog with a url completes nothing here.
                        if(TextUtils.isEmpty(oauth_url)){
                            albc_handler.complete("fail");
                            return;
                        }
                        if(confirm){
                            BaiChuanUtils.getInstance(YiyouWebViewActivity.this).auth(oauth_url);
                        }
                    }
                }).setTitle("淘宝渠道认证");
            }
            if(!taoBaoQuanDaoDialog.isShowing()){
                taoBaoQuanDaoDialog.show();
            }
        }

        @JavascriptInterface
        public void getPicture(final Object params, CompletionHandler<String> handler) {
            // The picked image is encoded and returned later in onActivityResult under REQ_CHOOSE.
            completeHandler=handler;
            selectImage();
        }

        @JavascriptInterface
        public void getCamera(final Object params, CompletionHandler<String> handler) {
            // The photo is encoded and returned later in onActivityResult under REQUEST_TAKE_CODE.
            completeHandler=handler;
            takeCameraPhoto();
        }

        @JavascriptInterface
        public void FNScanner(final Object params, CompletionHandler<String> handler) {
            scan_handler=handler;
            // Without camera permission, it asks first; onRequestPermissionsResult starts the
            // scanner on grant, and a denial leaves scan_handler unanswered.
            if (ContextCompat.checkSelfPermission(YiyouWebViewActivity.this, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(YiyouWebViewActivity.this,
                        new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_SCAN);
            } else {
                Intent intent = new Intent(YiyouWebViewActivity.this, CaptureActivity.class);
                startActivityForResult(intent,REQUEST_CODE_SCAN);
            }
        }
    }

    /**
     * Before KitKat it uses a generic image GET_CONTENT; later it uses ACTION_PICK on MediaStore
     * images, wrapped in a chooser with no title.
     */
    private void selectImage() {
        // 打开相册选择图片
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQ_CHOOSE);
        } else {
            Intent target = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent intent = Intent.createChooser(target, null);
            startActivityForResult(intent, REQ_CHOOSE);
        }
    }

    /**
     * Returns early with a toast when the device has no camera, without starting any activity.
     */
    public void takeCameraPhoto() {
        PackageManager pm = this.getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            ToastUtils.showCenter(this, "设备无摄像头");
            return;
        }

        //调用相机
        String SDPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The nanoTime-based name gives each call a distinct file in the public DCIM folder.
        mFileFromCamera = new File(SDPath, System.nanoTime() + ".jpg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mTakePhotoFile = mFileFromCamera;
            Uri imageUri = Uri.fromFile(mTakePhotoFile);//创建Uri应用其拍摄照片
            it.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(it, REQUEST_TAKE_CODE);//启动拍照应用
        } else {
            try {
                // createTempFile adds generated characters between the prefix and .jpg and creates
                // the empty file, which the camera app then writes into.
                mTakePhotoFile = File.createTempFile("Zp" + System.nanoTime(), ".jpg", new File(SDPath));
                Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", mTakePhotoFile);
                it.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // set the image file name
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(it, REQUEST_TAKE_CODE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs mounted external storage and writes to a fixed temp.jpg in Pictures, so each call
     * reuses the same file name.
     */
    public void takePic() {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //用于保存调用相机拍照后所生成的文件
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "temp.jpg");
                Uri fileUri = Uri.fromFile(file);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_TAKE_CODE);
            } else {
                ToastUtils.showCenter(this, "请确认已经插入SD卡");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     　　* 根据Uri获取真实路径
     */
    public String getRealPathFromURI(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        String picPath = null;
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                picPath = cursor.getString(column_index);
            }
        } finally {
            cursor.close();
        }
        return picPath;
    }

    /**
     * 相机权限授予后继续网页请求的扫码
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only CAMERA was requested, so grantResults[0] is its result; an empty array from a
        // cancelled request starts nothing.
        if (requestCode == REQUEST_CODE_SCAN && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_CODE_SCAN);
        }
    }
}
