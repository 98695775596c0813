/*
 * Fragment that shows a single image. newInstance stores the url in the arguments bundle under
 * "url", and onCreate reads it back into mImageUrl. onCreateView then inflates the layout, loads
 * that url into the image with Glide and finishes the host activity when the image is tapped.
 */
package com.braberel.manager.ui.home.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.braberel.manager.R;

/**
 * One page of ImagePagerActivity: shows the image at the given url whole; a tap closes the pager.
 */
public class ImageDetailFragment extends Fragment {
    private String mImageUrl;

    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment f = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive fragment recreation, so the url is read from them each time rather
        // than kept only in the field; with no arguments the url stays null.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        ImageView image = v.findViewById(R.id.image);
        image.setOnClickListener(view -> getActivity().finish());
        Glide.with(this).load(mImageUrl).into(image);
        return v;
    }
}
