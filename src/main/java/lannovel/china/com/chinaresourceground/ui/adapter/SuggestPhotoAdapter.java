/*
 * Lists chosen photo paths followed by one extra tile that the user taps to add another photo. The
 * item count is always the list size plus one. Taps go to a DealAction callback: on the add tile
 * it selects, and on a photo it either opens the picture or deletes it by its current position.
 * setDealAction must be called before any item is tapped.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.UIUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseRecyclerAdapter;

public class SuggestPhotoAdapter extends BaseRecyclerAdapter {
  private Context mContext;
  private ArrayList<String> mList;
  private DealAction mDealAction;
  /**
   * When false, delete icons and the add tile are hidden, leaving the photos view-only.
   */
  private boolean canDelete = true;
  /**
   * The number of photos at which the add tile is hidden; for example, with 4 photos the add tile
   * sits at position 4 and is hidden.
   */
  private int maxPhotos = 4;

  public void setCanDelete(boolean canDelete) {
    this.canDelete = canDelete;
  }

  public SuggestPhotoAdapter(Context context, ArrayList<String> list) {
    mContext = context;
    mList = list;
  }

  public SuggestPhotoAdapter(Context context, ArrayList<String> list, int maxPhotos) {
    mContext = context;
    mList = list;
    this.maxPhotos = maxPhotos;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = UIUtil.inflate(mContext, R.layout.layout_suggest_photo_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
    super.onBindViewHolder(holder1, position);
    final ViewHolder holder = (ViewHolder) holder1;
    if (canDelete) {
      holder.deleteIv.setVisibility(View.VISIBLE);
    } else {
      holder.deleteIv.setVisibility(View.GONE);
    }
    // Position equal to the list size is the trailing add tile, never a photo.
    if (position == mList.size()) {
      //最后一个照相图片
      Glide.with(mContext).load(R.mipmap.photograph).into(holder.picIv);
      holder.deleteIv.setVisibility(View.GONE);
      if (!canDelete) {
        holder.itemView.setVisibility(View.GONE);
      } else {
        holder.itemView.setVisibility(View.VISIBLE);
      }
    } else {
      holder.itemView.setVisibility(View.VISIBLE);
      Glide.with(mContext).load(mList.get(position)).into(holder.picIv);
    }
    // Once the list reaches maxPhotos, the add tile at that position is hidden and no more photos
    // can be added.
    if (position == maxPhotos) {
      holder.itemView.setVisibility(View.GONE);
    }
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position is read at click time, because deletions shift items after binding.
        if (holder.getAdapterPosition() == mList.size()) {
          mDealAction.select();
        } else {
          mDealAction.lookPic(holder.getAdapterPosition());
        }
      }
    });
    holder.deleteIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mDealAction.delete(holder.getAdapterPosition());
      }
    });
  }


  @Override
  public int getItemCount() {
    // The extra item is the add tile.
    return mList.size() + 1;
  }

  public void setDealAction(DealAction dealAction) {
    this.mDealAction = dealAction;
  }

  public interface DealAction {
    void select();

    void delete(int position);

    void lookPic(int position);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
