package com.talbedex.weather.activities_main.my_Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbedex.weather.R;

/**
 * One row per place. A tap searches Google Maps for "place,country".
 */
public class Places_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final String[] places;
    private final String country;

    public Places_Adapter(Context context, String[] places, String country) {
        this.context = context;
        this.places = places;
        this.country = country;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_place, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The place is taken here from the position given, so a wrapping adapter's own row numbers
        // never reach the tap.
        final String place = places[position];
        ((TextView) holder.itemView).setText(place);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search(place + "," + country);
            }
        });
    }

    @Override
    public int getItemCount() {
        return places.length;
    }

    void search(String query) {
        try {
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query)));
            // Pinned to Google Maps; when it is absent startActivity throws and nothing opens.
            mapIntent.setPackage("com.google.android.apps.maps");
            context.startActivity(mapIntent);
        } catch (Exception e) {
        }
    }
}
