/*
 * Renders product rows from box_product with name, description, formatted price and a Glide-loaded
 * image. Tapping a row hands nine values to the OnItemClick callback: the product's id, name, raw
 * price, description, main image and four gallery images. The host can then open a detail view
 * without looking the product up again.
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

import ir.velroria.users.Model.ProductModel;
import ir.velroria.users.R;
import ir.velroria.users.Util.Utils;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    /**
     * Kept by reference; edits to this list need a matching notify call on the adapter before the
     * next layout.
     */
    List<ProductModel> modelItems;
    Context context;
    OnItemClick onItemClick;

    public ProductAdapter(List<ProductModel> modelItems, Context context, OnItemClick onItemClick) {
        this.modelItems = modelItems;
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.box_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final ProductModel productModel = modelItems.get(position);
        holder.tvName.setText(productModel.getName());
        holder.tvDes.setText(productModel.getDescription());
        // The price string goes through Utils.setCommaOnCurrency, so "DEF", "null" or an empty
        // string show as 0, and "1500000" shows grouped as 1,500,000, followed by a fixed unit
        // suffix; a non-numeric price throws while binding.
        holder.tvPrice.setText(Utils.setCommaOnCurrency(productModel.getPrice()) + " تومان ");

        Glide.with(context).load(productModel.getImage())
                .into(holder.ivProduct);

        holder.rlProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the unformatted server price, not the grouped text shown in tvPrice.
                onItemClick.onItemClick(productModel.getId(), productModel.getName(), productModel.getPrice(),
                        productModel.getDescription(), productModel.getImage(),
                        productModel.getGallery1(), productModel.getGallery2(), productModel.getGallery3(),
                        productModel.getGallery4());
            }
        });
    }

    /**
     * Arguments are matched only by position and all nine are strings, so swapping two of them
     * still compiles.
     */
    public interface OnItemClick {
        void onItemClick(String id, String name, String price, String des, String image,
                         String gallery1, String gallery2, String gallery3, String gallery4);
    }

    @Override
    public int getItemCount() {
        return modelItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlProduct;
        ImageView ivProduct;
        TextView tvName, tvPrice, tvDes;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rlProduct = itemView.findViewById(R.id.rlProduct);
            ivProduct = itemView.findViewById(R.id.ivProduct);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvDes = itemView.findViewById(R.id.tvDes);
        }
    }
}
