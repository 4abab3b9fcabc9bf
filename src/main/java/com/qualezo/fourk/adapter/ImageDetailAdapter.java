/*
 * Shows detail images from the paths list in a RecyclerView. setPaths refills the list and
 * refreshes it, onCreateViewHolder inflates item_image_details rows, and onBindViewHolder loads
 * the path at each position with Glide. Clicks reach onChildClick through the ChildClickable
 * contract and go to the listener passed to the constructor.
 */
package com.qualezo.fourk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qualezo.fourk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页适配器
 */
public class ImageDetailAdapter extends NamedRecyclerAdapter<ImageDetailAdapter.ImageViewHolder> {

    private Context context;
    private OnItemClickListener listener;

    /**
     * The adapter keeps one list instance for its whole life; setPaths refills it in place and
     * getItemCount reads its size.
     */
    public List<String> paths;

    public ImageDetailAdapter(Context context,OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        paths = new ArrayList<>();
    }

    /**
     * Hands the position to the listener; if the listener is null, clicks are ignored.
     */
    @Override
    public void onChildClick(int i, View v) {

        if (listener != null) {
            listener.onItemClick(i);
        }
    }

    /**
     * DATA stores only the fetched source in the disk cache, and img_default shows until the image
     * arrives.
     */
    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(context)
                .load(paths.get(i))
                .placeholder(R.mipmap.img_default)
                .apply(options)
                .into(imageViewHolder.imageView);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_image_details, viewGroup,false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(itemView);
        return imageViewHolder;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces rather than appends: setting a 3-item list after a 5-item one leaves 3 entries, and
     * then every row is bound again.
     */
    public void setPaths(List<String> paths) {
        if (this.paths != null && this.paths.size() > 0) {
            this.paths.clear();
        }
        this.paths.addAll(paths);
        notifyDataSetChanged();
    }
}
