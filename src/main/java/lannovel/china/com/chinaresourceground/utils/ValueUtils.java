/*
 * Static helpers for double arrays, Chinese numerals, decimal rounding and truncation, factorials
 * and combinations, random numbers and sets, list cleanup, price and amount text, number ranges
 * and masking. Most methods stand alone. formatAmount rounds through roundDecimal,
 * formatPriceRange truncates through trimDecimal, formatIntRanges delegates to the recursive
 * buildRangeText, and combination uses the BigDecimal factorial. All the random helpers end in
 * randomInRange, which shares one Random.
 */
package lannovel.china.com.chinaresourceground.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class ValueUtils {

    private static final Random random = new Random();

    /**
     * 取最大值
     */
    public static double max(double[] array) {
        // An empty array throws on array[0]; min below behaves the same way.
        double max = array[0];
        for (int i = 1; i < array.length; i++) {
            max = Math.max(max, array[i]);
        }
        return max;
    }

    /**
     * 取最小值
     */
    public static double min(double[] array) {
        double min = array[0];
        for (int i = 1; i < array.length; i++) {
            min = Math.min(min, array[i]);
        }
        return min;
    }

    /**
     * 取平均数
     */
    public static double average(double[] array) {
        double sum = 0;
        for (int i = 0; i < array.length; i++) {
            sum += array[i];
        }
        // An empty array gives 0/0, which is NaN.
        return sum / array.length;
    }

    /**
     * 返回前n个数并颠倒顺序
     */
    public static double[] reverseFirst(double[] array, int before) {
        // Reverses the whole array, then copies the first `before` reversed values back in
        // reverse, so the result is the last `before` elements in their original order:
        // [1,2,3,4,5] with 2 gives [5,4,3,2,1] and then [4,5]. A `before` larger than the array
        // throws.
        double[] again = new double[array.length];
        for (int i = 0, j = array.length; i < array.length; i++) {
            again[j - 1 - i] = array[i];
        }

        double[] after = new double[before];

        for (int i = 0, j = before; i < j; i++) {
            after[j - 1 - i] = again[i];
        }

        return after;
    }

    /**
     * 返回所有中文小写数字组合（注意，必须是个数字字符串，只支持到十亿位）
     */
    public static String toChineseNumber(String number) {
        // Each digit's place is its distance from the right end and serves as the sUnit index
        // while pos walks from the left: "1205" gives 一千, 二百, nothing for the zero and 五, so
        // "一千二百五". More than ten digits runs past sUnit and throws; every piece is also printed to
        // standard output.
        String res = "";

        String[] sUnit = new String[]{"", "十", "百", "千", "万", "十", "百", "千", "亿", "十"};
        String[] sNum = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九"};

        char[] charAry = number.toCharArray();
        int pos = 0;
        int size = charAry.length;
        // Only two-digit input drops the 一 of the tens place, so "18" gives "十八" rather than
        // "一十八". Zero digits add nothing, except that a zero 万 or 亿 digit still adds its unit.
        if (size == 2) {
            for (int i = size - 1; i >= 0; i--) {
                if (charAry[pos] != '0') {    //非零情况
                    if (pos == 0 && charAry[pos] == '1') {    //十位为1情况下的去一,例十八
                        res += sUnit[i];
                        System.out.print(sUnit[i]);
                    } else {
                        res += sNum[charAry[pos] - '1'] + sUnit[i];
                        System.out.print(sNum[charAry[pos] - '1'] + sUnit[i]);
                    }
                }
                pos++;
            }
        } else {
            for (int i = size - 1; i >= 0; i--) {
                if (charAry[pos] != '0') {    //非零情况
                    res += sNum[charAry[pos] - '1'] + sUnit[i];
                    System.out.print(sNum[charAry[pos] - '1'] + sUnit[i]);
                } else if ((i == 4 || i == 8) && res.length() > 0 && !res.endsWith("亿")) {
                    res += sUnit[i];
                    System.out.print(sUnit[i]);
                }
                pos++;
            }
        }

        return res;
    }

    /**
     * 四舍五入+尾部补零
     */
    public static String roundDecimal(String source, int scale) {
        // Half-even rounding: "2.345" at scale 2 gives "2.34" and "2.355" gives "2.36"; zeros are
        // padded, so "1.5" gives "1.50".
        return roundDecimal(source, scale, BigDecimal.ROUND_HALF_EVEN);
    }

    /**
     * 四舍五入+尾部补零
     * ROUND_HALF_UP：四舍五入
     * ROUND_UP：直接入位
     * ROUND_DOWN：直接减去
     *
     * @param inputData 要格式化的字符串
     * @param newScale  需要保留的小数位数(如果是0，则返回整数)
     * @param model     取舍模式
     */
    public static String roundDecimal(String inputData, int newScale, int model) {
        if (newScale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Non-numeric or empty input throws NumberFormatException from BigDecimal.
        BigDecimal input = new BigDecimal(inputData);
        return input.setScale(newScale, model).toString();
    }

    /**
     * 计算一个数的阶乘
     */
    public static int factorial(int source) {
        // 12 or more throws and negatives give -1; otherwise the result is a plain product, e.g. 5
        // gives 120.
        if (source >= 12) {
            throw new IllegalArgumentException("数字必须小于12！");
        }
        if (source < 0) {
            return -1;
        } else if (source == 0) {
            return 1;
        } else {
            int sum = 1;
            while (source > 0) {
                sum *= source;
                source -= 1;
            }
            return sum;
        }
    }

    /**
     * Multiplies pairs n*(n-1) and steps down by two: 5 gives 1*20*6 = 120, 4 gives 12*2 = 24, and
     * anything at or below 1 gives 1.
     */
    public static BigDecimal factorial(BigDecimal n) {
        BigDecimal one = new BigDecimal(1);
        BigDecimal two = new BigDecimal(2);
        BigDecimal result = one;

        while (n.compareTo(one) > 0) {

            result = result.multiply(n.multiply(n.subtract(one)));

            n = n.subtract(two);
        }

        return result;
    }

    /**
     * 从n个数中选取m个数的组合数公式
     */
    public static int combination(int n, int m) {
        if (m > n) {
            return 0;
        } else if (m == n || m == 0) {
            return 1;

        }

        BigDecimal bn = new BigDecimal(n);
        BigDecimal bm = new BigDecimal(m);
        BigDecimal bgn = new BigDecimal(n - m);

        // The division is exact because the ratio is a whole number, e.g. n=5, m=2 gives 120/(2*6)
        // = 10; intValue keeps only the low 32 bits of a larger result.
        return factorial(bn)
                .divide(factorial(bm).multiply(factorial(bgn)))
                .intValue();
    }

    /**
     * 小于4的随机数
     */
    public static int randomBelowFour() {
        return randomBelow(4);
    }

    /**
     * 小于9的随机数
     */
    public static int randomBelowNine() {
        return randomBelow(9);
    }

    /**
     * 小于边界值的随机数
     */
    public static int randomBelow(int border) {
        return randomInRange(0, border);
    }

    /**
     * 在指定区间内的随机数
     */
    public static int randomInRange(int borderStart, int borderEnd) {
        if (borderStart > borderEnd) {
            return 0;
        } else if (borderStart == borderEnd) {
            return borderStart;
        } else {
            // Start is inclusive and end exclusive, e.g. (3,7) gives 3 plus nextInt(4), so 3 to 6;
            // a span above Integer.MAX_VALUE overflows to a negative bound, and nextInt throws.
            return borderStart + random.nextInt(borderEnd - borderStart);
        }
    }

    /**
     * 获取n个不重复数字的规定大小的集合
     */
    public static HashSet<Integer> randomSet(int scale, int size) {
        // Loops until exactly `size` distinct values from [0, scale) are held, so it only returns
        // when size is at least 1 and no more than the number of values that can be drawn.
        HashSet<Integer> set = new HashSet<>();
        do {
            set.add(randomBelow(scale));
        } while (set.size() != size);
        return set;
    }

    /**
     * 获取n个不重复数字的规定大小的集合，排除指定数字
     */
    public static HashSet<Integer> randomSetExcluding(int scale, int size, int... excluded) {
        // Seeding the set with the excluded values keeps them from counting as draws; the target
        // grows by their count, and they are removed at the end. A duplicate exclusion raises the
        // target but not the set, so one extra value is drawn for it: excluding 2 twice with size
        // 3 returns four numbers.
        HashSet<Integer> set = new HashSet<>();
        for (int ex : excluded) {
            set.add(ex);
        }
        size += excluded.length;
        do {
            set.add(randomBelow(scale));
        } while (set.size() != size);
        for (int ex : excluded) {
            set.remove(ex);
        }
        return set;
    }

    /**
     * 判断给定的list集合是否为空
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * 字符串列表去重
     */
    public static List distinct(List<String> list) {
        Set<String> set = new HashSet<>();
        List<String> newList = new ArrayList<String>();
        // Keeps the first occurrence of each string in its original order; a null list throws.
        for (String cd : list) {
            if (set.add(cd)) {
                newList.add(cd);
            }
        }
        return newList;
    }

    /**
     * 金额显示：四舍五入保留2位小数，"100.5" gives "100.50"; null or empty gives "0.00".
     */
    public static String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        // Non-numeric text throws NumberFormatException from roundDecimal.
        return roundDecimal(amount, 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 截取2位小数
     */
    public static String trimDecimal(String val) {
        // Truncates rather than rounds to two decimals, pads a single decimal and drops a zero
        // fraction: "12.345" gives "12.34", "12.5" gives "12.50" and "12.001" gives "12". A value
        // without a dot is returned as is, and null or empty gives "".
        if (!TextUtils.isEmpty(val)) {
            if (val.indexOf(".") != -1) {
                int dotIndex = val.indexOf(".");
                String s = val.replace(val.substring(0, dotIndex + 1), "");

                if (s.length() < 2) {
                    s += "0";
                } else if (s.length() > 2) {
                    s = s.substring(0, 2);
                }

                if (s.equals("00")) {
                    val = val.substring(0, dotIndex);
                } else {
                    val = val.substring(0, dotIndex) + "." + s.substring(0, 2);
                }
            }
        } else {
            val = "";
        }

        return val;
    }

    /**
     * 解析double型的字符串
     */
    public static double parseDoubleOr(String source, double failDefault) {
        double d;
        if (TextUtils.isEmpty(source)) {
            d = failDefault;
        } else {
            try {
                d = Double.parseDouble(source);
            } catch (Exception ignore) {
                d = failDefault;
            }
        }
        return d;
    }

    /**
     * 格式化不同租期的价格显示
     *
     * @param priceLow      0.最小租期价格 1.最大日租价格
     * @param priceHigh     0.最大租期价格 1.最小日租价格
     * @param code          0.按月租期 1.按日租期
     */
    public static String formatPriceRange(String priceLow, String priceHigh, int code) {
        String infoStr = "";
        // Empty priceHigh gives "". "0" or "0.00" shows 敬请期待 before priceLow is looked at. With
        // both prices present the range ends in /天 for code 1 and in /月 otherwise, e.g.
        // "1500.5","2000" gives "¥1500.50-2000/月". A code other than 0 or 1 with no priceLow
        // gives "".
        if (!TextUtils.isEmpty(priceHigh)) {
            if (priceHigh.equals("0") || priceHigh.equals("0.00")) {
                infoStr = "敬请期待";
            } else if (TextUtils.isEmpty(priceLow)) {
                if (code == 0) {
                    infoStr = "¥" + trimDecimal(priceHigh) + "/月起";
                } else if (code == 1) {
                    infoStr = "¥" + trimDecimal(priceHigh) + "/天";
                }
            } else {
                infoStr = "¥" + trimDecimal(priceLow) + "-" + trimDecimal(priceHigh) + (code == 1 ? "/天" : "/月");
            }
        }
        return infoStr;
    }

    /**
     * 字符串显示空处理,显示空、null、"null"
     */
    public static String nullToEmpty(String str) {
        // The check ignores case, so "NULL" and "Null" also give ""; the empty string is returned
        // unchanged.
        return str == null || "null".equals(str.toLowerCase()) ? "" : str;
    }

    /**
     * 将一组数字的列表处理成规定格式的字符串
     */
    public static String formatIntRanges(List<String> intList) {

        // Each entry must parse as an int, or NumberFormatException is thrown; after sorting,
        // ["5","1","2","3","7","8"] gives "1-3/5/7-8", and an empty list gives "".
        if (intList == null) {
            return "";
        }

        Integer[] nums = new Integer[intList.size()];

        for (int i = 0, j = intList.size(); i < j; i++) {
            nums[i] = Integer.parseInt(intList.get(i));
        }

        Arrays.sort(nums);

        String rawContent = buildRangeText(nums, 0);

        if (rawContent.endsWith("/")) {
            rawContent = rawContent.substring(0, rawContent.length() - 1);
        }

        return rawContent;
    }

    /**
     * 将一组数字递归处理成规定格式的字符串
     */
    public static String buildRangeText(Integer[] ints, int start) {

        if (ints.length == start) {
            return "";
        }

        // end marks the last index of the run that begins at start. While neighbours are
        // consecutive, end is set to the left one's index, so a break bumps it to include the
        // right one, and at the final element it extends only if the run reached the element
        // before. Each call emits one run plus "/" and recurses past it until start equals the
        // length.
        int end = start;

        for (int i = start; i < ints.length; i++) {

            //列表元素不处于末项时
            if (i < ints.length - 1) {
                //比较两项是否连续
                if (ints[i] + 1 == ints[i + 1]) {
                    end = i;
                } else {
                    //比较到了一半则更新结果
                    if (i > start) {
                        end++;
                    }
                    //否则不更新
                    break;
                }
                //列表元素处于末项时
            } else {
                //连续到末项时结果包含末项
                if (end == ints.length - 2) {
                    end = ints.length - 1;
                    break;
                }
            }
        }

        if (start == end) {
            return ints[start] + "/" + buildRangeText(ints, end + 1);
        } else {
            return ints[start] + "-" + ints[end] + "/" + buildRangeText(ints, end + 1);
        }

    }

    /**
     * 字符串隐藏部分数据替换为星号
     *
     * @param value 待处理的字符串
     * @return 处理完毕的字符串
     */
    public static String maskString(String value) {
        // Replaces all but the last character with asterisks, e.g. "abcd" gives "***d"; null, ""
        // and single characters come back unchanged.
        if (!TextUtils.isEmpty(value)) {
            int length = value.length();
            if (length < 2) {
                return value;
            }

            String res = "";
            for (int i = 0; i < length - 1; i++) {
                res += "*";
            }

            res += value.substring(length - 1, length);
            return res;
        }

        return value;
    }

}
