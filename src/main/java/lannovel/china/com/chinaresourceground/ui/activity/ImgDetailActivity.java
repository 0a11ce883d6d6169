/*
 * Shows a swipeable gallery of images grouped under titles, with an indicator of the group titles
 * and a page counter. initView reads the grouped ImgBean list and the start position from the
 * launch intent. It flattens every group's images into one pager list and the titles into one
 * indicator list. It then wires the pager and the indicator so each drives the other: swiping
 * moves the indicator to the group that owns the current image, and tapping a title jumps to that
 * group's first image. Page jumps go through changeItem, which hands the position to the
 * main-thread handler.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shizhefei.view.indicator.ScrollIndicatorView;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.ImgBean;
import lannovel.china.com.chinaresourceground.ui.adapter.BaseImgIndicatorAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.BaseImgViewPagerAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class ImgDetailActivity extends BaseActivity {

	@BindView(R.id.img_viewpager)
	ViewPager img_viewpager;
	@BindView(R.id.img_indicator)
	ScrollIndicatorView img_indicator;
	@BindView(R.id.img_index_tv)
	TextView img_index_tv;
	@BindView(R.id.back_iv)
	ImageView back_iv;
	@BindView(R.id.room_name_tv)
	TextView room_name_tv;
	private BaseImgIndicatorAdapter baseImgIndicatorAdapter;
	private BaseImgViewPagerAdapter baseImgViewPagerAdapter;

	/**
	 * nameList holds one title per ImgBean and imgList holds all their images in bean order; the
	 * two lists are linked only by matching image strings back to imgBeanList.
	 */
	private List<String> nameList, imgList;
	private List<ImgBean> imgBeanList;
	/**
	 * Start page from the intent, or -1 when the extra is missing.
	 */
	private int mPosition;
	private boolean showIndicator;

	public static final int UPDATE = 1;


	/**
	 * @param context - context
	 * @param data - img array list
	 * @param mPosition - img position
	 * @param showIndicator - show indicator & index
	 */
	public static void launch(Context context, List<ImgBean> data, int mPosition, boolean showIndicator) {
		Intent intent = new Intent(context, ImgDetailActivity.class);
		intent.putParcelableArrayListExtra("imgDatas", (ArrayList<? extends Parcelable>) data);
		intent.putExtra("position", mPosition);
		intent.putExtra("showIndicator", showIndicator);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_img_details);
		ButterKnife.bind(this);
		initView();
	}

	private void initView(){
		imgBeanList = getIntent().getParcelableArrayListExtra("imgDatas");
		mPosition = getIntent().getIntExtra("position", -1);
		showIndicator = getIntent().getBooleanExtra("showIndicator", false);
		back_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		nameList = new ArrayList<>();
		imgList = new ArrayList<>();
		// Example: group A with 2 images and group B with 3 give nameList [A, B] and an imgList of
		// 5 entries, A's first.
		if(!ValueUtils.isListEmpty(imgBeanList)){
			for (ImgBean imgBean:imgBeanList){
				nameList.add(imgBean.getTitle());
				imgList.addAll(imgBean.getImgList());
			}
		}

		// Without the indicator, the page counter goes to room_name_tv instead of img_index_tv, as
		// onPageScrolled shows.
		if(!showIndicator){
			img_indicator.setVisibility(View.GONE);
			img_index_tv.setVisibility(View.GONE);
		}

		baseImgViewPagerAdapter = new BaseImgViewPagerAdapter(this);
		baseImgViewPagerAdapter.setImageStyleCode(1);
		img_viewpager.setAdapter(baseImgViewPagerAdapter);
		img_viewpager.setOffscreenPageLimit(5);
		// The adapter has no list yet at this point; changeItem at the end of initView applies the
		// start page again once both adapters are filled.
		img_viewpager.setCurrentItem(mPosition);
		img_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if(showIndicator){
					// Position is zero-based, so the first of 5 pages reads 1/5. The counter is
					// refreshed on every scroll callback, not only on selection.
					img_index_tv.setText(position+1+"/"+imgList.size());
				}else {
					room_name_tv.setText(position+1+"/"+imgList.size());
				}
			}

			@Override
			public void onPageSelected(int position) {
				if(!ValueUtils.isListEmpty(baseImgViewPagerAdapter.getImgList())){
					// Finds the group that owns the selected image by comparing strings. In the
					// example above, page index 3 is B's second image, so the indicator moves to 1
					// and, when the indicator is shown, room_name_tv gets B's title. The loops do
					// not stop at the first match, so an image string that appears in several
					// groups leaves the last matching group selected.
					String imgUrl = baseImgViewPagerAdapter.getImgList().get(position);
					for (int i=0;i<imgBeanList.size();i++){
						List<String> childImgList = imgBeanList.get(i).getImgList();
						for (String childImg:childImgList){
							if (childImg.equals(imgUrl)){
								img_indicator.setCurrentItem(i);
								if(showIndicator){
									room_name_tv.setText(baseImgIndicatorAdapter.getmData().get(i));
								}
							}
						}

					}
				}

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		baseImgIndicatorAdapter = new BaseImgIndicatorAdapter(this);
		img_indicator.setAdapter(baseImgIndicatorAdapter);

		img_indicator.setOnIndicatorItemClickListener(new com.shizhefei.view.indicator.Indicator.OnIndicatorItemClickListener() {
			@Override
			public boolean onItemClick(View clickItemView, int position) {
				// Maps the tapped title back to its group by string equality, then looks up that
				// group's first image in the pager's list and jumps there. A group with no images
				// is skipped, and each match posts its own page change.
				String title = baseImgIndicatorAdapter.getmData().get(position);
				for (int i = 0;i<imgBeanList.size();i++){
					if(imgBeanList.get(i).getTitle().equals(title)){
						if(!ValueUtils.isListEmpty(imgBeanList.get(i).getImgList())){
							String imgUrl = imgBeanList.get(i).getImgList().get(0);
							for (int j=0;j<baseImgViewPagerAdapter.getImgList().size();j++){
								if(imgUrl.equals(baseImgViewPagerAdapter.getImgList().get(j))){
									changeItem(j);
								}
							}
						}

					}
				}
				return false;
			}
		});

		baseImgViewPagerAdapter.setImgList(imgList);
		baseImgIndicatorAdapter.setmData(nameList);
		// Runs last so that the page change reaches a pager whose adapter already holds imgList.
		changeItem(mPosition);
	}

	/**
	 * Sends the position to handler from a new thread. The message goes out before the one-second
	 * sleep, so the sleep does not delay the page change.
	 */
	public void changeItem(final int position){
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = UPDATE;
				message.arg1 = position;
				handler.sendMessage(message);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Created by the no-argument constructor while the activity is being constructed, so it
	 * handles messages on the main thread's looper, where calling setCurrentItem on the pager is
	 * allowed. UPDATE is the only message it acts on.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case UPDATE:
					img_viewpager.setCurrentItem(msg.arg1);
					break;
				default:
					break;
			}
		}
	};

}
