/*
 * Formats, parses and shifts dates, and decides from an 18- or 15-digit ID number whether its
 * holder is at least 18. The shared SimpleDateFormat fields are passed into the format and parse
 * helpers. parseDate(String) and addDays(String, int) both go through dateTimeFormat, so their
 * text must match yyyy-MM-dd HH:mm:ss.
 */
package lannovel.china.com.chinaresourceground.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Only MM and dd are pattern letters here; the Chinese text and the fixed 23:59 pass through
     * literally, so the output always gives a 23:59 deadline on the formatted month and day.
     */
    public static SimpleDateFormat paymentDeadlineFormat = new SimpleDateFormat("请在MM月dd日 23:59前完成支付");
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String formatDate(Date date, SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(date);
    }

    /**
     * Returns 0 when the text does not match the pattern, and that is the same value as the epoch
     * instant.
     */
    public static long parseTime(String time, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        long timeLong = 0;
        try {
            timeLong = dateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeLong;
    }


    public static String formatMillis(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static Date parseDate(String dateTime) {
        return parseDate(dateTime, dateTimeFormat);
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static Date parseDate(String dateTime, SimpleDateFormat simpleDateFormat) {
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    public static String addDays(String cTime, int days) {

        Date date = parseDate(cTime);

        // The 24L literal makes the product a long, so large day counts don't overflow int; for
        // example, 3 days adds 259,200,000 ms.
        return formatDate(new Date(date.getTime() + days * 24L * 60 * 60 * 1000), dateTimeFormat);
    }

    public static Date addDays(Date date, int offset) {
        return new Date(date.getTime() + offset * 24L * 60L * 60L * 1000L);
    }

    /**
     * 功能描述：日期月份加减。
     */
    public static Date addMonths(Date date, int offset) {
        // Adds the months, then steps back one day, so the result is the day before the same date
        // in the target month: Jan 15 plus 1 gives Feb 14. Calendar.add clamps a day that doesn't
        // exist in the target month, and the two checks below return that clamped date without
        // stepping back. Jan 31 plus 1 gives Feb 28 or 29. Jan 31 plus 3 gives Apr 30.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DATE);
        calendar.add(Calendar.MONTH, offset);
        int maxDate = calendar.getActualMaximum(Calendar.DATE);
        if (day > maxDate && calendar.get(Calendar.MONTH) == 1) {
            return calendar.getTime();
        }
        if(day > 30 && maxDate == 30){
            return calendar.getTime();
        }
        calendar.add(Calendar.DATE,-1);
        return calendar.getTime();
    }

    public static boolean isAdult(String IDcard)
    {
        /**
         * 	1.通过身份证号获得出生日期
         *
         * */
        String year="";
        String month="";
        String day="";
        // Birth digits sit at positions 6-13 of an 18-digit number, or at 6-11 of a 15-digit one,
        // where the century "19" is added. Any other length leaves year, month and day empty, so
        // the parseInt calls below throw NumberFormatException.
        if(IDcard.length()==18){
            year = IDcard.substring(6, 10);
             month  = IDcard.substring(10, 12);
             day  =  IDcard.substring(12, 14);
        }else if(IDcard.length()==15){
             year ="19"+IDcard.substring(6, 8);
            month  = IDcard.substring(8, 10);
            day  =  IDcard.substring(10, 12);
        }

        /**
         * 	2.取得系统当前时间
         * */

        Date date = new Date();
        SimpleDateFormat nowTimeYear = new SimpleDateFormat("yyyy-MM-dd");
        // Today's year, month and day are cut from the yyyy-MM-dd text at offsets 0-4, 5-7 and 8
        // onward.
        String currentYear = nowTimeYear.format(date).substring(0, 4);
        String currentMonth = nowTimeYear.format(date).substring(5, 7);
        String currentDay = nowTimeYear.format(date).substring(8);


        /**
         * 	3.当前年份比较，如果相同则不满18岁否则进行月份比较
         * */
        if (Integer.parseInt(currentYear) == (Integer.parseInt(year))) {
            return false;
        }else{
            /**
             *	4.月份比较，如果相同则进行天数比较
             * */
            int age = Integer.parseInt(currentYear) - Integer.parseInt(year);
            // The year gap is cut by one unless the birthday has already passed this year. For
            // example, born 2000-05-20, on 2018-05-20 the day is not greater, so age is 17 and the
            // result is false; on 2018-05-21 age is 18 and the result is true.
            if (Integer.parseInt(currentMonth) >= (Integer.parseInt(month))) {
                if(Integer.parseInt(currentMonth) == (Integer.parseInt(month))){
                    /**
                     * 	5.进行天数比较
                     * */
                    if (Integer.parseInt(currentDay) > (Integer.parseInt(day))) {
                        age = Integer.parseInt(currentYear) - Integer.parseInt(year);
                    } else {
                        age = Integer.parseInt(currentYear) - Integer.parseInt(year) - 1;
                    }
                }else{
                    age = Integer.parseInt(currentYear) - Integer.parseInt(year);
                }
            }else{
                age = Integer.parseInt(currentYear) - Integer.parseInt(year) - 1;
            }
            /**
             * 	6.比较结果
             * */
            if (age >= 18) {
                return  true;
            } else {
                return  false;
            }
        }
    }


}
