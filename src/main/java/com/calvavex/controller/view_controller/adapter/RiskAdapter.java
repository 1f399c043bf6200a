package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvavex.shark.R;

/**
 * Fixed five-row list of risk levels. src and names are parallel arrays: entry i of each describes
 * the same level, so both must stay the same length.
 */
public class RiskAdapter extends BaseAdapter {
	private Context context;
	private int mark=0;
	private final int src[]={R.drawable.image_r1,R.drawable.image_r2,R.drawable.image_r3,R.drawable.image_r4,R.drawable.image_r5};
	private final String names[]={"基本无风险","超低风险","低风险","中风险","高风险"};
	public RiskAdapter(Context con){
		this.context=con;
	}
	@Override
	public int getCount() {
		// The row count comes from src alone. If names were shorter, getView would throw for the
		// extra rows.
		return src.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.risk_list_item,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Only the row at mark shows the second image. Every other row sets it to GONE, which also
		// clears it from a recycled view.
		if(position==mark){
			holder.imageRisk2.setVisibility(View.VISIBLE);
		}else{
			holder.imageRisk2.setVisibility(View.GONE);
		}
		holder.imageRisk.setImageResource(src[position]);
		holder.riskText.setText(names[position]);
		return convertView;
	}
	static class ViewHolder {
		@Bind(R.id.image_risk)
		ImageView imageRisk;
		@Bind(R.id.risk_text)
		TextView riskText;
		@Bind(R.id.image_risk2)
		ImageView imageRisk2;


		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
