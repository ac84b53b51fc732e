/*
 * Feeds a RecyclerView with mSize items that alternate between spacer views at even positions and
 * progress-bar views at odd positions. Binding the progress item at position 1 hands its bar to
 * the RotatingBannerAnimationListener with index 1 to start the progress animation; binding any
 * other item leaves it as is.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.vallelia.ajio.R;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.RotatingBannerAnimationListener;

public class RotatingImageProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

	public static final int VIEW_SPACE = 1;
	public static final int VIEW_PROGRESS = 2;

	private RotatingBannerAnimationListener mAnimationListener;

	private int mSize;

	public RotatingImageProgressAdapter(int size, RotatingBannerAnimationListener animationListener) {
		this.mSize = size;
		this.mAnimationListener = animationListener;
	}

	@Override
	public int getItemCount() {
		return mSize;
	}

	@Override
	public int getItemViewType(int position) {
		// With mSize 5 the items run space, progress, space, progress, space.
		return (position % 2 == 0) ? VIEW_SPACE : VIEW_PROGRESS;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		if(viewType != VIEW_PROGRESS) {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sub_row_rotate_space, viewGroup, false);

			return new SpaceViewHolder(view);
		} else {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sub_row_rotate_imv_progress, viewGroup, false);

			return new ProgressViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		if (getItemViewType(position) == VIEW_PROGRESS) {
			// Only the first progress bar starts animating here; the bars at positions 3, 5 and so
			// on are left to the listener.
			if (position == 1 && mAnimationListener != null) {
				ProgressViewHolder viewHolder_ = (ProgressViewHolder) viewHolder;

				mAnimationListener.startProgressAnimation(viewHolder_.mProgressBar, 1);
			}
		} 
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// Stops any view animation still running when an item leaves the window.
		holder.itemView.clearAnimation();
	}

	@Override
	public void onClick(View v) {
	}

	class SpaceViewHolder extends RecyclerView.ViewHolder {

		public SpaceViewHolder(View itemView) {
			super(itemView);
		}
	}

	public class ProgressViewHolder extends RecyclerView.ViewHolder {
		public ProgressBar mProgressBar;

		public ProgressViewHolder(View view) {
			super(view);
			mProgressBar = (ProgressBar)view.findViewById(R.id.row_rotate_progressbar);
		}
	}
}
