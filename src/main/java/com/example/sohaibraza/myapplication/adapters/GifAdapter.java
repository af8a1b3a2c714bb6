/*
 * Binds a list of GIF resource ids to rows and reports the position of a tapped row to one
 * optional listener.
 */
package com.example.sohaibraza.myapplication.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.masha.photos.birthday.cake.R;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class GifAdapter extends RecyclerView.Adapter<GifAdapter.GifViewHolder> {

    private GifClickListener clickListener;
    /**
     * The caller's list is kept by reference and read live by binding and getItemCount, so any
     * change to it must be followed by a notify call.
     */
    private List<Integer> gifResIds;

    public GifAdapter(List<Integer> gifResIds) {
        this.gifResIds = gifResIds;
    }

    @Override
    public void onBindViewHolder(GifViewHolder holder, int position) {
        holder.gifView.setImageResource(gifResIds.get(position));
    }

    public void setOnGifClickListener(GifClickListener listener) {
        this.clickListener = listener;
    }
    @Override
    public GifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gif_single_row, parent, false);
        return new GifViewHolder(itemView);
    }

    public class GifViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        GifImageView gifView;

        public GifViewHolder(View itemView) {
            super(itemView);
            gifView = itemView.findViewById(R.id.gifImageView);
            // Each holder registers one listener when it is created, so rebinding it to a new
            // position needs no new listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or before layout, and the listener must handle that.
                clickListener.onGifClick(getAdapterPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        return gifResIds.size();
    }

    public interface GifClickListener {
        void onGifClick(int position);
    }
}
