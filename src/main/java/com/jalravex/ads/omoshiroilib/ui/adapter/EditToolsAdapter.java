/*
 * Lists five editing tools as icons and forwards a tap to the hosting CustomCropImageActivity. The
 * context must be that activity, because every click casts it. toolIcons, toolNames and toolCodes
 * are read by the same index, so their order must stay in step. selectedPosition toggles on each
 * tap, and a full rebind then repaints the icon tints.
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

import com.jalravex.ads.omoshiroilib.ui.CustomCropImageActivity;

import app.resources.ColorResources;
import app.resources.Drawables;
import app.resources.LayoutRes;
import app.resources.ViewIds;

public class EditToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    int[] toolIcons = {
            Drawables.crop,
            Drawables.rotate,
            Drawables.scale,
            Drawables.effects,
            Drawables.emoji,
    };

    private String[] toolNames = {"Crop", "Rotate","Scale", "Effects","Emoji's"};
    private String pathPrefix = "filter/";
    Context context;

    /**
     * Read by row index, so Crop sends 0 and Rotate sends 51.
     */
    private int[] toolCodes = {0,51,19,49,20,21,20,16};


    /**
     * -1 means no tool is highlighted; tapping the highlighted tool sets it back to -1.
     */
    public int selectedPosition = -1;



    public EditToolsAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return toolIcons.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        switch (viewType) {


            default:

                itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_tools, parent, false);
                return new ToolViewHolder(itemView);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolViewHolder toolViewHolder;
        // Position 1 gives "filter/Rotate/"; the folder is only passed to onToolSelected.
        String folder = pathPrefix + toolNames[position] + "/";

        toolViewHolder = (ToolViewHolder) holder;
        toolViewHolder.icon.setImageResource(toolIcons[position]);

        // Only the icon is shown; the label is hidden on every bind.
        toolViewHolder.label.setVisibility(View.GONE);

        toolViewHolder.toolsLayout.setOnClickListener(v -> {
            // Effects opens its own panel and gets no folder or code; every other tool gets its
            // folder, name and code.
            if (toolNames[position].equals("Effects"))
                ((CustomCropImageActivity) context).showEffectsPanel(toolNames[position]);
            else
                ((CustomCropImageActivity) context).onToolSelected(folder, toolNames[position], toolCodes[position]);

            if (selectedPosition == position)
                selectedPosition = -1;
            else
                selectedPosition = position;

            // Rebinding every row lets both the previously and the newly highlighted rows repaint.
            notifyDataSetChanged();
        });

        // Only the Scale icon at position 2 gets a new tint when selected; other selected icons
        // keep their current filter. Unselected icons at positions 0 to 2 are reset to white, and
        // Effects and Emoji's are left as they are.
        if (position == selectedPosition) {
            if (position == 2)
                toolViewHolder.icon.setColorFilter(ContextCompat.getColor(context, ColorResources.colorPrimary));

        } else {
            if (position < 3)
                toolViewHolder.icon.setColorFilter(Color.WHITE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is only reused for the same tool.
        return position;
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder {

        LinearLayout toolsLayout;
        ImageView icon;
        TextView label;

        public ToolViewHolder(View itemView) {
            super(itemView);
            toolsLayout = itemView.findViewById(ViewIds.tools_layout);
            icon = itemView.findViewById(ViewIds.iv_tool);
            label = itemView.findViewById(ViewIds.txt_tool);
        }
    }
}
