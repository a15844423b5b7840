/*
 * Fills a RecyclerView with a list of other apps. onCreateViewHolder inflates a row and caches its
 * views in AppViewHolder, and onBindViewHolder fills them for each position. Each row shows the
 * app's name, its icon loaded from the app's icon value, and a card and an install button that
 * both open the app's page in a store app. The icon load uses Glide transformations and view
 * targets, with the result delivered on the main thread.
 */
package app.moreapp.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import c.b.a.g_2;
import c.b.a.g_2$a;
import c.b.a.h_2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Util;
import com.ixlefen.freevideo.livevideochat.moreapp.MoreAppList;
import com.ixlefen.freevideochat.livechat.R;

import java.util.List;
import java.util.Objects;

/**
 * apps is read at each bind and count without a copy, so any change to it needs the adapter to be
 * notified.
 */
public class MoreAppAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MoreAppList.MoreAppData> apps;

    public MoreAppAdapter(Context context, List<MoreAppList.MoreAppData> list) {
        this.context = context;
        this.apps = list;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public Button installButton;
        public TextView nameText;
        public CardView card;

        public AppViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.rv_imageView);
            installButton = view.findViewById(R.id.btn_ins);
            nameText = view.findViewById(R.id.rv_textView);
            card = view.findViewById(R.id.cv_img);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MoreAppAdapter.AppViewHolder holder = (AppViewHolder) viewHolder;

        final MoreAppList.MoreAppData appData = apps.get(position);

        // A TextView's marquee ellipsis only scrolls while the view is selected.
        holder.nameText.setSelected(true);
        holder.nameText.setText(appData.getName());

        // Load the app icon with a placeholder into the image view
        h_2 requestManager = c.b.a.b_2.d(context);
        String icon = appData.getIcon();
        g_2 request = new g_2(requestManager.a, requestManager, Drawable.class, requestManager.b);
        request.F = icon;
        request.I = true;
        g_2 placeholderRequest = (g_2) request.j(R.drawable.ic_launcher_background);
        ImageView imageView = holder.icon;
        // Binding must happen on the main thread, and a row layout without rv_imageView fails here
        // with the given message.
        Util.assertMainThread();
        Objects.requireNonNull(imageView, "Argument must not be null");
        c.b.a.p.a_2 options;
        // Apply a transformation matching the image view's scale type
        if (!c.b.a.p.a_2.f(placeholderRequest.a, 2048) && placeholderRequest.n && imageView.getScaleType() != null) {
            // Cases are indexes in the generated scale-type switch map, not ordinals. Case 1
            // crops, cases 2 and 6 fit inside, and cases 3 to 5 fit to center; any other scale
            // type keeps the options unchanged.
            switch (g_2$a.$SwitchMap$android$widget$ImageView$ScaleType[imageView.getScaleType().ordinal()]) {
                case 1:
                    options = placeholderRequest.c_5().g(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                    break;
                case 2:
                    options = placeholderRequest.c_5().g(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                    options.y = true;
                    break;
                case 3:
                case 4:
                case 5:
                    options = placeholderRequest.c_5().g(DownsampleStrategy.FIT_CENTER, new FitCenter());
                    options.y = true;
                    break;
                case 6:
                    options = placeholderRequest.c_5().g(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                    options.y = true;
                    break;
                default:
                    options = placeholderRequest;
                    break;
            }
        } else {
            options = placeholderRequest;
        }
        Class transcodeClass = placeholderRequest.C;
        ViewTarget<ImageView, ?> target;
        // The transcode class picks the target: Bitmap gets a bitmap target, and any Drawable type
        // gets a drawable target.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(imageView);
        } else {
            // Any other transcode class has no matching view target, so binding stops with
            // IllegalArgumentException.
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageViewTarget(imageView);
        }
        // The main-thread executor hands the loaded icon to the image view on the UI thread.
        placeholderRequest.v(target, null, options, Executors.mainThreadExecutor());

        // Listeners are replaced on every bind, so a recycled row opens the app now at its
        // position.
        holder.card.setOnClickListener(new CardClickListener(this, appData));
        holder.installButton.setOnClickListener(new InstallClickListener(this, appData));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view is not attached to the parent here because RecyclerView adds it itself; the
        // parent only supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_exit_more_app_row, viewGroup, false);
        return new AppViewHolder(view);
    }

    public void openMarket(Context context, String packageName) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        goToMarket.setData(Uri.parse(String.format("market://details?id=%s", packageName)));
        // A device without a store app has nothing to open the link with.
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Log.e("MoreAppAdapter", "No store app for " + packageName, e);
        }
    }
}
