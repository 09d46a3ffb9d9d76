/*
 * Holds stateless helpers: array joining, colour formatting, dotted-version comparison,
 * main-thread Handler creation, screen size, browser launching, month-difference labels, resource
 * lookup by name and SDK version checks. Each method is independent and needs only its arguments.
 */
package app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

import pes.vres.R;

public class AppUtils {

    public static String join(Object[] array){
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input gives "". {1, 2} gives "1 , 2", with no separator after the last
        // element.
        if (array!=null && array.length>0){

            int i=0;
            for (Object v:array){
                stringBuilder.append(v.toString());
                if (i<array.length-1)
                    stringBuilder.append(" , ");
                i++;
            }

        }

        return stringBuilder.toString();
    }

    public static String toHexColor(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Alpha is dropped. For example, 0xFF3366CC becomes "#3366cc".
        return String.format("#%02x%02x%02x", r, g, b);
    }

    /**
     * Compares dot-separated numeric versions segment by segment, with missing segments read as 0.
     * So "1.2" equals "1.2.0", and "1.10" is greater than "1.9" because 10 > 9. A null string acts
     * as all zeros. A non-numeric segment throws NumberFormatException.
     */
    public static int compareVersions(String a, String b){

        Integer A,B;

        String[] Aa=new String[0];
        String[] Bb=new String[0];

        if (a!=null)
            Aa=a.split("\\.");

        if (b!=null)
            Bb=b.split("\\.");

        int i=0;
        while (i<Aa.length || i<Bb.length){

            A = (i<Aa.length)?Integer.valueOf(Aa[i]):0;
            B = (i<Bb.length)?Integer.valueOf(Bb[i]):0;

            if (A.equals(B)){
                i++;
                continue;
            }

            return (A>B)?1:-1;
        }

        return 0;
    }

    public static Handler createMainHandler(){

        // Refuses any thread except the main one, so the returned Handler is always bound to the
        // main looper.
        if (Looper.myLooper()!=Looper.getMainLooper())
            throw new RuntimeException("Looper created not on main thread");

        if (Looper.myLooper() == null)
            Looper.prepare();

        return new Handler();
    }

    public static int getScreenHeight(Activity activity) {
        final Display display = activity.getWindowManager().getDefaultDisplay();
        Point windowDimensions = new Point();
        // Display.getSize reports the usable display size in pixels.
        display.getSize(windowDimensions);
        return windowDimensions.y;
    }

    public static int getScreenWidth(Activity activity){
        final Display display = activity.getWindowManager().getDefaultDisplay();
        Point windowDimensions = new Point();
        display.getSize(windowDimensions);
        return windowDimensions.x;
    }

    public static void openUrl(Context context,String url){

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Targets the package of the default handler for the URL when there is one, and otherwise
        // Chrome. If that target cannot be started, the package is cleared and the system picks
        // any handler. A failure on that second attempt propagates.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if(resolveInfo != null) {
            browserIntent.setPackage(resolveInfo.activityInfo.packageName);
        }
        else{
            browserIntent.setPackage("com.android.chrome");
        }
        // Needed because context may not be an Activity.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(browserIntent);
        } catch (ActivityNotFoundException ex) {
            browserIntent.setPackage(null);
            context.startActivity(browserIntent);
        }
    }

    public static String getMonthsLabel(Context context,Date dateA,Date dateB){

        Calendar now = DateUtils.toCalendar(dateB);
        Calendar end = DateUtils.toCalendar(dateA);

        // Counts calendar-month boundaries from dateA to dateB and ignores days. For example, Nov
        // 2022 to Feb 2024 gives 2*12 + 1 - 10 = 15, which selects one_year_diff. A negative
        // difference falls into the months_diff branch.
        int diff = (now.get(Calendar.YEAR) - end.get(Calendar.YEAR)) * 12 +
                now.get(Calendar.MONTH) - end.get(Calendar.MONTH);

        if(diff == 0) {
            return context.getString(R.string.this_month);
        }
        else if(diff == 1) {
            return context.getString(R.string.one_month_diff);
        }
        else if (diff < 12) {
            return context.getString(R.string.months_diff,diff);
        }
        else if (diff < 24) {
            return context.getString(R.string.one_year_diff);
        }
        else {
            // Whole years, rounded down: 30 months gives 2.
            return context.getString(R.string.years_diff,diff / 12);
        }
    }

    public static Drawable getDrawableByName(Context context,String drawableName) {

        // getIdentifier returns 0 when no resource has that name, and the lookup then throws
        // Resources.NotFoundException.
        int id = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        return context.getResources().getDrawable(id);
    }

    public static String getStringByName(Context context,String stringName) {

        int id = context.getResources().getIdentifier(stringName, "string", context.getPackageName());
        return context.getResources().getString(id);
    }

    public static boolean isAndroid13OrLater() {
        // TIRAMISU is API level 33, and S below is API level 31.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isAndroid12OrLater(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
