// Stand-in for ShareSDK: hands out a Platform for a platform name.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
