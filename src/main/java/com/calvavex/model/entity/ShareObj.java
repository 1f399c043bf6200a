/*
 * Groups five named Share slots, each held in its own package-private field with a getter and
 * setter. The slots are independent: each starts null, and setting one leaves the others
 * unchanged.
 */
package com.calvavex.model.entity;

public class ShareObj {
    /**
     * These fields have no access modifier, so classes in this package may read or assign them
     * directly.
     */
    Share weibo;
    Share weixin;
    Share duanxin;
    Share pengyouquan;
    Share weixinshouchang;

    public Share getWeibo() {
        return weibo;
    }

    public void setWeibo(Share weibo) {
        this.weibo = weibo;
    }

    public Share getWeixin() {
        return weixin;
    }

    public void setWeixin(Share weixin) {
        this.weixin = weixin;
    }

    public Share getDuanxin() {
        return duanxin;
    }

    public void setDuanxin(Share duanxin) {
        this.duanxin = duanxin;
    }

    public Share getPengyouquan() {
        return pengyouquan;
    }

    public void setPengyouquan(Share pengyouquan) {
        this.pengyouquan = pengyouquan;
    }

    public Share getWeixinshouchang() {
        return weixinshouchang;
    }

    public void setWeixinshouchang(Share weixinshouchang) {
        this.weixinshouchang = weixinshouchang;
    }
}
