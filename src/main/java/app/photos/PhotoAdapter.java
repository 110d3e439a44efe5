/*
 * Shows a list of bitmaps as square cells in a grid. Each new view holder works out the cell side
 * once, from the screen's display metrics and the column and line counts given to the adapter.
 * Binding then sets the image view to that side in both directions and loads the bitmap into it
 * through Glide. Callers fill the public bitmaps list and then notify the adapter, because the
 * adapter never changes the list itself.
 */
package app.photos;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.cards.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import l.t.b.g_2;

public final class PhotoAdapter extends RecyclerView.Adapter {

    /**
     * Positions map straight to indices in this list: getItemCount returns its size and
     * onBindViewHolder reads the matching entry.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Both counts pass unchanged to every holder, which uses them only to size its cells.
     */
    public final int columns;
    public final int lines;

    public PhotoAdapter(int columns, int lines) {
        this.columns = columns;
        this.lines = lines;
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            g_2.a("parent");
            throw null;
        }

        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false);
        g_2.a(view, "LayoutInflater\n         …tem_photo, parent, false)");
        return new PhotoViewHolder(view, this.columns, this.lines);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;

        if (photoViewHolder == null) {
            g_2.a("holder");
            throw null;
        }

        Bitmap bitmap = bitmaps.get(i);

        if (bitmap == null) {
            g_2.a("bitmap");
            throw null;
        }

        ImageView imageView = photoViewHolder.imageView;
        g_2.a(imageView, "imageHolder");
        // Height and width get the same itemSize, so every cell is square whatever size the layout
        // gives the image.
        imageView.getLayoutParams().height = photoViewHolder.itemSize;

        ImageView imageView2 = photoViewHolder.imageView;
        g_2.a(imageView2, "imageHolder");
        imageView2.getLayoutParams().width = photoViewHolder.itemSize;

        // Glide.with(View) ties the request to the lifecycle of whatever hosts the item view.
        RequestManager requestManager = Glide.with(photoViewHolder.itemView);

        // Loading into the same ImageView replaces any request still pending from an earlier
        // binding of a recycled holder.
        requestManager.load(bitmap).into(photoViewHolder.imageView);
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {

        /**
         * The constructor sets this on every path, so the starting 32 is never what a bound cell
         * uses.
         */
        public int itemSize = 32;
        public final ImageView imageView;

        public PhotoViewHolder(View itemView, int columns, int lines) {
            super(itemView);
            if (itemView == null) {
                g_2.a("itemView");
                throw null;
            }
            imageView = itemView.findViewById(R.id.image_holder);
            Context context = itemView.getContext();
            g_2.a(context, "itemView.context");

            Resources resources = context.getResources();
            g_2.a(resources, "itemView.context.resources");

            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            g_2.a(displayMetrics, "itemView.context.resources.displayMetrics");

            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;

            // d is the share of the screen width and d2 the share of the screen height that the
            // grid may fill.
            double d = 0.95d;
            double d2 = 0.7d;
            // Square cells sized so the whole grid fits into 95% of the width and 70% of the height
            if (widthPixels * columns > heightPixels * lines) {
                // When width times columns is larger than height times lines, the height share
                // divided by lines sets the size; otherwise the width share divided by columns
                // does.
                itemSize = (int) ((((double) heightPixels) * d2) / ((double) lines));
            } else {
                itemSize = (int) ((((double) widthPixels) * d) / ((double) columns));
            }

            // The second pass checks the chosen size against the height share first. Example on a
            // 1080x1920 screen with 3 columns and 4 lines: the first pass gives 1080*0.95/3 = 342;
            // then 342*4 = 1368 is more than 1920*0.7 = 1344, so the size becomes 1344/4 = 336.
            if (((double) (itemSize * lines)) > ((double) heightPixels) * d2) {
                itemSize = (int) ((((double) heightPixels) * d2) / ((double) lines));
            } else if (itemSize * columns > widthPixels) {
                itemSize = (int) ((d * ((double) widthPixels)) / ((double) columns));
            }
        }
    }
}
