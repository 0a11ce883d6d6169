/*
 * Shows the photos chosen for a community post, followed by a trailing add slot. getItemCount
 * decides whether that slot exists: a null or empty list always gets it, photo mode gets it unless
 * the list holds exactly nine entries, and video mode set by setISVIDEO never adds it to a
 * non-empty list. onBindViewHolder treats the position equal to the list size as the add slot and
 * shows a padded add icon there; every other position is a photo with a delete button. Taps go to
 * the DealAction callbacks: select on the add slot, lookPic on a photo and delete on the delete
 * button.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;

public class CommunitySubmitPhotoAdapter extends RecyclerView.Adapter {
    /**
     * False by default; when true, a non-empty list gets no add slot. The setter does not redraw,
     * so a later setPictureList or notify is needed to show the change.
     */
    private boolean ISVIDEO = false;
    private DealAction dealAction;
    private Context context;
    /**
     * Entries are Glide load sources. Null means nothing has been chosen yet and yields a single
     * add slot.
     */
    private List<String> pictureList;

    public CommunitySubmitPhotoAdapter(Context context) {
        this.context = context;
    }

    public void setISVIDEO(boolean ISVIDEO) {
        this.ISVIDEO = ISVIDEO;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_photo_item, viewGroup, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder t, int i) {
        viewHolder viewHolder = (viewHolder) t;
        final int position = i;
        viewHolder.iv_delete.setVisibility(View.GONE);

        // The row at index size is the add slot. With 2 photos, positions 0 and 1 are photos and
        // position 2 is the add slot; a null list makes position 0 the add slot.
        if (pictureList == null || position == pictureList.size()) {
            Glide.with(context).load(R.mipmap.ic_add_photo).into(viewHolder.iv_picture);
            // Pads the add icon by DensityUtil.dp2px of 32, 32, 31 and 32 (left, top, right,
            // bottom), so it sits smaller inside the cell.
            viewHolder.iv_picture.setPadding(DensityUtil.dp2px(32.0F), DensityUtil.dp2px(32.0F), DensityUtil.dp2px(31.0F), DensityUtil.dp2px(32.0F));
            viewHolder.iv_delete.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(pictureList.get(position)).into(viewHolder.iv_picture);
            // Padding is reset to zero because a recycled row may still carry the add icon's
            // padding.
            viewHolder.iv_picture.setPadding(0, 0, 0, 0);
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
        }

        viewHolder.iv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dealAction != null) {
                    // The slot test runs again at click time against the list as it is then, so
                    // the same position can switch from select to lookPic if the list has grown.
                    if (pictureList == null || position == pictureList.size()) {
                        dealAction.select(position);
                    } else {
                        dealAction.lookPic(position);
                    }
                }
            }
        });

        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealAction.delete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives one row, the add slot.
        if (pictureList == null || pictureList.size() == 0) {
            return 1;
        }
        // Video mode shows only the chosen items, so 1 video gives 1 row and no add slot.
        if (ISVIDEO) {
            return pictureList.size();
        } else {
            // Photo mode at exactly nine photos gives 9 rows and no add slot, so nothing more can
            // be picked from here.
            if (pictureList.size() == 9) {
                return pictureList.size();
            }
        }

        // Otherwise one extra row holds the add slot, so 4 photos give 5 rows.
        return pictureList.size() + 1;
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_picture)
        ImageView iv_picture;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * select fires for the add slot, lookPic for a photo and delete from a photo's delete button.
     * Each receives the row position, which for a photo is its index in the list.
     */
    public interface DealAction {
        void select(int position);

        void delete(int position);

        void lookPic(int position);
    }

    public void setDealAction(DealAction dealAction) {
        this.dealAction = dealAction;
    }
}
