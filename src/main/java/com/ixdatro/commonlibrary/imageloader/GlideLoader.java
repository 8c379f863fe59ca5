/*
 * Loads images with Glide 3 into an ImageView. loadNet shows the decoded image as it is, while
 * loadCircle decodes to a bitmap, center-crops it and wraps it in a circular drawable before
 * display.
 */
package com.ixdatro.commonlibrary.imageloader;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * ILoader on Glide 3.
 */
class GlideLoader implements ILoader {

    @Override
    public void loadNet(ImageView target, String url, Options options) {
        DrawableRequestBuilder<String> request = Glide.with(target.getContext()).load(url);
        // With null options the request gets no placeholder or error resource.
        if (options != null) {
            request.placeholder(options.loadingResId).error(options.loadErrorResId);
        }
        request.into(target);
    }

    @Override
    public void loadCircle(String url, final ImageView target, Options options) {
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(target.getContext()).load(url).asBitmap().centerCrop();
        if (options != null) {
            request.placeholder(options.loadingResId).error(options.loadErrorResId);
        }
        // setResource is overridden so the bitmap reaches the view through a RoundedBitmapDrawable
        // instead of being set directly.
        request.into(new BitmapImageViewTarget(target) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(target.getResources(), resource);
                // setCircular makes the corner radius half of the bitmap's shorter side, which
                // yields a circle.
                circle.setCircular(true);
                target.setImageDrawable(circle);
            }
        });
    }
}
