/*
 * Remembers when a prompt was last shown, by key and user, through PromotionFreqHelper. Each
 * method opens a new helper, does one read or write, and closes it. AppUtils calls
 * canShowEvaluateDialog and saveRecord with EVALUATE_DIALOG_KEY to limit the rating prompt.
 */
package lannovel.china.com.chinaresourceground.utils;

import android.content.Context;
import android.text.TextUtils;

import lannovel.china.com.chinaresourceground.AppDataCache;
import lannovel.china.com.chinaresourceground.db.PromotionFreqHelper;

/**
 * local record util
 */

public class LocalRecordUtils {
    public static final String EVALUATE_DIALOG_KEY = "evaluate_dialog";
    public static final String LAST_SHORT_RENT_EVALUATE_DIALOG_KEY = "last_short_rent_evaluate_dialog";
    public static final String CITY_DATA_KEY = "cityData";

    /**
     * Returns false for an empty key or user id without opening the helper.
     */
    public static boolean canShow(Context context, String timeKey, String userId) {
        if (TextUtils.isEmpty(timeKey) || TextUtils.isEmpty(userId)) {
            return false;
        }
        PromotionFreqHelper p = new PromotionFreqHelper(context);
        boolean canShow = p.canShow(timeKey, userId);
        p.close();
        return canShow;
    }

    /**
     * Returns 0 without writing when the key or user id is empty. Otherwise it returns the
     * helper's result.
     */
    public static long saveRecord(Context context, String timeKey, String userId, long timeStamp) {
        if (TextUtils.isEmpty(timeKey) || TextUtils.isEmpty(userId)) {
            return 0;
        }
        PromotionFreqHelper p = new PromotionFreqHelper(context);
        long ret = p.saveLastShowDate(timeKey, userId, timeStamp);
        p.close();
        return ret;
    }

    public static void clearRecords(Context context) {
        PromotionFreqHelper helper = new PromotionFreqHelper(context);
        helper.clear();
        helper.close();
    }

    /**
     * Uses the helper's monthly check for the cached current user, not the check used by canShow.
     */
    public static boolean canShowEvaluateDialog(Context context) {
        PromotionFreqHelper p = new PromotionFreqHelper(context);
        boolean canShow = p.canShowThisMonth(EVALUATE_DIALOG_KEY, AppDataCache.getInstance().getUserInfo().getUserId());
        p.close();
        return canShow;
    }

    /**
     * The caller's id goes in the key position and CITY_DATA_KEY in the user position, the reverse
     * of canShow. saveCityTimestamp uses the same order, so both methods reach the same record.
     */
    public static boolean canShowForCity(Context context, String customId) {
        PromotionFreqHelper helper = new PromotionFreqHelper(context);
        boolean canShow = helper.canShow(customId, CITY_DATA_KEY);
        helper.close();
        return canShow;
    }

    public static long saveCityTimestamp(Context context, String value) {
        PromotionFreqHelper helper = new PromotionFreqHelper(context);
        long ret = helper.saveLastShowDate(value, CITY_DATA_KEY, System.currentTimeMillis());
        helper.close();
        return ret;
    }
}
