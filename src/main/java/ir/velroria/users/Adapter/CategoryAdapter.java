/*
 * Shows each category as a tappable row with its name, its image loaded through Glide, and a
 * highlighted or plain background taken from the model's selected flag. Binding reads the caller's
 * list by position. A tap only reports the category id to the OnItemClick listener. The adapter
 * changes no model itself, so the selected flags must be updated elsewhere before the list is
 * rebound.
 */
package ir.velroria.users.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.velroria.users.Model.CategoryModel;
import ir.velroria.users.R;

import java.util.List;

/**
 * Category strip adapter using box_category rows. The selected category gets the selected
 * background, and a tap hands its id to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Held as the caller's own list, not copied, so getItemCount and binding always see its
     * current contents.
     */
    List<CategoryModel> modelItems;
    Context context;
    OnItemClick onItemClick;

    public CategoryAdapter(List<CategoryModel> modelItems, Context context, OnItemClick onItemClick) {
        this.modelItems = modelItems;
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.box_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final CategoryModel categoryModel = modelItems.get(position);
        holder.tvCategory.setText(categoryModel.getName());
        // The string comparison treats a null or any other value as not selected. Both branches
        // set a background because a recycled row would otherwise keep the one from its previous
        // category.
        if ("true".equals(categoryModel.getSelected())) {
            holder.rlCategory.setBackgroundResource(R.drawable.shp_pay_selected);
        } else {
            holder.rlCategory.setBackgroundResource(R.drawable.shp_pay_unselected);
        }

        Glide.with(context).load(categoryModel.getImage())
                .into(holder.ivCategory);

        // The listener is replaced on every bind, so a recycled row reports the id of the category
        // it now shows and not an earlier one.
        holder.rlCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(categoryModel.getId());
            }
        });
    }

    /**
     * Receives the id string of the tapped category.
     */
    public interface OnItemClick {
        void onItemClick(String id);
    }

    @Override
    public int getItemCount() {
        return modelItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlCategory;
        ImageView ivCategory;
        TextView tvCategory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rlCategory = itemView.findViewById(R.id.rlCategory);
            ivCategory = itemView.findViewById(R.id.ivCategory);
            tvCategory = itemView.findViewById(R.id.tvCategory);
        }
    }
}
