/*
 * Builds a month-by-month loan repayment table, using either equal principal or equal installment,
 * from four inputs: a rate in percent, an amount in units of ten thousand, a term in years and a
 * start date. onCreate finds the views, seeds defaults and wires the two buttons. Each click runs
 * checkInput, parses the three fields and splits the hyphen-joined text of dateText, then fills
 * loanBeans with one LoanBean per month keyed by period index. The map's values are copied into
 * loanList, the list given to CaculateRatesInfoAdapter, and notifyDataSetChanged redraws the
 * RecyclerView. transmitPeriod is the calendar callback, and it is how a picked date reaches
 * dateText.
 */
package com.caldatra.sensor.activity.develop;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.belrovio.utils.ToastUitls;
import cn.belrovio.widget.calendarchange.CalendarSelectorSolar;
import cn.belrovio.widget.edittext.InputFilterUtils;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.CaculateRatesInfoAdapter;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.bean.LoanBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class CaculateRatesActivity extends BaseActivity implements CalendarSelectorSolar.ICalendarSelectorCallBack {
    /**
     * Shared by onCreate and both click handlers; each click overwrites the input-derived values,
     * so they hold the inputs of the last schedule built.
     */
    public double loanAmount = 0.00, annualRate = 0.00, monthlyRate = 0.00, loanYears = 0.00, totalMonths = 0.00, firstMonthInterest = 0.00, monthlyPrincipal = 0.00, firstMonthPayment = 0.00, remainingPrincipal = 0.00, repaidPrincipal = 0.00; // declare variables;
    /**
     * Keyed by month index 0 to totalMonths - 1; it is cleared before each rebuild so rows from an
     * earlier, longer term do not survive into a shorter one.
     */
    public HashMap<Integer, LoanBean> loanBeans = new HashMap<>(); // 贷款信息存储
    /**
     * The same object is handed to the adapter in onCreate, so it is cleared and refilled in place
     * rather than reassigned.
     */
    public List<LoanBean> loanList = new ArrayList<>();
    public CaculateRatesInfoAdapter adapter;
    public Context context;

    public RecyclerView recyclerView;
    public EditText rateInput;

    /**
     * Needs dateText to be non-null, which onCreate ensures by calling this only after its
     * findViewById calls. The selector starts at selectedYear, selectedMonth and selectedDay and
     * reports picks back through transmitPeriod on this activity. The click handler rebuilds it if
     * it has become null and resets it to those fields before showing it over rootLayout.
     */
    public final void initCalendarSelector() {
        calendarSelector = new CalendarSelectorSolar(this, selectedYear, selectedMonth, selectedDay, this);
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calendarSelector == null) {
                    calendarSelector = new CalendarSelectorSolar(CaculateRatesActivity.this, selectedYear, selectedMonth, selectedDay, CaculateRatesActivity.this);
                }
                calendarSelector.setmSelectedYear(selectedYear);
                calendarSelector.setmSelectedMonth(selectedMonth);
                calendarSelector.setmSelectedDay(selectedDay);
                calendarSelector.show(rootLayout);
            }
        });
    }

    public CalendarSelectorSolar calendarSelector;
    public EditText amountInput;
    public EditText yearsInput;
    public TextView dateText;
    public Button equalPrincipalButton;
    public Button equalInstallmentButton;
    public ConstraintLayout rootLayout;

    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caculate_rates);
        setupStatusBar();
        setupBackButton();
        setupFavoriteButton();
        setupTitle();
        context = this;
        loanAmount = 1000000.00;
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January gives 0 and is stored as 1; the schedule's
        // month arithmetic relies on this 1 to 12 range.
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        annualRate = 0.05;
        monthlyRate = annualRate / 12.00;
        loanYears = 30.00;
        totalMonths = loanYears * 12.00; // 换算为月份;

        firstMonthInterest = remainingPrincipal * monthlyRate;
        monthlyPrincipal = remainingPrincipal / totalMonths;
        firstMonthPayment = firstMonthInterest + monthlyPrincipal;
        remainingPrincipal = loanAmount - repaidPrincipal;

        if (!loanList.isEmpty()) {
            loanList.clear();
        }
        recyclerView = findViewById(R.id.recyclerView);
        rateInput = findViewById(R.id.rateInput);
        amountInput = findViewById(R.id.amountInput);
        yearsInput = findViewById(R.id.yearsInput);
        equalPrincipalButton = findViewById(R.id.equalPrincipalButton);
        equalInstallmentButton = findViewById(R.id.equalInstallmentButton);
        rootLayout = findViewById(R.id.rootLayout);
        dateText = findViewById(R.id.dateText);

        // The adapter is created before any rows exist; the buttons fill loanList later.
        adapter = new CaculateRatesInfoAdapter(context, loanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        dateText.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
        // Rate entry is capped at three characters and years at two, alongside the filter from
        // InputFilterUtils; checkInput then enforces the numeric ranges.
        rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3), InputFilterUtils.getInputFilter(mContext)});
        yearsInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2), InputFilterUtils.getInputFilter(mContext)});

        initCalendarSelector();
        equalPrincipalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkInput rejects a zero rate and zero years before any parsing here, so
                // monthlyRate and totalMonths are never zero when used as divisors below.
                if (!checkInput()) {
                    return;
                }
                String rate = rateInput.getText().toString();
                String amount = amountInput.getText().toString();
                String years = yearsInput.getText().toString();

                // dateText is only ever set to year, month and day joined by hyphens, in onCreate
                // or by transmitPeriod, so the split yields three parts.
                String[] date = dateText.getText().toString().split("-");
                String year = date[0];
                String month = date[1];
                String day = date[2];

                // Amount is entered in ten-thousands and rate in percent: amount 100 and rate 4.9
                // give 1,000,000 and 0.049, so monthlyRate is about 0.0040833.
                loanAmount = Double.parseDouble(amount) * 10000.00;
                annualRate = Double.parseDouble(rate) / 100.00;
                monthlyRate = annualRate / 12.00;
                loanYears = Double.parseDouble(years);
                totalMonths = loanYears * 12.00; // 换算为月份;

                firstMonthInterest = remainingPrincipal * monthlyRate;
                monthlyPrincipal = remainingPrincipal / totalMonths;
                firstMonthPayment = firstMonthInterest + monthlyPrincipal;


                // repaidPrincipal is never written and stays 0, so this sets remainingPrincipal to
                // loanAmount; the loop uses remainingPrincipal / totalMonths as the fixed
                // principal share per month.
                remainingPrincipal = loanAmount - repaidPrincipal;
                if (!loanList.isEmpty()) {
                    loanList.clear();
                }
                loanBeans.clear();

                // Equal principal, for 1,000,000 at 5% over 360 months: each row repays 2,777.78
                // of principal. Row i interest is charged on the balance before it, so row 0 is
                // 1,000,000 x 0.0041667, about 4,166.67. The total column is 361 x 1,000,000 x
                // 0.0041667 / 2 + 1,000,000, about 1,752,083.
                for (int i = 0; i < totalMonths; i++) {
                    // Each row also passes loanAmount minus the share times (i + 1), the balance
                    // after paying, and the share times (i + 1), repaid so far; for i = 359 these
                    // are 0 and 1,000,000. The date counts on from the start month: start month 11
                    // with i = 3 adds (10 + 3) / 12 = 1 to the year and gives (10 + 3) % 12 + 1 =
                    // 2 as the month, and the day is kept.
                    loanBeans.put(i, new LoanBean(i, loanAmount, (totalMonths + 1) * loanAmount * monthlyRate / 2 + loanAmount, annualRate, monthlyRate, loanYears, totalMonths, (loanAmount - remainingPrincipal / totalMonths * i) * monthlyRate, remainingPrincipal / totalMonths, (loanAmount - remainingPrincipal / totalMonths * i) * monthlyRate + remainingPrincipal / totalMonths, loanAmount - remainingPrincipal / totalMonths * (i + 1), remainingPrincipal / totalMonths * (i + 1), Integer.parseInt(year) + (Integer.parseInt(month) - 1 + i) / 12, (Integer.parseInt(month) - 1 + i) % 12 + 1, Integer.parseInt(day)));
                }

                if (!loanList.isEmpty()) {
                    loanList.clear();
                }
                // Rows are copied in the map's key iteration order, and notifyDataSetChanged
                // redraws the whole list since every row may have changed.
                Iterator<Integer> ite = loanBeans.keySet().iterator();
                while (ite.hasNext()) {
                    loanList.add(loanBeans.get(ite.next()));
                }
                adapter.notifyDataSetChanged();
            }
        });
        equalInstallmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkInput()) {
                    return;
                }
                String rate = rateInput.getText().toString();
                String amount = amountInput.getText().toString();
                String years = yearsInput.getText().toString();
                String[] date = dateText.getText().toString().split("-");
                String year = date[0];
                String month = date[1];
                String day = date[2];
                loanAmount = Double.parseDouble(amount) * 10000.00;
                annualRate = Double.parseDouble(rate) / 100.00;
                monthlyRate = annualRate / 12.00;
                loanYears = Double.parseDouble(years);
                totalMonths = loanYears * 12.00; // 换算为月份;

                firstMonthInterest = remainingPrincipal * monthlyRate;
                monthlyPrincipal = remainingPrincipal / totalMonths;
                firstMonthPayment = firstMonthInterest + monthlyPrincipal;


                remainingPrincipal = loanAmount - repaidPrincipal;
                if (!loanList.isEmpty()) {
                    loanList.clear();
                }
                loanBeans.clear();
                // Equal installment: M = P x r x (1+r)^n / ((1+r)^n - 1). For 1,000,000 at 5% over
                // 360 months, M is about 5,368.22. Row i charges interest on the balance owed
                // before it, the value of the n - i payments left: B = M(1 - (1+r)^-(n-i)) / r. Row 0
                // shows 4,166.67 interest and 1,201.55 principal, and the last row leaves 0. The
                // total is M x n.
                for (int i = 0; i < totalMonths; i++) {
                    // The payment does not depend on i, so each pass computes the same value. For
                    // row 0 the balance works back to loanAmount exactly, because the balance
                    // formula is the payment formula solved for the principal with n periods left.
                    double payment = loanAmount * monthlyRate * Math.pow(monthlyRate + 1, totalMonths) / (Math.pow(1 + monthlyRate, totalMonths) - 1);
                    double balance = payment * (1 - Math.pow(1 + monthlyRate, i - totalMonths)) / monthlyRate;
                    // remaining is the balance after this row, the value of the n - i - 1 payments
                    // still due; loanAmount - remaining is the amount repaid so far, which reaches
                    // loanAmount on the last row.
                    double remaining = payment * (1 - Math.pow(1 + monthlyRate, i + 1 - totalMonths)) / monthlyRate;
                    loanBeans.put(i, new LoanBean(i, loanAmount, payment * totalMonths, annualRate, monthlyRate, loanYears, totalMonths, balance * monthlyRate, payment - balance * monthlyRate,
                            payment, remaining, loanAmount - remaining, Integer.parseInt(year) + (Integer.parseInt(month) - 1 + i) / 12, (Integer.parseInt(month) - 1 + i) % 12 + 1, Integer.parseInt(day)));
                }
                if (!loanList.isEmpty()) {
                    loanList.clear();
                }
                Iterator<Integer> ite = loanBeans.keySet().iterator();
                while (ite.hasNext()) {
                    loanList.add(loanBeans.get(ite.next()));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Checks run in the order rate, years, amount, and the first failure shows a short toast and
     * returns false. Rate must parse to something other than 0 and below 10 percent. Years must be
     * other than 0 and at most 30, so a schedule has at most 360 rows. Amount is only checked for
     * being non-empty.
     */
    public final boolean checkInput() {
        if (TextUtils.isEmpty(rateInput.getText())) {
            ToastUitls.showShortToast(this, "请输入贷款年利率");
            return false;
        } else if (TextUtils.isEmpty(rateInput.getText().toString())) {
            ToastUitls.showShortToast(this, "请输入贷款年利率");
            return false;
        } else if (Double.parseDouble(rateInput.getText().toString()) == 0) {
            ToastUitls.showShortToast(this, "请输入正确贷款年利率");
            return false;
        } else if (Double.parseDouble(rateInput.getText().toString()) >= 10) {
            ToastUitls.showShortToast(this, "请输入正确贷款年利率");
            return false;
        } else if (TextUtils.isEmpty(yearsInput.getText())) {
            ToastUitls.showShortToast(this, "请输入贷款年限");
            return false;
        } else if (TextUtils.isEmpty(yearsInput.getText().toString())) {
            ToastUitls.showShortToast(this, "请输入贷款年限");
            return false;
        } else if (Double.parseDouble(yearsInput.getText().toString()) == 0) {
            ToastUitls.showShortToast(this, "请输入正确贷款年限");
            return false;
        } else if (Double.parseDouble(yearsInput.getText().toString()) > 30) {
            ToastUitls.showShortToast(this, "请输入正确贷款年限");
            return false;
        } else if (TextUtils.isEmpty(amountInput.getText())) {
            ToastUitls.showShortToast(this, "请输入贷款金额");
            return false;
        }
        return true;
    }

    @Override
    public void transmitPeriod(HashMap<String, String> period) {
        // The selector sends each part with its unit character appended, and these are stripped
        // before parsing; requireNonNull throws NullPointerException if a key is missing.
        int year = Integer.parseInt(Objects.requireNonNull(period.get("year")).replace("年", ""));
        int month = Integer.parseInt(Objects.requireNonNull(period.get("month")).replace("月", ""));
        int day = Integer.parseInt(Objects.requireNonNull(period.get("day")).replace("日", ""));
        // Written without zero padding, in the hyphen-joined form the buttons split.
        dateText.setText(year + "-" + month + "-" + day);
    }
}
