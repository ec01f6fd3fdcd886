/*
 * Feeds a list of products to a list view, one row per product, showing a rank badge, picture,
 * shortened name and price. getView reuses a recycled row through the holder kept in its tag and
 * loads the picture by URL. It passes the name to ToolString.filterStr with a limit of 20, picks
 * the badge from the row's position with switchIcon and writes the price after a yuan sign.
 * Tapping any row starts MonthlyFocusListAty with no item data attached, so every row leads to the
 * same screen.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.activity.MonthlyFocusListAty;
import com.dranevia.effect.GoodView;
import com.dranevia.entity.SalesVolumeEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolString;

import java.util.List;

public class MarkJapFeaturedOneAdapter extends BaseAdapter{

	private Context mContext;
	/**
	 * Held by reference and read on every getCount and getView call, so it must not be null.
	 */
	private List<SalesVolumeEntity.DataBean.ProdsBean> ivList;
	GoodView mGoodView;
	public MarkJapFeaturedOneAdapter(Context context,List<SalesVolumeEntity.DataBean.ProdsBean> ivList){
		this.mContext = context;
		this.ivList = ivList;
		mGoodView = new GoodView(mContext);
		mImageManager = new ImageManager(mContext);
	}

	@Override
	public int getCount() {
		// Both branches give the list size, so an empty list yields zero rows.
		return ivList.size() == 0 ? 0:ivList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the product; code that wants the bean must read ivList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	ImageManager mImageManager;
	ViewHolder holder = null;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// holder is stored in the tag for later reuse.
		if(convertView == null){
			// Inflating with a null parent means layout parameters on the layout's root element
			// are not applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_mark_jap_one_itme, null);//动态加载布局
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageManager imageManager = new ImageManager(mContext);
		SalesVolumeEntity.DataBean.ProdsBean bean = ivList.get(position);
		imageManager.loadUrlImage(bean.getImage_path(),holder.orderItmeImg);
		String prodname = bean.getProd_name();
		//将name截取一下显示到指定TextView上
		ToolString.filterStr(prodname,holder.homeHotweatrherTitle,20);
		// The badge depends only on the position, so it follows the list order rather than any
		// field of the product.
		switchIcon(position,holder.Qualifying);
		holder.mone.setText("￥"+bean.getProd_price());
		// A new listener replaces the one left on a recycled row. It ignores position, so each tap
		// opens the same activity.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, MonthlyFocusListAty.class);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}
	/**
	 * Maps positions 0 to 49 onto the badges top1 to top50, one number above the position, so
	 * position 3 gets top4. Any other position, 50 and above or negative, falls back to top1. It
	 * sets the view's background, not its image content.
	 */
	private void switchIcon(int position, ImageView img) {
		switch (position) {
			case 0:
				img.setBackgroundResource(R.mipmap.top1);
				break;
			case 1:
				img.setBackgroundResource(R.mipmap.top2);
				break;
			case 2:
				img.setBackgroundResource(R.mipmap.top3);
				break;
			case 3:
				img.setBackgroundResource(R.mipmap.top4);
				break;
			case 4:
				img.setBackgroundResource(R.mipmap.top5);
				break;
			case 5:
				img.setBackgroundResource(R.mipmap.top6);
				break;
			case 6:
				img.setBackgroundResource(R.mipmap.top7);
				break;
			case 7:
				img.setBackgroundResource(R.mipmap.top8);
				break;
			case 8:
				img.setBackgroundResource(R.mipmap.top9);
				break;
			case 9:
				img.setBackgroundResource(R.mipmap.top10);
				break;
			case 10:
				img.setBackgroundResource(R.mipmap.top11);
				break;
			case 11:
				img.setBackgroundResource(R.mipmap.top12);
				break;
			case 12:
				img.setBackgroundResource(R.mipmap.top13);
				break;
			case 13:
				img.setBackgroundResource(R.mipmap.top14);
				break;
			case 14:
				img.setBackgroundResource(R.mipmap.top15);
				break;
			case 15:
				img.setBackgroundResource(R.mipmap.top16);
				break;
			case 16:
				img.setBackgroundResource(R.mipmap.top17);
				break;
			case 17:
				img.setBackgroundResource(R.mipmap.top18);
				break;
			case 18:
				img.setBackgroundResource(R.mipmap.top19);
				break;
			case 19:
				img.setBackgroundResource(R.mipmap.top20);
				break;
			case 20:
				img.setBackgroundResource(R.mipmap.top21);
				break;
			case 21:
				img.setBackgroundResource(R.mipmap.top22);
				break;
			case 22:
				img.setBackgroundResource(R.mipmap.top23);
				break;
			case 23:
				img.setBackgroundResource(R.mipmap.top24);
				break;
			case 24:
				img.setBackgroundResource(R.mipmap.top25);
				break;
			case 25:
				img.setBackgroundResource(R.mipmap.top26);
				break;
			case 26:
				img.setBackgroundResource(R.mipmap.top27);
				break;
			case 27:
				img.setBackgroundResource(R.mipmap.top28);
				break;
			case 28:
				img.setBackgroundResource(R.mipmap.top29);
				break;
			case 29:
				img.setBackgroundResource(R.mipmap.top30);
				break;
			case 30:
				img.setBackgroundResource(R.mipmap.top31);
				break;
			case 31:
				img.setBackgroundResource(R.mipmap.top32);
				break;
			case 32:
				img.setBackgroundResource(R.mipmap.top33);
				break;
			case 33:
				img.setBackgroundResource(R.mipmap.top34);
				break;
			case 34:
				img.setBackgroundResource(R.mipmap.top35);
				break;
			case 35:
				img.setBackgroundResource(R.mipmap.top36);
				break;
			case 36:
				img.setBackgroundResource(R.mipmap.top37);
				break;
			case 37:
				img.setBackgroundResource(R.mipmap.top38);
				break;
			case 38:
				img.setBackgroundResource(R.mipmap.top39);
				break;
			case 39:
				img.setBackgroundResource(R.mipmap.top40);
				break;
			case 40:
				img.setBackgroundResource(R.mipmap.top41);
				break;
			case 41:
				img.setBackgroundResource(R.mipmap.top42);
				break;
			case 42:
				img.setBackgroundResource(R.mipmap.top43);
				break;
			case 43:
				img.setBackgroundResource(R.mipmap.top44);
				break;
			case 44:
				img.setBackgroundResource(R.mipmap.top45);
				break;
			case 45:
				img.setBackgroundResource(R.mipmap.top46);
				break;
			case 46:
				img.setBackgroundResource(R.mipmap.top47);
				break;
			case 47:
				img.setBackgroundResource(R.mipmap.top48);
				break;
			case 48:
				img.setBackgroundResource(R.mipmap.top49);
				break;
			case 49:
				img.setBackgroundResource(R.mipmap.top50);
				break;
			default:
				img.setBackgroundResource(R.mipmap.top1);
				break;
		}
	}

	public static final int DF_SUCCESS = 1022;
	public static final int DF_ERROR = 1023;
	/**
	 * Holds the row's five views, filled by ButterKnife.bind through the generated binder.
	 * homeHotweatrherContent is bound, but getView never writes to it, so it shows whatever the
	 * layout gives it.
	 */
	static class ViewHolder{
		@Bind(R.id.Qualifying)
		ImageView Qualifying;
		@Bind(R.id.order_itme_img)
		ImageView orderItmeImg;
		@Bind(R.id.home_hotweatrher_title)
		TextView homeHotweatrherTitle;
		@Bind(R.id.home_hotweatrher_content)
		TextView homeHotweatrherContent;
		@Bind(R.id.mone)
		TextView mone;
		ViewHolder(View view){
			ButterKnife.bind(this,view);
		}
	}
}
