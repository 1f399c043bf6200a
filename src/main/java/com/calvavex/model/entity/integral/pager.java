package com.calvavex.model.entity.integral;

import java.util.List;

/**
 * One page of a paged answer: the page number, the number of pages and the items.
 */
public class pager<T> {
    int pageNumber;
    int pageCount;
    List<T> list;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
