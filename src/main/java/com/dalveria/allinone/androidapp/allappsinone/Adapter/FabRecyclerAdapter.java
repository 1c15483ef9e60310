package com.dalveria.allinone.androidapp.allappsinone.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveria.allinone.androidapp.allappsinone.Model.FabMenuModel;
import com.dalveria.allinone.androidapp.allappsinone.R;
import com.dalveria.allinone.androidapp.allappsinone.WebViewActivity;

import java.util.ArrayList;

/**
 * The favourites grid. Tapping an item opens its URL in WebViewActivity.
 */
public class FabRecyclerAdapter extends RecyclerView.Adapter<FabRecyclerAdapter.ViewHolder> {
    ArrayList<FabMenuModel> fabMenuModels;
    Context context;

    public FabRecyclerAdapter(ArrayList<FabMenuModel> fabMenuModels, Context context) {
        this.fabMenuModels = fabMenuModels;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_menu_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.imageView.setImageResource(fabMenuModels.get(position).getSociallogo());
        holder.textView.setText(fabMenuModels.get(position).getSocialtitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("URL", fabMenuModels.get(position).getSocialUrl());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainMenuRecyclerAdapter.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fabMenuModels.size();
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
}
