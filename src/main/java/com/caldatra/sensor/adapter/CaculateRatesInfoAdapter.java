/*
 * Lists the installments of a loan schedule, one row per LoanBean, with each amount formatted to
 * two decimals, a date, and a difference between two totals. It extends BaseRecyclerViewAdapter,
 * and onBindViewHolder calls super first so row clicks reach its listeners. The list is kept by
 * reference, so a caller that changes it must notify the adapter.
 */
package com.caldatra.sensor.adapter;

import com.caldatra.sensor.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldatra.sensor.bean.LoanBean;

import java.util.List;

/**
 * 每期还款利息信息adapter
 */

public class CaculateRatesInfoAdapter extends BaseRecyclerViewAdapter<CaculateRatesInfoAdapter.RateViewHolder>
{

    public Context context;
    public List<LoanBean> loans;

    public CaculateRatesInfoAdapter(Context context, List<LoanBean> loans) {
        this.context = context;
        this.loans = loans;
    }


    /**
     * The fields are filled in by onCreateViewHolder after construction, not in the constructor,
     * so a holder built any other way has null views.
     */
    public class RateViewHolder extends RecyclerView.ViewHolder {
        public TextView index, monthInt, liMonth, benMonth, allMonth
                , javaMoney, remainMoney, time,allMoney,diff;


        public RateViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public RateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving RecyclerView to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_caculate_rates, parent, false);
        RateViewHolder holder = new RateViewHolder(view);
        holder.index = (TextView) view.findViewById(R.id.rate_index);
        holder.monthInt = (TextView) view.findViewById(R.id.rate_month_int);
        holder.liMonth = (TextView) view.findViewById(R.id.rate_li_month);
        holder.benMonth = (TextView) view.findViewById(R.id.rate_ben_month);
        holder.allMonth = (TextView) view.findViewById(R.id.rate_all_month);
        holder.javaMoney = (TextView) view.findViewById(R.id.rate_java_money);
        holder.remainMoney = (TextView) view.findViewById(R.id.rate_remain_money);
        holder.time = (TextView) view.findViewById(R.id.rate_time);
        holder.allMoney = (TextView) view.findViewById(R.id.rate_all_money);
        holder.diff = (TextView) view.findViewById(R.id.rate_diff);
        return holder;
    }

    @Override
    public void onBindViewHolder(RateViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LoanBean loan = loans.get(position);
        // The id is shown plus one, so an id of 0 displays as 1.
        holder.index.setText(String.valueOf(loan.getId() + 1));
        // Each amount uses %.2f, which rounds to two decimals: 1234.567 shows as 1234.57. Without
        // a Locale argument String.format follows the default locale, which may use a comma as the
        // decimal separator.
        holder.monthInt.setText(String.format("%.2f",loan.getMonthInt()));
        holder.liMonth.setText(String.format("%.2f",loan.getLiMonth()));
        holder.benMonth.setText(String.format("%.2f",loan.getBenMonth()));
        holder.allMonth.setText(String.format("%.2f",loan.getAllMonth()));
        holder.remainMoney.setText(String.format("%.2f",loan.getRemainMoney()));
        holder.javaMoney.setText(String.format("%.2f",loan.getJavaMoney()));
        holder.time.setText(loan.getTime(loan.getYear(), loan.getMonth(), loan.getDay()));
        holder.allMoney.setText(String.format("%.2f",loan.getAllMoney()));
        // The difference is getAllMoney minus getAll: 10500.00 and 10000.00 give 500.00, and a
        // negative result keeps its minus sign.
        double d = loan.getAllMoney()-loan.getAll();
        holder.diff.setText(String.format("%.2f",d));


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView can ask for the count before any data is
        // given.
        if (loans == null) {
            return 0;
        }
        return loans.size();
    }


}
