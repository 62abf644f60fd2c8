/*
 * Shows a list of audio entries in a RecyclerView, one row per song with album art loaded by Glide
 * from the media store. onCreateViewHolder inflates the row layout and wraps it in an
 * AudioViewHolder. onBindViewHolder turns each entry's albumArt id into an album-art content URI,
 * loads it into the row's image, and attaches an AudioClickListener built from the adapter and the
 * row position.
 */
package app.cast.ui;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;

import app.models.AudioModel;

public final class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<AudioModel> songs = new ArrayList<>();
    public final Context context;

    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public AudioViewHolder(View view) {
            super(view);
            image = (AppCompatImageView) view.findViewById(R.id.imagePath);
            CardView cardView = (CardView) view.findViewById(R.id.btnCardImage);
        }

        public final AppCompatImageView image;
    }

    /**
     * The list passed here replaces the empty default, and the adapter keeps that same reference
     * rather than a copy.
     */
    public AudioAdapter(Context context, List<AudioModel> list) {
        ie.j_2.f("albumArrayList", list);
        this.context = context;
        this.songs = list;
    }

    @Override
    public int getItemCount() {
       // The list must not be null, because size() is called on it directly.
       return songs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ie.j_2.f("parent", viewGroup);
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_audio_item, viewGroup, false);
        ie.j_2.e("view", inflate);
        return new AudioViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) recyclerViewHolder;
        List<AudioModel> list = this.songs;
        try {
            Uri withAppendedId = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), Long.parseLong(list.get(i).albumArt));
            ie.j_2.e("withAppendedId(\n        \u2026Id.toLong()\n            )", withAppendedId);
            RequestManager requestManager = Glide.with(context);
            requestManager.getClass();
            // The placeholder shows until the load completes. centerCrop scales the art to fill
            // the image view and trims the overflow.
            requestManager.load(withAppendedId)
                    .placeholder(R.drawable.placeholder_audio)
                    .centerCrop()
                    .into(audioViewHolder.image);
        } catch (Exception e2) {
            // No art to load: the row drops its earlier entry's load and shows the placeholder.
            Glide.with(context).clear(audioViewHolder.image);
            audioViewHolder.image.setImageResource(R.drawable.placeholder_audio);
        }
        // A new listener is made on each bind, so a recycled row carries the position of the entry
        // it now shows.
        AudioClickListener clickListener = new AudioClickListener(this, i);
        audioViewHolder.itemView.setOnClickListener(clickListener);
        Log.d("TAG", "onBindViewHolder: " + list.get(i).audioName);
    }
}
