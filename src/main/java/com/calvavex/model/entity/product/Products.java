/*
 * Wraps one page of products: pager holds the page number, page count and the product list.
 */
package com.calvavex.model.entity.product;

import com.calvavex.model.entity.product.detels.product;

import java.util.List;

/**
 * One page of the product list. The page counters come as strings.
 */
public class Products {
    PagerEntity pager;

    public PagerEntity getPager() {
        return pager;
    }

    public void setPager(PagerEntity pager) {
        this.pager = pager;
    }

    /**
     * Static nested class, so it can be created without a Products instance.
     */
    public static class PagerEntity {
        /**
         * Compare the counters only after parsing: as text "9" is greater than "10", and an
         * equality test fails on "02" against "2".
         */
        String pageNumber;
        String pageCount;
        List<product> list;

        public String getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(String pageNumber) {
            this.pageNumber = pageNumber;
        }

        public String getPageCount() {
            return pageCount;
        }

        public void setPageCount(String pageCount) {
            this.pageCount = pageCount;
        }

        public List<product> getList() {
            return list;
        }

        public void setList(List<product> list) {
            this.list = list;
        }
    }
}
