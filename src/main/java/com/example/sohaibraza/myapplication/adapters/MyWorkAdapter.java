/*
 * Shows saved image files as rows loaded by Picasso and reports a tapped row's position to an
 * optional listener. setPaths swaps in a whole new list and redraws every row.
 */
package com.example.sohaibraza.myapplication.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.masha.photos.birthday.cake.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class MyWorkAdapter extends RecyclerView.Adapter<MyWorkAdapter.WorkViewHolder> {

    WorkClickListener clickListener;
    private List<String> paths;

    public MyWorkAdapter(List<String> paths) {
        this.paths = paths;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every row rebinds. A null
     * list is accepted and shows zero rows.
     */
    public void setPaths(List<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(WorkViewHolder holder, int position) {
        // Picasso decodes off the main thread and cancels any earlier request for the same
        // ImageView, so a recycled row does not end up showing its previous file.
        Picasso.get().load(new File(paths.get(position))).into(holder.imageView);
    }

    @Override
    public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_work_single_row, parent, false);
        return new WorkViewHolder(itemView);
    }

    public class WorkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        public WorkViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The position may be NO_POSITION (-1) while the row is being removed, so the
                // listener must check it.
                clickListener.onWorkClick(getAdapterPosition());
            }
        }
    }

    public void setOnWorkClickListener(WorkClickListener listener) {
        this.clickListener = listener;
    }
    @Override
    public int getItemCount() {
        if (paths != null) return paths.size();
        else return 0;
    }

    public interface WorkClickListener {
        void onWorkClick(int position);
    }
}
