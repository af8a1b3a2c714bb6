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
    private int selectedPosition=0;


    /**
     * Returns the default type, so all holders share one pool and are recycled across positions.
     */
    public int getItemViewType(int paramInt) {
        return super.getItemViewType(paramInt);
    }

    public FilterAdapter(Context context, List<FilterItem> paramArrayList) {
        this.filters = paramArrayList;
        this.context = context;
    }

    /**
     * Both branches reset visibility, layout params, background and text colour, because a
     * recycled holder keeps whatever its last position set.
     */
    public void onBindViewHolder(FilterViewHolder paramFilterThumbViewHolder, final int paramInt) {
        paramFilterThumbViewHolder.thumb.setImageBitmap(this.filters.get(paramInt).getBitmap());
        paramFilterThumbViewHolder.nameText.setText(this.filters.get(paramInt).getName());
        // The selected filter is hidden and collapsed to 0x0, so it takes no space in the list.
        if (selectedPosition==paramInt) {
            paramFilterThumbViewHolder.itemView.setVisibility(View.GONE);
            paramFilterThumbViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            paramFilterThumbViewHolder.imagePanel.setBackgroundResource(Drawables.effect_item_selected_bg);
            paramFilterThumbViewHolder.nameText.setTextColor(context.getResources().getColor(ColorResources.app_color));
        }
        else {
            // -2 is WRAP_CONTENT in both directions and restores a holder that was collapsed while
            // selected.
            paramFilterThumbViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
            paramFilterThumbViewHolder.itemView.setVisibility(View.VISIBLE);
            paramFilterThumbViewHolder.imagePanel.setBackgroundResource(0);
            paramFilterThumbViewHolder.nameText.setTextColor(Color.WHITE);
        }
        paramFilterThumbViewHolder.root.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                // paramInt is the position captured at bind time.
                selectedPosition=paramInt;
                notifyDataSetChanged();

                // The listener is optional. Without it the selection still changes in the list.
                if (FilterAdapter.this.listener != null)
                    FilterAdapter.this.listener.onFilterSelected(selectedPosition);
            }
        });
    }

    public FilterViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        View localView = LayoutInflater.from(this.context).inflate(LayoutRes.filter_item_layout, paramViewGroup, false);
        FilterViewHolder localFilterViewHolder = new FilterViewHolder(localView);
        localFilterViewHolder.thumb = ((ImageView) localView.findViewById(ViewIds.filter_thumb_image));
        localFilterViewHolder.nameText = ((TextView) localView.findViewById(ViewIds.filter_thumb_name));
        localFilterViewHolder.root = ((LinearLayout) localView.findViewById(ViewIds.filter_root));
        localFilterViewHolder.imagePanel = ((FrameLayout) localView.findViewById(ViewIds.filter_img_panel));
        return localFilterViewHolder;
    }

    public int getItemCount() {
        // A null list is shown as empty instead of failing.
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
