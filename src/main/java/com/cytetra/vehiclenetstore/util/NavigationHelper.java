package com.cytetra.vehiclenetstore.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class NavigationHelper {

    /**
     * 单点导航
     *
     */
    public static void navigateToPoint(Context context,String latitude,String longitude,String name) {
        boolean installed = isAppInstalled(context,"com.autonavi.minimap");
        if (installed) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    android.net.Uri.parse("androidamap://navi?sourceApplication= e车城&poiname=" + name + "&lat=" +
                            latitude + "&lon=" + longitude + "&dev=0&style=2"));

            context.startActivity(intent);
        } else {
            ToastUtils.show("您尚未安装高德地图或地图版本过低");
        }

    }

    /**
     * 路线规划
     * context 上下文
     * slat 起点纬度
     * slon 起点经度
     * sname 起点名称
     * dlat 目的地纬度
     * dlon 目的地经度
     * dname 目的地名称
     */
    public static void navigateRoute(Context context,String slat,String slon,String sname,
                                     String dlat,String dlon,String dname){
        boolean installed = isAppInstalled(context,"com.autonavi.minimap");
        if (installed){
            // Only the literal "undefined" is replaced; null or empty names stay as they are,
            // because equalsNonEmpty returns false for them.
            if (CheckUtils.equalsNonEmpty(sname,"undefined")){
                sname = "当前位置";
            }
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "androidamap://route?sourceApplication=softname&slat=" + slat + "&slon=" + slon + "&sname=" + sname +
                            "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + dname + "&dev=0&" + "m=0&t=0&showType=1"));
            context.startActivity(intent);
        } else {
            ToastUtils.show("您尚未安装高德地图或地图版本过低");
        }
    }

    /**
     * 判断当前手机是否已安装指定包名的应用程序
     *
     * @param context
     * @param packageName 包名
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 asks for basic info on every installed package, from which only the package names
        // are collected.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        // For example, with the map app installed, the list holds "com.autonavi.minimap" and the
        // result is true; a null list leaves pName empty, giving false.
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }
}
