/*
 * Turns views into bitmaps and files. Views that are already laid out are drawn through a Canvas
 * or through their drawing cache. A RecyclerView has each item bound and rendered off screen, then
 * stacked into one tall bitmap. On Android 8.0 and later an async path copies window pixels with
 * PixelCopy and hands the result, or null on failure, to a BitmapCallback. Other helpers write a
 * bitmap to a JPEG file and size a GridView to its content.
 */
package lannovel.china.com.chinaresourceground.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.LruCache;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.cjt2325.cameralibrary.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ViewBitmapUtils {

    // 使GridView高度自适应
    public static void fitGridViewHeight(GridView gview) {
        ListAdapter adapter = gview.getAdapter();
        if (adapter == null) {
            return;
        }
        int heights = 0;
        int length=adapter.getCount();
        // Steps by two and measures one item per pair, which totals row heights for a two-column
        // grid: 5 items measure items 0, 2 and 4, giving three rows. measure(0, 0) is an
        // unspecified spec for both width and height.
        for (int i = 0; i <length; i=i+2) {
            View listItem = adapter.getView(i, null, gview);
            listItem.measure(0, 0);
            heights += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gview.getLayoutParams();
        params.height = heights;
        // This is the same params object cast to its margin type, so the zeroed margins go out
        // together with the new height in setLayoutParams. If the parent's params have no margins,
        // the cast throws.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) gview.getLayoutParams();
        mlp.setMargins(0, 0, 0, 0);
        gview.setLayoutParams(params);
    }


    /**
     *获取View的截屏图片
     */
    public static Bitmap captureDrawingCache(View view) {

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap drawingCache = view.getDrawingCache();
        System.out.println("**********drawingCache**********:"+drawingCache);
        if (drawingCache != null) {
            // The copy is needed because disabling the drawing cache destroys the cached bitmap;
            // null comes back when no cache could be built.
            Bitmap bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     *获取RecyclerView的截屏图片
     */
    public static Bitmap captureRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Bitmap bigBitmap = null;
        if (adapter != null) {
            int size = adapter.getItemCount();
            int height = 0;
            Paint paint = new Paint();
            int iHeight = 0;
            // maxMemory is converted to kilobytes, and one eighth of it is passed as the LruCache
            // maximum size.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            final int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);
            for (int i = 0; i < size; i++) {
                // Each item gets a fresh holder bound to its position, measured at the
                // RecyclerView's exact width with unbounded height, and laid out so its drawing
                // cache has a size.
                RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.onBindViewHolder(viewHolder, i);
                viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                viewHolder.itemView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
                viewHolder.itemView.setDrawingCacheEnabled(true);
                viewHolder.itemView.buildDrawingCache();
                Bitmap drawingCache = viewHolder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    bitmaCache.put(String.valueOf(i), drawingCache);
                }
                // Height counts every item, including any with no cached bitmap. The drawing loop
                // skips those items, which pushes later items up and leaves the unused height at
                // the bottom.
                height += viewHolder.itemView.getMeasuredHeight();
            }

            bigBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            Drawable lBackground = recyclerView.getBackground();
            // Only a plain color background is painted under the items; any other drawable leaves
            // the canvas transparent.
            if (lBackground instanceof ColorDrawable) {
                ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                int lColor = lColorDrawable.getColor();
                bigCanvas.drawColor(lColor);
            }


            for (int i = 0; i < size; i++) {
                Bitmap bitmap = bitmaCache.get(String.valueOf(i));
                if (bitmap == null) {
                    continue;
                }
                // iHeight grows by each bitmap's height, which stacks the items top to bottom in
                // adapter order. Each item bitmap is recycled once it is drawn.
                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                iHeight += bitmap.getHeight();
                bitmap.recycle();

            }
        }
        return bigBitmap;


    }


    //获取View截屏
    public static Bitmap captureView(View scaleView) {


        LogUtil.i("**********width********:"+scaleView.getWidth());
        LogUtil.i("**********height********:"+scaleView.getHeight());
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(scaleView.getWidth(),
                scaleView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scaleView.draw(canvas);
        return bitmap;
    }

    public static File saveBitmapToFile(Bitmap bitmap) {
        ByteArrayOutputStream baops = new ByteArrayOutputStream();
        // The image is compressed to JPEG at quality 50 in memory, then copied in 100 KB chunks to
        // temp.jpg at the root of external storage. Every call overwrites that same file. On an
        // I/O error the trace is printed and the File is still returned.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baops);
        File file = new File(Environment.getExternalStorageDirectory()+"/temp.jpg");
        FileOutputStream foso = null;
        try {
            file.createNewFile();
            foso = new FileOutputStream(file);
            InputStream isbm = new ByteArrayInputStream(baops.toByteArray());
            byte[] buffer = new byte[1024 * 100];
            int len = 0;
            while ((len = isbm.read(buffer)) != -1) {
                foso.write(buffer, 0, len);
            }
            foso.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (foso != null) {
                try {
                    foso.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
    /**
     * Android 8.0 获取view截图
     */
    public static void captureViewAsync(Activity activity, View view, BitmapCallback callback) {
        // From API 26 the view's rectangle in window coordinates is copied from the window
        // surface. The result comes back later on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogUtil.i("*****************888**************");
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            int locations[] = new int[2];
            view.getLocationInWindow(locations);
            PixelCopy.request(activity.getWindow(),
                    new Rect(locations[0], locations[1],
                            locations[0] + view.getWidth(), locations[1] + view.getHeight()),
                    bitmap,
                    new PixelCopy.OnPixelCopyFinishedListener() {
                        @Override
                        public void onPixelCopyFinished(int copyResult) {
                            // The callback runs on the main thread; on failure it receives null.
                            if (copyResult == PixelCopy.SUCCESS) {
                                callback.onCaptured(bitmap);
                            } else {
                                callback.onCaptured(null);
                            }
                        }
                    }, new Handler(Looper.getMainLooper()));
        } else {
            LogUtil.i("*****************6666**************");
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // On this older path the callback runs synchronously with the drawing cache, which can
            // be null. The cache is destroyed as soon as the callback returns, so the callback
            // must copy the bitmap or finish with it first.
            callback.onCaptured(view.getDrawingCache());
            view.destroyDrawingCache();
        }

    }

    public interface BitmapCallback {
        void onCaptured(Bitmap bitmap);
    }

}
