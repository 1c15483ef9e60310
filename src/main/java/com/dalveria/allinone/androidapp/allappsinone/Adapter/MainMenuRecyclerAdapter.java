/*
 * Shows main-menu entries as tappable rows; a tap plays a click animation and opens the entry's
 * URL in WebViewActivity. Search uses a snapshot taken at construction for each filter pass. The
 * matches then replace the contents of the list passed in, which stays the same object throughout.
 */
package com.dalveria.allinone.androidapp.allappsinone.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveria.allinone.androidapp.allappsinone.Model.MainMenuModel;
import com.dalveria.allinone.androidapp.allappsinone.R;
import com.dalveria.allinone.androidapp.allappsinone.WebViewActivity;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class MainMenuRecyclerAdapter extends RecyclerView.Adapter<MainMenuRecyclerAdapter.ViewHolder> {
    ArrayList<MainMenuModel> mainMenuModels;
    Context context;
    /**
     * Snapshot of the entries at construction. Every filter pass reads from it rather than from
     * the displayed list.
     */
    ArrayList<MainMenuModel> fullList;
    ArrayList<MainMenuModel> filteredList = new ArrayList<>();

    public MainMenuRecyclerAdapter(ArrayList<MainMenuModel> mainMenuModels, Context context) {
        this.mainMenuModels = mainMenuModels;
        this.context = context;

        fullList = new ArrayList<>(mainMenuModels);


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_menu_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.imageView.setImageResource(mainMenuModels.get(position).getSociallogo());
        holder.textView.setText(mainMenuModels.get(position).getSocialtitle());

        // The listener captures the bind-time position, so on a tap it reads whichever model sits
        // at that index in the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The activity is launched right after the animation starts, without waiting for
                // the animation to end.
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("URL", mainMenuModels.get(position).getSocialUrl());
                // Starting an activity from a Context that is not an Activity requires NEW_TASK,
                // and this adapter accepts any Context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                logAndStartActivity(context, intent);

            }
        });

    }

    // Logs the launch and skips a null intent.
    public static void logAndStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mainMenuModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.menuimg);
            textView = itemView.findViewById(R.id.menu_img_title);
        }
    }


    /**
     * Matches are built in a fresh list on a worker thread, then copied into mainMenuModels on the
     * main thread, as the Filter framework arranges.
     */
    private Filter socialFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(fullList);
            } else {
                // The constraint is lower-cased and trimmed: "  AbC" keeps a title such as
                // "xabcy". A null or empty constraint brings back all entries from fullList.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (MainMenuModel item : fullList) {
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
            // The list is cleared and refilled rather than replaced, because the same object is
            // shared with whoever built the adapter.
            mainMenuModels.clear();
            mainMenuModels.addAll((ArrayList<MainMenuModel>) results.values);
            notifyDataSetChanged();

        }
    };

    public Filter getFilter() {
        return socialFilter;
    }


}
