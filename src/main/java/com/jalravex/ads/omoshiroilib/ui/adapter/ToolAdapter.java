/*
 * Lists seven beauty categories as icons and, on a tap, asks the hosting MainEditImageActivity to
 * load that category. The context must be that activity, because every click casts it. icons,
 * names and toolCodes are read by the same index. The highlight only moves when the activity
 * reports no stickers, and it is tracked twice: selectedPosition drives the tint, and selectedName
 * holds the label text of the last tapped row to detect a second tap on the same row.
 */
package com.jalravex.ads.omoshiroilib.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalravex.ads.omoshiroilib.ui.MainEditImageActivity;

import app.resources.ColorResources;
import app.resources.Drawables;
import app.resources.LayoutRes;
import app.resources.ViewIds;

public class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private int[] icons = {
            Drawables.men_hair,
            Drawables.women_hair,
            Drawables.beards,
            Drawables.lens,
            Drawables.lashes,
            Drawables.hats,
            Drawables.glasses
    };

    private String[] names = {"MenHair", "WomenHair", "Beard", "Lens", "Lashes", "Hats","Glasses"};
    private String pathPrefix = "filter/";
    Context context;

    private int[] toolCodes = {51,19,44,20,21,20,16};


    /**
     * Starts at 0, so MenHair is tinted before any tap, even though selectedName is still empty.
     */
    public int selectedPosition = 0;

    String selectedName = "";


    public ToolAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        switch (viewType) {


            default:

                itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_tools, parent, false);
                return new BeautyViewHolder(itemView);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BeautyViewHolder beautyViewHolder;
        // Position 2 gives "filter/Beard/".
        String folder = pathPrefix + names[position] + "/";

        beautyViewHolder = (BeautyViewHolder) holder;
        beautyViewHolder.icon.setImageResource(icons[position]);
        // The first two labels contain a line break, so selectedName for them holds "Men\nHair" or
        // "Women\nHair" rather than the names entry.
        if (position==0)
            beautyViewHolder.label.setText("Men\nHair");
        else if (position==1)
            beautyViewHolder.label.setText("Women\nHair");
        else
            beautyViewHolder.label.setText(names[position]);

        // The label stays hidden, but its text still matters: the click handler compares it with
        // selectedName.
        beautyViewHolder.label.setVisibility(View.GONE);

        beautyViewHolder.toolsLayout.setOnClickListener(v -> {


            MainEditImageActivity mainEditImageActivity = ((MainEditImageActivity)context);
            // The category is loaded on every tap, whether or not the highlight changes
            // afterwards.
            mainEditImageActivity.loadCategory(folder, names[position],toolCodes[position]);

            // While the activity has stickers, the tap loads the category but leaves
            // selectedPosition and selectedName unchanged.
            if (!mainEditImageActivity.hasStickers()) {
                selectedPosition = position;
                // A second tap on the same tool clears the selection
                if(selectedName.equalsIgnoreCase(((BeautyViewHolder) holder).label.getText().toString())){
                    selectedName = "";
                    selectedPosition = -1;
                }
                else  selectedName = ((BeautyViewHolder) holder).label.getText().toString();
                // A full rebind lets the old and new rows repaint their tint.
                notifyDataSetChanged();
            }
        });

        // Label and icon both follow selectedPosition; -1 leaves every row white.
        if (selectedPosition == position) {
            beautyViewHolder.label.setTextColor(ContextCompat.getColor(context, ColorResources.colorPrimary));
            beautyViewHolder.icon.setColorFilter(ContextCompat.getColor(context, ColorResources.colorPrimary));

        } else {
            beautyViewHolder.label.setTextColor(Color.WHITE);
            beautyViewHolder.icon.setColorFilter(Color.WHITE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is only reused for the same category.
        return position;
    }

    public class BeautyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout toolsLayout;
        ImageView icon;
        TextView label;

        public BeautyViewHolder(View itemView) {
            super(itemView);
            toolsLayout = itemView.findViewById(ViewIds.tools_layout);
            icon = itemView.findViewById(ViewIds.iv_tool);
            label = itemView.findViewById(ViewIds.txt_tool);
        }
    }
}
