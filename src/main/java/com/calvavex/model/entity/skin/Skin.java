/*
 * Holds eight image strings for a bottom area: bottom_img0 to bottom_img3 and a matching
 * bottom_img0_d to bottom_img3_d set, each behind its own getter and setter. Nothing links a plain
 * field to its _d partner. Any field never set reads null, so callers must handle a missing entry
 * for each index.
 */
package com.calvavex.model.entity.skin;

public class Skin {

    private String bottom_img0;
    private String bottom_img1;
    private String bottom_img2;

    public String getBottom_img0_d() {
        return bottom_img0_d;
    }

    public void setBottom_img0_d(String bottom_img0_d) {
        this.bottom_img0_d = bottom_img0_d;
    }

    public String getBottom_img1_d() {
        return bottom_img1_d;
    }

    public void setBottom_img1_d(String bottom_img1_d) {
        this.bottom_img1_d = bottom_img1_d;
    }

    public String getBottom_img2_d() {
        return bottom_img2_d;
    }

    public void setBottom_img2_d(String bottom_img2_d) {
        this.bottom_img2_d = bottom_img2_d;
    }

    public String getBottom_img3_d() {
        return bottom_img3_d;
    }

    public void setBottom_img3_d(String bottom_img3_d) {
        this.bottom_img3_d = bottom_img3_d;
    }

    /**
     * Declaration order has no effect in Java, so these fields and bottom_img3 below are usable by
     * the accessors declared above them.
     */
    private String bottom_img0_d;
    private String bottom_img1_d;
    private String bottom_img2_d;
    private String bottom_img3_d;
    public String getBottom_img0() {
        return bottom_img0;
    }

    public void setBottom_img0(String bottom_img0) {
        this.bottom_img0 = bottom_img0;
    }

    public String getBottom_img1() {
        return bottom_img1;
    }

    public void setBottom_img1(String bottom_img1) {
        this.bottom_img1 = bottom_img1;
    }

    public String getBottom_img2() {
        return bottom_img2;
    }

    public void setBottom_img2(String bottom_img2) {
        this.bottom_img2 = bottom_img2;
    }

    public String getBottom_img3() {
        return bottom_img3;
    }

    public void setBottom_img3(String bottom_img3) {
        this.bottom_img3 = bottom_img3;
    }

    private String bottom_img3;

}
