/*
 * Feeds a RecyclerView from a list of ItemModel rows, alternating two row layouts by position.
 * Each bound row loads its picture with Picasso from a base address decoded from Constants.adminka
 * plus the upload/ folder, shows the item's name, and on tap opens Activity2 with the item's nid,
 * name and text. After each tap it calls AdsSettings.showAdsInter. The adapter keeps the list
 * reference it was given, and it reads that list on every bind and count.
 */
package com.alranex.lhaps.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alranex.lhaps.Activity.Activity2;
import com.alranex.lhaps.Classes.AdsSettings;
import com.alranex.lhaps.Classes.Utils;
import com.alranex.lhaps.Constants;
import com.alranex.lhaps.Models.ItemModel;
import com.alranex.lhaps.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterMain extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; any value other than
     * VIEW_ITEM_LEFT inflates the right layout.
     */
    private final int VIEW_ITEM_LEFT = 0;
    private final int VIEW_ITEM_RIGHT= 1;
    Context context;
    /**
     * Scratch values overwritten on every bind, so they only ever hold the last bound row's URL
     * and name.
     */
    String image;
    String name;
    List<ItemModel> list;

    public AdapterMain(Context context, List<ItemModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==VIEW_ITEM_LEFT){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_item_left, parent, false);
            return new MainHolderLeft(view);
        }else { // VIEW_ITEM_RIGHT
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_item_right, parent, false);
            return new MainHolderRight(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemModel item = list.get(position);
        if(holder instanceof MainHolderLeft) {
            MainHolderLeft holderLeft = (MainHolderLeft) holder;
            // The URL is the decoded base address, then upload/, then the file name; it is built
            // before the emptiness check below and is only used when that name is non-empty.
            image = Utils.decode(Constants.adminka) + "upload/" + item.getImage();
            if (item.getImage() != null && !item.getImage().equals("")) {
                // Spaces are escaped for the request, e.g. upload/my pic.jpg becomes
                // upload/my%20pic.jpg; net_foto shows while loading and also stands in when the
                // item has no image name.
                Picasso.get().load(image.replace(" ", "%20")).placeholder(R.drawable.net_foto).into(holderLeft.imageView);
            } else {
                Picasso.get().load(R.drawable.net_foto).into(holderLeft.imageView);
            }
            name = item.getName();
            // The text is set even when empty so a recycled row does not keep the previous item's
            // name.
            if (name != null && !name.equals("")) {
                holderLeft.textView.setText(name);
            } else {
                holderLeft.textView.setText("");
            }
            // The listener is replaced on each bind and captures this position's item, so a tap
            // opens the item the row currently shows.
            holderLeft.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickNameArticle(item.getNid(), item.getName(), item.getText());
                }
            });
        }else if (holder instanceof MainHolderRight){
            MainHolderRight holderRight = (MainHolderRight) holder;
            image = Utils.decode(Constants.adminka) + "upload/" + item.getImage();
            if (item.getImage() != null && !item.getImage().equals("")) {
                Picasso.get().load(image.replace(" ", "%20")).placeholder(R.drawable.net_foto).into(holderRight.imageView);
            } else {
                Picasso.get().load(R.drawable.net_foto).into(holderRight.imageView);
            }
            name = item.getName();
            if (name != null && !name.equals("")) {
                holderRight.textView.setText(name);
            } else {
                holderRight.textView.setText("");
            }
            holderRight.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickNameArticle(item.getNid(), item.getName(), item.getText());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions (0, 2, 4) use the left layout and odd ones (1, 3, 5) the right.
        return (position % 2 == 0 ? VIEW_ITEM_LEFT : VIEW_ITEM_RIGHT);
    }

    /**
     * Passes the article as extras named nid, name and text to Activity2, then lets AdsSettings
     * count this tap toward its interstitial interval.
     */
    public void clickNameArticle(String nid, String name, String text) {
        Intent intent = new Intent(context, Activity2.class);
        intent.putExtra("nid", nid);
        intent.putExtra("name", name);
        intent.putExtra("text", text);
        context.startActivity(intent);
        AdsSettings.showAdsInter();
    }

    /**
     * Clears the list passed in, leaves only itemModel in it and redraws. Rows come from the
     * adapter's own list, so the display changes only when the caller passes that same list
     * object; a null list does nothing.
     */
    public void updateList(List<ItemModel> list, ItemModel itemModel) {
        if (list != null) {
            list.clear();
            list.add(itemModel);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the views of one inflated left row, looked up once per row; the right holder finds the
     * same ids in its own layout.
     */
    public class MainHolderLeft extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout linearLayout;
        TextView textView;
        public MainHolderLeft(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.liner);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
        }
    }

    public class MainHolderRight extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout linearLayout;
        TextView textView;
        public MainHolderRight(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.liner);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
