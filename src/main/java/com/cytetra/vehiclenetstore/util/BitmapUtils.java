/*
 * Builds and prepares file locations for images under a storage root that getStorageDir picks: the
 * external storage root when it is mounted, otherwise the app's internal files directory. The
 * head, capture and cache helpers each pass a fixed subdirectory to getStorageDir, which creates
 * that subdirectory, and then add a prefixed name ending in .jpg. Capture and cache names include
 * the current time in milliseconds. getPackageStoragePath and saveBitmapToCache instead build
 * package-named paths directly from the external storage root.
 */
package com.cytetra.vehiclenetstore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    private static final String PREFIX_HEAD = "Head_";
    private static final String PREFIX_CAPTURE = "Capture_";
    private static final String PREFIX_IMG_CACHE = "Img_cache_";
    private static final String EXT_JPG = ".jpg";

    public static String getHeadImagePath(Context context) {
        // The name has no timestamp, so every call resolves to the same Head_.jpg file.
        String path = getStorageDir(context, "northwind/head") + "/" + PREFIX_HEAD + EXT_JPG;

        File headImg = new File(path);
        try {
            // An empty file is created if absent; an IOException is ignored and the path is
            // returned either way.
            if (!headImg.exists()) {
                headImg.createNewFile();
            }
        } catch (IOException e) {
        }

        return path;
    }

    public static File createCaptureFile(Context ctx) {
        // Two calls in the same millisecond get the same name. Only the directory is created on
        // disk, not this file.
        String imageFileName = PREFIX_CAPTURE + System.currentTimeMillis() + EXT_JPG;
        return new File(getStorageDir(ctx, "northwind/Capture"), imageFileName);
    }

    public static String createImageCachePath(Context ctx) {
        return getStorageDir(ctx, "northwind/Img") + "/" + PREFIX_IMG_CACHE + System.currentTimeMillis() + EXT_JPG;
    }

    public static String getStorageDir(Context ctx, String dirName) {
        File rootDir = ctx.getFilesDir();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            rootDir = Environment.getExternalStorageDirectory();
        }

        File dir = joinPath(rootDir, new String[]{dirName});
        // mkdirs also creates missing parents; its result is not checked, so the returned path may
        // not exist if creation failed.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        Log.d("storage path", dir.getAbsolutePath());
        return dir.getAbsolutePath();
    }

    // Appends each name as a child path; a null parent starts from the first name
    public static File joinPath(File parent, String... names) {
        File result = parent;

        for (String name : names) {
            if (result == null) {
                result = new File(name);
            } else {
                result = new File(result, name);
            }
        }

        return result;
    }

    public static String getPackageStoragePath(Context ctx, String path) {
        String pkgName = ctx.getApplicationInfo().packageName;
        String relativePath = pkgName + "/" + path;
        // Only a path string is built here; unlike getStorageDir, no directory is created.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().getPath() + "/" + relativePath;
        } else {
            return "/sdcard/" + relativePath;
        }
    }

    public static boolean isExistingFile(File f) {
        return f.exists() && f.isFile();
    }

    public static void saveBitmapToCache(Bitmap bitmap, Context ctx){
        // When external storage is not mounted, the bitmap is not saved and nothing signals it.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            String pkgName = ctx.getApplicationInfo().packageName;
            String cacheDirPath = Environment.getExternalStorageDirectory() + "/" + pkgName + "/cache/";
            File dir = new File(cacheDirPath);
            if(!dir.exists()){
                dir.mkdirs();
            }
            // The file name is fixed, so each save overwrites the previous image.
            File f = new File(cacheDirPath, "ecarlogo.png");
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(f);
                // PNG is lossless, so the quality value 90 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                Log.e("=========", "_________保存到____sd______指定目录文件夹下____________________");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                // out stays null if opening the stream failed, so these checks skip flush and
                // close in that case.
                if(out != null){
                    out.flush();
                }
                if(out != null){
                    out.close();
                }
            } catch (IOException e) {
                    e.printStackTrace();
            }


        }
    }

}
