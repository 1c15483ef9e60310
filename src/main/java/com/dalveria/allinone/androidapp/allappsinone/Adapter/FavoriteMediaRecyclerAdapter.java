/*
 * Binds social entries to rows, each with a checkbox that mirrors whether the entry's URL is
 * stored through DatabaseManager, and toggles that stored state on click. The displayed list is
 * the caller's own list. A snapshot taken at construction is the source for every filter pass, and
 * each pass's results replace the displayed list's contents. The database helper is created on the
 * first bind and reused by every later row and click.
 */
package com.dalveria.allinone.androidapp.allappsinone.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveria.allinone.androidapp.allappsinone.DataBaseManager.DatabaseManager;
import com.dalveria.allinone.androidapp.allappsinone.Model.FavoriteMediaModel;
import com.dalveria.allinone.androidapp.allappsinone.R;

import java.util.ArrayList;

public class FavoriteMediaRecyclerAdapter extends RecyclerView.Adapter<FavoriteMediaRecyclerAdapter.ViewHolder> {

    ArrayList<FavoriteMediaModel> favoriteMediaModels;
    Context context;
    DatabaseManager db;
    ArrayList<FavoriteMediaModel> filteredList = new ArrayList<>();
    /**
     * Copy taken at construction. Filters always read from it, so entries added to the displayed
     * list later never appear in search results.
     */
    ArrayList<FavoriteMediaModel> fullList = new ArrayList<>();

    public FavoriteMediaRecyclerAdapter(ArrayList<FavoriteMediaModel> favoriteMediaModels, Context context) {
        this.favoriteMediaModels = favoriteMediaModels;
        this.context = context;

        fullList = new ArrayList<>(favoriteMediaModels);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_media_item_layout, parent, false);
        return new FavoriteMediaRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.imageView.setImageResource(favoriteMediaModels.get(position).getSociallogo());
        holder.textView.setText(favoriteMediaModels.get(position).getSocialtitle());

        // Created lazily on the first bind. The click listeners below rely on it having been set
        // by then.
        if (db == null) {
            db = new DatabaseManager(context);
        }
        // A URL counts as a favorite when the lookup returns any row. The cursor is closed right
        // after so rows do not keep it open.
        Cursor cursor = db.getDataUnique(favoriteMediaModels.get(position).getSocialUrl());

        if (cursor.getCount() > 0) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        cursor.close();

        // position is captured at bind time. The lookup is repeated on click so the toggle follows
        // the stored state, not the checkbox. A stored URL is deleted and unchecked; an unstored
        // one is checked and inserted with its title, logo id and URL.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Cursor cursor1 = db.getDataUnique(favoriteMediaModels.get(position).getSocialUrl());
                if (cursor1.getCount() > 0) {
                    db.DeleteData(favoriteMediaModels.get(position).getSocialUrl());
                    holder.checkBox.setChecked(false);
                } else {

                    holder.checkBox.setChecked(true);
                    db.insert_favourite(favoriteMediaModels.get(position).getSocialtitle(), favoriteMediaModels.get(position).getSociallogo(), favoriteMediaModels.get(position).getSocialUrl());
                }
                cursor1.close();
            }
        });
    }

    @Override
    public int getItemCount() {
        return favoriteMediaModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.app_img);
            textView = itemView.findViewById(R.id.title_text);
            checkBox = itemView.findViewById(R.id.checkbox);

        }
    }

    /**
     * Per the Filter contract, performFiltering runs off the main thread and builds a new list.
     * publishResults then runs on the main thread and swaps that list's contents into the
     * displayed list before notifying the view.
     */
    private Filter socialFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(fullList);
            } else {
                // Case-insensitive substring match on the title: the constraint " AbC " becomes
                // "abc" and keeps a title such as "xABCy". A null or empty constraint restores
                // every entry.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (FavoriteMediaModel item : fullList) {
                    if (item.getSocialtitle().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    } else {
                        Log.e("ContentValues", "performFiltering: ");
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling in place keeps the same list object the caller shares.
            favoriteMediaModels.clear();
            favoriteMediaModels.addAll((ArrayList<FavoriteMediaModel>) results.values);
            notifyDataSetChanged();

        }
    };

    public Filter getFilter() {
        return socialFilter;
    }
}
