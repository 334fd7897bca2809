/*
 * Date picker placed with bottom gravity, built from three scrolling wheels for year, month and
 * day and capped at today's date. setBirthday must run before the view is ready: it fills the
 * selected year, month and day and the caps, which onViewReady then uses to build the year wheel
 * once and the month and day wheels through refreshMonths and refreshDays. Each wheel's selection
 * callback writes back into the shared birth fields, and a change of year or month trims the later
 * wheels so no date past today or past a month's end stays selected. The chosen date reaches the
 * text field only after birthdaySet turns true, and the listener classes read the fields through
 * the static accessors.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.user.bean.TimeBean;

import app.callback4.ViewHolderBinder;
import app.dialog2.BaseAlertDialog;
import app.recycler.list.BaseAdapter2;
import app.ui.holder.BirthdayDialogHolder2;
import app.ui.scroll.ScrollAlignListener;
import app.user.holder.TimeAdapter;
import app.util.Logger2;
import user.cache.DateUtils;
import f1.u.e.f.listener.IndexListener;
import f1.u.e.f.listener.SelectionListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class BirthdayDialog2 extends BaseAlertDialog<BirthdayDialogHolder2> {

    private int birthYear;
    private int birthMonth;
    private int birthDay;

    /**
     * Rows are picked by birthYear % 4; row 0, used when the year divides by 4, gives February 29
     * days and the other rows 28. The column is the month minus one.
     */
    private int[][] daysInMonth = {
            {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31},
            {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31},
            {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31},
            {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31}
    };
    /**
     * Month labels are read from the application's resources when the dialog is constructed and
     * indexed by month minus one, both for the month wheel and for the birthday text.
     */
    private String[] monthNames = {
            LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_january)
            , LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_february)
            , LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_march)
            , LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_april)
            , LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_may)
            , LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_june)
            , LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_july)
            , LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_august)
            , LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_september)
            , LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_october)
            , LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_november)
            , LibApplication.instance.getResources().getString(R.string.playmods_190_birthday_month_december)
    };

    /**
     * Text colors for the five visible wheel rows, top to bottom; the middle entry is opaque and
     * marks the selected row, and entry 1 also tints an item's immediate neighbours when a list is
     * built.
     */
    private int[] highlightColors = {
            0x26222222,
            0x4C222222,
            0xFF222236,
            0x4C222222,
            0x26222222
    };
    private Boolean[] highlightFlags = new Boolean[]{false, false, true, false, false};

    /**
     * Today's year, month (1-based) and day, set in setBirthday from the calendar captured at
     * construction; they cap the wheels so that no future date can be picked.
     */
    private int maxYear;
    private int maxMonth;
    private int maxDay;
    /**
     * Number of real entries currently in the month and day wheels; both start at 0, so the first
     * refreshMonths and refreshDays always build their lists.
     */
    private int monthCount;
    private int dayCount;

    public Calendar calendar;
    private List<TimeBean> yearItems;
    private List<TimeBean> monthItems;
    private List<TimeBean> dayItems;

    private IndexListener onDateSelectedListener;
    private static final int MIN_YEAR = 1950;
    /**
     * False until the text field is tapped; while false the birthday text is not updated, and
     * confirming shows a prompt instead of accepting the date.
     */
    private boolean birthdaySet;
    /**
     * Five times 365 days in milliseconds, 157,680,000,000, with no leap days; the int product
     * 157,680,000 is widened to long by the trailing 1000L.
     */
    public static final long FIVE_YEARS_MILLIS = 5 * 365 * 24 * 60 * 60 * 1000L;

    public BirthdayDialog2(Context context) {
        super(context);
        calendar = Calendar.getInstance();
        yearItems = new ArrayList<>();
        monthItems = new ArrayList<>();
        dayItems = new ArrayList<>();
        birthdaySet = false;
        dlgBackground = false;
    }

    /**
     * These static accessors let the separate click listener classes read and write the dialog's
     * private state.
     */
    public static int getBirthYear(BirthdayDialog2 dialog) {
        return dialog.birthYear;
    }

    public static int getBirthMonth(BirthdayDialog2 dialog) {
        return dialog.birthMonth;
    }

    public static int getBirthDay(BirthdayDialog2 dialog) {
        return dialog.birthDay;
    }

    public static boolean isBirthdaySet(BirthdayDialog2 dialog) {
        return dialog.birthdaySet;
    }

    public static boolean setBirthdaySet(BirthdayDialog2 dialog, boolean birthdaySet) {
        dialog.birthdaySet = birthdaySet;
        return birthdaySet;
    }

    public static BirthdayDialogHolder2 getViewBinding(BirthdayDialog2 dialog) {
        return dialog.binding;
    }

    public static IndexListener getOnDateSelectedListener(BirthdayDialog2 dialog) {
        return dialog.onDateSelectedListener;
    }

    private void refreshDays() {
        // Example: birthYear 1991 (1991 % 4 = 3) with birthMonth 2 reads 28; in today's year and
        // month the count is cut to today's day.
        int dayCount = daysInMonth[birthYear % 4][birthMonth - 1];
        if (birthYear == maxYear && birthMonth == maxMonth) {
            dayCount = maxDay;
        }
        boolean changed = false;
        // The day list is rebuilt only when its length changes or the selected day had to be
        // clamped; moving from day 31 of month 1 to month 4 sets birthDay to 30 and rebuilds.
        if (this.dayCount != dayCount) {
            this.dayCount = dayCount;
            changed = true;
        }
        if (birthDay > dayCount) {
            birthDay = dayCount;
            changed = true;
        }
        if (changed) updateDayList();
    }

    private void refreshMonths() {
        // In the current year only months up to today's are offered, and the list is rebuilt on
        // every call here even if unchanged; a selected later month is pulled back to the current
        // one.
        if (birthYear == maxYear) {
            monthCount = maxMonth;
            if (birthMonth > monthCount) {
                birthMonth = monthCount;
            }
            updateMonthList();
        } else {
            // In earlier years the full twelve months come back only if the wheel was shortened
            // before, which avoids rebuilding a list that is already full.
            if (monthCount < 12) {
                monthCount = 12;
                updateMonthList();
            }
        }
    }

    /**
     * Rebuilds dayItems in place: days 1 to dayCount titled "01", "02" and so on, with the
     * selected day and its neighbours pre-tinted.
     */
    private void updateDayList() {
        // Tells setupWheel whether an adapter already exists; the same list object is reused, so
        // notifying that adapter is enough.
        boolean isRefresh = !dayItems.isEmpty();
        dayItems.clear();
        // Two blank rows above and two below let the first and the last day reach the middle of
        // the five visible rows.
        dayItems.add(new TimeBean());
        dayItems.add(new TimeBean());
        for (int i = 1; i <= dayCount; ++i) {
            TimeBean timeBean = new TimeBean();
            timeBean.title = String.format(Locale.ENGLISH, "%02d", i);
            if (birthDay == i) {
                timeBean.color = highlightColors[2];
            } else if (birthDay == i - 1) {
                timeBean.color = highlightColors[1];
            } else if (birthDay == i + 1) {
                timeBean.color = highlightColors[1];
            }
            dayItems.add(timeBean);
        }
        dayItems.add(new TimeBean());
        dayItems.add(new TimeBean());
        // Passes birthDay - 1 as the scroll target; the callback maps a reported position back
        // with index + 1, so position 0 means day 1.
        setupWheel(isRefresh, birthDay - 1, dayItems,
                binding.dayPicker.recyclerView, new SelectionListener() {
                    @Override
                    public void onSelectionChanged(int index) {
                        birthDay = index + 1;
                    }
                });
    }

    private void updateMonthList() {
        boolean isRefresh = !monthItems.isEmpty();
        monthItems.clear();
        monthItems.add(new TimeBean());
        monthItems.add(new TimeBean());
        for (int i = 1; i <= monthCount; ++i) {
            TimeBean timeBean = new TimeBean();
            timeBean.title = monthNames[i - 1];
            if (birthMonth == i) {
                timeBean.color = highlightColors[2];
            } else if (birthMonth == i - 1) {
                timeBean.color = highlightColors[1];
            } else if (birthMonth == i + 1) {
                timeBean.color = highlightColors[1];
            }
            monthItems.add(timeBean);
        }
        monthItems.add(new TimeBean());
        monthItems.add(new TimeBean());
        setupWheel(isRefresh, birthMonth - 1, monthItems,
                binding.monthPicker.recyclerView, new SelectionListener() {
                    @Override
                    public void onSelectionChanged(int index) {
                        // A new month triggers refreshDays so the day wheel matches that month's
                        // length and today's cap; reporting the same month again does nothing.
                        int selectedMonth = index + 1;
                        if (birthMonth != selectedMonth) {
                            birthMonth = selectedMonth;
                            refreshDays();
                        }
                    }
                });
    }

    /**
     * Builds a wheel once; on later calls with isRefresh it only notifies the existing adapter,
     * ignoring index and listener, so the first listener and scroll position stay in place.
     */
    private void setupWheel(boolean isRefresh, int index, List<TimeBean> data, RecyclerView recyclerView, SelectionListener listener) {
        if (isRefresh) {
            RecyclerView.Adapter oldAdapter = recyclerView.getAdapter();
            if (oldAdapter != null) {
                oldAdapter.notifyDataSetChanged();
            }
            return;
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // 创建 WheelView 的适配器
        BaseAdapter2<TimeBean> adapter = new TimeAdapter();
        adapter.setItems(data);
        adapter.setHandler(handler);
        adapter.setContext(context);
        // Tapping a row scrolls so that two rows sit above it, putting the tapped row in the
        // middle of the five visible rows; tapping adapter position 7 puts position 5 at the top.
        adapter.setItemClickListener(new ViewHolderBinder() {
            @Override
            public void onItemClick(View view, int index, Object item) {
                int offset = Math.max(index - 2, 0); // 计算需要滚动的位置，保证起始位置不小于0
                layoutManager.scrollToPositionWithOffset(offset, 0);
            }
        });
        // 将适配器绑定到 RecyclerView 控件
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // 监听 RecyclerView 的滚动事件
        recyclerView.addOnScrollListener(new ScrollAlignListener(layoutManager) {
            @Override
            public void onVisibleRangeChanged(int firstVisibleItem, int lastVisibleItem, int visibleCount) {
                // 可视范围内的项发生变化时的处理逻辑
                int childCount = Math.min(recyclerView.getChildCount(), highlightColors.length);
                // Colors go by on-screen child order, not by item, so the middle visible child
                // gets the opaque color; at most five children are recolored.
                for (int i = 0; i < childCount; ++i) {
                    ((TextView) recyclerView.getChildAt(i)).setTextColor(highlightColors[i]);
                }
            }

            @Override
            public void onItemFullyVisible(int position) {
                // 完全可见的项发生变化时的处理逻辑
                listener.onSelectionChanged(position);
                updateBirthdayText();
            }
        });
        // The index counts real entries only; because two padding rows come first, adapter
        // position index lies two rows above the selected entry, so when it is the top row the
        // selected entry sits in the middle.
        layoutManager.scrollToPosition(index);
    }

    /**
     * Builds the year wheel from MIN_YEAR through today's year; it runs once, so the list is not
     * cleared and setupWheel always creates a new adapter.
     */
    private void updateYearList() {
        yearItems.add(new TimeBean());
        yearItems.add(new TimeBean());
        for (int i = MIN_YEAR; i <= maxYear; ++i) {
            TimeBean timeBean = new TimeBean();
            timeBean.title = String.format(Locale.ENGLISH, "%04d", i);
            if (birthYear == i) {
                timeBean.color = highlightColors[2];
            } else if (birthYear == i - 1) {
                timeBean.color = highlightColors[1];
            } else if (birthYear == i + 1) {
                timeBean.color = highlightColors[1];
            }
            yearItems.add(timeBean);
        }
        yearItems.add(new TimeBean());
        yearItems.add(new TimeBean());
        // For example, birthYear 1990 scrolls to index 40, and a reported index 40 maps back to
        // 1990.
        setupWheel(false, birthYear - MIN_YEAR, yearItems,
                binding.yearPicker.recyclerView, new SelectionListener() {
                    @Override
                    public void onSelectionChanged(int index) {
                        int selectedYear = index + MIN_YEAR;
                        if (birthYear != selectedYear) {
                            birthYear = selectedYear;
                            // Months are refreshed before days because refreshMonths may pull
                            // birthMonth back to today's month, which refreshDays must then use;
                            // if today is the 10th of month 3 and month 7 day 20 was selected,
                            // switching to this year gives month 3, day 10.
                            refreshMonths();
                            refreshDays();
                        }
                    }
                });
    }

    private void updateBirthdayText() {
        // Returns early until the user taps the text field, so the field keeps its initial content
        // until then.
        if (!birthdaySet) {
            return;
        }
        Logger2.debugWithTag(
                "birthday", "mBirthdayYear=" + birthYear
                        + ", mBirthdayMonth=" + birthMonth
                        + ", mBirthdayDay=" + birthDay
        );
        // Formats as month label, unpadded day, comma and year; birthMonth 3, birthDay 5 and
        // birthYear 1990 give the third label followed by " 5, 1990".
        String text = (monthNames[birthMonth - 1]) + " " + birthDay + ", " + birthYear;
        binding.editText.setText(text);
        binding.editText.setTextColor(
                LibApplication.instance.getResources().getColor(
                        net.pro.playmods.R.color.color_text
                )
        );
    }

    public void setBirthday(int birthday) {
        // A zero birthday stands for today, packed as year × 10000 + month × 100 + day;
        // Calendar.MONTH is zero-based, hence the + 1, so the 10th of month 3 gives year × 10000 +
        // 310.
        if (birthday == 0) {
            Calendar calendar = Calendar.getInstance();
            birthday = (calendar.get(Calendar.YEAR) * 10000
                    + (calendar.get(Calendar.MONTH) + 1) * 100
                    + calendar.get(Calendar.DAY_OF_MONTH));
        }
        birthYear = DateUtils.getYear(birthday);
        birthMonth = DateUtils.getMonth(birthday);
        birthDay = DateUtils.getDay(birthday);
        // The caps always come from the calendar field created in the constructor, not from the
        // argument; the local calendar above shadows that field.
        maxYear = calendar.get(Calendar.YEAR);
        maxMonth = calendar.get(Calendar.MONTH) + 1;
        maxDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setOnDateSelectedListener(IndexListener listener) {
        this.onDateSelectedListener = listener;
    }

    @Override
    public int getDialogWidth() {
        // Uses the shorter screen side so the dialog fits in either orientation.
        return LibApplication.instance.screenWidth < LibApplication.instance.screenHeight ?
                LibApplication.instance.screenWidth : LibApplication.instance.screenHeight;
    }

    @Override
    public void onViewReady(View view) {
        setGravity(Gravity.BOTTOM);
        // Order matters: the year list needs only the fields from setBirthday, then refreshMonths
        // clamps birthMonth before refreshDays sizes the day list.
        updateYearList();
        refreshMonths();
        refreshDays();
        binding.editText.setOnClickListener(new ExpandClickListener(this));
        binding.saveButton.setOnClickListener(new ConfirmClickListener(this));
    }
}
