/*
 * Wraps another RecyclerView adapter and adds rows to it. It maps each list position either to an
 * ad row or to the wrapped adapter's own position. The count, view type and binding all use the
 * same arithmetic, so they agree on which rows are ads. Only wrapped rows are handed on, with
 * positions shifted back. Ad rows load a fresh native ad each time they are bound.
 */
package com.talbedex.weather.activities_main.my_Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.talbedex.weather.R;

/**
 * Shows every row of the wrapped adapter, in order, with one Facebook native-ad row after every
 * AD_INTERVAL of them.
 */
public class FBNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * With 3, every fourth list position (3, 7, 11, …) is an ad.
     */
    static final int AD_INTERVAL = 3;
    /**
     * This must differ from every view type the wrapped adapter returns; otherwise a wrapped row
     * of type 900 would get an ad layout.
     */
    private static final int TYPE_AD = 900;

    private final String placementId;
    private final RecyclerView.Adapter wrapped;

    private FBNativeAdAdapter(String placementId, RecyclerView.Adapter wrapped) {
        this.placementId = placementId;
        this.wrapped = wrapped;
    }

    private boolean isAd(int position) {
        // (3+1) % 4 == 0 and (7+1) % 4 == 0, so positions 3 and 7 are ads; 0, 1, 2, 4, … are not.
        return (position + 1) % (AD_INTERVAL + 1) == 0;
    }

    // The wrapped adapter's position for a non-ad row: its position less the ad rows before it.
    private int wrappedPosition(int position) {
        // Position 4 gives 4 - 4/4 = 3 and position 8 gives 8 - 2 = 6.
        return position - position / (AD_INTERVAL + 1);
    }

    @Override
    public int getItemCount() {
        int count = wrapped.getItemCount();
        // One ad row per full group of three wrapped rows: 7 places give 7 + 2 = 9 rows, and 3
        // give 4, so the last row is an ad.
        return count + count / AD_INTERVAL;
    }

    @Override
    public int getItemViewType(int position) {
        // The ad check comes first, so the wrapped adapter is only asked about real positions.
        return isAd(position) ? TYPE_AD : wrapped.getItemViewType(wrappedPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false)) {
            };
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isAd(position)) {
            loadAd(holder.itemView);
        } else {
            // Raw-typed call to the wrapped adapter, hence the suppressed warning.
            wrapped.onBindViewHolder(holder, wrappedPosition(position));
        }
    }

    // The ad row stays hidden until its native ad has loaded.
    private void loadAd(final View adRow) {
        // A recycled ad row that is bound again creates and loads another NativeAd.
        NativeAd nativeAd = new NativeAd(adRow.getContext(), placementId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // On error the row keeps whatever visibility it has.
                adRow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // The listener is set before loading, so an ad that loads at once still reaches it.
        nativeAd.loadAd();
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static class Builder {
        private final String placementId;
        private final RecyclerView.Adapter wrapped;

        private Builder(String placementId, RecyclerView.Adapter wrapped) {
            this.placementId = placementId;
            this.wrapped = wrapped;
        }

        public static Builder with(String placementId, RecyclerView.Adapter wrapped) {
            return new Builder(placementId, wrapped);
        }

        public FBNativeAdAdapter build() {
            return new FBNativeAdAdapter(placementId, wrapped);
        }
    }
}
