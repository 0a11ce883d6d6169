/*
 * Shared string tags, a version number and two static maps used across the app. The final String
 * fields are compile-time constants, so the compiler copies their values into every class that
 * uses them, and changing one means rebuilding those classes too.
 */
package lannovel.china.com.chinaresourceground.constants2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppConstants {

    public static final String appTag = "APP";

    public static final String leftTag = "L";
    public static final String rightTag = "R";
    public static final String commonChangeTag = "COMMON_CHANGE";
    public static final String bprTag = "BPR";
    public static final String aprTag = "APR";
    public static final String cbTag = "CB";
    public static final String gpTag = "GP";
    public static final String cbvTag = "CBV";

    public static final String indexTag = "INDEX_TAG";
    /**
     * app 标识
     */
    public static final String chinaresAppTag = "CHINARES_APP";
    /**
     * auth 标识
     */
    public static final String authTag = "AUTH";

    public static final int initialVersion = 1;

    public static final String welcomeTag = "WELCOME";
    public static final String mineBottomTag = "MINE_BOTTOM";
    public static final String mineTopTag = "MINE_TOP";
    public static final String mineNewYouthTag = "MINE_NEW_YOUTHA";
    public static final String loginTag = "LOGIN";

    public static final String homeTopTag = "HOME_TOP";

    public static final String communityTopTag = "COMMUNITY_TOP";

    /**
     * Mutable app-wide maps from a key to a list of tags; any class can put or replace entries,
     * and HashMap does no locking of its own, so access from several threads needs outside
     * coordination.
     */
    public static Map<String, ArrayList<String>> categoryTags = new HashMap<String, ArrayList<String>>();
    public static Map<String, ArrayList<String>> categoryTagsCache = new HashMap<String, ArrayList<String>>();

    /**
     * Not final, so code elsewhere can reassign them at run time.
     */
    public static String communityTab = "COMMUNITY";
    public static String recommendTab = "RECOMMEND";

}
