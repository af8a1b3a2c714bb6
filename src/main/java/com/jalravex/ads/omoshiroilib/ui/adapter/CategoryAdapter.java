/*
 * Shows a fixed number of asset images, each named by its index inside a folder, and routes a tap
 * on one either to a listener or to the hosting activity. The count and folder come from the
 * constructor. Each bind builds the path folder + position + ".png", shows the bitmap
 * AssetBitmapLoader returns for that path, and stores the path as the view's tag. The click
 * handler is picked on each bind from clickMode and the folder, so the constructor used decides
 * the route for the adapter's whole life.
 */
package com.jalravex.ads.omoshiroilib.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalravex.ads.omoshiroilib.ui.CustomCropImageActivity;
import com.jalravex.ads.omoshiroilib.ui.EditActivity;
import com.jalravex.ads.omoshiroilib.ui.MainEditImageActivity;

import app.media.AssetBitmapLoader;
import app.resources.LayoutRes;
import app.resources.ViewIds;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only by StickerClickListener; if it is never set, taps on that route do nothing.
     */
    private  CategoryListener selectionListener;
    private TagClickListener tagClickListener = new TagClickListener();

    private int count;
    private String folder;

    private StickerClickListener stickerClickListener = new StickerClickListener();

    private Context context;

    // -1: clicks go to the selection listener; otherwise the mode is passed to the hosting activity
    private int clickMode = -1;
    private boolean showDetails = false;

    /**
     * Leaves clickMode at -1, so taps take the listener route, and showName is forwarded to it as
     * showDetails.
     */
    public CategoryAdapter(Context context, int size, String folder, boolean showName) {
        this.context=context;
        this.count = size;
        this.folder=folder;
        this.showDetails = showName;
    }

    /**
     * Sets clickMode, so unless mode is -1 every tap goes to TagClickListener; showDetails stays
     * false.
     */
    public CategoryAdapter(Context context, int count,String path,int mode){
        this.context=context;
        this.count=count;
        this.folder=path;
        this.clickMode = mode;
    }

    public void setSelectionListener(CategoryListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position){
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        switch (viewType) {


            default:

                itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.view_sticker_item, parent, false);
                return new StickerViewHolder(itemView);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        StickerViewHolder stickerViewHolder;
        String path ;

        stickerViewHolder = (StickerViewHolder) holder;
        // folder must not be null here. Both branches build the same path: folder "cake/" at
        // position 3 gives "cake/3.png".
        if(folder.equalsIgnoreCase("cake/"))
            path = folder+position+".png";
        else
            path = folder+position+".png";
        stickerViewHolder.image.setImageBitmap(AssetBitmapLoader.loadAssetBitmap(context,path));
        // The shared click listeners read the path back from this tag, so no per-row state is
        // held.
        stickerViewHolder.image.setTag(path);
        if(clickMode!=-1)
            stickerViewHolder.image.setOnClickListener(tagClickListener);
        else{

            // For the "text/" folder, the row index itself is sent to EditActivity.applyGradient.
            // Any exception from the cast or the call is dropped.
            if(folder.equals("text/")){
                stickerViewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            ((EditActivity)context).applyGradient(position);
                        }catch (Exception e){

                        }
                    }
                });
            }
            else
                stickerViewHolder.image.setOnClickListener(stickerClickListener);
        }
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        public StickerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(ViewIds.img);
        }
    }

    private final class StickerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(selectionListener!=null) {
                String path = (String)v.getTag();
                // This adapter always passes an empty string as the image name.
                selectionListener.onStickerSelected(path, showDetails, "");
            }
        }
    }

    private final class TagClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The path goes on with clickMode. A context that is neither activity ignores the tap.
            String path = (String)v.getTag();
            if(context instanceof MainEditImageActivity)
                ((MainEditImageActivity)context).loadSticker(path,clickMode);
            else if(context instanceof CustomCropImageActivity)
                ((CustomCropImageActivity)context).addStickerFromAsset(path,clickMode);
        }
    }

    public interface CategoryListener {
        void onStickerSelected(String path, boolean showDetails,String imageName);
    }
}
