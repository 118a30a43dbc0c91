package com.evrelin.commonui.utils;

import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;

/**
 * Banner pages that show a picture each, loaded with Glide from its address (a URL or a file path), cut to
 * fill the page. The pictures are given through the banner's setDatas.
 */
public class BannerGlideImageLoader extends BannerImageAdapter<String> {

    public BannerGlideImageLoader() {
        super(new ArrayList<>());
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.load(holder.itemView.getContext(), url, holder.imageView);
    }
}
