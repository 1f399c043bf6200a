/*
 * Shows three product groups (onsell_list, honour_list, soldout_list) as one list whose sections
 * begin with header rows, with a scrolling ticker of recent purchases on the first row. Callers
 * set each group's list and then call commit, which joins them in that order into lis, toggles the
 * empty-data image and notifies the list. For each row, getViewHolder places headers by comparing
 * the position with the group boundaries. It then hands row binding to the base class with a click
 * that opens product details, and applies red styling to onsell rows and black to the rest.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvavex.model.entity.product.detels.product;
import com.calvavex.model.entity.product.recentbusiness;
import com.calvavex.shark.R;
import com.calvavex.shark.activity.ProductActivity;
import com.calvavex.shark.activity.ProductDetailsActivity;
import com.calvavex.view.ScrollTextView;

import java.util.ArrayList;
import java.util.List;

public class Product3Adapter extends ProductAdapterBase {


    LayoutInflater inf;
    /**
     * Filled by commit, and rows read from it. getCount sums the three group lists instead, so the
     * two agree only once commit has run after the last setter.
     */
    List<product> lis = new ArrayList<>();
    List<product> onsell_list = new ArrayList<>();
    List<product> honour_list = new ArrayList<>();
    List<product> soldout_list = new ArrayList<>();
    ScrollTextView scroll_text;
    View pag, img;

    /**
     * pag must contain image_data_null. That image starts hidden, and isDataNull shows it when
     * there are no rows.
     */
    public Product3Adapter(Context con, View pag, ProductStyle productStyle) {
        super(con, productStyle);
        inf = LayoutInflater.from(con);
        this.pag = pag;
        img = pag.findViewById(R.id.image_data_null);
        img.setVisibility(View.GONE);
        if (scroll_text == null) {
            scroll_text = new ScrollTextView(con);
        }
    }

    public View getImg() {
        return img;
    }

    /**
     * Replaces the ticker lines with one entry per purchase: the mobile, a fixed phrase, then the
     * product name. A null list leaves the current lines in place.
     */
    public void setScrollTextData(List<recentbusiness> list) {
        if (list != null) {
            scroll_text.getArray().clear();
            for (int i = 0; i < list.size(); i++) {
                scroll_text.getArray().add(list.get(i).getMobile() + "购买了" + list.get(i).getName());

            }
            scroll_text.setLoop(true);
        }

    }

    /**
     * A null argument is ignored and the previous list is kept. As with the other two setters, the
     * new list reaches the rows only after commit.
     */
    public void setHonour_list(List<product> honour_list) {
        if (honour_list != null)
            this.honour_list = honour_list;
    }

    public void setSoldout_list(List<product> soldout_list) {
        if (soldout_list != null)
            this.soldout_list = soldout_list;
    }

    public void setOnsell_list(List<product> onsell_list) {
        if (onsell_list != null)
            this.onsell_list = onsell_list;
    }

    /**
     * Joins the groups as onsell, honour, soldout, so sizes 2, 3 and 1 give rows 0–1, 2–4 and 5.
     * It must follow the setters for their lists to appear.
     */
    public void commit() {
        lis = new ArrayList<>();
        for (int i = 0; i < onsell_list.size(); i++) {
            lis.add(onsell_list.get(i));
        }
        for (int i = 0; i < honour_list.size(); i++) {
            lis.add(honour_list.get(i));
        }
        for (int i = 0; i < soldout_list.size(); i++) {
            lis.add(soldout_list.get(i));
        }
        isDataNull();
        super.notifyDataSetChanged();
        scroll_text.setLoop(true);
    }

    private void isDataNull() {
        if (getCount() == 0) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCount() {
        return onsell_list.size() + honour_list.size() + soldout_list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void getViewHolder(final Context con, final int position, View convertView, ViewGroup parent, ViewHolder holder) {
        // The single ticker view may have only one parent. Only row 0 hosts it, and every other
        // row removes it in case its recycled view carried it. addView throws if the ticker is
        // already attached; that exception is swallowed.
        if (position == 0 && onsell_list.size() > 0) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title_txt.setText("热销中产品");
            holder.button_more.setVisibility(View.GONE);
            try {
                scroll_text.setLoop(true);
                holder.top_layout.addView(scroll_text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
            }
        } else {
            try {
                holder.top_layout.removeView(scroll_text);
            } catch (Exception e) {
            }
        }
        // Each later group starts at the sum of the earlier group sizes; with sizes 2, 3 and 1 the
        // honour header is at row 2 and the soldout header at row 5. An empty group gets no
        // header, and its boundary equals the next group's, so the next check can still match.
        if (position == onsell_list.size() && honour_list.size() > 0) {
            holder.title.setVisibility(View.VISIBLE);
            holder.button_more.setVisibility(View.VISIBLE);
            holder.title_txt.setText("已兑付产品");
            // The more button opens ProductActivity with type 3 and this section's title; the
            // soldout header below uses type 4.
            holder.button_more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getCon().startActivity(new Intent().setClass(getCon(), ProductActivity.class).putExtra(ProductActivity._type, 3).putExtra(ProductActivity._title, "已兑付产品"));
                }
            });
        }
        if (position == onsell_list.size() + honour_list.size() && soldout_list.size() > 0) {
            holder.title.setVisibility(View.VISIBLE);
            holder.button_more.setVisibility(View.VISIBLE);
            holder.title_txt.setText("已售完产品");
            holder.button_more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getCon().startActivity(new Intent().setClass(getCon(), ProductActivity.class).putExtra(ProductActivity._type, 4).putExtra(ProductActivity._title, "已售完产品"));
                }
            });
        }
        // The click reads lis at click time, using the position captured when the row was bound.
        setViewHolder(con, position, convertView, parent, holder, lis, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCon().startActivity(new Intent(getCon(), ProductDetailsActivity.class).putExtra("_serial", lis.get(position).getSerial()));
            }
        });
        // Every row from onsell_list.size() on, covering both later groups, uses the black style,
        // and onsell rows use red.
        if (position >= onsell_list.size()) {
            super.setColorStyle(holder, position, lis, ProductStyle.Type_black);
        } else {
            super.setColorStyle(holder, position, lis, ProductStyle.Type_red);
        }
    }

}
