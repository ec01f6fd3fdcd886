/*
 * Shows a list of CnEnriry.DataBean items as RecyclerView rows of text, each row showing its
 * item's wv_tag, and passes row taps to an optional listener. The constructor keeps the caller's
 * list itself, so the count and the bound text follow that list. setOnItemClickLitener must be
 * called before rows bind, because a click handler is attached to a row only when a listener is
 * already set at bind time.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.entity.CnEnriry;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>{
	private LayoutInflater mInflater;
	private List<CnEnriry.DataBean> mDatas;
	private OnItemClickLitener mOnItemClickLitener;
	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
	{
		this.mOnItemClickLitener = mOnItemClickLitener;
	}
	public GalleryAdapter(Context context, List<CnEnriry.DataBean> adList)
	{
		mInflater = LayoutInflater.from(context);
		mDatas = adList;
	}
	@Override
	public int getItemCount()
	{
		return mDatas.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position)
	{
		View view = mInflater.inflate(R.layout.adp_cn_img_item,
				viewGroup, false);

		final ViewHolder viewHolder = new ViewHolder(view);

		// The holder's text view is found here rather than in the ViewHolder constructor, so every
		// holder must come from this method.
		viewHolder.mImg = (TextView) view.findViewById(R.id.party_horiz_img);
		return viewHolder;
	}


	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int position)
	{
		CnEnriry.DataBean imgList = mDatas.get(position);
		viewHolder.mImg.setText(imgList.getWv_tag());
		if(mOnItemClickLitener !=null){
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v)
				{
					// Reports the position captured when the row was bound, not the holder's
					// current position.
					mOnItemClickLitener.onItemClick(viewHolder.itemView,position);
				}
			});
		}
	}

	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		TextView mImg;
		public ViewHolder(View arg0)
		{
			super(arg0);
		}
	}
	public interface OnItemClickLitener {
		void onItemClick(View view, int position);
	}
}
