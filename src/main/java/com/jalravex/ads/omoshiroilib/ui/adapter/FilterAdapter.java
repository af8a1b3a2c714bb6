/*
 * Shows a row of filter thumbnails and names taken from a list of FilterItem, and reports the
 * tapped index to an OnFilterSelectedListener. selectedPosition marks one row, starting at 0.
 * Every tap rebinds the whole list, so the previously marked row gets its normal layout and
 * colours back.
 */
package com.jalravex.ads.omoshiroilib.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorResources;
import app.resources.Drawables;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import com.jalravex.ads.omoshiroilib.ui.filter.FilterItem;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private Context context;
    private List<FilterItem> filters;

    private OnFilterSelectedListener listener;
    /**
     * Starts at 0, so the first filter is marked before any tap.
     */
    private int selectedPosition=0;


    public int getItemViewType(int position) {
        // Defers to the default, so every row has the same view type and holders are shared across
        // positions.
        return super.getItemViewType(position);
    }

    public FilterAdapter(Context context, List<FilterItem> filters) {
        this.filters = filters;
        this.context = context;
    }

    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        holder.thumb.setImageBitmap(this.filters.get(position).getBitmap());
        holder.nameText.setText(this.filters.get(position).getName());
        // The marked row is hidden and given 0 by 0 layout params, so it takes no space in the
        // list. Its highlight background and app_color text are set as well.
        if (selectedPosition==position) {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            holder.imagePanel.setBackgroundResource(Drawables.effect_item_selected_bg);
            holder.nameText.setTextColor(context.getResources().getColor(ColorResources.app_color));
        }
        else {
            // WRAP_CONTENT in both directions restores a holder that was collapsed while selected.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            holder.itemView.setVisibility(View.VISIBLE);
            // Resource id 0 clears any highlight background left from an earlier marked bind.
            holder.imagePanel.setBackgroundResource(0);
            holder.nameText.setTextColor(Color.WHITE);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // position is the one captured at bind time.
                selectedPosition=position;
                // Rebinds every row, so the old marked row becomes visible again and the new one
                // collapses.
                notifyDataSetChanged();

                if (FilterAdapter.this.listener != null)
                    FilterAdapter.this.listener.onFilterSelected(selectedPosition);
            }
        });
    }

    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Child views are looked up once here and kept on the holder, so binds do not search the
        // layout again.
        View itemView = LayoutInflater.from(this.context).inflate(LayoutRes.filter_item_layout, parent, false);
        FilterViewHolder holder = new FilterViewHolder(itemView);
        holder.thumb = itemView.findViewById(ViewIds.filter_thumb_image);
        holder.nameText = itemView.findViewById(ViewIds.filter_thumb_name);
        holder.root = itemView.findViewById(ViewIds.filter_root);
        holder.imagePanel = itemView.findViewById(ViewIds.filter_img_panel);
        return holder;
    }

    public int getItemCount() {
        // A null list shows as empty instead of failing.
        if (this.filters == null)
            return 0;
        return this.filters.size();
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(int position);
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        FrameLayout imagePanel;
        ImageView thumb;
        TextView nameText;
        LinearLayout root;

        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
