/*
 * Reads the photo urls and the start position from the intent and gives the pager an adapter that
 * builds one page per url. Each page is inflated from its own binding. It shows a progress bar and
 * a loading text, then starts a Glide load into its image view. The request listener hides both
 * indicators when the load ends, whether it succeeds or fails. Pages are added to and removed from
 * the pager's container directly, and each page's root view serves as its key.
 */
package com.draledex.lib.ui.fullscreenViewer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brineto.databinding.PagerImageviewContainerBinding;
import com.brineto.databinding.ViewPagerActivityBinding;
import com.draledex.lib.abstracts.MyAbstractOrientationActivity;

import java.util.ArrayList;

/**
 * Full screen viewer of the photos of a post or a comment: one zoomable page per url of the
 * EXTRA_URL_IMG list, opened on the EXTRA_POSITION_PHOTO page.
 */
public class ViewPagerActivity extends MyAbstractOrientationActivity {

    public static final String EXTRA_URL_IMG = "url_img";
    public static final String EXTRA_POSITION_PHOTO = "position_photo";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPagerActivityBinding binding = ViewPagerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_URL_IMG);
        // A missing url list becomes an empty one, so the pager shows no page instead of the
        // adapter meeting null.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        binding.pager.setAdapter(new ImagePagerAdapter(urls));
        // false skips the scroll animation, so the viewer opens straight on the chosen photo.
        binding.pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION_PHOTO, 0), false);
    }

    @Override
    public boolean canBeLandscapeForMobile() {
        return true;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        private final ArrayList<String> mUrls;
        /**
         * One options object shared by all pages. ALL keeps both the downloaded data and the
         * decoded images on disk, so paging back to a photo does not download it again.
         */
        private final RequestOptions mOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

        ImagePagerAdapter(ArrayList<String> urls) {
            mUrls = urls;
        }

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page's root view itself, so matching a view to its key
            // is an identity check.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final PagerImageviewContainerBinding page = PagerImageviewContainerBinding.inflate(getLayoutInflater(), container, false);
            page.progressBarPager.setVisibility(View.VISIBLE);
            page.tvCurrentlyLoading.setVisibility(View.VISIBLE);
            Glide.with(ViewPagerActivity.this)
                    .load(mUrls.get(position))
                    .apply(mOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            page.progressBarPager.setVisibility(View.GONE);
                            page.tvCurrentlyLoading.setVisibility(View.GONE);
                            // Returning false leaves Glide to carry on its usual failure handling
                            // of the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            page.progressBarPager.setVisibility(View.GONE);
                            page.tvCurrentlyLoading.setVisibility(View.GONE);
                            // Returning false leaves Glide to set the drawable into the image view
                            // itself.
                            return false;
                        }
                    })
                    .into(page.ivContainerPager);
            // The adapter adds the page to the container itself; destroyItem removes the same view
            // object.
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
