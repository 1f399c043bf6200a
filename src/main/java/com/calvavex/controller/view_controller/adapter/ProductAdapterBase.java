/*
 * Binds product rows for list screens: getView inflates or reuses an item_product row, caches its
 * views in a ViewHolder stored as the row's tag, and resets every field to a default state before
 * handing the row to the subclass's getViewHolder. setViewHolder is the shared filler a subclass
 * can call with its own product list and click listener. It writes each field inside its own try
 * block, then applies the CURRENT-category layout through setQGF, and finally applies colours
 * through setColorStyle for the ProductStyle given at construction. Two fields are shared across
 * rows: textsize, captured from the inflated name view, and builder, a scratch buffer for the
 * coloured spans.
 */
package com.calvavex.controller.view_controller.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvavex.controller.util.Font;
import com.calvavex.controller.view_controller.Control_Status;
import com.calvavex.model.entity.product.detels.product;
import com.calvavex.shark.R;
import com.calvavex.view.AutoResizeTextView;

import java.text.DecimalFormat;
import java.util.List;

public abstract class ProductAdapterBase extends BaseAdapter {

	/**
	 * toString yields the numeric code, "0" for Type_black and "1" for Type_red; setColorStyle
	 * switches on the constant itself, not on this code.
	 */
	public static enum ProductStyle{
		Type_black(0), Type_red(1);
		
		private int type = 0;
		
		ProductStyle(int _type){
			this.type = _type;
		}
		
		@Override
		public String toString() {
			return String.valueOf(type);
		}
	};
	/**
	 * Fixed at construction and passed to setColorStyle for every row, so one adapter instance
	 * always uses one colour scheme.
	 */
	ProductStyle productStyle;
	public Context con;
	/**
	 * Starts at 16 and is overwritten with the name view's size in pixels each time a row is
	 * inflated; getView reapplies it in px so a size changed on a recycled row does not carry
	 * over.
	 */
	float textsize = 16;
	/**
	 * Scratch span buffer reused by setQiGouColorAgain and setDay; each call builds a new one, so
	 * nothing in it outlives a single call.
	 */
	SpannableStringBuilder builder = null;
	public ProductAdapterBase(Context con, ProductStyle productStyle) {
		this.con = con;
		this.productStyle = productStyle;
	}
	
	public Context getCon() {
		return con;
	}
	
	/**
	 * Holds the views of one inflated row; they are looked up once and reused through the row's
	 * tag while it is recycled.
	 */
	public class ViewHolder {
		LinearLayout top_layout;
		RelativeLayout title;
		ImageButton button_more;
		AutoResizeTextView textView_name;
		TextView textView_number;
		TextView textView_back;
		TextView textView_info;
		TextView textView_long_day;
		TextView textView_qigou;
		TextView text_add;
		TextView title_txt;
		TextView textView_buy_number;
		TextView textView_showmax;
		ImageView state;
		ImageView image_state_activity;
	}
	
	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		// When convertView is reused, this fresh holder is replaced by the one already stored in
		// the view's tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {

			convertView = LayoutInflater.from(con).inflate(R.layout.item_product, null);
			
			holder.top_layout = (LinearLayout) convertView.findViewById(R.id.top_layout);
			holder.title = (RelativeLayout) convertView.findViewById(R.id.rela);
			holder.button_more = (ImageButton) convertView.findViewById(R.id.button_more);
			holder.textView_name = (AutoResizeTextView) convertView.findViewById(R.id.textView_name);
			holder.textView_number = (TextView) convertView.findViewById(R.id.textView_number);
			holder.textView_back = (TextView) convertView.findViewById(R.id.textView_back);
			holder.textView_info = (TextView) convertView.findViewById(R.id.textView_info);
			holder.textView_long_day = (TextView) convertView.findViewById(R.id.textView_long_day);
			holder.textView_qigou = (TextView) convertView.findViewById(R.id.textView_qigou);
			holder.text_add = (TextView) convertView.findViewById(R.id.text_add);
			holder.title_txt = (TextView) convertView.findViewById(R.id.title_text);
			holder.textView_buy_number = (TextView) convertView.findViewById(R.id.textView_buy_number);
			holder.textView_showmax = (TextView) convertView.findViewById(R.id.textView_showmax);
			holder.state = (ImageView) convertView.findViewById(R.id.image_state);
			holder.image_state_activity=(ImageView)convertView.findViewById(R.id.image_state_activity);
			// Only six views get the shared font; textView_back, textView_info, title_txt and
			// textView_showmax keep the layout's typeface.
			Typeface typeface = Font.getFont(con);
			holder.text_add.setTypeface(typeface);
			holder.textView_number.setTypeface(typeface);
			holder.textView_long_day.setTypeface(typeface);
			holder.textView_qigou.setTypeface(typeface);
			holder.textView_buy_number.setTypeface(typeface);
			holder.textView_name.setTypeface(typeface);
			
			try{
				// getTextSize returns pixels, which is why the reset below uses COMPLEX_UNIT_PX;
				// if the call throws, the previous value is kept.
				textsize = holder.textView_name.getTextSize();
			}catch(Exception e){}
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every field a later step may change is reset here, because a recycled row still shows
		// the previous product's text, visibility and margins.
		holder.textView_back.setVisibility(View.GONE);
		holder.textView_name.setText("");
		holder.textView_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
		holder.textView_number.setText("");
		holder.textView_long_day.setText("");
		holder.textView_qigou.setText("");
		holder.text_add.setText("");
		holder.title_txt.setText("");
		holder.textView_buy_number.setText("");
		holder.textView_showmax.setVisibility(View.GONE);
		holder.title.setVisibility(View.GONE);
		holder.button_more.setVisibility(View.GONE);
		holder.image_state_activity.setVisibility(View.GONE);
		((LayoutParams)holder.state.getLayoutParams()).leftMargin = (int) con.getResources().getDimension(R.dimen.item_product_status_marginleft);
		((LayoutParams)holder.textView_name.getLayoutParams()).rightMargin = (int) con.getResources().getDimension(R.dimen.item_product_textView_name_marginright);
		// Defaults to the non-CURRENT layout; setQGF can only switch it on, so this reset is what
		// turns it off again on a reused row.
		setIsQGF(con, holder, false);
		
		// The subclass fills the row here after the reset, so anything it sets wins over the
		// defaults above.
		getViewHolder(con, position, convertView, parent, holder);
		return convertView;
	}
	
	protected abstract void getViewHolder(Context con, int position,
			View convertView, ViewGroup parent, ViewHolder holder);
	
	/**
	 * Each field sits in its own try block, so a null item, a bad number or an out-of-range
	 * position leaves only that field at its reset value while the rest still fill in.
	 */
	protected void setViewHolder(Context con, int position, View convertView,
			ViewGroup parent, ViewHolder holder, List<product> lis, OnClickListener onclik){
		try {
			holder.textView_name.setText(lis.get(position).getName());
		} catch (Exception e) {}

		try {
			// Example: an interest rate of "0.085" becomes 8.5 and is shown as "8.50"; no percent
			// sign is added here.
			DecimalFormat df = new DecimalFormat("#.00");
			double d = Double.parseDouble(lis.get(position).getInterestRate()) * 100;
			holder.textView_number.setText("" + df.format(d));
		} catch (Exception e) {}

		try {
			holder.textView_long_day.setText(lis.get(position).getTerm() + "天");
		} catch (Exception e) {}

		try {
			// The cast drops the fraction, so "1000.00" shows as "1000元起购"; setColorStyle later
			// rewrites this text in a different order.
			int number = (int)Double.parseDouble(lis.get(position).getMinAmount());
			holder.textView_qigou.setText(number + "元起购");
		} catch (Exception e) {}

		try {
			holder.textView_buy_number.setText(lis.get(position).getNumberOfShoppers() + "人已购买");
		} catch (Exception e) {}
		
		try{
			// The raw bonus string is set first only to test it for emptiness. Otherwise the
			// default DecimalFormat turns "0.015" into 1.5 and "+1.5%", while "0" yields "+0%" and
			// is hidden.
			holder.text_add.setText(lis.get(position).getBonusRate());
			if(holder.text_add.getText().equals("")){
				holder.text_add.setVisibility(View.GONE);
			}else{
				DecimalFormat df = new DecimalFormat();
				double d = Double.parseDouble(lis.get(position).getBonusRate()) * 100;
				String s = "+" + df.format(d) + "%";
				holder.text_add.setText(s);
				if(d == 0)
					holder.text_add.setVisibility(View.GONE);
				else
					holder.text_add.setVisibility(View.VISIBLE);
			}
		}catch(Exception e){}
		
		try{
			// The repaid badge appears only when isHONHUR accepts the item, and it stays visible
			// only when getRepaid is exactly "true" or "false".
			if(Control_Status.isHONHUR(lis.get(position), true)){
				holder.textView_back.setVisibility(View.VISIBLE);
				if(lis.get(position).getRepaid().equals("true")){
					holder.textView_back.setText("已还款");
					holder.textView_back.setTextColor(con.getResources().getColor(R.color.ssblack));
				}else if(lis.get(position).getRepaid().equals("false")){
					holder.textView_back.setText("还款中");
					holder.textView_back.setTextColor(con.getResources().getColor(R.color.c6f40));
				}else{
					holder.textView_back.setVisibility(View.GONE);
				}
			}
		}catch(Exception e){}
		
		try {
			// Any non-null activity list, even an empty one, shows the badge and switches both
			// margins to their _activity dimensions; the else branch restores the defaults that
			// getView also set.
			if(lis.get(position).getActivitys() != null){
				holder.image_state_activity.setVisibility(View.VISIBLE);
				((LayoutParams)holder.state.getLayoutParams()).leftMargin = (int) con.getResources().getDimension(R.dimen.item_product_status_marginleft_activity);
				((LayoutParams)holder.textView_name.getLayoutParams()).rightMargin = (int) con.getResources().getDimension(R.dimen.item_product_textView_name_marginright_activity);
			}else{
				holder.image_state_activity.setVisibility(View.GONE);
				((LayoutParams)holder.state.getLayoutParams()).leftMargin = (int) con.getResources().getDimension(R.dimen.item_product_status_marginleft);
				((LayoutParams)holder.textView_name.getLayoutParams()).rightMargin = (int) con.getResources().getDimension(R.dimen.item_product_textView_name_marginright);
			}
		} catch (Exception e) {}

		// These two steps run after all the text is set because setColorStyle replaces the qigou
		// and long_day text with coloured spans.
		setQGF(lis.get(position), holder);
		
		setColorStyle(holder, position, lis, productStyle);
		
		// The same listener is attached to every row and receives the row view, not the position.
		convertView.setOnClickListener(onclik);
	}
	
	/**
	 * Toggles the info text resource and the showmax line together, so the two stay in step for
	 * both states.
	 */
	public void setIsQGF(Context con, ViewHolder viewHoler, boolean isQGF){
		if(isQGF){
			viewHoler.textView_info.setText(con.getResources().getString(R.string.everymothonbackonetime));
			viewHoler.textView_showmax.setVisibility(View.VISIBLE);
		}else{
			viewHoler.textView_info.setText(con.getResources().getString(R.string.autobackmoney));
			viewHoler.textView_showmax.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Only an exact "CURRENT" category switches the layout on; a null category throws, is caught,
	 * and leaves the default from getView.
	 */
	public void setQGF(product item, ViewHolder holder){
		try{
			if (item.getCategory().equals("CURRENT")) {
				setIsQGF(con, holder, true);
			}
		} catch (Exception e) {}
	}
	
	/**
	 * Type_black colours every text ssblack and uses the disabled activity label. Type_red mixes
	 * c6f40, c96 and c50. Each case passes its accent colour on to rebuild the qigou and day
	 * texts.
	 */
	public void setColorStyle(ViewHolder holder, int position, List<product> lis, ProductStyle productStyle){
		switch (productStyle) {
		case Type_black:
			holder.text_add.setTextColor(con.getResources().getColor(R.color.ssblack));
			holder.textView_info.setTextColor(con.getResources().getColor(R.color.ssblack));
			holder.textView_long_day.setTextColor(con.getResources().getColor(R.color.ssblack));
			holder.textView_name.setTextColor(con.getResources().getColor(R.color.ssblack));
			holder.textView_number.setTextColor(con.getResources().getColor(R.color.ssblack));
			holder.textView_qigou.setTextColor(con.getResources().getColor(R.color.ssblack));
			holder.textView_buy_number.setTextColor(con.getResources().getColor(R.color.ssblack));
			holder.textView_showmax.setTextColor(con.getResources().getColor(R.color.ssblack));
			holder.image_state_activity.setImageResource(R.drawable.product_label_huodong_disable);
			setQiGouColorAgain(holder,lis, position,R.color.ssblack);
			setDay(holder,lis, position,R.color.ssblack);
			break;

		case Type_red:
			holder.text_add.setTextColor(con.getResources().getColor(R.color.c6f40));
			holder.textView_info.setTextColor(con.getResources().getColor(R.color.c96));
			holder.textView_long_day.setTextColor(con.getResources().getColor(R.color.c6f40));
			holder.textView_name.setTextColor(con.getResources().getColor(R.color.c50));
			holder.textView_number.setTextColor(con.getResources().getColor(R.color.c6f40));
			holder.textView_qigou.setTextColor(con.getResources().getColor(R.color.c6f40));
			holder.textView_buy_number.setTextColor(con.getResources().getColor(R.color.c96));
			holder.textView_showmax.setTextColor(con.getResources().getColor(R.color.c96));
			holder.image_state_activity.setImageResource(R.drawable.product_label_huodong);
			setQiGouColorAgain(holder,lis, position,R.color.c96);
			setDay(holder,lis, position,R.color.c96);
			break;

		default:
			break;
		}
	}

	/**
	 * For a minimum of 500 the text is "起购500元": spans [0,2) and [5,6) take the given colour,
	 * while the digits keep the colour setColorStyle just gave textView_qigou. If parsing fails,
	 * the text from setViewHolder stays.
	 */
	private void setQiGouColorAgain(ViewHolder holder, List<product> lis, int position,int color){
		try {
			int number = (int)Double.parseDouble(lis.get(position).getMinAmount());
			builder = new SpannableStringBuilder("起购"+number+"元");
			builder.setSpan(new ForegroundColorSpan(con.getResources().getColor(color)), 0, 2,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // index0到2的文字,颜色
			builder.setSpan(new ForegroundColorSpan(con.getResources().getColor(color)), builder.length()-1,
					builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.textView_qigou.setText(builder);
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * For a term of 30 the text is "30天" and only the last character, span [2,3), takes the given
	 * colour; the digits keep the view's own text colour.
	 */
	private void setDay(ViewHolder holder, List<product> lis, int position,int color){
		try{
			builder = new SpannableStringBuilder(lis.get(position).getTerm() + "天");
			builder.setSpan(new ForegroundColorSpan(con.getResources().getColor(color)), builder.length()-1,
					builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.textView_long_day.setText(builder);
		}catch(Exception e){
			
		}
	}
	
}
