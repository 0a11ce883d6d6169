/*
 * Groups three sets of static lookup data in nested classes: IconMapping turns a numeric label id
 * into a drawable resource id, MenuLabels holds Chinese menu texts, and RentStatus holds uppercase
 * status codes. Only IconMapping has behaviour; its table is filled once by a static initializer
 * when that nested class is first used, and after that getIconResource only reads it. The other
 * two are plain constants.
 */
package lannovel.china.com.chinaresourceground.constants2;

import android.util.SparseIntArray;

import lannovel.china.com.chinaresourceground.R;

public class ResourceConfig {

    public static class IconMapping {
        /**
         * SparseIntArray stores int keys and values without boxing and finds a key by binary
         * search over its sorted keys; it is private and written only in the static block below,
         * so other classes can only read it.
         */
        private static final SparseIntArray iconResources = new SparseIntArray();
        static {
            // Ids are not contiguous: 1 to 6, 13 to 31, 38 and 54 to 63 are mapped, and every id
            // in between, such as 7 to 12, falls through to 0.
            iconResources.put(1, R.mipmap.icon_gold_gym);
            iconResources.put(2, R.mipmap.icon_gold_park);
            iconResources.put(3, R.mipmap.icon_gold_basketball);
            iconResources.put(4, R.mipmap.icon_gold_public_saloon);
            iconResources.put(5, R.mipmap.icon_gold_tts_room);
            iconResources.put(6, R.mipmap.icon_gold_billiards_room);

            iconResources.put(13, R.mipmap.icon_gold_online_pay);
            iconResources.put(14, R.mipmap.icon_gold_face_check);
            iconResources.put(15, R.mipmap.icon_gold_high_cctv);
            iconResources.put(16, R.mipmap.icon_gold_high_internet);
            iconResources.put(17, R.mipmap.icon_gold_smart_power);
            // Id 18 points at the same icon as id 14, so both labels show one image.
            iconResources.put(18, R.mipmap.icon_gold_face_check);
            iconResources.put(19, R.mipmap.icon_gold_smart_lock);
            iconResources.put(20, R.mipmap.icon_gold_smart_sale);
            iconResources.put(21, R.mipmap.icon_gold_smart_market);

            iconResources.put(22, R.mipmap.icon_gold_game_area);
            iconResources.put(23, R.mipmap.icon_gold_video_area);
            iconResources.put(24, R.mipmap.icon_gold_clother_room);
            iconResources.put(25, R.mipmap.icon_gold_book_room);
            iconResources.put(26, R.mipmap.icon_gold_public_kitchen);
            iconResources.put(27, R.mipmap.icon_gold_baking_room);
            iconResources.put(28, R.mipmap.icon_gold_sky_park);
            iconResources.put(29, R.mipmap.icon_gold_house_park);
            iconResources.put(30, R.mipmap.icon_gold_car_park);
            iconResources.put(31,R.mipmap.icon_gold_express);

            iconResources.put(38, R.mipmap.ic_gold_express_service);
            iconResources.put(54, R.mipmap.ic_gold_wifi);
            iconResources.put(55, R.mipmap.ic_gold_yo_service);

            iconResources.put(56, R.mipmap.ic_clean_service);
            iconResources.put(57, R.mipmap.ic_gold_repair);
            iconResources.put(58, R.mipmap.ic_gold_entrance_guard);
            iconResources.put(59, R.mipmap.ic_gold_community_activism);
            iconResources.put(60, R.mipmap.ic_gold_washhouse);
            iconResources.put(61, R.mipmap.ic_gold_star_garden);
            iconResources.put(62, R.mipmap.ic_gold_pulic_restaurant);
            iconResources.put(63, R.mipmap.ic_gold_rest_room);
        }

        /**
         * Example: getIconResource(3) returns the basketball icon id, while getIconResource(40)
         * finds no key and returns 0; callers should check for 0 before using the result, since
         * Android treats 0 as no resource.
         */
        public static int getIconResource(int labelId) {
            return iconResources.get(labelId, 0); // Return resource ID or 0 if not found
        }
    }

    /**
     * Several texts here equal page titles in PageKeys, such as 我的收藏 and 智能门锁, but are separate
     * literals.
     */
    public static class MenuLabels {
        public static final String myBills = "我的账单";
        public static final String repair = "我要报修";
        public static final String smartDevices = "智能设备";
        public static final String myCollection = "我的收藏";
        public static final String appointments = "约看管理";
        public static final String reservedHouses = "预定房源";
        public static final String messageCenter = "消息中心";
        public static final String complaintSuggestion = "投诉建议";
        public static final String satisfaction = "满意度评价";
        public static final String invoice = "开票";
        public static final String settings = "设置";
        public static final String myContracts = "我的合同";
        public static final String smartLock = "智能门锁";
        public static final String lifeServices = "生活服务";
        public static final String coupons = "优惠券";
        public static final String visitorRegistration = "访客登记";
        public static final String networkFee = "网络费";
        public static final String applyInvoice = "申请开票";
    }

    /**
     * Plain string codes; matching one needs String.equals on the exact uppercase spelling, since
     * == compares references.
     */
    public static class RentStatus {
        public static final String signing = "SIGNING";
        public static final String reserve = "RESERVE";
        public static final String appointment = "APPOINTMENT";
        public static final String rentPayment = "RENT_PAYMENT";
        public static final String rentWithdrawal = "RENT_WITHDRAWAL";
        public static final String rentChange = "RENT_CHANGE";
        public static final String rentRenewal = "RENT_RENEWAL";
        public static final String rentSublet = "RENT_SUBLET";
    }

}
