/*
 * Shows a three-wheel birthday picker (year, month, day) whose day list follows the chosen year
 * and month and stops at today in the current month. onBindingReady fills the year, month and day
 * lists, then applies the given yyyy-MM-dd birthday. The wheel listeners move the shared calendar
 * to the last day of the chosen month so resetDays can read the month length. The text field is
 * filled only after birthdaySelected is set, and the click listeners read wheels, lists and
 * callback through the static accessors.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.dialog2.BaseAlertDialog;
import app.window.DismissListener;
import app.window.ManagedWindow;
import app.util.Logger2;
import f1.u.e.f.listener.IndexListener;
import app.ui.holder.ViewBinder;
import app.ui.holder.BirthdayPickerHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 生日选择器
 */

public class BirthdayDialog extends BaseAlertDialog<BirthdayPickerHolder> implements ManagedWindow {

    //设置可以选择从1950年到现在
    private static final int MIN_YEAR = 1950;
    //最小年龄：5年
    public static final long MIN_AGE_MILLIS = 5 * 365 * 24 * 3600 * 1000L;

    //是否设置了生日
    private boolean birthdaySelected = false;

    //默认设置的生日
    private String birthday;

    //选择器左侧数据：年份
    private List<String> years;

    //选择器右侧数据：日期
    private List<String> days;

    //选择器中间数据：月份
    private List<String> months;

    /**
     * Shared working calendar: set to now by initYears, then moved by setBirthday and the wheel
     * listeners. After a month or year pick it holds the last day of that month, which resetDays
     * reads.
     */
    private Calendar calendar;

    //打开选择器时的当前月份、日期和年份
    private int currentMonth, currentDay, currentYear;

    /**
     * Kept so resetDays and resetMonths can reattach the same adapter after refilling days or
     * months; both lists are cleared and refilled in place rather than replaced.
     */
    private ArrayWheelAdapter<String> dayAdapter;
    private ArrayWheelAdapter<String> monthAdapter;

    //选中生日的左侧选择器
    private WheelView yearWheel;
    //选中生日的右侧选择器
    private WheelView dayWheel;
    //选中生日的中间部分选择器
    private WheelView monthWheel;

    /**
     * Receives the packed birthday int from BirthdayConfirmListener on a valid save; when null, a
     * save only toasts and dismisses.
     */
    private IndexListener callback;

    /**
     * Resolved once, when the class is first loaded, from LibApplication.instance, which must
     * already be set by then; index 0 is January, matching Calendar.MONTH.
     */
    private static String MONTH_NAMES[] = {
            LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_january),
            LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_february),
            LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_march),
            LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_april),
            LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_may),
            LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_june),
            LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_july),
            LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_august),
            LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_september),
            LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_october),
            LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_november),
            LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_december),
    };

    public BirthdayDialog(Context context, String birthday) {
        super(context);
        dlgBackground = false;
        this.birthday = birthday;
    }

    //供点击监听器访问内部状态
    public static boolean isBirthdaySelected(BirthdayDialog dialog) {
        return dialog.birthdaySelected;
    }

    public static boolean setBirthdaySelected(BirthdayDialog dialog, boolean selected) {
        dialog.birthdaySelected = selected;
        return selected;
    }

    public static ViewBinder getBinding(BirthdayDialog dialog) {
        return dialog.binding;
    }

    public static WheelView getYearWheel(BirthdayDialog dialog) {
        return dialog.yearWheel;
    }

    public static List<String> getYears(BirthdayDialog dialog) {
        return dialog.years;
    }

    public static WheelView getMonthWheel(BirthdayDialog dialog) {
        return dialog.monthWheel;
    }

    public static WheelView getDayWheel(BirthdayDialog dialog) {
        return dialog.dayWheel;
    }

    public static List<String> getDays(BirthdayDialog dialog) {
        return dialog.days;
    }

    public static IndexListener getCallback(BirthdayDialog dialog) {
        return dialog.callback;
    }

    @Override
    public int getDialogWidth() {
        int width;
        // Uses the shorter screen side so the width is the same in portrait and landscape; e.g.
        // 1080x2340 and 2340x1080 both give 1080.
        if (LibApplication.instance.screenWidth < LibApplication.instance.screenHeight) {
            width = LibApplication.instance.screenWidth;
        } else {
            width = LibApplication.instance.screenHeight;
        }
        return width;
    }

    @Override
    public void onBindingReady() {
        // The order matters: initYears sets the calendar to now, and initMonths and initDays then
        // read the current month and day from it. setBirthday runs last and moves the wheels. All
        // of these need the three wheels already assigned in onViewReady.
        calendar = Calendar.getInstance();
        initYears();
        initMonths();
        initDays();
        setBirthday(birthday);
    }

    @Override
    public void onViewReady(View root) {
        applyWidthRatio();
        // Left is year, right is day, center is month; only month and day wrap around, while the
        // year wheel stops at its ends.
        yearWheel = binding.leftWheel;
        dayWheel = binding.rightWheel;
        monthWheel = binding.centerWheel;
        setupWheel(yearWheel, false);
        setupWheel(dayWheel, true);
        setupWheel(monthWheel, true);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Tapping the text field enables selection; the save button runs the checks in
        // BirthdayConfirmListener.
        binding.editText.setOnClickListener(new BirthdayEnableListener(this));
        binding.saveButton.setOnClickListener(new BirthdayConfirmListener(this));
    }

    @Override
    public void show(Activity activity) {
        showIfAlive(activity);
    }

    private void initMonths() {
        months = new ArrayList<>();
        // Stored 0-based, the same scale as Calendar.MONTH, because resetDays and setBirthday
        // compare the two directly.
        currentMonth = calendar.get(Calendar.MONTH);
        for (int i = 0; i < 12; i++) {
            months.add(MONTH_NAMES[i]);
        }
        monthAdapter = new ArrayWheelAdapter<>(months);
        monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        monthWheel.setAdapter(monthAdapter);
        monthWheel.setOnItemSelectedListener(index -> onMonthSelected(index));
    }

    private void initYears() {
        years = new ArrayList<>();
        Date date = new Date(System.currentTimeMillis());
        calendar.setTime(date);
        int currentYear = calendar.get(Calendar.YEAR);
        this.currentYear = currentYear;
        // Years run from MIN_YEAR up to and including the current year; e.g. in 2025 that is 76
        // entries.
        for (int i = MIN_YEAR; i <= currentYear; i++) {
            years.add(String.valueOf(i));
        }
        ArrayWheelAdapter<String> yearAadpter = new ArrayWheelAdapter<>(years);
        yearWheel.setCurrentItem(years.size());
        yearWheel.setAdapter(yearAadpter);
        yearWheel.setOnItemSelectedListener(index -> onYearSelected(index));
    }

    private void initDays() {
        days = new ArrayList<>();
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        this.currentDay = currentDay;
        // Starts with days 1 through today; e.g. on the 14th there are 14 entries and the wheel
        // starts at index 13.
        for (int i = 1; i <= currentDay; i++) {
            days.add(String.valueOf(i));
        }
        dayAdapter = new ArrayWheelAdapter<>(days);
        dayWheel.setCurrentItem(currentDay - 1);
        dayWheel.setAdapter(dayAdapter);
        dayWheel.setOnItemSelectedListener(index -> onDaySelected(index));
    }

    private void setupWheel(WheelView wheelView, boolean cyclic) {
        wheelView.setCyclic(cyclic);
        wheelView.setTextSize(16f);
        wheelView.setLineSpacingMultiplier(2f);
        wheelView.setTextColorCenter(ContextCompat.getColor(getContext(), net.pro.playmods.R.color.color_text));
        wheelView.setGravity(Gravity.CENTER);
    }

    /**
     * 某个月选中
     *
     * @param index 下标
     */
    private void onMonthSelected(int index) {
        // Day 0 of month index+1 rolls back to the last day of the chosen month. For example,
        // February (index 1) in 2024 gives 29 February 2024. The calendar's MONTH becomes index
        // and its year becomes the one on the year wheel.
        calendar.set(Integer.parseInt(years.get(yearWheel.getCurrentItem())),
                index + 1, 0);
        //计算天数
        resetDays();
        updateDisplay();
    }

    /**
     * 某个年份选中
     *
     * @param index 下标
     */
    private void onYearSelected(int index) {
        // Day 0 of February is 31 January of the chosen year, which matches resetMonths moving the
        // month wheel to January. The calendar update and the display refresh are skipped while
        // months has not been built.
        if (Objects.nonNull(months)) {
            calendar.set(Integer.parseInt(years.get(index)),
                    1, 0);
        }
        resetMonths();
        resetDays();
        if (Objects.nonNull(months)) {
            updateDisplay();
        }
    }

    /**
     * 某天被选中
     * @param index 下标
     */
    private void onDaySelected(int index) {
        updateDisplay();
    }

    private void resetMonths() {
        if (Objects.nonNull(monthAdapter) && Objects.nonNull(months)) {
            months.clear();
            calendar.get(Calendar.YEAR);
            for (int i = 0; i < 12; i++) {
                months.add(MONTH_NAMES[i]);
            }
            // Returns the month wheel to January after each year change.
            monthWheel.setCurrentItem(0);
            monthWheel.setAdapter(monthAdapter);
        }
    }

    private void resetDays() {
        if (Objects.nonNull(dayAdapter) && Objects.nonNull(days)) {
            days.clear();
            int year = calendar.get(Calendar.YEAR);
            //这里month需要增加1，因为日历中月份的下标总是离实际月份小1，所以这里要补个1
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = -1;
            //当年份和月份与当前日期是同一个月份时，最大day值为当前day值，否则，为当前月份value
            if (this.currentYear == calendar.get(Calendar.YEAR) &&
                    currentMonth == calendar.get(Calendar.MONTH)) {
                day = this.currentDay;
            } else {
                calendar.set(year, month, 0);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
            for (int i = 1; i <= day; i++) {
                days.add(String.valueOf(i));
            }
            // Moves back to day 1 so the index stays inside the new, possibly shorter list.
            dayWheel.setCurrentItem(0);
            dayWheel.setAdapter(dayAdapter);
        }
    }

    //更新选中的时间
    private void updateDisplay() {
        // Until selection is enabled the text field keeps its initial content, so scrolling the
        // wheels alone does not fill it.
        if (!birthdaySelected) {
            return;
        }
        String birthdayYear = years.get(yearWheel.getCurrentItem());
        String birthdayMonth = months.get(monthWheel.getCurrentItem());
        String birthdayDay = days.get(dayWheel.getCurrentItem());
        Logger2.debugWithTag("wxx", "mBirthdayYear=" + birthdayYear + ", mBirthdayMonth=" +
                birthdayMonth +", mBirthdayDay=" + birthdayDay);

        // Builds "<month name> <day>, <year>"; e.g. month name M, day 7 and year 1990 give "M 7,
        // 1990".
        String b = birthdayMonth + " " + birthdayDay + ", " + birthdayYear;
        binding.editText.setText(b);
        binding.editText.setTextColor(LibApplication.instance.getResources().getColor(net.pro.playmods.R.color.color_text));

    }

    @Override
    public void setDismissListener(DismissListener dismissListener) {
        // Bridges the ManagedWindow listener into Android's single dismiss-listener slot,
        // replacing any listener set before.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissListener.onDismiss();
            }
        });
    }

    @Override
    public String getName() {
        return BirthdayDialog.class.getSimpleName();
    }

    /**
     * Moves all three wheels to a yyyy-MM-dd string and rebuilds the day list for that month. On a
     * parse failure the stack trace is printed and nothing changes, because the calendar is
     * cleared only after parsing succeeds.
     */
    public void setBirthday(String birthday) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(birthday);

            calendar.clear();
            calendar.setTime(date);

            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH);
            int d = calendar.get(Calendar.DAY_OF_MONTH);

            // A year outside MIN_YEAR..current year makes indexOf return -1, which goes to the
            // wheel unchanged.
            yearWheel.setCurrentItem(years.indexOf(String.valueOf(y)));

            months.clear();
            for (int i = 0; i < 12; i++) {
                months.add(MONTH_NAMES[i]);
            }

            monthWheel.setCurrentItem(months.indexOf(MONTH_NAMES[m]));
            monthWheel.setAdapter(monthAdapter);

            days.clear();
            int day = -1;
            //当年份和月份与当前日期是同一个月份时，最大day值为当前day值，否则，为当前月份value
            if (this.currentYear == calendar.get(Calendar.YEAR) &&
                    currentMonth == calendar.get(Calendar.MONTH)) {
                day = this.currentDay;
            } else {
                // For example, 1990-02-10 gives set(1990, 2, 0), which is 28 February 1990. days
                // becomes 1..28 and the wheel lands on index 9, and the calendar is left on that
                // last day.
                calendar.set(y, m + 1, 0);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
            for (int i = 1; i <= day; i++) {
                days.add(String.valueOf(i));
            }
            dayWheel.setCurrentItem(days.indexOf(String.valueOf(d)));
            dayWheel.setAdapter(dayAdapter);



        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier callback; null turns off the notification on save.
     */
    public void setCallback(IndexListener onIndexSelected) {
        this.callback = onIndexSelected;
    }
}
