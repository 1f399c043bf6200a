/*
 * Extends the BaseMsg envelope with three product lists and a list of recentbusiness entries, each
 * read and replaced whole through its getter and setter.
 */
package com.calvavex.model.entity.product;

import com.calvavex.model.entity.base.BaseMsg;
import com.calvavex.model.entity.product.detels.product;

import java.util.List;

public class Products3 extends BaseMsg {

    List<product> honour_list;
    List<product> onsell_list;
    /**
     * The field shares its name with its element type; inside List<recentbusiness> the name is
     * read as the type, elsewhere as the field.
     */
    List<recentbusiness> recentbusiness;

    public void setRecentbusiness(List<recentbusiness> recentbusiness) {
        this.recentbusiness = recentbusiness;
    }

    public List<recentbusiness> getRecentbusiness() {
        return recentbusiness;
    }

    public List<product> getHonour_list() {
        return honour_list;
    }

    public void setHonour_list(List<product> honour_list) {
        this.honour_list = honour_list;
    }

    public List<product> getOnsell_list() {
        return onsell_list;
    }

    public void setOnsell_list(List<product> onsell_list) {
        this.onsell_list = onsell_list;
    }

    public List<product> getSoldout_list() {
        return soldout_list;
    }

    public void setSoldout_list(List<product> soldout_list) {
        this.soldout_list = soldout_list;
    }

    /**
     * Declared after its accessors, which Java allows; like the other lists it has package access
     * and is null until set.
     */
    List<product> soldout_list;

}
