/*
 * Feeds a RecyclerView one cell per Custom_Items entry, in list order. onCreateViewHolder inflates
 * the custom_items layout, and ViewHolder looks up its ImageView once. onBindViewHolder then only
 * has to ask Picasso to load the item's URL into that view. The list is held by reference rather
 * than copied, so the count and the bindings follow whatever the caller's list holds.
 */
package com.my.my.cristianoronaldohdwallpapers2022;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One cell a wallpaper, in list order. Each cell's image is loaded from its item's URL.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
    final List<Custom_Items> list;
    private final Context context;

    public CustomAdapter(List<Custom_Items> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the cell the grid's layout params without
        // adding the view to it; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Runs on every bind, including for recycled holders, so each cell loads the URL of the
        // item now at its position.
        Picasso.with(context).load(list.get(position).getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
