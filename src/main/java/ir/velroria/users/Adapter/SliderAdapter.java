/*
 * Feeds a ViewPager one page per SliderModel. Each page inflates box_slider and loads the slide's
 * image URL with Glide. The view it creates is both the page and the key that ViewPager keeps.
 */
package ir.velroria.users.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import ir.velroria.users.Model.SliderModel;
import ir.velroria.users.R;

import java.util.List;

/**
 * Home slider pages, one box_slider per slide with its image.
 */
public class SliderAdapter extends PagerAdapter {

    Context context;
    List<SliderModel> modelItems;

    public SliderAdapter(Context context, List<SliderModel> modelItems) {
        this.context = context;
        this.modelItems = modelItems;
    }

    @Override
    public int getCount() {
        return modelItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflates without attaching and then adds the view by hand, since a PagerAdapter must add
        // its own pages to the container.
        View view = LayoutInflater.from(context).inflate(R.layout.box_slider, container, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        Glide.with(context).load(modelItems.get(position).getImage())
                .into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }
}
