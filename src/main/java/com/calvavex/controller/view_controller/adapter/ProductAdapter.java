/*
 * Binds a single list of products to rows through the base class and toggles a caller-supplied
 * empty-data image whenever the data changes. A row click opens product details with that
 * product's serial, and also passes the rednvelopTake flag once it has been set to true.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvavex.model.entity.product.detels.product;
import com.calvavex.shark.activity.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends ProductAdapterBase {
    Context con;
    LayoutInflater inf;
    List<product> lis = new ArrayList<>();
    View img;
    boolean rednvelopTake = false;

    public ProductAdapter(Context con, View img, ProductStyle productStyle) {
        super(con, productStyle);
        inf = LayoutInflater.from(con);
        this.img = img;
        this.img.setVisibility(View.GONE);
    }

    public void checkHaveData() {
        if (lis.size() == 0) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
    }

    public void setData(List<product> li) {
        // Keeps the caller's list object itself, so a later addData appends into that same list.
        lis = li;
        notifyDataSetChanged();
        checkHaveData();
    }

    public void addData(List<product> li) {
        // Appends li in reverse order: li [a, b, c] adds c, b, a after the existing rows.
        for (int i = 0; i < li.size(); i++) {
            lis.add(li.get(li.size() - 1 - i));
        }
        notifyDataSetChanged();
        checkHaveData();
    }

    @Override
    public int getCount() {
        return lis.size();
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
        super.setViewHolder(con, position, convertView, parent, holder, lis, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getCon(), ProductDetailsActivity.class);
                intent.putExtra("_serial", lis.get(position).getSerial());
                // The extra is put only when the flag is true; otherwise the intent carries no
                // such key.
                if (rednvelopTake) {
                    intent.putExtra("_RednvelopTake", rednvelopTake);
                }
                getCon().startActivity(intent);
            }
        });
    }

    public void setRednvelopTake(boolean rednvelopTake) {
        this.rednvelopTake = rednvelopTake;
    }
}
