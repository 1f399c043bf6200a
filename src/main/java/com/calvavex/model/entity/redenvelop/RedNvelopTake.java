/*
 * Holds a list of products; the list stays null unless setProducts is called.
 */
package com.calvavex.model.entity.redenvelop;

import com.calvavex.model.entity.product.detels.product;
import java.util.List;

public class RedNvelopTake {
    List<product> products;

    public List<product> getProducts() {
        return products;
    }

    public void setProducts(List<product> products) {
        this.products = products;
    }
}
