/*
 * Grid adapter where cell i shows icons[i] over names[i]. Each ViewHolder sets itself as its item
 * view's click listener once, when it is created. On a tap, it forwards the cell's current adapter
 * position to the listener given through setClickListener.
 */
package com.talbedex.weather.activities_main.my_Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbedex.weather.R;

/**
 * Grid cells: icon i over name i. A tap reports the cell's position to the click listener.
 */
public class PlacessRecyclerViewAdapter extends RecyclerView.Adapter<PlacessRecyclerViewAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final String[] names;
    private final int[] icons;
    /**
     * Null until setClickListener is called; a tap before that throws a NullPointerException in
     * onClick.
     */
    private ItemClickListener clickListener;

    public PlacessRecyclerViewAdapter(Context context, String[] names, int[] icons) {
        this.inflater = LayoutInflater.from(context);
        this.names = names;
        this.icons = icons;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_place_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.icon.setImageResource(icons[position]);
        holder.name.setText(names[position]);
    }

    @Override
    public int getItemCount() {
        // The count comes from names alone, so icons must be at least as long or binding throws
        // ArrayIndexOutOfBoundsException.
        return names.length;
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            // Set once per holder rather than on each bind; the position is read at tap time
            // instead.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item was removed but
            // the layout has not yet run.
            clickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
