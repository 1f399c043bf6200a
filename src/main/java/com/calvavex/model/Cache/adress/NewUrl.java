/*
 * Builds banner-list URLs through static methods, so no instance is needed, using the getHost()
 * from BaseAdress. Both methods request getBannerByType with bannerType PC and differ only in
 * messageType, 2 or 3. Each value is encoded with getBase64 when Base64Single.flag is true.
 */
package com.calvavex.model.Cache.adress;

import android.util.Log;

import com.calvavex.model.Dao.Base64Single;

public class NewUrl extends BaseAdress {

    public static String getViewPagerLB(){
        String m;
        String bannerType;
        String messageType;
        String mHost;
        if (Base64Single.flag ) {
            // Logs at error level on every call made while the flag is set.
            Log.e("tga","viewpager");
            m=Base64Single.getInstance().getBase64("getBannerByType");
            bannerType =Base64Single.getInstance().getBase64("PC");
            messageType=Base64Single.getInstance().getBase64("2");
            mHost=getHost()+"/DrhManage/banner?m="+m+"&bannerType="+bannerType+"&messageType="+messageType;
        }else {
            mHost = getHost() + "/DrhManage/banner?m=" + "getBannerByType" + "&bannerType=PC&messageType=2";
        }
        return mHost;
    }
    /**
     * Sends the same request as getViewPagerLB but with messageType 3. It shares its name with the
     * paged instance method in Method_Get_Adress, which calls a different endpoint.
     */
    public static String getActivitysCenter(){
        String m;
        String PC;
        String number;
        String mHost;
        if (Base64Single.flag ) {
            m=Base64Single.getInstance().getBase64("getBannerByType");
            PC =Base64Single.getInstance().getBase64("PC");
            number=Base64Single.getInstance().getBase64("3");
            mHost=getHost()+"/DrhManage/banner?m="+m+"&bannerType="+PC+"&messageType="+number;
        }else {
            mHost = getHost() + "/DrhManage/banner?" + "m=" + "getBannerByType" + "&bannerType=PC&messageType=3";
        }
        return mHost;
    }
}
