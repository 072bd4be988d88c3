/*
 * Loads images with reduced memory and chooses the placeholder drawables the app shows. Bundled
 * resources are decoded as RGB_565 through readBitMap. Files in the external storage
 * "/uquan/config/" folder are decoded in two passes and then passed to compressImage. The failure,
 * default, error, no-data and loading images are first looked up by a package-prefixed file name
 * in the DownImageTable database table, and all except the loading GIF fall back to a bundled
 * resource id. The default and error drawables are kept in static fields after they are first
 * built, so later calls skip the database.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.by.yuquan.base.greendao.entity.DbManager;
import com.by.yuquan.base.greendao.entity.DownImageTable;
import com.youquanyun.app.greendao.DownImageTableDao;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ImageUtils {

    /**
     * These static drawables are shared by all callers; ERROR_IMG and DEFAULT_IMG are filled on
     * first request and then returned as they are.
     */
    private static Drawable ERROR_IMG;
    private static Drawable FAILURE_IMG;
    private static Drawable DEFAULT_IMG;

    /**
     * Size limit in kilobytes for compressImage: output above 500 KB is encoded again.
     */
    private static int IMAGESIZE = 500;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static void setBigImgBackground(Context context,
                                           View view, int res_id) {
        // Any failure while decoding or setting the background is swallowed, and the view's
        // background stays unchanged.
        try {
            Bitmap bitmap = readBitMap(context, res_id);
            view.setBackground(getDrawableFromBitmap(bitmap));
        } catch (Exception e) {

        }
    }

    public static Drawable getDrawableFromBitmap(Bitmap map) {

        return new BitmapDrawable(map);

    }
    /**
     * 以最省内存的方式读取本地资源的图片
     */

    public static Bitmap readBitMap(Context context, int resId) {

        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, so a 1000x1000 image
        // takes about 2 MB rather than 4 MB.
        BitmapFactory.Options opt = new BitmapFactory.Options();

        opt.inPreferredConfig = Bitmap.Config.RGB_565;

        opt.inPurgeable = true;// 像素可清除

        opt.inInputShareable = true;// 以上options的两个属性必须联合使用才会有效果

        InputStream is = context.getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
        // The stream is closed once decoding is done; a failing close is ignored and the decoded
        // bitmap is still returned.
        try {
            is.close();
        } catch (IOException e) {
        }

        return bitmap;

    }

    public static File getFileFromSd(Context context, String fileName) {
        File file = null;
        try {
            // Only builds the path and does not check that the file exists; fileIsExists can check
            // that.
            file = new File(Environment.getExternalStorageDirectory()
                    + "/uquan/config/" + fileName);
        } catch (Exception e) {

        }
        return file;
    }


    public static Drawable getImageFromSd(Context context, String fileName) {
        InputStream is;
        Drawable drawable = null;
        try {
            is = new FileInputStream(Environment.getExternalStorageDirectory() + "/uquan/config/" + fileName);

            // first pass only reads the image bounds
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, no pixels are allocated and decodeStream returns null,
            // leaving only outWidth and outHeight filled.
            options.inJustDecodeBounds = true;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeStream(is, null,
                    options);
            try {
                // The bounds pass uses up this stream, so the pixels are read from a newly opened
                // stream further down.
                is.close();
            } catch (Exception ex) {
            }

            int picWidth = options.outWidth;
            int picHeight = options.outHeight;
            // A value of -1 means the header could not be decoded, so the method returns null
            // before the second pass.
            if (picWidth == -1 || picHeight == -1)
                return null;

            int sampleSize = 1;
            int widthFactor = 480;
            int heightFactor = 800;

            // Worked example: a landscape 1920x1080 image gets 1920/480 = 4, and a portrait
            // 1080x2400 image gets 2400/800 = 3. Square images, and images no wider than 480 or
            // taller than 800 on their long side, keep 1.
            if (picWidth > picHeight) {
                if (picWidth > widthFactor) {
                    sampleSize = (int) (picWidth / (float) widthFactor);
                }
            } else if (picWidth < picHeight) {
                if (picHeight > heightFactor) {
                    sampleSize = (int) (picHeight / (float) heightFactor);
                }
            }
            // This floor makes sure the decoder never gets a sample size below 1.
            if (sampleSize <= 0) {
                sampleSize = 1;
            }

            BitmapFactory.Options changOptions = new BitmapFactory.Options();
            changOptions.inSampleSize = sampleSize;
            changOptions.inDither = true;
            changOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            is = new FileInputStream(Environment.getExternalStorageDirectory() + "/uquan/config/" + fileName);
            bitmap = BitmapFactory.decodeStream(is, null, changOptions);
            try {
                is.close();
            } catch (Exception ex) {
            }
            // If the second decode returns null, drawable stays null and null is returned; a
            // failure in compressImage also returns null.
            if (bitmap != null) {
                try {
                    bitmap = compressImage(bitmap);
                    drawable = getDrawableFromBitmap(bitmap);
                } catch (Exception e) {
                    return null;
                }
            }

        } catch (FileNotFoundException e) {
            // A missing file is printed and the method returns null.
            e.printStackTrace();

        }
        return drawable;
    }

    public static Drawable getFailure_img(Context context, int resId) {
        // When FAILURE_IMG is not set, each call queries the table and decodes a new drawable.
        if (FAILURE_IMG != null) {
            return FAILURE_IMG;
        }
        DownImageTableDao downImageTableDao = DbManager.getInstance(context).getDaoSession().getDownImageTableDao();
        // The name is the package name followed directly by the file name; for a package "a.b" the
        // lookup is "a.bfailure_img.png".
        String failName = context.getPackageName() + "failure_img.png";
        List<DownImageTable> failureImages = downImageTableDao.queryBuilder().where(DownImageTableDao.Properties.FileName.eq(failName)).list();
        if (failureImages.size() > 0) {
            byte[] fileByte = failureImages.get(0).getFileByte();
            // Only the first matching row is used; an empty byte array falls back to the bundled
            // resource resId.
            if (fileByte.length > 0) {
                return getDrawableFromBitmap(BitmapFactory.decodeByteArray(fileByte, 0, fileByte.length));
            }
        }
        return getDrawableFromBitmap(readBitMap(context, resId));
    }

    /**
     * 判断文件是否存在
     */
    public static boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            // Any exception, such as the NullPointerException that File throws for a null path,
            // also gives false.
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public static Drawable getDefault_img(Context context, int resId) {
        // Once set, DEFAULT_IMG is returned on every later call whatever resId is passed, so the
        // first caller's resource is the one kept.
        if (DEFAULT_IMG != null) {
            return DEFAULT_IMG;
        }
        DownImageTableDao downImageTableDao = DbManager.getInstance(context).getDaoSession().getDownImageTableDao();
        String imageName = context.getPackageName() + "default_img.png";
        List<DownImageTable> images = downImageTableDao.queryBuilder().where(DownImageTableDao.Properties.FileName.eq(imageName)).list();
        if (images.size() > 0) {
            byte[] fileByte = images.get(0).getFileByte();
            if (fileByte.length > 0) {
                // An image stored in the table takes priority over the resource, and it is cached
                // as well.
                DEFAULT_IMG = getDrawableFromBitmap(BitmapFactory.decodeByteArray(fileByte, 0, fileByte.length));
                return DEFAULT_IMG;
            }
        }
        DEFAULT_IMG = getDrawableFromBitmap(readBitMap(context, resId));
        return DEFAULT_IMG;
    }

    public static Drawable getError_img(Context context, int resId) {
        // Cached like DEFAULT_IMG: the first drawable built is returned on every later call,
        // whatever resId is passed.
        if (ERROR_IMG != null) {
            return ERROR_IMG;
        }
        DownImageTableDao downImageTableDao = DbManager.getInstance(context).getDaoSession().getDownImageTableDao();
        String imageName = context.getPackageName() + "neterr_img.png";
        List<DownImageTable> images = downImageTableDao.queryBuilder().where(DownImageTableDao.Properties.FileName.eq(imageName)).list();
        if (images.size() > 0) {
            byte[] fileByte = images.get(0).getFileByte();
            if (fileByte.length > 0) {
                ERROR_IMG = getDrawableFromBitmap(BitmapFactory.decodeByteArray(fileByte, 0, fileByte.length));
                return ERROR_IMG;
            }
        }
        ERROR_IMG = getDrawableFromBitmap(readBitMap(context, resId));
        return ERROR_IMG;
    }

    /**
     * 获取加载gif图
     */
    public static byte[] getLoading_img(Context context) {
        // Returns the raw GIF bytes for the caller to decode. With no row or an empty array the
        // result is null, because there is no bundled fallback.
        DownImageTableDao downImageTableDao = DbManager.getInstance(context).getDaoSession().getDownImageTableDao();
        String imageName = context.getPackageName() + "loading_gif.gif";
        List<DownImageTable> images = downImageTableDao.queryBuilder().where(DownImageTableDao.Properties.FileName.eq(imageName)).list();
        if (images.size() > 0) {
            byte[] fileByte = images.get(0).getFileByte();
            if (fileByte.length > 0) {
                return fileByte;
            }
        }
        return null;
    }

    public static Drawable getNodata_img(Context context, int resId) {
        // Unlike the default and error images, nothing is cached here, so every call queries the
        // database and decodes again.
        DownImageTableDao downImageTableDao = DbManager.getInstance(context).getDaoSession().getDownImageTableDao();
        String imageName = context.getPackageName() + "nodata_img.png";
        List<DownImageTable> images = downImageTableDao.queryBuilder().where(DownImageTableDao.Properties.FileName.eq(imageName)).list();
        if (images.size() > 0) {
            byte[] fileByte = images.get(0).getFileByte();
            if (fileByte.length > 0) {
                return getDrawableFromBitmap(BitmapFactory.decodeByteArray(fileByte, 0, fileByte.length));
            }
        }
        return getDrawableFromBitmap(readBitMap(context, resId));
    }

    /**
     * 根据wh获取图片高宽
     */

    public static int[] getImageWhFromUrl(String url) {
        // Worked example: "x_WH_750X300.png" splits on "_WH_" to "750X300.png", then before ".png"
        // to "750X300", then on "X" to 750 and 300, which gives {750, 300}.
        if (url.contains("_WH_")) {

            String suffix = "_WH_";
            String[] split = url.split(suffix);
            if (split.length > 1) {
                String suffix1 = "X";
                String downUrl = split[1];
                if (downUrl.contains(".png")) {
                    String[] split2 = downUrl.split(".png");
                    if (split2.length > 0) {
                        String wh = split2[0];
                        if (wh.contains(suffix1)) {
                            String[] whList = wh.split(suffix1);
                            if (whList.length > 0) {
                                try {
                                    // A part without a second number, or with characters that are
                                    // not digits, throws, and the catch turns that into null.
                                    return new int[]{Integer.valueOf(whList[0]), Integer.valueOf(whList[1])};
                                } catch (Exception e) {
                                    return null;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * 图片压缩
     */
    public static Bitmap compressImage(Bitmap image) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first encoding is lossless PNG and is used to measure the size in KB.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        //循环判断如果压缩后图片是否大于IMAGESIZE(500KB),大于继续压缩
        while (baos.toByteArray().length / 1024 > IMAGESIZE) {
            // Each pass throws away the previous output and encodes as JPEG at quality 100, 90,
            // and so on down to 10. After the tenth pass options reaches 0 and the loop ends, even
            // if the data is still above 500 KB.
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
            if (options <= 0) {
                break;
            }
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // Decoding the compressed bytes gives a new bitmap, so the object returned is not the one
        // passed in.
        image = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return image;
    }
}
