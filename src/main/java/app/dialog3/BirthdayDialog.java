/*
 * Bottom date picker made of three scrolling lists, year, month and day, whose choices run from
 * BASE_YEAR up to the current date. setDate seeds the selection and the upper limits. onViewReady
 * then fills years, months and days in that order, since each list's length depends on the parts
 * before it. Each list has two blank items at both ends, and its visible rows are tinted with the
 * five colors, strongest in the centre. Scrolling updates the matching field and, for year and
 * month, rebuilds the lists after it; confirming reports the packed date.
 */
package app.dialog3;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.TimeBean;

import app.callback4.ViewHolderBinder;
import app.dialog2.BaseAlertDialog;
import app.recycler.list.BaseAdapter2;
import app.ui.holder.BirthdayDialogHolder;
import app.ui.scroll.ScrollAlignListener;
import app.user.holder.TimeAdapter;
import user.cache.DateUtils;
import f1.u.e.f.listener.IndexListener;
import f1.u.e.f.listener.SelectionListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 生日的选择Dialog
 */
public class BirthdayDialog extends BaseAlertDialog<BirthdayDialogHolder> {

    private static final String TAG = BirthdayDialog.class.getSimpleName();

    /**
     * Earliest year offered and the base of the year list's index, so BASE_YEAR + 5 maps to index
     * 5.
     */
    private static final int BASE_YEAR = 1970;
    private IndexListener dateListener;

    /**
     * Indexed by year % 4; only row 0, used for years divisible by 4, gives February 29 days.
     */
    private int[][] daysPerMonth = {
            {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31},
            {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31},
            {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31},
            {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31}};
    //年月日
    public Calendar calendar = Calendar.getInstance();
    /**
     * Selected date; month and day are 1-based, hence the month - 1 when indexing monthNames and
     * daysPerMonth.
     */
    private int year;
    private int month;
    private int day;
    //月份名字
    private String[] monthNames = new String[]{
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
            LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_december)
    };

    //颜色
    private int[] colors = new int[]{0x26222222, 0x4C222222, 0xFF222236, 0x4C222222, 0x26222222}; //颜色数组0.15 0.3 1 0.3 0.15
    /**
     * Each list holds two blank beans, the real entries, then two more blanks, and is cleared and
     * refilled rather than replaced.
     */
    private List<TimeBean> yearItems = new ArrayList<>();
    private List<TimeBean> monthItems = new ArrayList<>();
    private List<TimeBean> dayItems = new ArrayList<>();
    private Boolean[] selectedFlags = new Boolean[] {false, false, true, false, false};
    /**
     * Today's year, month and day, which make up the latest date that can be picked.
     */
    private int maxYear;
    private int maxMonth;
    private int maxDay;
    /**
     * Number of real entries in the day and month lists; starting at 0 makes the first updateDays
     * and limitMonthCount calls build their lists.
     */
    private int dayCount;
    private int monthCount;

    /**
     * A date of 0 means today, packed as year * 10000 + month * 100 + day. This must run before
     * onViewReady, because with month still 0 updateDays would index daysPerMonth at -1.
     */
    public void setDate(int date) {
        if (date == 0) {
            Calendar calendar = Calendar.getInstance();
            date = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
        }
        this.year = DateUtils.getYear(date);
        this.month = DateUtils.getMonth(date);
        this.day = DateUtils.getDay(date);
        // The limits come from the calendar field, not from the local Calendar above, which only
        // serves the date == 0 case.
        this.maxYear = calendar.get(Calendar.YEAR);
        this.maxMonth = calendar.get(Calendar.MONTH) + 1;
        this.maxDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setOnDateChangeListener(IndexListener listener) {
        this.dateListener = listener;
    }

    public BirthdayDialog(Context context) {
        super(context);
    }

    @Override
    public void onViewReady(View rootView) {
        setGravity(Gravity.BOTTOM);
        setCancelClick(binding.cancelButton);
        setConfirmClick(binding.sureButton);

        // The order matters: the month count depends on year, and the day count depends on both
        // year and month.
        populateYears();
        limitMonthCount();
        updateDays();
    }

    /**
     * Years run from BASE_YEAR to maxYear; the chosen year gets colors[2], its neighbours get
     * colors[1], and the others keep the bean's default.
     */
    private void populateYears() {
        yearItems.add(new TimeBean());
        yearItems.add(new TimeBean());
        TimeBean bean;
        for (int i = BASE_YEAR; i <= maxYear; i++) {
            bean = new TimeBean();
            bean.title = String.format(Locale.ENGLISH, "%04d", i);
            if (this.year == i) {
                bean.color = colors[2];
            } else {
                if (this.year == i - 1) {
                    bean.color = colors[1];
                } else if (this.year == i + 1) {
                    bean.color = colors[1];
                }
            }
            yearItems.add(bean);
        }
        yearItems.add(new TimeBean());
        yearItems.add(new TimeBean());
        setupRecycler(false, this.year - BASE_YEAR, yearItems,
                binding.yearPicker.recyclerView, new SelectionListener() {
                    @Override
                    public void onSelectionChanged(int index) {
                        int value = index + BASE_YEAR;
                        // Months are refreshed before days because limitMonthCount may clamp
                        // month, and updateDays reads the clamped value.
                        if (getYear(BirthdayDialog.this) != value) {
                            setYear(BirthdayDialog.this, value);
                            refreshMonths(BirthdayDialog.this);
                            refreshDays(BirthdayDialog.this);
                        }
                    }
                });
    }

    /**
     * When notifySelectChanged is true the recycler already has its adapter, so only a redraw is
     * requested and the other arguments are ignored. Otherwise a layout manager, a TimeAdapter and
     * a scroll listener are attached and the list is scrolled to index.
     */
    private void setupRecycler(boolean notifySelectChanged, int index, List<TimeBean> datas, RecyclerView recyclerView, final SelectionListener listener) {
        if (notifySelectChanged) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        final BaseAdapter2<TimeBean> adapter = new TimeAdapter();
        adapter.setItems(datas);
        adapter.setHandler(handler);
        adapter.setContext(context);
        adapter.setItemClickListener(new ViewHolderBinder<TimeBean>() {
            @Override
            public void onItemClick(View v, int position, TimeBean data) {
                // Putting position - 2 at the top places the clicked item in the third of the five
                // tinted rows; the two leading blanks let the first real entry reach that row too.
                int posit = Math.max(position - 2, 0);
                layoutManager.scrollToPositionWithOffset(posit, 0);
            }

        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollAlignListener(layoutManager) {
            @Override
            public void onVisibleRangeChanged(final int start, final int end, int total) {
                // Tints up to five child views by their row; each child is cast to TextView, so
                // TimeAdapter's item views must be TextViews.
                int viewCount = recyclerView.getChildCount();
                int count = Math.min(viewCount, colors.length);
                for (int i = 0; i < count; i++) {
                    View child = recyclerView.getChildAt(i);
                    ((TextView) child).setTextColor(colors[i]);
                }
            }

            @Override
            public void onItemFullyVisible(int position) {
                listener.onSelectionChanged(position);
            }
        });

        layoutManager.scrollToPosition(index);
    }

    private void populateMonths() {
        // The list is empty only before the first call, which sets up the recycler; later calls
        // just redraw it without scrolling.
        boolean notifySelectedChanged = !monthItems.isEmpty();

        monthItems.clear();
        monthItems.add(new TimeBean());
        monthItems.add(new TimeBean());
        for (int i = 1; i <= monthCount; i++) {
            TimeBean bean = new TimeBean();
            bean.title = monthNames[i - 1];
            if (this.month == i) {
                bean.color = colors[2];
            } else {
                if (this.month == i - 1) {
                    bean.color = colors[1];
                } else if (this.month == i + 1) {
                    bean.color = colors[1];
                }
            }
            monthItems.add(bean);
        }
        monthItems.add(new TimeBean());
        monthItems.add(new TimeBean());

        setupRecycler(notifySelectedChanged, this.month - 1, monthItems,
                binding.monthPicker.recyclerView, new SelectionListener() {
                    @Override
                    public void onSelectionChanged(int index) {
                        // Positions map to months 1..monthCount; days depend on month, so only the
                        // day list needs refreshing.
                        int value = index + 1;
                        if (getMonth(BirthdayDialog.this) != value) {
                            setMonth(BirthdayDialog.this, value);
                            refreshDays(BirthdayDialog.this);
                        }
                    }
                });
    }

    private void populateDays() {
        boolean notifySelectedChanged = !dayItems.isEmpty();

        dayItems.clear();
        dayItems.add(new TimeBean());
        dayItems.add(new TimeBean());
        for (int i = 1; i <= dayCount; i++) {
            TimeBean bean = new TimeBean();
            bean.title = String.format(Locale.ENGLISH, "%02d", i);
            if (this.day == i) {
                bean.color = colors[2];
            } else {
                if (this.day == i - 1) {
                    bean.color = colors[1];
                } else if (this.day == i + 1) {
                    bean.color = colors[1];
                }
            }

            dayItems.add(bean);
        }
        dayItems.add(new TimeBean());
        dayItems.add(new TimeBean());

        setupRecycler(notifySelectedChanged, this.day - 1, dayItems,
                binding.dayPicker.recyclerView, new SelectionListener() {
                    @Override
                    public void onSelectionChanged(int index) {
                        // No clamp is needed here, since the list holds only days 1..dayCount of
                        // the current month.
                        setDay(BirthdayDialog.this, index + 1);
                    }
                });
    }

    /**
     * Rebuilds the day list only when the month's length changes or the day must be clamped. For
     * example, month 2 with year % 4 == 1 reads row 1, giving 28, so a selected day of 31 becomes
     * 28.
     */
    private void updateDays() {
        int[] dayCounts = this.daysPerMonth[this.year % 4];
        int maxDay = dayCounts[this.month - 1];
        // In the current year and month, the list stops at today.
        if (this.year == this.maxYear && this.month == this.maxMonth) {
            maxDay = this.maxDay;
        }
        boolean notifyDaysChanged = false;
        if (this.dayCount != maxDay) {
            this.dayCount = maxDay;
            notifyDaysChanged = true;
        }
        if (this.day > maxDay) {
            notifyDaysChanged = true;
            this.day = maxDay;
        }
        if (notifyDaysChanged) {
            populateDays();
        }
    }

    /**
     * In the current year, months stop at maxMonth, the selected month is clamped and the list is
     * rebuilt each time. In other years 12 months are offered, and the list is rebuilt only when
     * the count was lower, as on the first call.
     */
    private void limitMonthCount() {
        if (this.year == this.maxYear) {
            this.monthCount = this.maxMonth;
            if (this.month > this.monthCount) {
                this.month = this.monthCount;
            }
            populateMonths();
        } else {
            if (this.monthCount < 12) {
                this.monthCount = 12;
                populateMonths();
            }
        }
    }

    @Override
    public int getDialogWidth() {
        return LibApplication.instance.screenWidth;
    }

    @Override
    public void onConfirmClick(View view) throws NoSuchMethodException {
        // super runs first; the date, packed by DateUtils.packDate, reaches the listener only if
        // one is set.
        super.onConfirmClick(view);

        if (this.dateListener != null) {
            this.dateListener.onIndexSelected(DateUtils.packDate(this.year, this.month, this.day));
        }
    }

    /**
     * Static accessors that the anonymous listeners use to read and write the private fields; the
     * setters return the stored value.
     */
    public static int getYear(BirthdayDialog birthdayDialog) {
        return birthdayDialog.year;
    }

    public static int setYear(BirthdayDialog birthdayDialog, int value) {
        birthdayDialog.year = value;
        return value;
    }

    /**
     * refreshMonths runs limitMonthCount and refreshDays runs updateDays for the given dialog.
     */
    public static void refreshMonths(BirthdayDialog birthdayDialog) {
        birthdayDialog.limitMonthCount();
    }

    public static void refreshDays(BirthdayDialog birthdayDialog) {
        birthdayDialog.updateDays();
    }

    public static int getMonth(BirthdayDialog birthdayDialog) {
        return birthdayDialog.month;
    }

    public static int setMonth(BirthdayDialog birthdayDialog, int value) {
        birthdayDialog.month = value;
        return value;
    }

    public static int setDay(BirthdayDialog birthdayDialog, int value) {
        birthdayDialog.day = value;
        return value;
    }

    public static int[] getColors(BirthdayDialog birthdayDialog) {
        return birthdayDialog.colors;
    }
}
