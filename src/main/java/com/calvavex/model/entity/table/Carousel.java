/*
 * Exposes a public list of banner entries, null until assigned.
 */
package com.calvavex.model.entity.table;

import com.calvavex.model.entity.banner;

import java.util.List;

/** 首页底部轮播、轮播数据、红点
 */
public class Carousel {
	public List<banner> data;

}
