/*
 * Fills a list of cotenants, showing each one's name, a masked ID card number and phone. Delete
 * taps and row taps are reported to an optional listener. getView reuses row views through a
 * ViewHolder stored as the view's tag. The listener is read at bind time, so only rows bound after
 * setOnItemClickListener pick it up.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.contract.CotenantBean;
import lannovel.china.com.chinaresourceground.utils.IdCardUtil;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class CotenantListAdapter extends BaseAdapter {

    private List<CotenantBean> list;
    private Context context;

   /**
    * May be null; getView then clears the row's click handlers.
    */
   private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CotenantListAdapter(List<CotenantBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public interface OnItemClickListener{
        void onItemDeleted(int position, CotenantBean item);
        void onItemClick(int position, CotenantBean item);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow list order rather than identifying an item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse; otherwise the holder is read
        // back from the tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cotenant_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CotenantBean bean = list.get(position);
        holder.tvName.setText(bean.getRoommateName());
        // ID values of 15 to 18 characters first pass through IdCardUtil.toEighteenDigits. The
        // masked text keeps the first six characters, adds eight asterisks, and appends everything
        // from index 14. For an 18-character value that is 6 + 8 + 4 = 18 characters. Values of
        // any other length, including empty, are shown unmasked.
        String idCard = ValueUtils.nullToEmpty(bean.getRoommateIdCard());
        if (idCard.length() >= 15 && idCard.length() <= 18) {
            idCard = IdCardUtil.toEighteenDigits(idCard);
            String sub = idCard.substring(0, 6);
            sub += "********";
            sub += idCard.substring(14);
            holder.tvIdCard.setText(String.format("身份证：%s", sub));
        } else {
            holder.tvIdCard.setText(String.format("身份证：%s", idCard));
        }
        holder.tvPhone.setText(String.format("手机号：%s", bean.getRoommatePhone()));
        if(onItemClickListener !=null){
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read from the list at click time, using the position bound with
                    // the row.
                    onItemClickListener.onItemDeleted(position,list.get(position));
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position,list.get(position));
                }
            });
        }else {
            // Clearing both handlers stops a reused row from keeping listeners set during an
            // earlier bind.
            holder.btnDelete.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Each field is looked up once per inflated row and reused on every later bind of that view.
     */
    class ViewHolder {
        View itemView;
        TextView tvName;
        TextView tvIdCard;
        TextView tvPhone;
        Button btnDelete;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            tvName = itemView.findViewById(R.id.tvName);
            tvIdCard = itemView.findViewById(R.id.tvIdCard);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }

}
