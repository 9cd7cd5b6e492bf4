/*
 * Fills a RecyclerView of app entries, each showing an icon from the server's upload/category/
 * folder and a name. Tapping an entry opens its store page by package name, first through a
 * market: link and, if no app handles that, through the web store address. Rows whose item has no
 * package get their clickable layout hidden.
 */
package com.alranex.lhaps.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alranex.lhaps.Classes.Utils;
import com.alranex.lhaps.Constants;
import com.alranex.lhaps.Models.ItemModel;
import com.alranex.lhaps.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterNavigation extends RecyclerView.Adapter<AdapterNavigation.MainHolder> {
    Context context;
    String image;
    /**
     * Scratch values overwritten by every bind, holding only the last bound row's data.
     */
    String name;
    String pakage;
    List<ItemModel> list;

    public AdapterNavigation(Context context, List<ItemModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_recylerview_item, parent, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterNavigation.MainHolder holder, final int position) {
        final ItemModel item = list.get(position);
        // The icon URL is the decoded base address plus upload/category/ and the file name with
        // spaces escaped, e.g. a b.png becomes a%20b.png.
        image = Utils.decode(Constants.adminka) + "upload/category/" + item.getImage().replace(" ", "%20");
        if (item.getImage() != null && !item.getImage().equals("")) {
            Picasso.get().load(image).placeholder(R.drawable.net_foto).into(holder.imageView);
        } else {
            Picasso.get().load(R.drawable.net_foto).into(holder.imageView);
        }
        name = item.getName();
        if (name != null && !name.equals("")) {
            holder.textView.setText(name);
        } else {
            // Cleared explicitly so a recycled row drops the previous item's name.
            holder.textView.setText("");
        }
        pakage = item.getPakageApp();
        // A row with no package has nothing to open, so its clickable layout is hidden; a reused
        // row that has a package is shown again.
        if (pakage == null || pakage.equals("")) {
            holder.linearLayout.setVisibility(View.GONE);
        } else {
            holder.linearLayout.setVisibility(View.VISIBLE);
        }
        // The package is read from the captured item at tap time; the market: intent throws
        // ActivityNotFoundException when no app claims that scheme, which switches to the browser
        // address.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPakageApp())));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + item.getPakageApp())));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MainHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout linearLayout;
        TextView textView;

        public MainHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.liner);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
