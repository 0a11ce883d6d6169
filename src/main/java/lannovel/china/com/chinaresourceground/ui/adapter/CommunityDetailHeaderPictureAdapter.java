/*
 * Shows up to three pictures from a list of image addresses as circular thumbnails in a
 * RecyclerView. onCreateViewHolder inflates one item layout per row, and viewHolder binds its
 * image view through ButterKnife. onBindViewHolder asks Glide to load the picture at that position
 * as a center-cropped bitmap, with a default head image shown while loading or on error. A custom
 * target then turns the bitmap into a circular drawable. The list is given to the constructor and
 * kept by reference, and there is no setter to replace it.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;

public class CommunityDetailHeaderPictureAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Each entry is handed to Glide as a load source, and only the first three entries are ever
     * shown.
     */
    private List<String> pictureList;

    public CommunityDetailHeaderPictureAdapter(Context context, List<String> pictureList) {
        this.context = context;
        this.pictureList = pictureList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_activity_detail_header_item, viewGroup, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder t, int i) {
        final viewHolder viewHolder = (viewHolder) t;
        Glide.with(context)
                .load(pictureList.get(i))
                .asBitmap()
                .centerCrop()
                .error(R.mipmap.community_default_head)
                .placeholder(R.mipmap.community_default_head)
                .into(new BitmapImageViewTarget(viewHolder.iv_header_picture) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The parent call shows the plain bitmap first, then the circular drawable
                        // made from the same bitmap replaces it, so the image ends up round.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        viewHolder.iv_header_picture.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: a list of 5 gives 3, a list of 2 gives 2, and an empty list
        // gives 0.
        return pictureList.size() <= 3 ? pictureList.size() : 3;
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_header_picture)
        ImageView iv_header_picture;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills iv_header_picture from itemView; the returned binding is not kept, so nothing
            // here unbinds it.
            ButterKnife.bind(this, itemView);
        }
    }
}
