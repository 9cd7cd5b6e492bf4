/*
 * Extends the article adapter so that one list can hold both ItemModel rows and native ads. Each
 * position is typed by its object: a UnifiedNativeAd gets VIEW_NATIVE_AD, the ad_unified layout
 * and the binding below, and anything else is passed to AdapterMain's type, holder and binding.
 * The list given to the constructor is both handed to AdapterMain and kept here, so an ad inserted
 * into it later is typed by its class.
 */
package com.alranex.lhaps.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alranex.lhaps.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

/**
 * AdapterMain over a list that holds ItemModel rows and the UnifiedNativeAd entries that
 * AdsSettings.insertAdsInContentList splices in. ItemModel rows are AdapterMain's own; each ad
 * gets a native ad row.
 */
public class AdapterMainNew extends AdapterMain {
    /**
     * Must differ from every view type that AdapterMain returns, or one of its rows would get an
     * ad holder and its model would be cast to an ad.
     */
    private final int VIEW_NATIVE_AD = 2;
    List<Object> items;

    @SuppressWarnings("unchecked")
    public AdapterMainNew(Context context, List<Object> items) {
        // AdapterMain reads a position as an ItemModel only when it is not an ad.
        super(context, (List) items);
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The ad check comes first, so AdapterMain never has to type a position that holds an ad.
        return items.get(position) instanceof UnifiedNativeAd ? VIEW_NATIVE_AD : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_NATIVE_AD) {
            return new UnifiedNativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by holder class, and an ad holder only exists where onCreateViewHolder
        // saw the ad type.
        if (!(holder instanceof UnifiedNativeAdViewHolder)) {
            super.onBindViewHolder(holder, position);
            return;
        }
        UnifiedNativeAd ad = (UnifiedNativeAd) items.get(position);
        UnifiedNativeAdView adView = ((UnifiedNativeAdViewHolder) holder).getAdView();
        showAsset(adView.getHeadlineView(), ad.getHeadline());
        showAsset(adView.getBodyView(), ad.getBody());
        showAsset(adView.getCallToActionView(), ad.getCallToAction());
        showAsset(adView.getPriceView(), ad.getPrice());
        showAsset(adView.getStoreView(), ad.getStore());
        showAsset(adView.getAdvertiserView(), ad.getAdvertiser());
        // A rating is a Double, not a String, so showAsset only sets its visibility and the
        // RatingBar is filled here.
        showAsset(adView.getStarRatingView(), ad.getStarRating());
        if (ad.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
        }
        showAsset(adView.getIconView(), ad.getIcon());
        if (ad.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
        }
        // Called after every view is filled, to link the finished view to this ad.
        adView.setNativeAd(ad);
    }

    /**
     * An asset the ad lacks hides its view; a text asset is written into its view.
     */
    private static void showAsset(View view, Object asset) {
        // A missing asset hides its view; for example, an ad without a price shows no price field,
        // as AdsSettingsTest checks.
        view.setVisibility(asset == null ? View.GONE : View.VISIBLE);
        if (asset instanceof String) {
            ((TextView) view).setText((String) asset);
        }
    }
}
