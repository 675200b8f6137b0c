/*
 * Shows gallery thumbnails in box_gallery rows. When one is tapped, it loads that same image into
 * the ImageView exposed statically as DetailActivity.ivProduct, so the gallery swaps the main
 * product picture on the detail screen. The adapter keeps no selection state, so the last tapped
 * item simply replaces whatever was shown.
 */
package ir.velroria.users.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.velroria.users.Model.DetailGalleryModel;
import ir.velroria.users.R;
import ir.velroria.users.View.Activity.DetailActivity;

import java.util.List;

public class DetailGalleryAdapter extends RecyclerView.Adapter<DetailGalleryAdapter.ViewHolder> {

    List<DetailGalleryModel> modelItems;
    Context context;

    public DetailGalleryAdapter(List<DetailGalleryModel> modelItems, Context context) {
        this.modelItems = modelItems;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.box_gallery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final DetailGalleryModel detailGalleryModel = modelItems.get(position);

        // Loaded once for the thumbnail; the click below requests the same source again for the
        // large view, and Glide resolves it separately.
        Glide.with(context).load(detailGalleryModel.getGalleryImage())
                .into(holder.ivGallery);

        holder.cvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires DetailActivity.ivProduct to point at a view on a live screen at tap
                // time; the request is scoped to this adapter's context rather than to that view.
                Glide.with(context).load(detailGalleryModel.getGalleryImage())
                        .into(DetailActivity.ivProduct);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView cvGallery;
        ImageView ivGallery;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            cvGallery = itemView.findViewById(R.id.cvGallery);
            ivGallery = itemView.findViewById(R.id.ivGallery);
        }
    }
}
