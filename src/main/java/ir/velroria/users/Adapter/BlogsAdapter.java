/*
 * Binds a list of blog models to RecyclerView rows inflated from box_blogs. Each row gets its
 * title and summary text, and Glide loads its image. Each bind also attaches a click listener to
 * the row layout. The listener passes the bound item's id, title, summary and content to the
 * OnItemClick callback given at construction, so the host screen decides what a tap does.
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

import ir.velroria.users.Model.BlogsModel;
import ir.velroria.users.R;

import java.util.List;

public class BlogsAdapter extends RecyclerView.Adapter<BlogsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; after the caller changes this list it must notify the
     * adapter, or the item count and the shown rows drift apart.
     */
    List<BlogsModel> modelItems;
    Context context;
    OnItemClick onItemClick;

    public BlogsAdapter(List<BlogsModel> modelItems, Context context, OnItemClick onItemClick) {
        this.modelItems = modelItems;
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.box_blogs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Captured as final so the click listener below reports the item bound at this moment;
        // when the holder is recycled for another position, the next bind replaces the listener.
        final BlogsModel model = modelItems.get(position);
        holder.tvTitle.setText(model.getTitle());
        holder.tvSummary.setText(model.getSummary());

        // Glide ties the load to the context's lifecycle and cancels any earlier request still
        // pending on this recycled ImageView.
        Glide.with(context).load(model.getImage())
                .into(holder.ivBlog);

        holder.rlBlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(model.getId(),
                        model.getTitle(), model.getSummary(), model.getContent());
            }
        });
    }

    public interface OnItemClick {
        void onItemClick(String id, String title, String summary, String content);
    }

    @Override
    public int getItemCount() {
        return modelItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlBlog;
        ImageView ivBlog;
        TextView tvTitle, tvSummary;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rlBlog = itemView.findViewById(R.id.rlBlog);
            ivBlog = itemView.findViewById(R.id.ivBlog);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSummary = itemView.findViewById(R.id.tvSummary);
        }
    }
}
